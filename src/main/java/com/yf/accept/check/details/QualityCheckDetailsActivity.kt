/*
 * Shows the quality-check details screen and swaps in the apply-delay or claim-order fragment on
 * request, setting the title to match each. Leaving a child screen through goBack puts the details
 * title back.
 */
package com.yf.accept.check.details

import android.view.View
import com.yf.accept.common.base.AbsBaseActivity

/**
 * Description 质量巡检详情Activity
 */
class QualityCheckDetailsActivity : AbsBaseActivity(), View.OnClickListener {

    /**
     * A single lazily created details fragment is kept, so onBackPressed can tell whether the
     * details screen is the current one.
     */
    private val fragment by lazy { QualityCheckDetailsFragment() }

    override fun initData() {
    }

    override fun initView() {
        mBinding.layoutTitle.tvTitle.text = "质量巡检详情"
        mBinding.layoutTitle.btnBack.setOnClickListener(this)
        changeFragment(fragment)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        with(mBinding) {
            when (v) {
                layoutTitle.btnBack -> {
                    goBack()
                }
            }
        }
    }

    override fun goBack() {
        super.goBack()
        mBinding.layoutTitle.tvTitle.text = "质量巡检详情"
    }

    /**
     * Description 跳转到 申请延期
     */
    fun intentToApplyDelay() {
        mBinding.layoutTitle.tvTitle.text = "申请延期"
        changeFragment(ApplyDelayFragment())
    }

    /**
     * Description 跳转到 认领工单
     */
    fun intentToGetOrder(isBack : Boolean = false) {
        mBinding.layoutTitle.tvTitle.text = "认领工单"
        changeFragment(GetOrderFragment(isBack))
    }

    override fun onBackPressed() {
        // While another fragment is current, back goes through goBack. The inherited back handling
        // runs only when the details fragment is current.
        if (mCurrentFragment != fragment)
            goBack()
        else
            super.onBackPressed()
    }

}
