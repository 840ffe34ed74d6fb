/*
 * Shows a plain list of ProjectInfo names and reports the tapped one to the option listener
 * through onBuildSelected.
 */
package com.yf.accept.stage.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.FragmentSelectBuildBinding;
import com.yf.accept.material.bean.ProjectInfo;

import java.util.List;

public class SelectBuildFragment extends Fragment implements OnItemClickListener {
    private FragmentSelectBuildBinding mBinding;
    private List<ProjectInfo> mList;
    private OnChildrenOptionListener mOnChildrenOptionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSelectBuildBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets whatever list mList holds when the view is created, so setList must run
        // before then; a list set later reaches the screen only when onCreateView runs again.
        SelectListAdapter adapter = new SelectListAdapter(getContext(), mList);
        adapter.setOnItemClickListener(this);
        mBinding.rvList.setAdapter(adapter);
    }

    public void setList(List<ProjectInfo> list) {
        mList = list;
    }

    @Override
    public void onItemClick(int position) {
        if (null != mOnChildrenOptionListener) {
            // The position indexes the same list the adapter shows; with no listener set, the tap
            // is ignored.
            mOnChildrenOptionListener.onBuildSelected(mList.get(position));
        }
    }

    public void setOnChildrenOptionListener(OnChildrenOptionListener onChildrenOptionListener) {
        this.mOnChildrenOptionListener = onChildrenOptionListener;
    }
}
