/*
 * Shows a checkbox list of names that a SelectionViewModel loads. The view model is scoped to the
 * host activity, so other fragments of that activity share the same instance. initView must run
 * before initData because the observer refreshes the adapter. Each emitted list replaces the shown
 * contents, and every view creation starts a load with a null argument.
 */
package com.yf.accept.material.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.databinding.FragmentMultiSelectBinding;
import com.yf.accept.material.adapter.CheckBoxAdapter;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.mvvm.SelectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListFragment extends Fragment {
    private Context mContext;
    private FragmentMultiSelectBinding mBinding;
    private SelectionViewModel mViewModel;
    private CheckBoxAdapter mCheckBoxAdapter;

    private final List<BaseInfo> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mBinding = FragmentMultiSelectBinding.inflate(inflater, container, false);
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        // requireActivity throws if the fragment is not attached to an activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);

        mBinding.rvMultiSelect.setLayoutManager(new LinearLayoutManager(mContext));
        mCheckBoxAdapter = new CheckBoxAdapter(mList, mContext);
        mBinding.rvMultiSelect.setAdapter(mCheckBoxAdapter);
    }

    private void initData() {
        // Observed with the view lifecycle, so updates stop once the view is destroyed. The list
        // is cleared and refilled in place, keeping the same object that was handed to the
        // adapter.
        mViewModel.getNameList().observe(getViewLifecycleOwner(), list -> {
            mList.clear();
            mList.addAll(list);
            mCheckBoxAdapter.notifyDataSetChanged();
        });
        // Started after the observer is registered; the result arrives through getNameList.
        mViewModel.loadMaterialNameList(null);
    }
}
