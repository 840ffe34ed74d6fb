/*
 * Single-select list of LandInfo names in which the chosen row's name view is drawn selected.
 * Selection starts at the first row. It changes either through setSelectedPosition or through a
 * click. A click also reports the position to the listener and rebinds every row.
 */
package com.yf.accept.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterTerritoryListBinding;
import com.yf.accept.material.bean.LandInfo;

import java.util.List;

/**
 * @Description: 标段列表
 */
public class LandListAdapter extends RecyclerView.Adapter<LandListAdapter.TerritoryView> {

    @NonNull
    private final List<LandInfo> mList;
    @NonNull
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts at 0, so the first item appears selected before any click.
     */
    private int mSelectedPosition = 0;

    public LandListAdapter(@NonNull List<LandInfo> list, @NonNull Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public TerritoryView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterTerritoryListBinding binding = AdapterTerritoryListBinding.inflate(LayoutInflater.from(mContext));
        return new TerritoryView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TerritoryView holder, int position) {
        // Holders here stay recyclable; for each non-null item, bindView resets the text,
        // selection and tag on every bind.
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 单选标段
     *
     * @param selectedPosition 选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; rows change only after the adapter is notified, for example with
        // notifyDataSetChanged.
        mSelectedPosition = selectedPosition;
    }

    public class TerritoryView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterTerritoryListBinding mBinding;

        public TerritoryView(@NonNull AdapterTerritoryListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            LandInfo data = mList.get(position);
            if (data == null) {
                return;
            }
            mBinding.tvName.setText(data.getName());
            // Only the name text view gets the selected state, not the whole row.
            mBinding.tvName.setSelected(position == mSelectedPosition);
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mSelectedPosition = (int) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSelectedPosition);
            }
            // A full rebind clears the selected state of the previously chosen row.
            notifyDataSetChanged();
        }
    }
}
