/*
 * Lets the user pick a part of a building to hand over for a stage. setParams supplies the
 * building, stage and stage type and clears the cached tree. The next onResume then loads the tree
 * through a new TransferSelectPresenter, and showFloorList caches it and builds the unit tabs and
 * the list. The stage type sets the layout: unit tabs with a floor list ("分户") or a four-column
 * house grid ("分单元-整层"), or a single grid of the top-level entries for whole-building or
 * whole-floor types. A house picked in either adapter is reported at once to the
 * OnChildrenOptionListener as a one-element list.
 */
package com.yf.accept.measure.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.common.listener.OnHouseSelectedListener;
import com.yf.accept.databinding.FragmentTransferSelectBinding;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.create.FloorListAdapter;
import com.yf.accept.stage.create.HouseListAdapter;
import com.yf.accept.stage.create.OnChildrenOptionListener;

import java.util.ArrayList;
import java.util.List;

public class TransferSelectFragment extends Fragment
        implements TransferSelectContract.View, View.OnClickListener,
        TabLayout.OnTabSelectedListener, OnHouseSelectedListener {

    private FragmentTransferSelectBinding mBinding;

    private Context mContext;

    private String mBuildId;
    private String mStageId;
    private String mStageType;
    /**
     * Index of the unit tab whose children are listed. It starts at the first unit.
     */
    private int mUnitIndex = 0;
    /**
     * Selected leaf entries gathered by checkFloorList. The list is cleared before each
     * collection.
     */
    private final List<FloorInfo> mSelectedHouse = new ArrayList<>();
    /**
     * Cached top-level entries of the loaded tree, either units or floors depending on the stage
     * type. An empty list means nothing is loaded.
     */
    private final List<FloorInfo> mFloorList = new ArrayList<>();

    /**
     * onHouseSelected calls this listener without a null check, so it must be set before the user
     * can pick a house.
     */
    public OnChildrenOptionListener mOnChildrenOptionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentTransferSelectBinding.inflate(inflater, container, false);
        // The next-step button is hidden, so selections go through onHouseSelected.
        mBinding.btnNextStep.setVisibility(View.GONE);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The floor tree is fetched, with a new presenter, only while none has been loaded since
        // setParams.
        if (mFloorList.isEmpty()) {
            initData();
        }
    }

    private void initData() {
        // Without both IDs, nothing is requested. The cache stays empty, so the next onResume
        // tries again.
        if (TextUtils.isEmpty(mBuildId) || TextUtils.isEmpty(mStageId)) return;
        new TransferSelectPresenter(this).getFloorList(mBuildId, mStageId);
    }

    @Override
    public void showMessage(String msg) {
        // Uses the context captured in onCreate.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFloorList(List<FloorInfo> list) {
        // The cache is replaced, not appended to. showFloorList adds the list with addAll, which
        // throws if the list is null.
        mFloorList.clear();
        mFloorList.addAll(list);

        initTabView();
        initListView();
    }

    private void initTabView() {
        // A null or empty stage type, or an empty tree, builds no tabs.
        if (TextUtils.isEmpty(mStageType) || mFloorList.size() == 0) return;

        // The test uses contains, so "整栋" and "不分单元-整层" hide the tabs. "分单元-整层" does not contain
        // "不分单元-整层" and keeps them.
        if (mStageType.contains("整栋") || mStageType.contains("不分单元-整层")) {
            mBinding.rvUnitList.setVisibility(View.GONE);
            return;
        }
        mBinding.rvUnitList.setVisibility(View.VISIBLE);

        // Old tabs are removed before one tab is added per unit. Each tab shows the unit's nick
        // name and carries its union id as the tag.
        mBinding.rvUnitList.removeAllTabs();
        for (int i = 0; i < mFloorList.size(); i++) {
            mBinding.rvUnitList.addTab(mBinding.rvUnitList.newTab());
            TabLayout.Tab tabItem = mBinding.rvUnitList.getTabAt(i);
            if (tabItem != null) {
                FloorInfo floorInfo = mFloorList.get(i);
                tabItem.setText(floorInfo.getNickName());
                tabItem.setTag(floorInfo.getUnionId());
            }
        }
        mBinding.rvUnitList.addOnTabSelectedListener(this);
    }

    private void initListView() {
        if (TextUtils.isEmpty(mStageType) || mFloorList.size() == 0) return;

        Log.d("TAG", "initListView: " + mStageType);
        // With exactly one top-level entry, a grid of that entry is set first, and the switch
        // below may replace it. For example, "分户" with one unit ends up with the floor list.
        if (mFloorList.size() == 1) {
            initHouseListViewWithoutUnit();
        }

        // A stage type that matches no case leaves the list adapter as it was, apart from the
        // single-entry grid above.
        switch (mStageType) {
            case "分户":
                initFloorListView();
                break;
            case "分单元-整层":
                initHouseListView();
                break;
            case "不分单元-整层":
            case "整栋":
                initHouseListViewWithoutUnit();
                break;
        }
    }

    private void initFloorListView() {
        mBinding.rvFloorList.setLayoutManager(new LinearLayoutManager(mContext));
        // mUnitIndex must be below mFloorList.size(). onTabSelected checks this bound before
        // changing the index.
        FloorListAdapter adapter = new FloorListAdapter(getContext(), mFloorList.get(mUnitIndex).getChildren());
        adapter.setOnHouseSelectedListener(this);
        mBinding.rvFloorList.setAdapter(adapter);
    }

    private void initHouseListView() {
        // Houses of the current unit are laid out four per row.
        mBinding.rvFloorList.setLayoutManager(new GridLayoutManager(mContext, 4));
        HouseListAdapter adapter = new HouseListAdapter(getContext(), mFloorList.get(mUnitIndex).getChildren());
        adapter.setHouseSelectedListener(this);
        mBinding.rvFloorList.setAdapter(adapter);
    }

    private void initHouseListViewWithoutUnit() {
        mBinding.rvFloorList.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The top-level entries themselves are shown as the selectable houses.
        HouseListAdapter adapter = new HouseListAdapter(getContext(), mFloorList);
        adapter.setHouseSelectedListener(this);
        mBinding.rvFloorList.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        // Reselecting the current tab and any index past the cached units are both ignored, so the
        // list is rebuilt only for a real change of unit.
        if (index == mUnitIndex) return;
        if (index >= mFloorList.size()) return;
        mUnitIndex = index;
        initListView();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setOnChildrenOptionListener(OnChildrenOptionListener listener) {
        mOnChildrenOptionListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks do nothing, including the empty-selection message.
        if (mOnChildrenOptionListener == null) return;
        if (view == mBinding.btnNextStep) {
            mSelectedHouse.clear();
            // The selection is collected again from the whole cached tree on every click, so
            // earlier picks are not kept.
            checkFloorList(mFloorList);
            if (mSelectedHouse.size() == 0) {
                showMessage("请选择要移交的部位");
                return;
            }
            mOnChildrenOptionListener.onTransferSelected(mSelectedHouse);
        }
    }

    /**
     * Walks the tree depth-first. An entry with non-empty children is never collected itself; only
     * selected leaves are. For example, unit → floor → selected house adds just the house.
     */
    private void checkFloorList(List<FloorInfo> list) {
        if (list == null || list.size() == 0) return;
        for (FloorInfo info : list) {
            List<FloorInfo> floors = info.getChildren();
            if (floors != null && floors.size() > 0) {
                checkFloorList(floors);
            } else if (info.isSelected()) {
                mSelectedHouse.add(info);
            }
        }
    }

    /**
     * Clearing the cache makes the next onResume reload the tree for the new parameters. So this
     * should be called before the fragment resumes.
     */
    public void setParams(String buildId, String stageId, String stageType) {
        mBuildId = buildId;
        mStageId = stageId;
        mStageType = stageType;
        mFloorList.clear();
    }

    /**
     * Reports the picked house at once as a one-element list, without going through
     * checkFloorList.
     */
    @Override
    public void onHouseSelected(FloorInfo info) {
        List<FloorInfo> list = new ArrayList<>();
        list.add(info);
        mOnChildrenOptionListener.onTransferSelected(list);
    }
}
