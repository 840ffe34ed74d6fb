/*
 * Shows a two-level stage picker for the land id passed in the arguments. The presenter loads the
 * stage tree. The first list shows the top-level stages, and the second shows the children of
 * whichever top-level stage is selected (the first one on load, or the one tapped). Tapping a
 * second-level entry hands that StageInfo to the registered OnChildrenOptionListener. Each adapter
 * wraps one of the fragment's own lists, so every update clears and refills the list in place and
 * then notifies its adapter.
 */
package com.yf.accept.stage.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.adapter.StageListAdapter;
import com.yf.accept.common.listener.OnSameItemClickListener;
import com.yf.accept.databinding.FragmentStageSelectBinding;
import com.yf.accept.stage.bean.StageInfo;

import java.util.ArrayList;
import java.util.List;

public class StageSelectFragment extends Fragment implements StageSelectContract.View,
        OnSameItemClickListener {

    private FragmentStageSelectBinding mBinding;

    private Context mContext;

    /**
     * Backing list for mStageListAdapter; it is only mutated in place, so the adapter always sees
     * the current contents.
     */
    private final List<StageInfo> mStageList = new ArrayList<>();
    private StageListAdapter mStageListAdapter;

    /**
     * Children of the currently selected top-level stage; showList2 replaces its contents.
     */
    private final List<StageInfo> mStageList2 = new ArrayList<>();
    private StageListAdapter mStageListAdapter2;

    private StageSelectContract.Presenter mPresenter;

    /**
     * onItemClick calls this directly, so it has to be set before any second-level entry is
     * tapped.
     */
    private OnChildrenOptionListener mOnChildrenOptionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragmentStageSelectBinding.inflate(inflater, container, false);

        initView();

        initData();

        return mBinding.getRoot();
    }

    private void initView() {
        mContext = getContext();
        // Without a context neither adapter is created.
        if (mContext == null) return;
        // 一级列表
        mBinding.rvStageList1.setLayoutManager(new LinearLayoutManager(mContext));
        mStageListAdapter = new StageListAdapter(mContext, mStageList);
        // Both adapters share this fragment as their click listener; onItemClick tells them apart
        // by identity.
        mStageListAdapter.setOnItemClickListener(this);
        mBinding.rvStageList1.setAdapter(mStageListAdapter);
        // 二级列表
        mBinding.rvStageList2.setLayoutManager(new LinearLayoutManager(mContext));
        mStageListAdapter2 = new StageListAdapter(mContext, mStageList2, true);
        mStageListAdapter2.setOnItemClickListener(this);
        mBinding.rvStageList2.setAdapter(mStageListAdapter2);

    }

    private void initData() {
        Bundle bundle = getArguments();
        // With no arguments no presenter is created and no request is sent, so both lists stay
        // empty.
        if (bundle == null) return;
        String landId = bundle.getString("landId");
        mPresenter = new StageSelectPresenter(this);
        // The answer comes back through showStageListTree or showMessage.
        mPresenter.getStageListTree(landId);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStageListTree(List<StageInfo> list) {
        mStageList.clear();
        // A null or empty result leaves the top list empty and the second list unchanged.
        // Otherwise the first entry is preselected and its children are shown at once.
        if (list != null && list.size() > 0) {
            mStageList.addAll(list);
            mStageListAdapter.setSelectedPosition(0);
            showList2(mStageList.get(0).getChildren());
        }
        mStageListAdapter.notifyDataSetChanged();
    }


    public void setOnChildrenOptionListener(OnChildrenOptionListener listener) {
        mOnChildrenOptionListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        if (adapter == mStageListAdapter2) {
            // 二级列表
            mOnChildrenOptionListener.onStageSelected(mStageList2.get(position));
            return;
        }
        // 一级列表
        StageInfo bean = mStageList.get(position);
        if (bean == null) return;
        showList2(bean.getChildren());
    }

    private void showList2(List<StageInfo> list) {
        mStageList2.clear();
        // Reset to -1 so that no child appears picked after switching to another parent stage.
        mStageListAdapter2.setSelectedPosition(-1);
        if (list != null && list.size() > 0) {
            mStageList2.addAll(list);
        }
        mStageListAdapter2.notifyDataSetChanged();
    }
}
