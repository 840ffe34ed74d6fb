/*
 * Shows a list of ProjectInfo rows in a RecyclerView, each displaying its nick name, with single
 * selection. A click on a row stores its position in the shared mSelected field, reports it to the
 * optional listener and redraws every row, so only the clicked row keeps the selected state. The
 * list is held by reference, so changes the caller makes to it appear after a notify call.
 */
package com.yf.accept.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterHouseListBinding;
import com.yf.accept.material.bean.ProjectInfo;

import java.util.List;

/**
 * @Description:     项目列表
 */

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.HouseView> {

    private final List<ProjectInfo> mList;

    private final Context mContext;

    /**
     * -1 means no row is selected; any valid position marks that row's root view as selected on
     * its next bind.
     */
    private int mSelected = -1;

    private OnItemClickListener mOnItemClickListener;

    public ProjectListAdapter(Context context, List<ProjectInfo> list) {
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
        // Holders are marked non-recyclable, so RecyclerView will not reuse them for other
        // positions.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class HouseView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterHouseListBinding mBinding;

        public HouseView(AdapterHouseListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            ProjectInfo item = mList.get(position);
            if (item == null) {
                return;
            }
            mBinding.tvName.setText(item.getNickName());
            mBinding.getRoot().setSelected(position == mSelected);
            // The tag carries the position to onClick and is rewritten on each bind, so it matches
            // the row currently shown.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Example: row 0 is selected and row 2 is tapped, so mSelected goes from 0 to 2, the
            // listener gets 2, and the full refresh rebinds row 0 unselected and row 2 selected.
            mSelected = (int) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSelected);
            }
            notifyDataSetChanged();
        }
    }
}
