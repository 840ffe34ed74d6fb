/*
 * Shows the material acceptance home page: a chosen project, a horizontal list of its lands, and
 * count cards that open the pending, done and rejected lists or supplier management. Loading runs
 * as a chain: project list, then the land list of the selected project, then the home counts for
 * the selected project and land. Each step calls the next when its data arrives. Selections come
 * from ids saved in local storage when they match, otherwise from the first item. Project and land
 * lists are cached in fields, so later resumes skip straight to the counts while both selections
 * are set.
 */
package com.yf.accept.material.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.adapter.LandListAdapter;
import com.yf.accept.common.childhome.ChildHomeContract;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.widget.SelectProjectDialog;
import com.yf.accept.databinding.ActivityMaterialAcceptanceBinding;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.create.AcceptanceCreateActivity;
import com.yf.accept.material.list.AcceptanceListActivity;
import com.yf.accept.material.supplier.SupplierManageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料验收首页
 *
 */
public class AcceptanceHomeActivity extends AppCompatActivity implements View.OnClickListener,
        AcceptanceHomeContract.View, ChildHomeContract.View, OnItemClickListener {

    private static final String TAG = "AcceptanceHomeActivity";

    private ActivityMaterialAcceptanceBinding mBinding;

    private AcceptanceHomePresenter mPresenter;

    /**
     * Cached lists shared by the load chain, the land adapter and the project dialog. They are
     * cleared and refilled in place, so the adapter holding mLandList always sees the current
     * lands.
     */
    private final List<ProjectInfo> mProjectList = new ArrayList<>();
    private final List<LandInfo> mLandList = new ArrayList<>();

    /**
     * Current selections; both must be non-null before home counts are requested.
     */
    private LandInfo mLandInfo;
    private ProjectInfo mProjectInfo;

    private LandListAdapter mLandListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMaterialAcceptanceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("材料验收");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.btnChange.setOnClickListener(this);
        mBinding.cvNeed.setOnClickListener(this);
        mBinding.cvDone.setOnClickListener(this);
        mBinding.cvBack.setOnClickListener(this);
        mBinding.cvManage.setOnClickListener(this);
        mBinding.btnCreateNew.setOnClickListener(this);

        mBinding.rvTerritoryList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mLandListAdapter = new LandListAdapter(mLandList, this);
        mLandListAdapter.setOnItemClickListener(this);
        mBinding.rvTerritoryList.setAdapter(mLandListAdapter);

        // The activity serves as both views the presenter takes: the project and land view and
        // this page's count view.
        mPresenter = new AcceptanceHomePresenter(this, this);
        mPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so role buttons and counts refresh when returning from another
        // page. Example: the first resume fetches projects; after that both lists and selections
        // exist, so only getHomeData sends a request.
        refreshView();
        reloadData();
    }

    /**
     * 重新加载数据，
     */
    private void reloadData() {
        if (null == mPresenter) {
            return;
        }

        getProjectList();
    }

    /**
     * 获取项目列表，
     */
    private void getProjectList() {
        // With cached data the chain moves on instead of fetching again, so a resume only reloads
        // what is missing.
        if (mProjectList.size() > 0 && mProjectInfo != null) {
            Log.d(TAG, "getProjectList: 当前项目列表不为空, 并且选中的项目信息不为空，不需要再次获取项目列表");

            getLandList();
            return;
        }

        // AcceptanceHomePresenter does not declare this method, so it comes from its parent
        // presenter.
        mPresenter.getProjectList();
    }

    /**
     * 获取地块列表，
     */
    private void getLandList() {
        // No project yet means the chain restarts from the project list. That call fetches because
        // mProjectInfo is null, so the two methods cannot loop.
        if (mProjectInfo == null) {
            getProjectList();
            return;
        }

        if (mLandList.size() > 0 && mLandInfo != null) {
            Log.d(TAG, "getLandList: 当前地块列表不为空， 并且选中的地块信息不为空， 不需要再次获取地块列表信息");

            getHomeData();
            return;
        }

        // Lands are fetched per project id; showLandList then picks a land and requests the
        // counts.
        mPresenter.getLandList(mProjectInfo.getId());
    }

    /**
     * 获取首页数据，
     */
    private void getHomeData() {
        if (null != mProjectInfo && null != mLandInfo) {
            mPresenter.getHomeData(mProjectInfo.getId(), mLandInfo.getId());
        }
    }


    private void refreshView() {

        String currentRole = LocalDataUtil.getCurrentRole();
        // Only the "worker" role can add acceptances or open supplier management. INVISIBLE keeps
        // the layout space of these controls for other roles.
        if ("worker".equals(currentRole)) {
            // 当前角色是材料员，可以选择查看供应商信息，可以新增验收
            mBinding.cvManage.setVisibility(View.VISIBLE);
            mBinding.btnCreateNew.setVisibility(View.VISIBLE);
        } else {
            mBinding.cvManage.setVisibility(View.INVISIBLE);
            mBinding.btnCreateNew.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        if (v == mBinding.layoutTitle.btnBack) {
            this.onBackPressed();
        } else if (v == mBinding.btnChange) {

            // 显示项目选择弹窗，
            showSelectProjectDialog();
        } else if (v == mBinding.btnCreateNew) {

            // 新建验收，跳转到验收创建页面
            AcceptanceCreateActivity.start(this, mProjectInfo);
        } else if (v == mBinding.cvNeed) {
            // The list type matches the card: 0 for needed, 1 for done, 2 for rejected, the same
            // counts filled in showHomeData.
            AcceptanceListActivity.startIntent(this, 0);
        } else if (v == mBinding.cvDone) {
            AcceptanceListActivity.startIntent(this, 1);
        } else if (v == mBinding.cvBack) {
            AcceptanceListActivity.startIntent(this, 2);
        } else if (v == mBinding.cvManage) {
            Intent intent = new Intent(this, SupplierManageActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProjectList(List<ProjectInfo> projectInfos) {

        // 清空数据
        mProjectList.clear();

        // 数据为空
        if (projectInfos == null || projectInfos.size() == 0) {
            // An empty or null result leaves the list empty and stops the chain, while the
            // selected project keeps its old value.
            return;
        }

        // 数据不为空
        mProjectList.addAll(projectInfos);

        // 从本地读取
        String projectId = LocalDataUtil.getProjectId();
        if (!TextUtils.isEmpty(projectId)) {

            // 本地有数据
            for (ProjectInfo projectInfo : mProjectList) {
                // mProjectInfo is not cleared before this search. If the saved id matches nothing,
                // an earlier selection stays and the first-item fallback below is skipped.
                if (projectId.equals(projectInfo.getId())) {

                    // 这个id是之前选中的projectId
                    mProjectInfo = projectInfo;
                    break;
                }
            }

            // 说明之前没有选择的项目，
            if (mProjectInfo == null) {
                mProjectInfo = projectInfos.get(0);
            }
        } else {

            // 本地没有项目数据，使用项目列表中的第一条
            mProjectInfo = projectInfos.get(0);
        }

        // 显示项目名称
        if (null != mProjectInfo) {
            mBinding.tvProjectName.setText(String.format("项目名称：%s", mProjectInfo.getNickName()));
        }

        getLandList();
    }

    @Override
    public void showLandList(List<LandInfo> landInfoList) {
        mLandList.clear();

        if (landInfoList != null && landInfoList.size() > 0) {
            mLandList.addAll(landInfoList);

            // 获取之前选择的地块
            String landId = LocalDataUtil.getLandId();
            if (!TextUtils.isEmpty(landId)) {

                // 本地有地块数据
                for (int i = 0; i < mLandList.size(); i++) {
                    if (landId.equals(mLandList.get(i).getId())) {
                        // 这个应该是之前点击的，
                        mLandInfo = mLandList.get(i);
                        // The adapter's highlight is set before notifyDataSetChanged below, so the
                        // redraw shows the chosen land.
                        mLandListAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }

            // Also reached when the saved id matched no land, which gives the first land at
            // position 0.
            if (mLandInfo == null) {

                // 本地没有数据，使用第一条
                mLandInfo = landInfoList.get(0);
                mLandListAdapter.setSelectedPosition(0);
            }
        }

        mLandListAdapter.notifyDataSetChanged();

        // getHomeData does nothing unless both selections are set. After a project switch that
        // returns no lands, no counts are requested and the cards keep their old values.
        getHomeData();
    }

    @Override
    public void showHomeData(HomeData homeData) {
        // A null payload leaves the cards showing their previous counts.
        if (homeData == null) {
            return;
        }

        mBinding.cvNeed.setTotalCount(homeData.getNeed());
        mBinding.cvDone.setTotalCount(homeData.getDone());
        mBinding.cvBack.setTotalCount(homeData.getReject());
        mBinding.cvManage.setTotalCount(homeData.getSupplier());
    }

    @Override
    public void onItemClick(int position) {
        if (null == mProjectInfo) {
            return;
        }

        // Changes the selection in memory only and requests counts directly; nothing is written to
        // local storage here.
        mLandInfo = mLandList.get(position);
        if (null != mLandInfo && null != mPresenter) {
            mPresenter.getHomeData(mProjectInfo.getId(), mLandInfo.getId());
        }
    }

    /**
     * 显示项目选择弹窗
     */
    private void showSelectProjectDialog() {
        SelectProjectDialog dialog = SelectProjectDialog.newInstance(this, mProjectList);
        dialog.setOnConfirmClickListener(position -> {

            if (position < 0) {

                // 取消选项
                return;
            }

            // 选择了一项
            mProjectInfo = mProjectList.get(position);
            // The new project's name is shown at once, before its lands arrive.
            mBinding.tvProjectName.setText(String.format("项目名称：%s", mProjectInfo.getNickName()));

            // Clearing the lands and the selection forces getLandList to fetch for the new
            // project. Without this, it would reuse the old project's land and counts.
            mLandList.clear();
            mLandInfo = null;

            // 重新获取地块信息
            getLandList();
        });

        dialog.show();
    }
}
