/*
 * Shows a paged list of quality records for a date range and opens SafetyDetailsActivity for a
 * tapped record. The range starts as the 30 days before today and is changed through two date
 * dialogs that keep start no later than end. Every onResume, pull-to-refresh or valid date change
 * calls reloadData, which clears the list and asks the ViewModel for page 1. Each non-empty page
 * from recordList is appended and advances mPageIndex, so load-more asks for the next page.
 * onCreate must run initData before onResume, because reloadData uses mViewModel and the dates set
 * there.
 */
package com.yf.accept.quality.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.utils.CustomDateUtils
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.common.widget.SelectDateDialog
import com.yf.accept.databinding.ActivityQualitySafetyListBinding
import com.yf.accept.quality.bean.QualityRecord
import com.yf.accept.quality.details.SafetyDetailsActivity
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel

class QualitySafetyListActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadMoreListener {
    private lateinit var mBinding: ActivityQualitySafetyListBinding
    private val mList = mutableListOf<QualityRecord>()
    private val mAdapter: QualityRecordListAdapter by lazy {
        QualityRecordListAdapter(mList, this)
    }
    private var mTitle = ""
    private var mState = 0
    private var mPageIndex = 0

    /**
     * Read once when the activity is constructed, so a role change only shows up in a new
     * instance.
     */
    private val mUserRole = LocalDataUtil.getCurrentRole()
    private lateinit var mStartDate: String
    private lateinit var mEndDate: String
    private lateinit var mViewModel: QualitySafetyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQualitySafetyListBinding.inflate(
            layoutInflater
        )

        initView()
        setContentView(mBinding.root)
        initData()
    }

    private fun initView() {
        mTitle = intent.getStringExtra("title") ?: ""
        mBinding.layoutTitle.tvTitle.text = mTitle
        mBinding.layoutTitle.btnBack.setOnClickListener(this)
        mBinding.tvStartDate.setOnClickListener(this)
        mBinding.tvEndDate.setOnClickListener(this)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        mAdapter.setOnItemClickListener {
            val intent = Intent(this, SafetyDetailsActivity::class.java).apply {
                putExtra("id", mList[it].id)
                // The delay flag sent to the details screen comes from whether the title contains
                // the delay marker.
                putExtra("delay", mTitle.contains("延期"))
            }
            startActivity(intent)
        }

        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun initData() {
        mEndDate = CustomDateUtils.getTodayDate()
        // End is today and start is derived from it with an offset of 30, so the first query
        // covers that span.
        mStartDate = CustomDateUtils.getTheDayBefore(mEndDate, 30)
        mState = intent.getIntExtra("state", 0)
        // Delay time is shown only for states 0 and 1 (or below), state defaulting to 0 when the
        // intent has none.
        mAdapter.setShowDelayTime(mState <= 1)
        mBinding.tvStartDate.text = mStartDate
        mBinding.tvEndDate.text = mEndDate

        mViewModel = ViewModelProvider(this)[QualitySafetyViewModel::class.java]
        // Errors also stop both refresh indicators, or the spinner would stay visible after a
        // failed request.
        mViewModel.errorMessage.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            showMessage(it)
        }
        mViewModel.recordList.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // An empty page leaves mPageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (it.isEmpty()) return@observe
            // After page 1 arrives mPageIndex becomes 2, which is the page onLoadMore requests
            // next.
            mPageIndex++
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.layoutTitle.btnBack -> {
                finish()
            }

            mBinding.tvStartDate -> {
                showSelectDateDialog(true)
            }

            mBinding.tvEndDate -> {
                showSelectDateDialog(false)
            }
        }
    }

    private fun showSelectDateDialog(isStart: Boolean) {
        val timeDialog = SelectDateDialog.newInstance(this,
            if (isStart) "选择开始日期" else "选择结束日期")
        timeDialog.setOnTimeSelectListener { year, month, day ->
            val date = CustomDateUtils.getFormatDate(year, month + 1, day)
            if (isStart) {
                // A start date after the current end date is rejected and the range and list stay
                // as they were.
                if (CustomDateUtils.isBeforeTheDay(mEndDate, date)) {
                    showMessage("开始日期不能晚于截止日期")
                    return@setOnTimeSelectListener
                }
                mStartDate = date
                mBinding.tvStartDate.text = date
            } else {
                if (CustomDateUtils.isBeforeTheDay(date, mStartDate)) {
                    showMessage("截止日期不能早于开始日期")
                    return@setOnTimeSelectListener
                }
                mEndDate = date
                mBinding.tvEndDate.text = date
            }
            reloadData()
        }
        timeDialog.show()
    }

    private fun reloadData() {
        // Clearing before the request keeps the new query's rows from being appended after the old
        // range's rows.
        mPageIndex = 1
        mList.clear()
        mAdapter.notifyDataSetChanged()
        // The delay-handling list is queried without the user role
        if (mTitle == "延期处理")
            // This list is requested without the user role.
            mViewModel.loadDelayList(mStartDate, mEndDate, mState, mPageIndex)
        else
            mViewModel.loadList(mUserRole ?: return, mStartDate, mEndDate, mState, mPageIndex)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mTitle == "延期处理")
            // mPageIndex already points past the last loaded page, because each non-empty result
            // increments it.
            mViewModel.loadDelayList(mStartDate, mEndDate, mState, mPageIndex)
        else
            mViewModel.loadList(mUserRole ?: return, mStartDate, mEndDate, mState, mPageIndex)
    }
}
