/*
 * Shows one quality-safety record, loaded by the id in the intent, either as a normal record or as
 * a delay request when the "delay" extra is true. The view model's LiveData drive the screen:
 * qualityInfo fills a two-page pager and decides which bottom action bars appear from the record's
 * status and the current role, and submitState closes the screen once a submit succeeds. Clicks
 * send pass (1) or rollback (0) to deal or dealDelay, or pass the id to the repair or delay screen
 * and finish. initView must run before initData, since initData uses mViewModel.
 */
package com.yf.accept.quality.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.databinding.ActivityQualitySafetyDetailBinding
import com.yf.accept.quality.bean.QualityInfo
import com.yf.accept.quality.delay.SafetyDelayActivity
import com.yf.accept.quality.repair.SafetyRepairActivity
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel

/**
 * 质量安全 详情
 */
class SafetyDetailsActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: ActivityQualitySafetyDetailBinding
    private lateinit var mViewModel: QualitySafetyViewModel

    private var mId: String? = null
    /**
     * Starts at -1 so the first changeTitle(0) never matches it and always updates both step
     * indicators.
     */
    private var mCurrentPageIndex: Int = -1
    /**
     * Chooses the load and submit calls, and at status 1 lets non-worker roles see the bottom bar
     * only for a delay request.
     */
    private var mDelay: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQualitySafetyDetailBinding.inflate(layoutInflater)
        initView()
        // initView creates mViewModel and its observers, so it must come before initData triggers
        // a load.
        initData()
        setContentView(mBinding.root)
    }

    private fun initView() {
        mBinding.layoutTitle.tvTitle.text = "质量安全详情"
        mBinding.layoutTitle.btnBack.setOnClickListener(this)
        mBinding.btnPass.setOnClickListener(this)
        mBinding.btnRollback.setOnClickListener(this)
        mBinding.btnRepair.setOnClickListener(this)
        mBinding.btnApplyDelay.setOnClickListener(this)

        mViewModel = ViewModelProvider(this)[QualitySafetyViewModel::class.java]
        mViewModel.errorMessage.observe(this) { showMessage(it) }
        mViewModel.qualityInfo.observe(this) {
            if (it != null) {
                showDetails(it)
            }
        }
        mViewModel.submitState.observe(this) {
            if (it) {
                showMessage("操作成功")
                finish()
            }
        }
    }

    private fun showDetails(info: QualityInfo) {
        // A record with no status returns before any part of the layout is changed.
        val status = info.status ?: return
        var repaired = false
        if (!info.workerRepairPictureList.isNullOrEmpty()) {
            // 检查问题并整改完成
            mBinding.layoutSubtitle.visibility = View.VISIBLE
            // The flag is handed to the adapter, and step one is highlighted at once.
            repaired = true
            changeTitle(0)
        }
        val adapter = SafetyDetailsAdapter(this, repaired)
        mBinding.viewPager.adapter = adapter
        // Keeps the step indicators in step with the page the user swipes to.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                changeTitle(position)
            }
        })

        val role = LocalDataUtil.getCurrentRole()
        when (status) {
            1 -> {
                mBinding.layoutBottom2.visibility = if(role == "worker") View.VISIBLE else View.GONE
                // Example: role "acceptor" with mDelay true shows layoutBottom; the same role with
                // mDelay false hides it, and a worker always gets layoutBottom2 instead.
                mBinding.layoutBottom.visibility = if(role == "worker" || !mDelay) View.GONE else View.VISIBLE
            }
            2 -> {
                // Each role sees layoutBottom only when it is assigned and has not yet given its
                // result, and acceptors also wait for the oversee result while group leaders wait
                // for the acceptor result. An early return leaves the bar as the layout defines
                // it.
                if (role != null) when (role) {
                    "acceptor" -> {
                        // 验收人
                        if(info.acceptorId == null) return
                        if(info.overseeResultTime == null) return
                        if(info.acceptorResultTime == null) {
                            mBinding.layoutBottom.visibility = View.VISIBLE
                        }
                    }
                    "leader", "group-leader" -> {
                        // 班组长
                        if(info.groupLeaderId == null) return
                        if(info.acceptorResultTime == null) return
                        if(info.groupLeaderResultTime == null) {
                            mBinding.layoutBottom.visibility = View.VISIBLE
                        }
                    }
                    "oversee" -> {
                        // 旁站监督人
                        if(info.overseeId == null) return
                        if(info.overseeResultTime == null) {
                            mBinding.layoutBottom.visibility = View.VISIBLE
                        }
                    }
                    "worker" -> {
                        // 施工人
                        mBinding.layoutBottom.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun changeTitle(index: Int) {
        // Repeated selections of the same page do nothing.
        if (index == mCurrentPageIndex) return
        mCurrentPageIndex = index
        mBinding.tvStepOne.isSelected = mCurrentPageIndex == 0
        mBinding.tvStepTwo.isSelected = mCurrentPageIndex == 1
    }

    private fun initData() {
        mDelay = intent.getBooleanExtra("delay", false)
        mId = intent.getStringExtra("id")
        if (mId != null) {
            if (mDelay) {
                mViewModel.loadDelayDetail(mId!!)
            } else {
                mViewModel.loadDetail(mId!!)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            mBinding.layoutTitle.btnBack -> {
                finish()
            }
            mBinding.btnPass -> {
                // A missing id ignores the click; pass always sends 1 and rollback sends 0.
                val id = mId ?: return
                if (mDelay) {
                    mViewModel.dealDelay(id, 1)
                } else {
                    mViewModel.deal(id, 1)
                }
            }
            mBinding.btnRollback -> {
                val id = mId ?: return
                if (mDelay) {
                    mViewModel.dealDelay(id, 0)
                } else {
                    mViewModel.deal(id, 0)
                }
            }
            mBinding.btnRepair -> {
                // The repair screen gets the same id, and this screen is closed rather than left
                // in the back stack.
                val intent = Intent(this, SafetyRepairActivity::class.java)
                intent.putExtra("id", mId)
                startActivity(intent)
                finish()
            }
            mBinding.btnApplyDelay -> {
                val intent = Intent(this, SafetyDelayActivity::class.java)
                intent.putExtra("id", mId)
                startActivity(intent)
                finish()
            }
        }
    }
}
