/*
 * Hosts the form for creating or editing a measurement record and swaps it with picker screens in
 * one container. The form fragment reports clicks through OnChildrenOptionListener, and each to...
 * method sets the title and shows a picker. Each on...Selected callback hands the choice back to
 * the form and shows the form again. The presenter loads the project tree and the measure stages
 * into mBuildList and mMeasurePoints, which the pickers read. On submit the presenter posts the
 * form's parameter map, and a successful post ends in submitSuccess.
 */
package com.yf.accept.measure.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.yf.accept.common.base.AbsBaseActivity;
import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.transfer.MaterialSelectFragment;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.measure.transfer.TransferSelectFragment;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageInfo;
import com.yf.accept.stage.create.OnChildrenOptionListener;
import com.yf.accept.stage.create.SelectBuildFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeasureCreateActivity extends AbsBaseActivity implements MeasureCreateContract.View, View.OnClickListener, OnChildrenOptionListener, OnItemSelectedListener, OnSubmitClickListener {

    /**
     * Created in initView only after the form fragment has been added, so its callbacks find
     * mCreateFragment already set.
     */
    private MeasureCreateContract.Presenter mPresenter;

    /**
     * Buildings offered by the build picker, refilled in place by showProjectTree.
     */
    private final List<ProjectInfo> mBuildList = new ArrayList<>();
    /**
     * Measure stages offered by the stage picker, refilled in place by showMeasurePoints.
     */
    private final List<StageInfo> mMeasurePoints = new ArrayList<>();

    /**
     * Edit entry point. The form fragment receives this bundle as its arguments and takes the edit
     * path because "details" is present.
     */
    public static void startIntent(Context context, MeasureDetails details){
        Intent intent = new Intent(context, MeasureCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", details);
        bundle.putSerializable("landId", details.getLandId());
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * New-record entry point. Without "details" the form reads project and land from these keys
     * and then tries the local draft.
     */
    public static void startIntent(Context context, ProjectInfo projectInfo, LandInfo landInfo){
        Intent intent = new Intent(context, MeasureCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectInfo", projectInfo);
        bundle.putSerializable("landInfo", landInfo);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle closes the screen before any fragment or presenter exists.
        if (bundle == null) {
            finish();
            return;
        }
        mBinding.layoutTitle.tvTitle.setText("新建实测实量");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);

        mCreateFragment = new MeasureCreateFragment();
        // The same bundle becomes the form's arguments, which the form reads in its onCreate.
        mCreateFragment.setArguments(bundle);
        mCreateFragment.setOnChildrenOptionListener(this);
        mCreateFragment.setOnSubmitClickListener(this);
        addFragment(mCreateFragment);

        mPresenter = new MeasureCreatePresenter(this);
        // Both loads start together, and their results arrive in showProjectTree and
        // showMeasurePoints.
        mPresenter.getProjectTree();
        mPresenter.getMeasurePoints();
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProjectTree(List<ProjectInfo> list) {
        // A null or empty result returns before clearing, so any earlier list stays in place.
        if (list == null || list.size() == 0) {
            return;
        }
        mBuildList.clear();

        // 默认选中上一次选中的项目 楼栋
        String landId = LocalDataUtil.getString("landId");
        String projectId = LocalDataUtil.getString("projectId");
        // With no remembered project or land, the top-level entries of the tree are offered as
        // they are.
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(landId)) {
            mBuildList.addAll(list);
            return;
        }

        // With remembered ids, for example project "p1" and land "l1", only the children of land
        // "l1" under project "p1" are kept. If either id has no match, the list stays empty.
        for (ProjectInfo projectInfo : list) {
            if (!projectId.equals(projectInfo.getId())) {
                continue;
            }
            for (ProjectInfo landInfo : projectInfo.getChildren()) {
                if (!landId.equals(landInfo.getId())) {
                    continue;
                }
                mBuildList.addAll(landInfo.getChildren());
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a picker is showing, Back returns to the form instead of closing the screen.
        if (mCurrentFragment != mCreateFragment) {
            mBinding.layoutTitle.tvTitle.setText("新建实测实量");
            addFragment(mCreateFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showMeasurePoints(List<StageInfo> measurePoints) {
        // Cleared first, so a null result leaves the picker with no stages.
        mMeasurePoints.clear();
        if (measurePoints != null && measurePoints.size() > 0) {
            mMeasurePoints.addAll(measurePoints);
        }
    }

    @Override
    public void submitSuccess() {
        showMessage("提交成功");
        // The draft is removed before finishing, so the next new record does not restore the
        // values just submitted.
        mCreateFragment.clearTempInfo();
        finish();
    }

    /**
     * 选择楼栋号
     */
    private SelectBuildFragment mBuildFragment;
    @Override
    public void toSelectBuild(List<ProjectInfo> buildList) {
        mBinding.layoutTitle.tvTitle.setText("选择楼栋号");
        // Pickers are built once on first use and then reused, holding whatever the activity's
        // lists contain by then.
        if (mBuildFragment == null) {
            initSelectBuildFragment();
        }
        addFragment(mBuildFragment);
    }
    private void initSelectBuildFragment() {
        mBuildFragment = new SelectBuildFragment();
        mBuildFragment.setOnChildrenOptionListener(this);
        mBuildFragment.setList(mBuildList);
    }

    /**
     * 选择实测实量工序
     *
     * 新增或编辑 时候
     */
    private SelectStageFragment mStageFragment;
    @Override
    public void toSelectStage() {
        mBinding.layoutTitle.tvTitle.setText("选择工序");
        if (mStageFragment == null) {
            initSelectStageFragment();
        }
        addFragment(mStageFragment);
    }
    private void initSelectStageFragment() {
        mStageFragment = new SelectStageFragment();
        mStageFragment.setOnChildrenOptionListener(this);
        mStageFragment.setStageList(mMeasurePoints);
    }

    /**
     * 选择移交部位
     *
     * 新建或编辑时候
     */
    private TransferSelectFragment mTransferSelectFragment;
    @Override
    public void toSelectTransfer(String buildId, String stageId, String partName) {
        mBinding.layoutTitle.tvTitle.setText("选择移交部位");
        if (mTransferSelectFragment == null) {
            initTransferFragment();
        }
        // Parameters are set on every call because the build and the stage can change between
        // visits.
        mTransferSelectFragment.setParams(buildId, stageId, partName);
        addFragment(mTransferSelectFragment);
    }

    private void initTransferFragment() {
        mTransferSelectFragment = new TransferSelectFragment();
        mTransferSelectFragment.setOnChildrenOptionListener(this);
    }

    /**
     * 工序选择完成返回
     * @param stageInfo 工序信息
     */
    private MeasureCreateFragment mCreateFragment;
    @Override
    public void onStageSelected(StageInfo stageInfo) {
        mBinding.layoutTitle.tvTitle.setText("新建实测实量");
        // Each callback stores the choice in the form before showing it again, so the form's
        // initView can display the choice.
        mCreateFragment.setStageInfo(stageInfo);
        addFragment(mCreateFragment);
    }

    /**
     * 楼栋号选择完成返回
     * @param buildInfo 楼栋号信息
     */
    @Override
    public void onBuildSelected(ProjectInfo buildInfo) {
        mBinding.layoutTitle.tvTitle.setText("新建实测实量");
        mCreateFragment.setBuildInfo(buildInfo);
        addFragment(mCreateFragment);
    }

    /**
     * 移交部位选择完成返回
     * @param transferList 移交部位 目前是一个
     */
    @Override
    public void onTransferSelected(List<FloorInfo> transferList) {
        mBinding.layoutTitle.tvTitle.setText("新建实测实量");
        // Only the first selected part is used. A null or empty result keeps the previous part and
        // simply returns to the form.
        if (transferList != null && transferList.size() > 0) {
            mCreateFragment.setHouseInfo(transferList.get(0));
        }
        addFragment(mCreateFragment);
    }

    /**
     * 选择元素
     *
     * 监理、建设单位
     *
     * @param type 1 监理 2 建设单位
     */
    @Override
    public void OnSelectorClick(int type) {
        mBinding.layoutTitle.tvTitle.setText(type == 1 ? "选择监理" : "选择建设单位");
        // Unlike the other pickers, a new instance is made for each click, and the type travels
        // back in onItemSelected.
        MaterialSelectFragment fragment = MaterialSelectFragment.newInstance(type);
        fragment.setOnItemSelectedListener(this);
        addFragment(fragment);
    }

    /**
     * 选择了元素
     *
     * 返回 监理、建设单位
     */
    @Override
    public void onItemSelected(BaseInfo baseInfo, int type) {
        mBinding.layoutTitle.tvTitle.setText("新建实测实量");
        // The type decides which field is set: 1 sets the supervisor and 2 sets the construction
        // unit.
        mCreateFragment.setBaseInfo(baseInfo, type);
        addFragment(mCreateFragment);
    }

    @Override
    public void OnSubmitClick(Map<String, Object> params) {
        // The map is the one the form filled in its last successful validation.
        mPresenter.submitData(params);
    }
}
