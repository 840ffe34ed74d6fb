/*
 * Hosts the history screen: it opens on the OrderHistoryFragment menu, whose taps call
 * showOrderRecord or showApplyRecord to set the title and swap in a RecordListFragment of that
 * type, and back from a list returns to the menu.
 */
package com.yf.accept.check.history

import android.view.View
import com.yf.accept.common.base.AbsBaseActivity

class OrderHistoryActivity : AbsBaseActivity(){

    /**
     * Lazy, so one instance lives for the whole activity and onBackPressed can tell the menu apart
     * from a list by reference.
     */
    private val mOrderHistoryFragment by lazy { OrderHistoryFragment() }

    override fun initView() {
        mBinding.layoutTitle.tvTitle.text = "工单历史"
        mBinding.layoutTitle.btnBack.visibility = View.VISIBLE
        mBinding.layoutTitle.btnBack.setOnClickListener { onBackPressed() }
        changeFragment(mOrderHistoryFragment)
    }

    fun showOrderRecord(){
        mBinding.layoutTitle.tvTitle.text = "工单记录"
        changeFragment(RecordListFragment("工单记录"))
    }

    fun showApplyRecord(){
        mBinding.layoutTitle.tvTitle.text = "延期记录"
        changeFragment(RecordListFragment("延期记录"))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mCurrentFragment != mOrderHistoryFragment){
            mBinding.layoutTitle.tvTitle.text = "工单历史"
            goBack()
        } else {
            finish()
        }
    }
}
