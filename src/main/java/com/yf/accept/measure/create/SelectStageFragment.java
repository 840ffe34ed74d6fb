/*
 * Shows a two-level stage picker: a top list of stages and a second list holding the children of
 * the top stage last clicked. Both adapters report clicks to onItemClick, which tells them apart
 * by identity and forwards child clicks to the OnChildrenOptionListener. setStageList fills the
 * lists but notifies no adapter, so it must run before the view is created, when initView builds
 * the adapters over the current list contents.
 */
package com.yf.accept.measure.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.adapter.StageListAdapter;
import com.yf.accept.common.listener.OnSameItemClickListener;
import com.yf.accept.databinding.FragmentStageSelectBinding;
import com.yf.accept.stage.bean.StageInfo;
import com.yf.accept.stage.create.OnChildrenOptionListener;

import java.util.ArrayList;
import java.util.List;

public class SelectStageFragment extends Fragment implements OnSameItemClickListener {

    private FragmentStageSelectBinding mBinding;
    /**
     * Both lists are final and handed to the adapters by reference, so they are changed in place
     * and never replaced.
     */
    private final List<StageInfo> mStageList = new ArrayList<>();
    private final List<StageInfo> mStageChildren = new ArrayList<>();
    private StageListAdapter mStageListAdapter;
    private OnChildrenOptionListener mOnChildrenOptionListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentStageSelectBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {

        Context context = getContext();
        if (context == null) return;

        mBinding.rvStageList1.setLayoutManager(new LinearLayoutManager(context));
        StageListAdapter stageAdapter = new StageListAdapter(context, mStageList);
        stageAdapter.setOnItemClickListener(this);
        // The first stage is highlighted only when stages were already set, which matches
        // setStageList preloading that stage's children.
        if (mStageList.size() > 0) {
            stageAdapter.setSelectedPosition(0);
        }
        mBinding.rvStageList1.setAdapter(stageAdapter);

        mBinding.rvStageList2.setLayoutManager(new LinearLayoutManager(context));
        mStageListAdapter = new StageListAdapter(context, mStageChildren, true);
        mStageListAdapter.setOnItemClickListener(this);
        mBinding.rvStageList2.setAdapter(mStageListAdapter);

    }

    public void setStageList(List<StageInfo> stageList) {
        mStageList.clear();
        mStageChildren.clear();
        if (stageList != null && stageList.size() > 0) {
            mStageList.addAll(stageList);
            // The first stage's children may be null here, as in showChildrenView.
            List<StageInfo> children = stageList.get(0).getChildren();
            if (children != null) {
                mStageChildren.addAll(children);
            }
        }
    }

    public void setOnChildrenOptionListener(OnChildrenOptionListener listener) {
        this.mOnChildrenOptionListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {

        // Comparing by identity against mStageListAdapter separates child clicks; the top adapter
        // is held only as a local, so any other adapter counts as a top-level click.
        if (adapter == mStageListAdapter) {
            StageInfo stage = mStageChildren.get(position);
            // The listener is not null-checked, so setOnChildrenOptionListener must be called
            // before any child can be clicked.
            mOnChildrenOptionListener.onStageSelected(stage);
            return;
        }

        StageInfo stageInfo = mStageList.get(position);
        if (stageInfo == null) return;

        showChildrenView(stageInfo.getChildren());
    }

    private void showChildrenView(List<StageInfo> children) {

        mStageChildren.clear();
        // Clearing the selection stops a highlight from carrying over to the child at the same
        // index in the new list.
        mStageListAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
        if (children != null && children.size() > 0) {
            mStageChildren.addAll(children);
        }
        mStageListAdapter.notifyDataSetChanged();

    }
}
