/*
 * Shows a searchable list of one kind of BaseInfo, read from a SelectionViewModel shared across
 * the host activity, and passes taps on to a listener. The type given to newInstance is read in
 * initData. It picks which of four view-model lists is loaded and which observer may replace the
 * rows. Pressing search on the keyboard reloads that list with the typed keyword. onCreateView
 * creates the adapter and the observers, and only then does initData start the first load. The
 * listener has to be set before the view is created, because initView copies it into the adapter
 * once.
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

public class MaterialSelectFragment extends Fragment {

    private final List<BaseInfo> mList = new ArrayList<>();

    private FragmentMaterialSelectBinding mBinding;
    private SelectorListAdapter mSelectorListAdapter;

    private SelectionViewModel mViewModel;

    private OnItemSelectedListener mOnItemSelectedListener;

    private String mSearchContent = "";

    /**
     * Stays -1 until initData reads the arguments. At -1, reloadData loads nothing and every list
     * observer ignores its data.
     */
    private int mType = -1;

    public static MaterialSelectFragment newInstance(int type) {
        MaterialSelectFragment fragment = new MaterialSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("TAG", "onCreateView: " + mType);
        // Scoped to the activity, so every fragment in that activity shares this view model and
        // its lists.
        mViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        mBinding = FragmentMaterialSelectBinding.inflate(inflater, container, false);
        initView();
        bindData();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        Context context = getContext();
        mBinding.rvSelector.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built with type -1 because initData has not run yet. Each observer below
        // sets the real type before refreshing the rows.
        mSelectorListAdapter = new SelectorListAdapter(getContext(), mList, mType);
        // Copies the listener now, so a listener set after the view is created never reaches the
        // adapter.
        mSelectorListAdapter.setOnItemSelectedListener(mOnItemSelectedListener);
        mBinding.rvSelector.setAdapter(mSelectorListAdapter);

        mBinding.editSearchName.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard search action reloads. The keyword stays in mSearchContent, so
            // later reloads reuse it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchContent = mBinding.editSearchName.getText().toString();
                reloadData();
                return true;
            }
            return false;
        });
    }

    private void bindData() {
        // View-model errors show as toasts for as long as this view lives.
        mViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showMessage);
        // Each of the four lists replaces the shown rows when it emits, but only if it is the
        // type this fragment asked for.
        mViewModel.getSuppliers().observe(getViewLifecycleOwner(), list -> {
            if (mType != 0) return;
            // Clearing before the size check means a null or empty result leaves no rows.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            // The type is set again so the adapter picks the right name field for these rows.
            mSelectorListAdapter.setType(mType);
            mSelectorListAdapter.notifyDataSetChanged();
        });
        mViewModel.getOverseeList().observe(getViewLifecycleOwner(), list -> {
            if (mType != 1) return;
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mSelectorListAdapter.setType(mType);
            mSelectorListAdapter.notifyDataSetChanged();
        });
        mViewModel.getAcceptorList().observe(getViewLifecycleOwner(), list -> {
            if (mType != 2) return;
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mSelectorListAdapter.setType(mType);
            mSelectorListAdapter.notifyDataSetChanged();
        });
        mViewModel.getNameList().observe(getViewLifecycleOwner(), list -> {
            if (mType != 3) return;
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mSelectorListAdapter.setType(mType);
            mSelectorListAdapter.notifyDataSetChanged();
        });
    }

    private void initData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key gives type 0, the supplier list. With no arguments at all
            // the type stays -1 and nothing loads.
            mType = bundle.getInt("type", 0);
        }

        // 分别获取自己需要的数据
        reloadData();
    }


    private void reloadData() {
        Log.d("TAG", "reloadData: " + mType);
        // Type 0 loads suppliers, 1 the oversee list, 2 the acceptor list and 3 material names. -1
        // or any other value loads nothing.
        switch (mType) {
            case 0 -> mViewModel.loadSuppliers(mSearchContent);
            case 1 -> mViewModel.loadOverseeList(mSearchContent);
            case 2 -> mViewModel.loadAcceptorList(mSearchContent);
            case 3 -> mViewModel.loadMaterialNameList(mSearchContent);
            default -> {
            }
        }
    }

    public void showMessage(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only changes the type used by the next reload or observer emission, without reloading. When
     * arguments are present, initData overwrites it as the view is created.
     */
    public void setType(int type) {
        Log.d("TAG", "setType: " + type);
        mType = type;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * The constants follow the order of the int types 0 to 3 that reloadData switches on.
     */
    public enum Type {
        Suppliers, Oversee, Acceptor, Name
    }
}
