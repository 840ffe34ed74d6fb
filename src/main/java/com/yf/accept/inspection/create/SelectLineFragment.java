/*
 * Shows the line list in a RecyclerView and reports a tapped item to the listener through
 * onLineSelected. The list can arrive before or after the view is created. setList always keeps it
 * and rebuilds the adapter if the binding already exists, and onCreateView builds the adapter from
 * the list held at that moment.
 */
package com.yf.accept.inspection.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.databinding.FragmentSelectBuildBinding;
import com.yf.accept.inspection.home.OnFragmentClickListener;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.transfer.SelectorListAdapter;

import java.util.List;

public class SelectLineFragment extends Fragment implements OnItemSelectedListener {

    private FragmentSelectBuildBinding mBinding;
    /**
     * The activity passes its own mLineList here, so this is the instance it clears and refills on
     * each load.
     */
    private List<BaseInfo> mList;
    private OnFragmentClickListener mOnFragmentClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSelectBuildBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Repeated on each setList after view creation, so the layout manager is recreated along
        // with the adapter.
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built from whatever list is set at this point; setList rebuilds it once
        // the view exists.
        SelectorListAdapter adapter = new SelectorListAdapter(getContext(), mList);
        adapter.setOnItemSelectedListener(this);
        mBinding.rvList.setAdapter(adapter);
    }

    /**
     * Keeps the reference without copying it. A list passed after the view exists rebuilds the
     * adapter.
     */
    public void setList(List<BaseInfo> mList) {
        this.mList = mList;
        if (mBinding != null) initView();
    }

    public void setOnFragmentClickListener(OnFragmentClickListener listener) {
        this.mOnFragmentClickListener = listener;
    }

    @Override
    public void onItemSelected(BaseInfo info, int position) {
        // Only the item is forwarded, not its position; with no listener set, a tap is dropped.
        if (mOnFragmentClickListener != null) mOnFragmentClickListener.onLineSelected(info);
    }
}
