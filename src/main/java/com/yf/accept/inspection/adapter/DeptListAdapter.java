/*
 * Adapts a department list whose first row is a fixed entry for opening department selection. Rows
 * after it show department names with a delete icon. A click is sent to the listener: the first
 * row calls onSelectDeptClick, and a delete icon calls onDeptDeleteClick with the list index
 * stored in its tag. Holders are never recycled, so each bind starts from freshly inflated views.
 */
package com.yf.accept.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterDeptListBinding;
import com.yf.accept.inspection.bean.DeptInfo;

import java.util.List;

public class DeptListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DeptInfo> mList;
    private final Context mContext;
    private OnDeptItemClickListener mOnDeptItemClickListener;

    public DeptListAdapter(List<DeptInfo> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterDeptListBinding dataBinding = AdapterDeptListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new DeptView(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Disabling recycling means no row is reused, which is why bindView never resets the name
        // or hides the delete icon for the first row.
        holder.setIsRecyclable(false);
        if (holder instanceof DeptView) {
            ((DeptView) holder).bindView(position);
        }
    }

    // One extra leading item opens the department selection
    @Override
    public int getItemCount() {
        // With a null list the adapter still shows one row, the selection entry.
        return mList != null ? mList.size() + 1 : 1;
    }

    public void setOnDeptItemClickListener(OnDeptItemClickListener onDeptItemClickListener) {
        mOnDeptItemClickListener = onDeptItemClickListener;
    }

    public interface OnDeptItemClickListener {

        void onSelectDeptClick();

        void onDeptDeleteClick(int position);
    }

    protected class DeptView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterDeptListBinding mBinding;

        public DeptView(AdapterDeptListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            if (position == 0) {
                // onClick casts every tag to int, so the selection row needs an integer tag even
                // though its value is never read.
                mBinding.getRoot().setTag(0);
                mBinding.getRoot().setOnClickListener(this);
                return;
            }
            // Shifts past the leading row: adapter position 3 maps to list index 2, and that index
            // is also the delete tag, so the listener receives a list index rather than an adapter
            // position.
            position = position - 1;
            DeptInfo data = mList.get(position);
            if (data == null) {
                return;
            }
            mBinding.tvDeptName.setText(data.getName());
            mBinding.ivDelete.setTag(position);
            mBinding.ivDelete.setVisibility(View.VISIBLE);
            mBinding.ivDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored.
            if (mOnDeptItemClickListener == null) return;
            int tag = (int) view.getTag();
            // Only the delete icon is checked here; any other clicked view is the selection row's
            // root.
            if (view == mBinding.ivDelete) {
                mOnDeptItemClickListener.onDeptDeleteClick(tag);
                return;
            }
            mOnDeptItemClickListener.onSelectDeptClick();
        }
    }

}
