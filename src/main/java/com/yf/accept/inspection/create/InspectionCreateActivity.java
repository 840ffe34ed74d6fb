/*
 * Runs a task-creation screen that switches between a form fragment and two picker fragments and
 * passes the user's choices between them. initView builds all three fragments, registers this
 * activity as the click listener for each, shows the form and asks the presenter for the company
 * and line lists. Those lists arrive later through showCompanyList and showLineList, which fill
 * the pickers. A pick is handed to the form, which is then shown again. Submit shows loading and
 * calls the presenter; success closes the screen, and a failure reaches showMessage, which hides
 * loading. The title text tracks whichever fragment is shown.
 */
package com.yf.accept.inspection.create;

import android.widget.Toast;

import com.yf.accept.common.base.AbsBaseActivity;
import com.yf.accept.inspection.home.OnFragmentClickListener;
import com.yf.accept.material.bean.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class InspectionCreateActivity extends AbsBaseActivity implements InspectionCreateContract.View, OnFragmentClickListener {

    private InspectionCreateFragment mCreateFragment;
    private InspectionCreatePresenter mPresenter;
    /**
     * Given by reference to the company picker; showCompanyList clears and refills this same
     * instance before passing it on again.
     */
    private final List<BaseInfo> mCompanyList = new ArrayList<>();
    private SelectCompanyFragment mSelectCompanyFragment;
    private final List<BaseInfo> mLineList = new ArrayList<>();
    private SelectLineFragment mSelectLineFragment;

    @Override
    protected void initView() {
        mBinding.layoutTitle.tvTitle.setText("新建巡检任务");
        mBinding.layoutTitle.btnBack.setOnClickListener(view -> onBackPressed());

        mCreateFragment = new InspectionCreateFragment();
        mCreateFragment.setOnFragmentClickListener(this);
        addFragment(mCreateFragment);

        mSelectLineFragment = new SelectLineFragment();
        mSelectLineFragment.setOnFragmentClickListener(this);

        mSelectCompanyFragment = new SelectCompanyFragment();
        mSelectCompanyFragment.setOnFragmentClickListener(this);

        // presenter
        mPresenter = new InspectionCreatePresenter(this);
        // Both requests go out before either answers, so results can arrive in either order; each
        // one fills only its own picker.
        mPresenter.getCompanyList();
        mPresenter.getLineList();
    }

    @Override
    public void showMessage(String message) {
        // Also the failure path for task creation, so this is where the loading shown by
        // toCreateNewTask is hidden.
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCompanyList(List<BaseInfo> list) {
        mCompanyList.clear();
        // Null or empty input leaves the list empty, so the picker gets an empty list rather than
        // null.
        if (list != null && list.size() > 0) mCompanyList.addAll(list);
        mSelectCompanyFragment.setList(mCompanyList);
    }

    @Override
    public void showLineList(List<BaseInfo> list) {
        mLineList.clear();
        if (list != null && list.size() > 0) mLineList.addAll(list);
        mSelectLineFragment.setList(mLineList);
    }

    @Override
    public void showCreateState(String msg) {
        // The returned message is not used; a successful create simply closes the screen.
        finish();
    }

    @Override
    public void toSelectLine() {
        addFragment(mSelectLineFragment);
        mBinding.layoutTitle.tvTitle.setText("选择条线");
    }

    @Override
    public void onLineSelected(BaseInfo info) {
        mCreateFragment.setLineInfo(info);
        addFragment(mCreateFragment);
        mBinding.layoutTitle.tvTitle.setText("新建巡检任务");
    }

    @Override
    public void toSelectCompany() {
        addFragment(mSelectCompanyFragment);
        mBinding.layoutTitle.tvTitle.setText("选择公司");
    }

    @Override
    public void onCompanySelected(BaseInfo info) {
        mCreateFragment.setCompany(info);
        addFragment(mCreateFragment);
        mBinding.layoutTitle.tvTitle.setText("新建巡检任务");
    }

    @Override
    public void toCreateNewTask(String companyCode, String lineId) {
        showLoading();
        mPresenter.createNewOne(companyCode, lineId);
    }

    @Override
    public void onBackPressed() {
        // When a picker is showing, back returns to the form and restores its title. Only back
        // from the form itself leaves the activity.
        if (mCreateFragment != mCurrentFragment) {
            mBinding.layoutTitle.tvTitle.setText("新建巡检任务");
            addFragment(mCreateFragment);
        } else {
            super.onBackPressed();
        }
    }
}
