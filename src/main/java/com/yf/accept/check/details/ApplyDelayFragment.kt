/*
 * Collects a delay completion date and a remark for one quality-check order and sends them through
 * the shared QualityCheckViewModel. The order id comes from the host activity's intent extra "id",
 * the date from a date dialog and the remark from the edit box. Submit checks the date first, then
 * the remark, and only then calls delay.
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
import com.yf.accept.databinding.FragmentApplyDelayBinding

/**
 * Description 申请延期Fragment
 */
class ApplyDelayFragment : BaseFragment() {

    /**
     * The binding is inflated once, on first use, and onCreateView returns its root.
     */
    private val mBinding by lazy {
        FragmentApplyDelayBinding.inflate(layoutInflater)
    }

    private lateinit var viewModel: QualityCheckViewModel

    private var mOrderId: String? = null
    //选择的延期时间
    private var mSelectedDate: String? = null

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
        // The view model is scoped to the activity, so this fragment gets the same
        // QualityCheckViewModel instance as the activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity())[QualityCheckViewModel::class.java]
    }

    private fun submitData() {
        if (TextUtils.isEmpty(mSelectedDate)) {
            showMessage("请先选择延期完成时间")
            return
        }
        val delayRemark = mBinding.editRemark.text.toString()
        if (TextUtils.isEmpty(delayRemark)) {
            // The remark box's hint doubles as the error text when the remark is empty.
            showMessage(mBinding.editRemark.hint.toString())
            return
        }
        // With no "id" extra the submit does nothing. The !! cannot fail, because a null or empty
        // date already returned above.
        mOrderId?.let {
            viewModel.delay(it, delayRemark, mSelectedDate!!)
        }
    }

    private fun showSelectDateDialog() {
        val fragment = SelectDateDialog.newInstance(requireContext(), "选择延期完成时间")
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
