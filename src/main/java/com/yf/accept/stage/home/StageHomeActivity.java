/*
 * Drives the stage-handover home screen in three steps: it resolves the current project, then the
 * current land parcel, then fetches the counts shown on the need, done and back cards. Each step
 * asks the presenter, and the matching callback (showProjectList, showLandList or showHomeData)
 * stores the answer and starts the next step. The two lists and the two selections persist across
 * resumes, so a later resume skips any request whose result is already held. Card taps open the
 * list screen, the create button opens the create screen, and the project dialog clears the land
 * selection before reloading.
 */
package com.yf.accept.stage.home;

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
import com.yf.accept.databinding.ActivityStageHomeBinding;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.stage.create.StageCreateActivity;
import com.yf.accept.stage.list.StageListActivity;

import java.util.ArrayList;
import java.util.List;

public class StageHomeActivity extends AppCompatActivity
        implements View.OnClickListener, StageHomeContract.View, ChildHomeContract.View, OnItemClickListener {

    private static final String TAG = "StageHomeActivity";

    private ActivityStageHomeBinding mBinding;
    private StageHomePresenter mPresenter;
    private LandListAdapter mLandListAdapter;
    /**
     * Selected project; once any non-empty project list has loaded it stays non-null, and it is
     * replaced only by a stored-id match, the first-item default or a dialog pick.
     */
    private ProjectInfo mProjectInfo;
    /**
     * Selected land; set to null only when the dialog switches project, so the next land list
     * picks a parcel afresh.
     */
    private LandInfo mLandInfo;

    /**
     * mLandList is the same object handed to LandListAdapter, so it is cleared and refilled in
     * place and then the adapter is notified.
     */
    private final List<ProjectInfo> mProjectList = new ArrayList<>();
    private final List<LandInfo> mLandList = new ArrayList<>();

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, StageHomeActivity.class));
    }

    // 初始化UI
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStageHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    // 初始化View
    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("工序移交");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.btnChange.setOnClickListener(this);
        mBinding.btnCreateNew.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvTerritoryList.setLayoutManager(linearLayoutManager);
        mLandListAdapter = new LandListAdapter(mLandList, this);
        mLandListAdapter.setOnItemClickListener(this);
        mBinding.rvTerritoryList.setAdapter(mLandListAdapter);

        mBinding.cvNeed.setOnClickListener(this);
        mBinding.cvDone.setOnClickListener(this);
        mBinding.cvBack.setOnClickListener(this);

        // The activity is passed as both views: the first goes to ChildHomePresenter, which serves
        // the inherited project and land requests, and the second receives getHomeData results.
        mPresenter = new StageHomePresenter(this, this);
    }

    // 重新加载数据
    @Override
    protected void onResume() {
        super.onResume();
        // refreshView runs before loading, so the create button follows whatever role is cached
        // each time the screen returns.
        refreshView();
        reloadData();
    }

    // 根据缓存中的信息刷新UI
    private void refreshView() {
        // Only the "worker" role sees the create button; INVISIBLE keeps its layout space so the
        // rest of the screen does not shift.
        if ("worker".equals(LocalDataUtil.getCurrentRole())) {
            mBinding.btnCreateNew.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnCreateNew.setVisibility(View.INVISIBLE);
        }
    }

    // 获取数据
    private void reloadData() {
        if (mPresenter == null) {
            return;
        }
        getProjectList();
    }

    // 获取项目列表
    private void getProjectList() {
        // When a project is already held, the chain goes straight to the land step; otherwise the
        // presenter answers later in showProjectList.
        if (mProjectList.size() > 0 && mProjectInfo != null) {
            Log.d(TAG, "getProjectList: 当前项目列表不为空, 并且选中的项目信息不为空，不需要再次获取项目列表");
            getLandList();
            return;
        }
        mPresenter.getProjectList();
    }

    // 获取地块列表
    private void getLandList() {
        // With no project there is no id for the land request, so it falls back to the project
        // step, whose answer calls back into getLandList once a project is chosen.
        if (mProjectInfo == null) {
            getProjectList();
            return;
        }
        // With both the land list and the selection cached, only the counts are refetched;
        // otherwise the land request answers in showLandList.
        if (mLandList.size() > 0 && mLandInfo != null) {
            Log.d(TAG, "getLandList: 当前地块列表不为空， 并且选中的地块信息不为空， 不需要再次获取地块列表信息");
            getHomeData();
            return;
        }
        mPresenter.getLandList(mProjectInfo.getId());
    }

    // 获取工序移交首页信息
    private void getHomeData() {
        // Does nothing until both selections exist, for example after switching to a project whose
        // land list came back empty.
        if (mProjectInfo == null || mLandInfo == null)
            return;
        mPresenter.getHomeData(mProjectInfo.getId(), mLandInfo.getId());
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (view == mBinding.btnChange) {
            showSelectProjectDialog();
        } else if (view == mBinding.btnCreateNew) {
            // Create is ignored until a land parcel is selected.
            if (mLandInfo != null)
                StageCreateActivity.start(this, mProjectInfo, mLandInfo.getId());
        } else if (view == mBinding.cvNeed) {
            // Statuses 0, 1 and 2 tell the list screen which title and which status filter to use.
            StageListActivity.startIntent(this, 0);
        } else if (view == mBinding.cvDone) {
            StageListActivity.startIntent(this, 1);
        } else if (view == mBinding.cvBack) {
            StageListActivity.startIntent(this, 2);
        }
    }

    // 提示信息
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // 显示项目选择列表
    @Override
    public void showProjectList(List<ProjectInfo> list) {
        // The list is cleared first, so a null or empty reply leaves no projects and ends the
        // chain here without a land request.
        mProjectList.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        mProjectList.addAll(list);

        // If the stored id matches no project, mProjectInfo keeps whatever value it had before, or
        // falls back to the first project when it had none.
        String projectId = LocalDataUtil.getString("projectId");
        if (!TextUtils.isEmpty(projectId)) {
            // 如果已经有选中的项目信息，需要找到当前项目的位置，并且选中
            for (ProjectInfo info : mProjectList) {
                if (projectId.equals(info.getId())) {
                    mProjectInfo = info;
                    break;
                }
            }
        } else {
            // 如果当前没有选中项目信息，默认选中第一个
            mProjectInfo = list.get(0);
        }
        if (mProjectInfo == null) {
            mProjectInfo = list.get(0);
        }
        if (mProjectInfo != null) {
            mBinding.tvProjectName.setText(String.format("项目名称：%s", mProjectInfo.getNickName()));
        }
        getLandList();
    }

    // 显示地块列表
    @Override
    public void showLandList(List<LandInfo> list) {
        // An empty reply still notifies the adapter so the previous project's parcels disappear,
        // then tries the counts, which getHomeData skips when no land is selected.
        mLandList.clear();
        if (list == null || list.size() <= 0) {
            mLandListAdapter.notifyDataSetChanged();
            getHomeData();
            return;
        }
        mLandList.addAll(list);

        // Example: if the stored landId matches the second of three parcels, mLandInfo becomes
        // that parcel and position 1 is highlighted; with no match and no earlier selection,
        // position 0 is used.
        String landId = LocalDataUtil.getString("landId");
        if (!TextUtils.isEmpty(landId)) {
            // 找到当前地块ID表示的地块信息，并且选中
            for (int i = 0; i < mLandList.size(); i++) {
                if (landId.equals(mLandList.get(i).getId())) {
                    mLandInfo = mLandList.get(i);
                    mLandListAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        if (mLandInfo == null) {
            mLandInfo = mLandList.get(0);
            mLandListAdapter.setSelectedPosition(0);
        }

        mLandListAdapter.notifyDataSetChanged();
        getHomeData();
    }

    // 显示工序移交首页信息
    @Override
    public void showHomeData(HomeData data) {
        // A null payload leaves the previous counts on the cards.
        if (data == null) {
            return;
        }
        // The need, done and reject counts go to the three cards in the same order as statuses 0,
        // 1 and 2 in onClick.
        mBinding.cvNeed.setTotalCount(data.getNeed());
        mBinding.cvDone.setTotalCount(data.getDone());
        mBinding.cvBack.setTotalCount(data.getReject());
    }

    // 地块切换
    @Override
    public void onItemClick(int position) {
        // Tapping a parcel only replaces the selected land and refetches its counts; the land list
        // itself is not reloaded.
        if (mProjectInfo == null) {
            return;
        }
        mLandInfo = mLandList.get(position);
        if (mLandInfo == null) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.getHomeData(mProjectInfo.getId(), mLandInfo.getId());
        }
    }

    // 选择项目场景选择弹窗
    private void showSelectProjectDialog() {
        SelectProjectDialog selectDialog = SelectProjectDialog.newInstance(this, mProjectList);
        selectDialog.setOnConfirmClickListener(position -> {
            // A negative position means nothing was confirmed, so the current project stays.
            if (position < 0) {
                return;
            }
            mProjectInfo = mProjectList.get(position);
            mBinding.tvProjectName.setText(String.format("项目名称：%s", mProjectInfo.getNickName()));
            // Clearing both the land list and mLandInfo defeats the cache check in getLandList and
            // forces a fresh land request for the new project.
            mLandList.clear();
            mLandInfo = null;
            getLandList();
        });
        selectDialog.show();
    }
}
