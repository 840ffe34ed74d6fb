/*
 * Shows the history menu and passes each of its two taps to the host activity, which does the
 * fragment swap.
 */
package com.yf.accept.check.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yf.accept.common.base.BaseFragment
import com.yf.accept.databinding.FragmentOrderHistoryBinding

class OrderHistoryFragment : BaseFragment() {
    /**
     * Inflated from the fragment's layoutInflater without a parent; the inflater and container
     * given to onCreateView go unused.
     */
    private val mBinding by lazy { FragmentOrderHistoryBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        return mBinding.root
    }

    private fun initView(){
        mBinding.tvOrderRecord.setOnClickListener {
            // Taps do nothing when the host is any other activity.
            if (activity is OrderHistoryActivity){
                (activity as OrderHistoryActivity).showOrderRecord()
            }
        }

        mBinding.tvApplyRecord.setOnClickListener {
            if (activity is OrderHistoryActivity){
                (activity as OrderHistoryActivity).showApplyRecord()
            }
        }
    }
}
