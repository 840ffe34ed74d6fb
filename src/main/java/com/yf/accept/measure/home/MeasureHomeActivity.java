/*
 * Shows the measurement home screen. It picks a project and a land, then fills three counters with
 * that land's home data. Loading runs as a chain: getProjectList, then getLandList, then
 * getHomeData. Each step reuses the cached list and selection while they are still valid, and
 * otherwise asks MeasureHomePresenter. The list callbacks showProjectList and showLandList pick a
 * selection and continue the chain, and the selections feed the create button.
 */
package com.yf.accept.measure.home;

import android.content.Context;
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
import com.yf.accept.databinding.ActivityMeatureHomeBinding;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.measure.create.MeasureCreateActivity;
import com.yf.accept.measure.list.MeasureListActivity;

import java.util.ArrayList;
import java.util.List;

public class MeasureHomeActivity extends AppCompatActivity implements
        ChildHomeContract.View, MeasureHomeContract.View, View.OnClickListener, OnItemClickListener {

    private static final String TAG = "MeasureHomeActivity";

    private ActivityMeatureHomeBinding mBinding;

    private MeasureHomePresenter mPresenter;

    /**
     * The adapter is built with mLandList itself, so every clear or addAll on that list needs a
     * notifyDataSetChanged before the view shows it.
     */
    private LandListAdapter mLandListAdapter;
    private final List<LandInfo> mLandList = new ArrayList<>();

    /**
     * Current selections. Both stay null until a list reply arrives, and mLandInfo is reset
     * whenever a new land list is shown.
     */
    private ProjectInfo mProjectInfo;
    private final List<ProjectInfo> mProjectList = new ArrayList<>();
    private LandInfo mLandInfo;


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MeasureHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        // The binding is inflated before initData creates the presenter, because every view
        // callback here writes to mBinding.
        mBinding = ActivityMeatureHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.layoutTitle.tvTitle.setText("实测实量");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);

        mBinding.rvTerritoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.mLandListAdapter = new LandListAdapter(this.mLandList, this);
        mLandListAdapter.setOnItemClickListener(this);
        mBinding.rvTerritoryList.setAdapter(this.mLandListAdapter);

        mBinding.btnChange.setOnClickListener(this);
        mBinding.cvNeed.setOnClickListener(this);
        mBinding.cvDone.setOnClickListener(this);
        mBinding.cvBack.setOnClickListener(this);

        mBinding.btnCreateNew.setOnClickListener(this);
    }

    private void initData() {
        mPresenter = new MeasureHomePresenter(this, this);

        // 请求项目列表，从项目列表中取出一个默认项目进行地块列表的接口请求
        mPresenter.getProjectList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on every resume, so the create button shows only while the current role is
        // exactly "worker".
        mBinding.btnCreateNew.setVisibility("worker".equals(LocalDataUtil.getCurrentRole()) ? View.VISIBLE : View.GONE);

        reloadData();
    }

    private void reloadData() {
        if (mPresenter == null) return;

        // 获取项目列表
        getProjectList();
    }

    /**
     * 获取项目列表
     */
    private void getProjectList() {
        // 优先使用缓存中的数据
        if (mProjectList.size() > 0 && mProjectInfo != null) {
            Log.d(TAG, "getProjectList: 当前项目列表不为空, 并且选中的项目信息不为空，不需要再次获取项目列表");
            getLandList();
        } else {
            mPresenter.getProjectList();
        }
    }

    /**
     * 获取所有地块
     */
    private void getLandList() {
        // With no project this falls back to getProjectList. Since mProjectInfo is null there,
        // that call requests projects instead of calling back here, so the two methods cannot
        // loop.
        if (mProjectInfo == null) {
            getProjectList();
            return;
        }

        // 优先使用缓存中已有数据
        if (mLandList.size() > 0 && mLandInfo != null && mLandList.contains(mLandInfo)) {
            Log.d(TAG, "getLandList: 当前地块列表不为空， 并且选中的地块信息不为空， 不需要再次获取地块列表信息");
            getHomeData();
        } else {
            mPresenter.getLandList(mProjectInfo.getId());
        }
    }

    private void getHomeData() {
        // Returns without a request when either selection is missing, for example after an empty
        // land list, so the counters keep their earlier values.
        if (mProjectInfo == null || mLandInfo == null) {
            return;
        }

        // 获取地块的数据
        mPresenter.getHomeData(mLandInfo.getId());
    }

    /**
     * 一些需要提示的信息弹出
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 项目列表
     */
    @Override
    public void showProjectList(List<ProjectInfo> projectInfoList) {
        // Clearing first means a null or empty reply leaves no cached projects and stops the chain
        // here, while mProjectInfo and the name label keep their earlier values.
        mProjectList.clear();
        if (projectInfoList == null || projectInfoList.size() == 0) {
            return;
        }

        mProjectList.addAll(projectInfoList);

        // 优先取缓存中的数据
        String projectId = LocalDataUtil.getString("projectId");
        // The saved projectId wins. A saved id with no match falls back to the first project,
        // unless a project is already selected.
        if (TextUtils.isEmpty(projectId)) {
            this.mProjectInfo = projectInfoList.get(0);
        } else {
            for (ProjectInfo projectInfo : mProjectList) {
                if (projectId.equals(projectInfo.getId())) {
                    this.mProjectInfo = projectInfo;
                    break;
                }
            }
            if (this.mProjectInfo == null) {
                this.mProjectInfo = projectInfoList.get(0);
            }
        }

        if (this.mProjectInfo != null) {
            mBinding.tvProjectName.setText(String.format("项目名称：%s", this.mProjectInfo.getNickName()));
        }

        // 请求地块列表信息
        getLandList();
    }

    /**
     * 地块列表
     */
    @Override
    public void showLandList(List<LandInfo> landInfoList) {
        mLandList.clear();
        // Resetting first keeps a land from the previous project from surviving. After this block
        // mLandInfo is either a member of the new list or null when the list is empty.
        this.mLandInfo = null;
        if (landInfoList != null && landInfoList.size() > 0) {
            mLandList.addAll(landInfoList);

            String landId = LocalDataUtil.getString("landId");
            // 优先取出缓存中缓存的数据
            if (!TextUtils.isEmpty(landId)) {
                for (int i = 0; i < mLandList.size(); i++) {
                    if (landId.equals(mLandList.get(i).getId())) {
                        this.mLandInfo = mLandList.get(i);
                        // The adapter's highlighted position moves together with mLandInfo so both
                        // point at the same index; a saved id found at index 3 selects index 3 in
                        // both.
                        mLandListAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }

            if (this.mLandInfo == null) {
                this.mLandInfo = mLandList.get(0);
                mLandListAdapter.setSelectedPosition(0);
            }
        }
        // Runs for empty replies too, so the cleared list is redrawn before getHomeData returns
        // early.
        mLandListAdapter.notifyDataSetChanged();

        // 请求首页信息
        getHomeData();
    }

    /**
     * 首页信息
     */
    @Override
    public void showHomeData(HomeData homeData) {
        // A null value is ignored and the cards keep their previous totals.
        if (homeData == null) return;

        mBinding.cvNeed.setTotalCount(homeData.getNeed());
        mBinding.cvDone.setTotalCount(homeData.getDone());
        mBinding.cvBack.setTotalCount(homeData.getReject());
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutTitle.btnBack) { // 返回
            onBackPressed();
        } else if (view == mBinding.btnCreateNew) { // 创建新的实测实量
            // Passes the selections as they stand at the moment of the tap, null if no list has
            // loaded yet.
            MeasureCreateActivity.startIntent(this, mProjectInfo, mLandInfo);
        } else if (view == mBinding.cvNeed) {        // 待验收
            // Status codes follow MeasureListActivity's mStatus: 0 pending, 1 accepted, 2 exited.
            MeasureListActivity.startIntent(this, 0);
        } else if (view == mBinding.cvDone) {        // 已验收
            MeasureListActivity.startIntent(this, 1);
        } else if (view == mBinding.cvBack) {        // 已退场
            MeasureListActivity.startIntent(this, 2);
        } else if (view == mBinding.btnChange) {      // 切换项目
            showSelectProjectDialog();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshProjectInfo(int position) {
        // A position past the end of mProjectList, or any position while it is empty, is ignored.
        if (mProjectList.size() == 0 || mProjectList.size() <= position) {
            return;
        }

        // 当前选中的项目信息
        ProjectInfo projectInfo = mProjectList.get(position);
        // Identity comparison: picking the same object again keeps the current lands and counters
        // without a request.
        if (this.mProjectInfo == projectInfo) {
            return;
        }
        this.mProjectInfo = projectInfo;
        mBinding.tvProjectName.setText(String.format("项目名称：%s", this.mProjectInfo.getNickName()));

        // 更新地块列表信息
        this.mLandList.clear();
        getLandList();
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into mLandList. The request goes straight to the
        // presenter, skipping getHomeData's null checks.
        mLandInfo = mLandList.get(position);
        mPresenter.getHomeData(mLandInfo.getId());
    }

    /**
     * 弹出切换项目的 Dialog
     */
    private void showSelectProjectDialog() {
        SelectProjectDialog dialog = SelectProjectDialog.newInstance(this, mProjectList);
        dialog.setOnConfirmClickListener(selectedPosition -> {
            // A negative position means no project was confirmed, and nothing changes.
            if (selectedPosition < 0) {
                return;
            }
            refreshProjectInfo(selectedPosition);
        });

        dialog.show();
    }
}
