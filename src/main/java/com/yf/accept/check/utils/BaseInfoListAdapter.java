/*
 * Single-select list of BaseInfo names in which the chosen row's root view is drawn selected. Each
 * bind sets the name, compares the position with mSelected and tags the root. A click stores the
 * tagged position in mSelected, reports it to the listener and rebinds every row, so only the new
 * row stays selected.
 */
package com.yf.accept.check.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterHouseListBinding;
import com.yf.accept.material.bean.BaseInfo;

import java.util.List;

/**
 * @Description: 房屋列表
 */
public class BaseInfoListAdapter extends RecyclerView.Adapter<BaseInfoListAdapter.HouseView> {

    @NonNull
    private final Context mContext;
    @NonNull
    private final List<BaseInfo> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Selected position, where -1 means no row is selected; only clicks change it.
     */
    private int mSelected = -1;

    public BaseInfoListAdapter(@NonNull Context context, @NonNull List<BaseInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public HouseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHouseListBinding binding = AdapterHouseListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new HouseView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseView holder, int position) {
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class HouseView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterHouseListBinding mBinding;

        public HouseView(@NonNull AdapterHouseListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            BaseInfo data = mList.get(position);
            if (data == null) {
                return;
            }
            mBinding.tvName.setText(data.getName());
            // Selection is drawn through the root's selected state; with mSelected 2, only the
            // third row is selected.
            mBinding.getRoot().setSelected(position == mSelected);
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mSelected = (int) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSelected);
            }
            // A full rebind is needed because the previously selected row must also lose its
            // selected state.
            notifyDataSetChanged();
        }
    }
}
