/*
 * Shows a searchable list of one kind of BaseInfo and passes taps to a listener. Suppliers,
 * oversee users and acceptors are loaded through a MaterialSelectPresenter, and material names
 * through the activity-scoped SelectionViewModel. onCreateView calls initView, which creates the
 * presenter, before initData reads the type argument and starts the first load. initData does
 * nothing without that presenter. Presenter results arrive in showSelectList, which replaces the
 * rows. onDestroyView detaches this view from the presenter.
 */
package com.yf.accept.material.transfer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.databinding.FragmentMaterialSelectBinding;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.mvvm.SelectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class MaterialSelectNameFragment extends Fragment implements MaterialSelectContract.View {

    private final List<BaseInfo> mList = new ArrayList<>();

    private FragmentMaterialSelectBinding mBinding;
    private SelectorListAdapter mSelectorListAdapter;

    private SelectionViewModel mViewModel;

    private MaterialSelectContract.Presenter mPresenter;
    private OnItemSelectedListener mOnItemSelectedListener;

    private String mSearchContent = "";

    /**
     * Starts at 0, so the adapter is built for the supplier type before initData reads the
     * argument.
     */
    private int mType = 0;

    public static MaterialSelectNameFragment newInstance(int type) {
        MaterialSelectNameFragment fragment = new MaterialSelectNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("TAG", "onCreateView: " + mType);
        mBinding = FragmentMaterialSelectBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        bindData();
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        Context context = getContext();
        mBinding.rvSelector.setLayoutManager(new LinearLayoutManager(context));
        mSelectorListAdapter = new SelectorListAdapter(getContext(), mList, mType);
        mSelectorListAdapter.setOnItemSelectedListener(mOnItemSelectedListener);
        mBinding.rvSelector.setAdapter(mSelectorListAdapter);

        // The presenter must exist before initData runs, since initData returns early without it.
        mPresenter = new MaterialSelectPresenter();
        mPresenter.setView(this);

        mBinding.editSearchName.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchContent = mBinding.editSearchName.getText().toString();
                reloadData();
                return true;
            }
            return false;
        });
    }

    private void bindData() {
        mViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showMessage);
        mViewModel.getNameList().observe(getViewLifecycleOwner(), list -> {

        });
    }

    private void initData() {
        // Without the presenter, or without an arguments bundle, the first load is skipped and the
        // type stays 0.
        if (mPresenter == null) {
            return;
        }

        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        mType = bundle.getInt("type", 0);
        reloadData();
    }


    private void reloadData() {
        Log.d("TAG", "reloadData: " + mType);
        // Types 0 to 2 go through the presenter and type 3 through the view model. Other values
        // load nothing.
        switch (mType) {
            case 0 -> mPresenter.getSuppliers(mSearchContent);
            case 1 -> mPresenter.getOverSeeList(mSearchContent);
            case 2 -> mPresenter.getAcceptorList(mSearchContent);
            case 3 -> mViewModel.loadMaterialNameList(mSearchContent);
            default -> {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A list still on its way is dropped with the view it was meant for.
        mPresenter.setView(null);
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSelectList(List<BaseInfo> list) {
        // Replaces every row, so a null or empty list leaves none. The adapter type is refreshed
        // so names are read by the current type.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        mSelectorListAdapter.setType(mType);
        mSelectorListAdapter.notifyDataSetChanged();
    }

    public void setType(int type) {
        Log.d("TAG", "setType: " + type);
        mType = type;
        // Reloads right away with the new type. This needs the presenter that initView creates,
        // and for type 3 the view model set in onCreateView.
        reloadData();
    }

    /**
     * Must be set before onCreateView, because initView copies it into the adapter only once.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

}
