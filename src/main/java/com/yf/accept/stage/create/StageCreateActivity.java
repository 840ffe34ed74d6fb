/*
 * Hosts the stage-transfer creation flow: a step-one form fragment is the main page, and pickers
 * for stage, building, floors and rooms, and type-based selectors are swapped in through
 * addFragment. Each picker reports back through OnChildrenOptionListener or
 * OnItemSelectedListener, the result is passed into the step-one fragment, and that fragment is
 * shown again with the title reset. Back on any page other than step one returns to it instead of
 * closing.
 */
package com.yf.accept.stage.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yf.accept.common.base.AbsBaseActivity;
import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.transfer.MaterialSelectFragment;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.bean.StageInfo;
import com.yf.accept.stage.transfer.TransferSelectFragment;

import java.util.List;

public class StageCreateActivity extends AbsBaseActivity implements View.OnClickListener, OnChildrenOptionListener, OnItemSelectedListener {
    private StageCreateFragment mStepOneFragment;
    private StageSelectFragment mSelectFragment;
    private MaterialSelectFragment mSelectorFragment;
    private SelectBuildFragment mBuildFragment;
    private TransferSelectFragment mTransferSelectFragment;

    /**
     * 页面入口
     * 用于重新创建工序交付
     *
     * @param context
     * @param details
     */
    public static void start(Context context, StageDetails details) {
        // Everything is packed into one Bundle under the key bundle, which initView reads back;
        // here the details go under stage, and landId comes from those details.
        Intent intent = new Intent(context, StageCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("stage", details);
        bundle.putString("landId", details.getLandId());
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 页面入口
     * 用于创建工序交付
     *
     * @param context
     * @param info
     * @param landId
     */
    public static void start(Context context, ProjectInfo info, String landId) {
        Intent intent = new Intent(context, StageCreateActivity.class);
        Bundle bundle = new Bundle();
        // Same layout as the other entry point, but with projectInfo in place of stage.
        bundle.putSerializable("projectInfo", info);
        bundle.putString("landId", landId);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.layoutTitle.tvTitle.setText("新建工序移交");
        // The same Bundle object is set as arguments on both the step-one and stage-select
        // fragments.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mStepOneFragment = new StageCreateFragment();
        mStepOneFragment.setArguments(bundle);
        mStepOneFragment.setOnChildrenOptionListener(this);
        addFragment(mStepOneFragment);
        // The stage picker is built up front but first shown only from toSelectStage.
        mSelectFragment = new StageSelectFragment();
        mSelectFragment.setArguments(bundle);
        mSelectFragment.setOnChildrenOptionListener(this);
    }

    private void initSelectBuildFragment() {
        mBuildFragment = new SelectBuildFragment();
        mBuildFragment.setOnChildrenOptionListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        }
    }

    /**
     * 去选择工序
     */
    @Override
    public void toSelectStage() {
        mBinding.layoutTitle.tvTitle.setText("选择工序");
        addFragment(mSelectFragment);
    }

    /**
     * 去选择楼栋
     *
     * @param list
     */
    @Override
    public void toSelectBuild(List<ProjectInfo> list) {
        mBinding.layoutTitle.tvTitle.setText("选择楼栋");
        // The building picker is created on first use and then reused, with its list replaced
        // before each showing.
        if (null == mBuildFragment) {
            initSelectBuildFragment();
        }
        mBuildFragment.setList(list);
        addFragment(mBuildFragment);
    }

    /**
     * 返回所选工序
     *
     * @param stageInfo
     */
    @Override
    public void onStageSelected(StageInfo stageInfo) {
        mBinding.layoutTitle.tvTitle.setText("新建工序移交");
        mStepOneFragment.setSelectedStage(stageInfo);
        addFragment(mStepOneFragment);
    }

    /**
     * 返回所选楼栋
     *
     * @param projectInfo
     */
    @Override
    public void onBuildSelected(ProjectInfo projectInfo) {
        mBinding.layoutTitle.tvTitle.setText("新建工序移交");
        mStepOneFragment.setBuildInfo(projectInfo);
        addFragment(mStepOneFragment);
    }

    /**
     * 去楼层，房间选择页面
     *
     * @param landId
     * @param buildId
     * @param unitNum
     */
    @Override
    public void toSelectTransfer(String landId, String buildId, String unitNum) {
        if (mTransferSelectFragment == null) {
            initTransferFragment();
        }
        // The transfer picker is also made once and reused; its parameters are replaced on each
        // call before it is shown, and the title is left unchanged.
        mTransferSelectFragment.setParams(landId, buildId, unitNum);
        addFragment(mTransferSelectFragment);
    }

    /**
     * 选择楼层，房间返回
     *
     * @param list
     */
    @Override
    public void onTransferSelected(List<FloorInfo> list) {
        mBinding.layoutTitle.tvTitle.setText("新建工序移交");
        mStepOneFragment.setSelectedFloors(list);
        addFragment(mStepOneFragment);
    }

    /**
     * 按类型去选择页面
     *
     * @param selectorType
     */
    @Override
    public void OnSelectorClick(int selectorType) {
        // A new selector is made on every call; its pick returns through onItemSelected.
        mSelectorFragment = MaterialSelectFragment.newInstance(selectorType);
        mSelectorFragment.setOnItemSelectedListener(this);
        addFragment(mSelectorFragment);
    }

    private void initTransferFragment() {
        mTransferSelectFragment = new TransferSelectFragment();
        mTransferSelectFragment.setOnChildrenOptionListener(this);
    }

    @Override
    public void onBackPressed() {
        // mCurrentFragment comes from the base class; any other page leads back to step one with
        // its title restored, and only on step one does the default back handling run.
        if (mCurrentFragment != mStepOneFragment) {
            mBinding.layoutTitle.tvTitle.setText("新建工序移交");
            addFragment(mStepOneFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemSelected(BaseInfo baseInfo, int requestCode) {
        // The requestCode goes along with the picked item, so setBaseInfo receives both.
        mStepOneFragment.setBaseInfo(baseInfo, requestCode);
        addFragment(mStepOneFragment);
    }
}
