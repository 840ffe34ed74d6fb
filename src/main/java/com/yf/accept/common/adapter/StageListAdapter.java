/*
 * Lists StageInfo rows, showing either the name alone or the name with its part name, and tracks
 * one selected position. A click only takes effect when a listener is set. It stores the tapped
 * position, requests a refresh of all rows so the selected state moves, then passes the listener
 * this adapter and the position. Callers can preset the selection with setSelectedPosition before
 * rows are bound.
 */
package com.yf.accept.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnSameItemClickListener;
import com.yf.accept.databinding.AdapterStageListBinding;
import com.yf.accept.stage.bean.StageInfo;

import java.util.List;

/**
 * @Description:     基础数据表单阶段列表
 */

public class StageListAdapter extends RecyclerView.Adapter<StageListAdapter.StageInfoView> {
    private final List<StageInfo> mList;

    private final Context mContext;

    /**
     * Reference to this adapter, handed to the listener so it can tell which adapter raised the
     * click.
     */
    private final StageListAdapter mInstance;

    private OnSameItemClickListener mOnItemClickListener;

    /**
     * When true, rows show name(partName) instead of the name alone.
     */
    private final boolean mShowType;

    /**
     * -1 means nothing is selected.
     */
    private int mSelectedPosition = -1;

    public StageListAdapter(Context context, List<StageInfo> list, boolean showType) {
        mContext = context;
        mList = list;
        mInstance = this;
        mShowType = showType;
    }

    public StageListAdapter(Context context, List<StageInfo> list) {
        // The two-argument form defaults to plain names.
        this(context, list, false);
    }

    @NonNull
    @Override
    public StageInfoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterStageListBinding binding = AdapterStageListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new StageInfoView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StageInfoView holder, int position) {
        holder.setIsRecyclable(false);
        holder.bindStageView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnSameItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Does not refresh rows by itself; the value applies on the next bind, so rows already on
     * screen keep their old state until a notify call.
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }


    public class StageInfoView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterStageListBinding mBinding;

        public StageInfoView(AdapterStageListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindStageView(int position) {
            StageInfo item = mList.get(position);
            if (item == null) {
                return;
            }
            // Selection is drawn on the name text view, not on the whole row.
            mBinding.tvStageName.setSelected(mSelectedPosition == position);
            if (mShowType) {
                // Example: name "Floor" and part name "Slab" give "Floor(Slab)".
                mBinding.tvStageName.setText(String.format("%s(%s)", item.getName(), item.getPartName()));
            } else {
                mBinding.tvStageName.setText(item.getName());
            }
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, clicks are ignored entirely, including the selection change.
            if (mOnItemClickListener == null) {
                return;
            }
            mSelectedPosition = (int) view.getTag();
            // mSelectedPosition is updated before the listener runs; the refresh only schedules a
            // rebind, so the new highlight appears on the next layout pass.
            StageListAdapter.this.notifyDataSetChanged();
            mOnItemClickListener.onItemClick(mInstance, mSelectedPosition);
        }
    }
}
