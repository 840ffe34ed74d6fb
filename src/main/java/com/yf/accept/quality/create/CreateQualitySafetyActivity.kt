/*
 * Hosts the quality-safety creation form and swaps in selection screens over it, retitling the bar
 * for each one. The form fragment is built once and gets this activity as its selection listener.
 * Each toSelect method opens a fresh selection fragment. Picking an item, the title back button,
 * the system back key and goBack all return the same way, restoring the form title. The activity
 * keeps no state of its own besides the form fragment.
 */
package com.yf.accept.quality.create

import android.view.View
import com.yf.accept.common.base.AbsBaseActivity
import com.yf.accept.common.listener.OnItemSelectedListener
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.quality.bean.SelectionType
import com.yf.accept.quality.selection.BuildingSelectionFragment
import com.yf.accept.quality.selection.SelectionFragment

class CreateQualitySafetyActivity : AbsBaseActivity(), View.OnClickListener,
    IntentToSelectAction, OnItemSelectedListener {

    private lateinit var mCreateFragment: CreateQualitySafetyFragment

    override fun initView() {
        mBinding.layoutTitle.tvTitle.text = "新建质量安全"
        mBinding.layoutTitle.btnBack.setOnClickListener(this)

        mCreateFragment = CreateQualitySafetyFragment()
        // The listener is set before the fragment is displayed, so it is in place from the form's
        // first appearance.
        mCreateFragment.setOnSelectionListener(this)
        changeFragment(mCreateFragment)
    }

    override fun onClick(v: View?) {
        // The view is matched against the title back button; a click from any other view does
        // nothing.
        when (v) {
            mBinding.layoutTitle.btnBack -> {
                mBinding.layoutTitle.tvTitle.text = "新建质量安全"
                goBack()
            }
        }
    }

    /**
     * Each selection request sets the title for its list before the new fragment is shown, and a
     * new fragment instance is created on every request.
     */
    override fun toSelectBuilding() {
        mBinding.layoutTitle.tvTitle.text = "选择楼栋"
        changeFragment(BuildingSelectionFragment())
    }

    override fun toSelectPart() {
        mBinding.layoutTitle.tvTitle.text = "选择部位名称"
        // One SelectionFragment class serves four lists, told apart only by the SelectionType it
        // is given.
        changeFragment(SelectionFragment(SelectionType.PartName))
    }

    override fun toSelectWorker() {
        mBinding.layoutTitle.tvTitle.text = "选择施工单位"
        changeFragment(SelectionFragment(SelectionType.WorkerComp))
    }

    override fun toSelectSupervisor() {
        mBinding.layoutTitle.tvTitle.text = "选择监理单位"
        changeFragment(SelectionFragment(SelectionType.SupervisorComp))
    }

    override fun toSelectBuilder() {
        mBinding.layoutTitle.tvTitle.text = "选择建设单位"
        changeFragment(SelectionFragment(SelectionType.BuilderComp))
    }

    /**
     * Neither info nor type is read here; a selection only restores the form title and returns.
     */
    override fun onItemSelected(info: BaseInfo, type: Int) {
        mBinding.layoutTitle.tvTitle.text = "新建质量安全"
        goBack()
    }

    /**
     * The selection screens' own confirm buttons go back through here as well.
     */
    override fun goBack() {
        mBinding.layoutTitle.tvTitle.text = "新建质量安全"
        super.goBack()
    }

    /**
     * super.onBackPressed is not called, so the system back key takes the same goBack path as the
     * title button.
     */
    override fun onBackPressed() {
        mBinding.layoutTitle.tvTitle.text = "新建质量安全"
        goBack()
    }
}
