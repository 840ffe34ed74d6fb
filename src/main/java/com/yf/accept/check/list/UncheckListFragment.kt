/*
 * Shows one tab of paged apply records of a single type in a pull-to-refresh list, and opens a
 * record's details on tap. The type comes from the fragment's arguments and the status filter from
 * the host activity's "title" extra. The date range comes from a DateViewModel scoped to the
 * activity, so every fragment of that activity sees the same dates. A date change, resume or pull
 * to refresh calls reloadData, which resets to page 1 and empties the list before loadData asks
 * QualityCheckViewModel. The recordList observer then merges the answered page and advances
 * mPageIndex.
 */
package com.yf.accept.check.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yf.accept.check.api.DateViewModel
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.check.bean.CheckRecord
import com.yf.accept.check.details.QualityCheckDetailsActivity
import com.yf.accept.common.base.BaseFragment
import com.yf.accept.databinding.FragmentRecordListBinding

@SuppressLint("NotifyDataSetChanged")
class UncheckListFragment() : BaseFragment(), OnRefreshLoadMoreListener {

    // Kept in the arguments, so a fragment that the system re-creates keeps its type.
    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * Read on first use, so it needs arguments set through the one-argument constructor; the
     * non-null assertion throws when the "type" key is missing.
     */
    private val type by lazy { requireArguments().getString("type")!! }

    private var mTitle: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    /**
     * Passed to the adapter and indexed by the item click handler, so each change here must be
     * followed by notifyDataSetChanged to keep positions in step.
     */
    private val mList = mutableListOf<CheckRecord>()
    private lateinit var mViewModel: QualityCheckViewModel
    private lateinit var mDateViewModel: DateViewModel
    /**
     * Page number for the next request; it starts at 1 and is set back to 1 by reloadData.
     */
    private var mPageIndex = 1

    private val mBinding by lazy { FragmentRecordListBinding.inflate(layoutInflater) }

    private val mAdapter by lazy { QualityCheckListAdapter(mList, requireContext(), type) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initData()
        return mBinding.root
    }

    private fun initView() {

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mAdapter.setOnItemClickListener {
            val data = Intent(requireActivity(), QualityCheckDetailsActivity::class.java)
            data.putExtra("id", mList[it].id)
            data.putExtra("title", mTitle)
            // A null code is sent when the type is none of the three known labels.
            data.putExtra("type", getTypeCode())
            startActivity(data)
        }
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun getTypeCode():String? {
        return when(type) {
            "无法整改申请" -> "refuse"
            "延期申请" -> "delay"
            "完成日期申请" -> "complete"
            else ->null
        }
    }


    private fun initData() {
        // Read from the host activity's intent rather than the arguments; loadData only sends a
        // request when it is "待审核" or "已驳回".
        mTitle = requireActivity().intent.getStringExtra("title")

        mViewModel = ViewModelProvider(this)
            .get(QualityCheckViewModel::class.java)

        // Both refresh and load-more are finished whichever one was running, so the indicator also
        // stops after a failed request.
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showMessage(it)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        mViewModel.recordList.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // A page-1 answer replaces the rows instead of appending, so repeated first-page
            // requests do not duplicate them; an answer with current 3 appends its rows and sets
            // mPageIndex to 4.
            if (it.current <= 1) {
                mList.clear()
            }
            // The next load-more asks for the page after the one answered, even one with no rows
            // (the first page is asked for more than once when the view is created).
            mPageIndex = it.current + 1
            it.list?.let { value -> mList.addAll(value) }
            mAdapter.notifyDataSetChanged()
        }

        mDateViewModel = ViewModelProvider(requireActivity()).get(DateViewModel::class.java)
        // LiveData hands its current value to a new observer, so if the activity has already set
        // the dates, each of these two observers triggers a reload as soon as the view is created.
        mDateViewModel.mEndDate.observe(viewLifecycleOwner) {
            mEndTime = it
            reloadData()
        }
        mDateViewModel.mStartDate.observe(viewLifecycleOwner) {
            mStartTime = it
            reloadData()
        }

    }

    private fun loadData() {
        // The status argument is chosen from the title; any other title sends no request.
        when (mTitle) {
            "待审核" -> mViewModel.loadUncheckApplyList(type, "audit", mStartTime, mEndTime, mPageIndex)
            "已驳回" -> mViewModel.loadUncheckApplyList(type, "back", mStartTime, mEndTime, mPageIndex)
        }
    }
    private fun reloadData(){
        mPageIndex = 1
        // Cleared and redrawn before the request, so the old rows disappear even if the request
        // then fails.
        mList.clear()
        mAdapter.notifyDataSetChanged()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    private fun showMessage(it: String) {
        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }
}
