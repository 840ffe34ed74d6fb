/*
 * Lets the user pick building parts to transfer. setParams supplies the building, stage and stage
 * type, and onResume asks a TransferSelectPresenter for the floor tree. showFloorList stores the
 * tree, builds one tab per unit when the stage type is split by unit, and fills the list with a
 * floor or house adapter chosen by stage type. Selecting a tab changes mUnitIndex and rebuilds the
 * list. The next-step button walks the whole tree and collects the selected leaves, reading each
 * node's isSelected flag from the objects in mFloorList, and hands them to the listener.
 */
package com.yf.accept.stage.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.databinding.FragmentTransferSelectBinding;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.create.FloorListAdapter;
import com.yf.accept.stage.create.HouseListAdapter;
import com.yf.accept.stage.create.OnChildrenOptionListener;

import java.util.ArrayList;
import java.util.List;

public class TransferSelectFragment extends Fragment implements TransferSelectContract.View
        , View.OnClickListener
        , TabLayout.OnTabSelectedListener {

    private FragmentTransferSelectBinding mBinding;
    private String mBuildId;
    private String mStageId;
    private String mStageType;
    private Context mContext;

    /**
     * Rebuilt on every next-step click, and the same instance is passed to the listener, so a
     * listener that keeps it sees it cleared and refilled on the next click.
     */
    private final List<FloorInfo> mSelectedHouse = new ArrayList<>();

    /**
     * Top-level entries of the loaded tree; an empty list means nothing is loaded, and onResume
     * uses that to trigger a fetch.
     */
    private final List<FloorInfo> mFloorList = new ArrayList<>();

    /**
     * Index into mFloorList of the unit whose children are shown, set by tab selection.
     */
    private int mUnitIndex = 0;
    public OnChildrenOptionListener mOnChildrenOptionListener;
    private TransferSelectContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here for the toasts and the layout managers.
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentTransferSelectBinding.inflate(inflater,container,false);

        mBinding.btnNextStep.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A floor list still on its way is dropped with the view it was meant for.
        if (mPresenter != null) mPresenter.setView(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list survives pause and resume, so coming back to the screen does not fetch it
        // again.
        if (mFloorList.isEmpty()) {
            initData();
        }
    }

    /**
     * setParams must run before the fragment resumes, otherwise nothing is requested. A resume
     * starts a new presenter and a new request only while no list has been loaded since setParams.
     */
    private void initData() {
        if (TextUtils.isEmpty(mBuildId) || TextUtils.isEmpty(mStageId)) return;

        // Detaching the old presenter disposes its pending request, so an older response cannot
        // overwrite the list that is about to load.
        if (mPresenter != null) mPresenter.setView(null);
        mPresenter = new TransferSelectPresenter(this);
        mPresenter.getFloorList(mBuildId,mStageId);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFloorList(List<FloorInfo> floorInfoList) {
        // The contents are replaced instead of the list, because the field is final and
        // initHouseListViewWithoutUnit hands this same list to its adapter.
        mFloorList.clear();
        mFloorList.addAll(floorInfoList);

        initTabView();
        initListView();

    }

    private void initTabView() {
        if (TextUtils.isEmpty(mStageType) || mFloorList.size() == 0) return;

        // Tabs are hidden for "整栋" and "不分单元-整层". This check uses contains, while initListView
        // matches the type exactly.
        if (mStageType.contains("整栋") || mStageType.contains("不分单元-整层")) {
            mBinding.rvUnitList.setVisibility(View.GONE);
        } else {
            mBinding.rvUnitList.setVisibility(View.VISIBLE);
            // Clears the tabs first, so loading again does not add a second set.
            mBinding.rvUnitList.removeAllTabs();

            // One tab per top-level entry, showing its nickName and tagged with its unionId.
            for (int i = 0; i < mFloorList.size(); i++) {
                mBinding.rvUnitList.addTab(mBinding.rvUnitList.newTab());
                TabLayout.Tab tab = mBinding.rvUnitList.getTabAt(i);
                if (tab != null) {
                    FloorInfo floorInfo = mFloorList.get(i);
                    tab.setText(floorInfo.getNickName());
                    tab.setTag(floorInfo.getUnionId());
                }
            }
            mBinding.rvUnitList.addOnTabSelectedListener(this);
        }
    }

    private void initListView() {
        if (TextUtils.isEmpty(mStageType) || mFloorList.size() == 0) return;


        Log.d("TAG", "initListView: " + mStageType);
        // A one-entry list first gets the flat house grid, and then the switch may replace it. For
        // example, size 1 with "分户" shows the grid, which is then replaced by the floor list of
        // entry 0's children.
        if (mFloorList.size() == 1) {
            initHouseListViewWithoutUnit();
        }
        // A stage type that matches no case leaves whatever adapter was set before.
        switch (mStageType) {
            case "整栋":
            case "不分单元-整层":
                initHouseListViewWithoutUnit();
                break;
            case "分户":
                initFloorListView();
                break;
            case "分单元-整层":
                initHouseListView();
                break;
        }


    }

    private void initFloorListView() {
        mBinding.rvFloorList.setLayoutManager(new LinearLayoutManager(mContext));
        // A vertical list of the selected unit's children.
        FloorListAdapter floorListAdapter = new FloorListAdapter(getContext(),mFloorList.get(mUnitIndex).getChildren());
        mBinding.rvFloorList.setAdapter(floorListAdapter);

    }

    private void initHouseListView() {
        // A four-column grid of the selected unit's children.
        mBinding.rvFloorList.setLayoutManager(new GridLayoutManager(mContext,4));
        HouseListAdapter houseListAdapter = new HouseListAdapter(getContext(),mFloorList.get(mUnitIndex).getChildren());
        mBinding.rvFloorList.setAdapter(houseListAdapter);
    }

    private void initHouseListViewWithoutUnit() {
        mBinding.rvFloorList.setLayoutManager(new GridLayoutManager(mContext,4));
        // The whole top-level list in a four-column grid, with no unit level.
        HouseListAdapter houseListAdapter = new HouseListAdapter(getContext(),mFloorList);
        mBinding.rvFloorList.setAdapter(houseListAdapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Selecting the unit already shown changes nothing.
        if (position == mUnitIndex) return;

        if (position <= mFloorList.size()) {
            // Stores the new unit, then rebuilds the list adapter for it.
            mUnitIndex = position;
            initListView();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setOnChildrenOptionListener(OnChildrenOptionListener l) {
        mOnChildrenOptionListener = l;
    }

    @Override
    public void onClick(android.view.View v) {
        // With no listener set, a click does nothing at all, not even the empty-selection toast.
        if(mOnChildrenOptionListener == null)return;

        if (v == mBinding.btnNextStep) {
            // Cleared first, so each click reports only what is selected now.
            mSelectedHouse.clear();
            checkFloorList(mFloorList);
            if (mSelectedHouse.size() == 0) {
                showMessage("请选择要移交的部位");
                return;
            }

            mOnChildrenOptionListener.onTransferSelected(mSelectedHouse);
        }
    }

    private void checkFloorList(List<FloorInfo> floorInfoList) {
        if (floorInfoList == null || floorInfoList.size() == 0) return;

        // Depth first: a node with children is descended into and its own flag is ignored, so only
        // leaves count. For example, a unit with floor F holding houses A and B, with only A
        // selected, yields [A].
        for (FloorInfo info : floorInfoList) {
            List<FloorInfo> child = info.getChildren();
            if (child != null && child.size() > 0) {
                checkFloorList(child);
            }else {
                if (info.isSelected()) {
                    mSelectedHouse.add(info);
                }
            }
        }

    }

    /**
     * Only stores the new parameters and empties the list. The fetch happens on the next onResume,
     * because the list is now empty.
     */
    public void setParams(String buildId, String stageId, String stageType) {
        mBuildId = buildId;
        mStageId = stageId;
        mStageType = stageType;
        mFloorList.clear();
    }
}
