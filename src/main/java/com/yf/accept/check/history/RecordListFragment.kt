/*
 * Loads and lists one kind of record for the order whose id is in the host activity's intent. The
 * type selects the ViewModel load, and the activity-scoped remarkRecord LiveData delivers the
 * result. The observer then copies that result into the list the adapter reads. onCreateView runs
 * initView, initData and start in that order, so the adapter is attached and the observer
 * registered before the load begins.
 */
package com.yf.accept.check.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.check.bean.RecordInfo
import com.yf.accept.common.base.BaseFragment
import com.yf.accept.databinding.FragmentRecordListBinding

class RecordListFragment() : BaseFragment(){

    // Kept in the arguments, so a fragment that the system re-creates keeps its type.
    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * Throws if no type argument was given.
     */
    private val type by lazy { requireArguments().getString("type")!! }

    private val mBinding by lazy { FragmentRecordListBinding.inflate(layoutInflater) }
    private lateinit var mViewModel: QualityCheckViewModel
    /**
     * Shared by reference with the adapter, so it is refilled in place rather than replaced.
     */
    private val mList: MutableList<RecordInfo> = mutableListOf()
    private val mAdapter by lazy { RecordListAdapter(mList, type) }
    private var mOrderId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initData()
        start()
        return mBinding.root
    }

    private fun initView(){
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        mBinding.rvList.adapter = mAdapter
    }

    private fun initData(){
        mOrderId = requireActivity().intent.getStringExtra("id")
        // Activity-scoped, so both record types share one LiveData; observing replays the last
        // loaded list, which is ignored here so only the new load is shown.
        mViewModel = ViewModelProvider(requireActivity())[QualityCheckViewModel::class.java]
        // Captured before start runs, so the load's result is a different object; the check is by
        // identity, so a new list with equal contents still shows.
        val stale = mViewModel.remarkRecord.value
        mViewModel.remarkRecord.observe(viewLifecycleOwner){
            if (it === stale) return@observe
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun start(){
        if (type == "工单记录"){
            mOrderId?.run {
                mViewModel.loadOrderRecord(this)
            }
        } else if (type == "延期记录"){
            mOrderId?.run {
                mViewModel.loadDelayRecord(this)
            }
        }
    }
}
