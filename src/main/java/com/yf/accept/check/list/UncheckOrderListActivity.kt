/*
 * Hosts the apply lists in a tab pager with one tab per label in mTitle, and owns the date range
 * that the tabs filter by. The range lives in an activity-scoped DateViewModel: this activity
 * seeds it, shows it in two text views and changes it through a date dialog. The fragments observe
 * the same LiveData and reload on each change. The "title" extra shown in the header is also what
 * UncheckListFragment reads to choose its status.
 */
package com.yf.accept.check.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.yf.accept.check.api.DateViewModel
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.utils.CustomDateUtils
import com.yf.accept.common.widget.SelectDateDialog
import com.yf.accept.databinding.ActivityOrderListBinding

class UncheckOrderListActivity : BaseActivity() {

    private val mBinding by lazy { ActivityOrderListBinding.inflate(layoutInflater) }
    /**
     * The order fixes the tab order: the pager adapter and the tab labels both index into this
     * list by position.
     */
    private var mTitle = mutableListOf("完成日期申请", "无法整改申请", "延期申请")
    private lateinit var mDateViewModel: DateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        mBinding.layoutTitle.tvTitle.text = intent.getStringExtra("title") ?: ""

        mDateViewModel = ViewModelProvider(this).get(DateViewModel::class.java)
        val today = CustomDateUtils.getTodayDate()
        // Values are set before the observers below are added, and each observer receives the
        // current value as soon as it is attached.
        mDateViewModel.mEndDate.value = today
        // The default range ends today and starts at the date getTheDayBefore returns for 30 days
        // back.
        mDateViewModel.mStartDate.value = CustomDateUtils.getTheDayBefore(today, 30)
        mDateViewModel.mEndDate.observe(this) {
            mBinding.tvEndDate.text = it
        }

        mDateViewModel.mStartDate.observe(this) {
            mBinding.tvStartDate.text = it
        }
        mBinding.layoutTitle.btnBack.visibility = View.VISIBLE
        mBinding.layoutTitle.btnBack.setOnClickListener {
            finish()
        }
        mBinding.tvStartDate.setOnClickListener {
            showSelectDateDialog(true)
        }
        mBinding.tvEndDate.setOnClickListener {
            showSelectDateDialog(false)
        }
        mBinding.viewPager.adapter = OrderFragmentAdapter(mTitle, this)
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = mTitle[position]
        }.attach()
    }

    private fun showSelectDateDialog(isStart: Boolean) {
        val dialog = SelectDateDialog.newInstance(this, if (isStart) "选择开始时间" else "选择截止时间")
        dialog.setOnTimeSelectListener { y, m, d ->
            val time = CustomDateUtils.getFormatDate(y, m + 1, d)
            val end = mDateViewModel.mEndDate.value
            val start = mDateViewModel.mStartDate.value

            if (isStart) {
                // A chosen start is rejected when the current end lies before it; the range is
                // left unchanged and only a toast is shown.
                if (CustomDateUtils.isBeforeTheDay(end, time)) {
                    showMessage("开始时间不能晚于截止时间")
                } else
                    mDateViewModel.mStartDate.value = time
            } else {
                // Mirror check for the end date: a chosen end is rejected when it lies before the
                // current start.
                if (CustomDateUtils.isBeforeTheDay(time, start)) {
                    showMessage("截止时间不能早于开始时间")
                } else
                    mDateViewModel.mEndDate.value = time
            }
        }
        dialog.show()
    }
}
