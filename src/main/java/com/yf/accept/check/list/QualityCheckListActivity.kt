/*
 * Shows a paged list of check records filtered by a date range and by a state taken from the
 * launching intent, and opens a details screen when an item is tapped. Each reload sets the page
 * to 1, clears the list and asks the view model for that page. The recordList observer then
 * appends the results and advances mPageIndex, so load-more requests the next page.
 * Pull-to-refresh, onResume and every accepted date change all go through the same reload, and
 * both observers stop any running refresh or load-more animation.
 */
package com.yf.accept.check.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.check.bean.CheckRecord
import com.yf.accept.check.details.QualityCheckDetailsActivity
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.utils.CustomDateUtils
import com.yf.accept.common.widget.SelectDateDialog
import com.yf.accept.databinding.ActivityQualitySafetyListBinding

/**
 * 质安巡检列表页面
 */
class QualityCheckListActivity : BaseActivity(), View.OnClickListener,OnRefreshLoadMoreListener {
    private lateinit var mBinding: ActivityQualitySafetyListBinding
    private lateinit var mViewModel: QualityCheckViewModel
    /**
     * Lazy, so the adapter is built on first use in initView, after mTitle has been read from the
     * intent; it shares mList with the observers that fill it.
     */
    private val mAdapter by lazy { QualityCheckListAdapter(mList,this,mTitle) }
    private val mList = ArrayList<CheckRecord>()
    private var mTitle = ""
    /**
     * Next page to request: reloadData sets it to 1 and each delivered page adds one, so once page
     * 1 arrives, load-more asks for page 2.
     */
    private var mPageIndex = 0 //当前页码
    private var mState = 0
    private lateinit var mStartDate:String
    private lateinit var mEndDate:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQualitySafetyListBinding.inflate(layoutInflater)
        initView()
        setContentView(mBinding.root)
        initData()
    }

    private fun initView(){
        mTitle = intent.getStringExtra("title") ?: ""
        mBinding.layoutTitle.tvTitle.text = mTitle
        mBinding.layoutTitle.btnBack.setOnClickListener(this)
        mBinding.tvStartDate.setOnClickListener(this)
        mBinding.tvEndDate.setOnClickListener(this)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mAdapter.setOnItemClickListener {
            val intent = Intent(this,QualityCheckDetailsActivity::class.java)
            intent.putExtra("id",mList[it].id)
            intent.putExtra("state",mState)
            startActivity(intent)
        }
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun initData(){
        // The default range is the 30 days ending today; it must be set here because onResume
        // calls reloadData, which reads both lateinit dates.
        mEndDate = CustomDateUtils.getTodayDate()
        mStartDate = CustomDateUtils.getTheDayBefore(mEndDate,30)
        mState = intent.getIntExtra("state",0)
        mBinding.tvStartDate.text = mStartDate
        mBinding.tvEndDate.text = mEndDate
        mViewModel = ViewModelProvider(this).get(QualityCheckViewModel::class.java)
        mViewModel.errorMessage.observe(this){
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            showMessage(it)
        }
        mViewModel.recordList.observe(this){
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // A first page replaces the list, and later pages are appended to it.
            if (it.current <= 1){
                mList.clear()
            }
            // Advances on every delivered page, including one whose list is null.
            mPageIndex ++
            it.list?.let { it1 -> mList.addAll(it1) }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.layoutTitle.btnBack ->{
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

    /**
     * 显示选择日期弹窗
     * @param isStart true:选择开始日期   false：选择结束日期
     */
    private fun showSelectDateDialog(isStart: Boolean) {
        val dialog = SelectDateDialog.newInstance(this, if (isStart) "选择开始日期" else "选择结束日期")
        dialog.setOnTimeSelectListener { selectedYear, selectedMonth, selectedDay ->
            val date = CustomDateUtils.getFormatDate(selectedYear, selectedMonth + 1, selectedDay)
            if (isStart) {
                // A rejected choice shows a message and returns, leaving the date, its label and
                // the list unchanged.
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
            // Only an accepted date reaches this point, and the list restarts from page 1 with the
            // new range.
            reloadData()
        }
        dialog.show()
    }

    private fun reloadData(){
        mPageIndex = 1
        mList.clear()
        mAdapter.notifyDataSetChanged()
        mViewModel.loadList(mStartDate, mEndDate, mState, mPageIndex)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests mPageIndex without changing it; the recordList observer increments it when the
        // page arrives.
        mViewModel.loadList(mStartDate, mEndDate, mState, mPageIndex)
    }
}
