/*
 * Shows the items of the one order passed in the "info" argument and lets the user choose that
 * order. onCreateView inflates the binding and then runs initView. initView wires the list, gets
 * the activity-scoped SelectionViewModel and copies the argument into mOrderInfo and mList. On
 * confirm, mOrderInfo is written to the shared selectedOrder, and the fragment calls goBackTwice
 * when the host is an AbsBaseActivity.
 */
package com.yf.accept.material.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.common.base.AbsBaseActivity
import com.yf.accept.databinding.FragmentOrderItemBinding
import com.yf.accept.material.bean.OrderInfo
import com.yf.accept.material.bean.OrderItem
import com.yf.accept.material.mvvm.SelectionViewModel

class OrderItemFragment : Fragment() {
    private lateinit var mViewModel: SelectionViewModel
    private lateinit var mBinding: FragmentOrderItemBinding

    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private val mList = arrayListOf<OrderItem>()
    private val mAdapter by lazy {
        OrderItemsAdapter(mList)
    }
    private var mOrderInfo: OrderInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOrderItemBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.rvSelector.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }

        // Scoped to the activity, so the value set on confirm stays readable after this fragment
        // is gone.
        mViewModel = ViewModelProvider(requireActivity()).get(SelectionViewModel::class.java)
        mBinding.btnConfirm.setOnClickListener {
            mViewModel.selectedOrder.value = mOrderInfo
            if (activity is AbsBaseActivity) {
                (activity as AbsBaseActivity).goBackTwice()
            }
        }

        arguments?.let {
            val info = it.getSerializable("info") as OrderInfo?
            mOrderInfo = info
            // With no item list, mList stays empty and the adapter is not notified.
            info?.orderItems?.let { list ->
                mList.clear()
                mList.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
