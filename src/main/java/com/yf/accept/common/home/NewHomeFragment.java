/*
 * Shows the home grid of feature tiles and opens each feature's screen after checking the user's
 * roles. It shares the activity's HomeViewModel. Function lists from the model, and the list from
 * App.getFunctionList() on each resume, are mapped from server titles into tiles. User info
 * supplies the role list, and pulling to refresh asks the model to reload granted functions. On a
 * tap, most tiles look for a role whose code grants that module, record it with
 * LocalDataUtil.setCurrentRole and start the activity. The site photo and daily inspection tiles
 * skip that check but still need a non-empty role list. Errors are toasted and end any refresh in
 * progress.
 */
package com.yf.accept.common.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.check.bean.QualityCheckConstant;
import com.yf.accept.check.home.CheckHomeActivity;
import com.yf.accept.common.base.HomeFunction;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.viewmodel.HomeViewModel;
import com.yf.accept.databinding.FragmentNewHomeBinding;
import com.yf.accept.inspection.home.InspectionHomeActivity;
import com.yf.accept.material.bean.FunctionInfo;
import com.yf.accept.material.bean.RoleInfo;
import com.yf.accept.material.home.AcceptanceHomeActivity;
import com.yf.accept.measure.home.MeasureHomeActivity;
import com.yf.accept.photograph.activitys.home.MainActivity;
import com.yf.accept.quality.home.SafetyHomeActivity;
import com.yf.accept.stage.home.StageHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends Fragment implements OnItemClickListener, OnRefreshListener {

    private FragmentNewHomeBinding mBinding;
    private List<RoleInfo> mRoleList;
    private HomeViewModel mViewModel;

    private final List<HomeFunction> mList = new ArrayList<>();
    private HomeFunctionAdapter mFunctionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNewHomeBinding.inflate(getLayoutInflater());
        // initView must run before initData, because observers that deliver a value right away
        // call refreshView, which uses mFunctionAdapter.
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(this);
        mFunctionAdapter = new HomeFunctionAdapter(mList, getContext());
        mFunctionAdapter.setOnFunctionClickListener(this);
        // Two columns, so tiles fill row by row in the order of mList.
        mBinding.rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvFunction.setAdapter(mFunctionAdapter);
        mBinding.tvVersion.setText(String.format("示例公司移动巡检系统 v%s", "1.0.14.001"));
    }

    private void initData() {
        // *注意*，此处要使用requireActivity生成的ViewModelProvider，这样两个界面才共享数据，否则会返回一个新的ViewModelStore
        mViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered afresh, without piling up, when it is recreated.
        mViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showMessage);
        mViewModel.getFunctionList().observe(getViewLifecycleOwner(), list -> {
            // Any new list ends the pull-to-refresh spinner before the grid is rebuilt.
            mBinding.refreshLayout.finishRefresh();
            refreshView(list);
        });
        mViewModel.getUserInfo().observe(getViewLifecycleOwner(), userInfo -> {
            // A null user info keeps the previous role list.
            if (userInfo != null) {
                mRoleList = userInfo.getRoleList();
            }
        });
    }

    private void refreshView(List<FunctionInfo> list) {
        // The list is rebuilt from scratch so tiles never pile up across refreshes; one server
        // title can expand to several tiles, for example [日常巡检, 移动质检] yields five tiles: 日常巡检,
        // then 材料验收, 工序移交, 实测实量 and 质量安全.
        mList.clear();
        for (int i = 0; i < list.size(); i++) {
            // Titles that match no case add no tile.
            switch (list.get(i).getTitle()){
                case "质量巡检":
                    mList.add(new HomeFunction("质量巡检", R.mipmap.ic_home_quality_check));
                    break;
                case "移动质检":
                    mList.add(new HomeFunction("材料验收", R.mipmap.ic_new_home_item_1));
                    mList.add(new HomeFunction("工序移交", R.mipmap.ic_new_home_item_2));
                    mList.add(new HomeFunction("实测实量", R.mipmap.ic_new_home_item_3));
                    mList.add(new HomeFunction("质量安全", R.mipmap.ic_home_quality_safe));
                    break;
                case "日常巡检":
                    mList.add(new HomeFunction("日常巡检", R.mipmap.ic_new_home_item_4));
                    break;
                case "拍照系统":
                    mList.add(new HomeFunction("工地拍照", R.mipmap.ic_new_home_item_5));
                    break;
            }
        }
        // A full notify is used because the whole list has been replaced.
        mFunctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int i) {
        // i is the adapter position read back from the tile's tag, so it indexes the same mList
        // the adapter shows.
        String name = mList.get(i).getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // This runs before the switch, so even the tiles without a role check (工地拍照, 日常巡检) are
        // blocked when the user has no roles.
        if (mRoleList == null || mRoleList.size() == 0) {
            showMessage("当前用户没有配置角色");
            return;
        }
        // The cases match tile names from refreshView, not server titles; for example, the server
        // title 移动质检 shows up here as 材料验收, 工序移交, 实测实量 or 质量安全.
        switch (name) {
            case "材料验收":
                if (checkUserHaveModelRole(name)){
                    startActivity(new Intent(getContext(), AcceptanceHomeActivity.class));
                }
                break;
            case "工地拍照":
                startActivity(new Intent(requireActivity(), MainActivity.class));
                break;
            case "日常巡检":
                startActivity(new Intent(requireActivity(), InspectionHomeActivity.class));
                break;
            case "工序移交":
                if (checkUserHaveModelRole(name)){
                    StageHomeActivity.startIntent(getContext());
                }
                break;
            case "实测实量":
                if (checkUserHaveModelRole(name)){
                    MeasureHomeActivity.startIntent(getContext());
                }
                break;
            case "质量安全":
                if (checkUserHaveModelRole(name)){
                    startActivity(new Intent(requireActivity(), SafetyHomeActivity.class));
                }
                break;
            case "质量巡检":
                if (checkUserHaveModelRole(name)) {
                    startActivity(new Intent(requireActivity(), CheckHomeActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns at the first qualifying role in list order and stores that role's code as the
     * current role, so when several roles qualify the earliest one wins. For 质量巡检 the check-module
     * test is tried first, and a failure there still falls through to the base, engineer and
     * group-leader tests. When no role qualifies, a no-permission message is shown and false is
     * returned.
     */
    private boolean checkUserHaveModelRole(String name) {
        if (mRoleList == null || mRoleList.size() == 0) {
            return false;
        }
        for (RoleInfo roleInfo : mRoleList) {
            String code = roleInfo.getCode();
            if ("质量巡检".equals(name) && QualityCheckConstant.isCheckModuleRole(code)) {
                LocalDataUtil.setCurrentRole(code);
                return true;
            } else if (QualityCheckConstant.isBaseModuleRole(roleInfo.getCode(), name) ||
                    QualityCheckConstant.isEngineerRole(code, name) ||
                    QualityCheckConstant.isGroupLeader(code,name)) {
                LocalDataUtil.setCurrentRole(code);
                return true;
            }
        }
        showMessage("当前用户暂无使用该模块的权限");
        return false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is stopped later, when either a function list or an error message arrives,
        // since both paths call finishRefresh.
        mViewModel.loadGrantFunction();
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // Also ends pull-to-refresh so a failed reload doesn't leave the spinner running.
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the grid from App's function list on every resume, separately from the
        // ViewModel's LiveData.
        refreshView(App.getFunctionList());
    }
}
