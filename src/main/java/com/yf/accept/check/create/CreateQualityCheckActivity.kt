/*
 * Hosts the quality-check creation flow: the title bar and a CreateQualityCheckFragment that is
 * shown first and sends its selection requests back here. Each request swaps in a building or
 * check-part selection screen and sets a matching title. A chosen item, the back button or the
 * system back key all go through goBack, which puts the creation title back.
 */
package com.yf.accept.check.create

import android.view.View
import com.yf.accept.common.base.AbsBaseActivity
import com.yf.accept.common.listener.OnItemSelectedListener
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.quality.bean.SelectionType
import com.yf.accept.quality.create.IntentToSelectAction
import com.yf.accept.quality.selection.BuildingSelectionFragment
import com.yf.accept.quality.selection.SelectionFragment

/**
 * Description 创建质量巡检
 */
class CreateQualityCheckActivity : AbsBaseActivity(), View.OnClickListener, IntentToSelectAction,
    OnItemSelectedListener {

    private lateinit var mCreateFragment : CreateQualityCheckFragment

    override fun initView() {
        mBinding.layoutTitle.tvTitle.text = "新建质量巡检"
        mBinding.layoutTitle.btnBack.setOnClickListener(this)
        mCreateFragment = CreateQualityCheckFragment()
        // The activity registers itself here, so the fragment's select requests reach the toSelect
        // methods below.
        mCreateFragment.setOnSelectionListener(this)
        changeFragment(mCreateFragment)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when(v){
            mBinding.layoutTitle.btnBack -> {
                mBinding.layoutTitle.tvTitle.text = "新建质量巡检"
                goBack()
            }
        }
    }

    override fun toSelectBuilder() {
    }

    override fun toSelectBuilding() {
        mBinding.layoutTitle.tvTitle.text = "选择楼栋"
        changeFragment(BuildingSelectionFragment())
    }

    override fun toSelectPart() {
        mBinding.layoutTitle.tvTitle.text = "选择巡检部位"
        changeFragment(SelectionFragment(SelectionType.CheckPartName))
    }

    override fun toSelectSupervisor() {
    }

    override fun toSelectWorker() {
    }

    /**
     * The chosen info and type are not read here, so picking any item only leads back.
     */
    override fun onItemSelected(info: BaseInfo?, type: Int) {
        goBack()
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun goBack() {
        super.goBack()
        mBinding.layoutTitle.tvTitle.text = "新建质量巡检"
    }

}
