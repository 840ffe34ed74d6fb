/*
 * Asks for a completion date to claim one quality-check order and submits it through the
 * activity-scoped QualityCheckViewModel. The flag stored in the arguments picks the call: when it
 * is set, the claim goes to backCompleteOption with the action "claim", and otherwise to confirm.
 * In both cases the order id is the host intent's "id" extra.
 */
package com.yf.accept.check.details

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.common.base.BaseFragment
import com.yf.accept.common.utils.CustomDateUtils
import com.yf.accept.common.widget.SelectDateDialog
import com.yf.accept.databinding.FragmentGetOrderBinding

/**
 * Description 认领工单
 */
class GetOrderFragment() : BaseFragment() {

    // Kept in the arguments, so a fragment that the system re-creates keeps the back-complete flag.
    constructor(isBack: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isBack", isBack) }
    }

    /**
     * The flag is false when the fragment was built with the no-argument constructor, since no
     * arguments bundle exists then.
     */
    private val isBack by lazy { arguments?.getBoolean("isBack") == true }

    private val mBinding by lazy { FragmentGetOrderBinding.inflate(layoutInflater) }
    //选择的完成时间
    private var mSelectedDate: String? = null
    private var mOrderId: String? = null

    private lateinit var viewModel: QualityCheckViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initData()
        return mBinding.root
    }

    fun initView() {
        mBinding.tvDelayTime.setOnClickListener {
            showSelectDateDialog()
        }
        mBinding.btnSubmit.setOnClickListener {
            submitData()
        }
    }

    fun initData() {
        mOrderId = requireActivity().intent.getStringExtra("id")
        viewModel = ViewModelProvider(requireActivity())[QualityCheckViewModel::class.java]
    }

    private fun submitData() {
        if (TextUtils.isEmpty(mSelectedDate)) {
            showMessage("请先选择完成时间")
            return
        }
        // A missing "id" extra makes the submit do nothing. mSelectedDate!! is reached only after
        // the empty check above, so it is non-null.
        mOrderId?.let {
            if (isBack)
                viewModel.backCompleteOption("claim", it, deadline = mSelectedDate!!)
            else
                viewModel.confirm(it, mSelectedDate!!)
        }
    }

    private fun showSelectDateDialog() {
        val fragment = SelectDateDialog.newInstance(requireContext(), "选择完成时间")
        // The month from the dialog is raised by one before formatting, so a month value of 0 is
        // passed to getFormatDate as 1.
        fragment.setOnTimeSelectListener { year, month, dayOfMonth ->
            mSelectedDate = CustomDateUtils.getFormatDate(year, month + 1, dayOfMonth)
            mSelectedDate?.let {
                mBinding.tvDelayTime.text = it
            }
        }
        fragment.show()
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

}
