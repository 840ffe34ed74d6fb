/*
 * Shows a searchable list of orders for the stored land id and lets the user pick one or open its
 * details. Order data and errors arrive through a SelectionViewModel shared with the host
 * activity, and the list observer replaces the local list and refreshes the adapter. Pressing the
 * keyboard's search action and every onResume both request a reload with the last search text.
 * Confirming an order stores it in the shared view model and navigates back.
 */
package com.yf.accept.material.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.common.base.AbsBaseActivity
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.databinding.FragmentOrderListBinding
import com.yf.accept.material.bean.OrderInfo
import com.yf.accept.material.mvvm.SelectionViewModel

class OrderListFragment : Fragment(), OnOrderClickListener {
    private lateinit var mBinding: FragmentOrderListBinding

    private val mList:MutableList<OrderInfo> = mutableListOf()
    /**
     * The adapter holds mList itself, so the observer mutates that list in place rather than
     * replacing it.
     */
    private val mAdapter: OrderListAdapter by lazy { OrderListAdapter(mList) }
    /**
     * Read once when the fragment is constructed and reused for every load.
     */
    private val mLandId = LocalDataUtil.getLandId()
    private var mSearchContent = ""
    private lateinit var mViewModel: SelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentOrderListBinding.inflate(inflater, container, false)

        initView()
        return mBinding.root
    }

    private fun initView() {
        mAdapter.setOnItemClickListener(this)
        mBinding.rvSelector.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mBinding.editSearchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchContent = mBinding.editSearchName.text.toString()
                mViewModel.loadOrderList(mLandId, mSearchContent)
            }
            // Returning false lets the editor still run its default handling of the action.
            return@setOnEditorActionListener false
        }
        // Scoped to the activity so other fragments of the same activity see selectedOrder.
        mViewModel = ViewModelProvider(requireActivity())[SelectionViewModel::class.java]
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        mViewModel.orderList.observe(viewLifecycleOwner) {
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadOrderList(mLandId, mSearchContent)
    }

    override fun onConfirm(info: OrderInfo) {
        mViewModel.selectedOrder.value = info
        if(activity is AbsBaseActivity) {
            (activity as AbsBaseActivity).goBack()
        }
    }

    override fun onLookMore(info: OrderInfo) {
        if(activity is AcceptanceCreateActivity) {
            (activity as AcceptanceCreateActivity).intentToOrderInfo(info)
        }
    }

}
