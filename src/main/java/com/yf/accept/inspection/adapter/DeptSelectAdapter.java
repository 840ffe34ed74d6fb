/*
 * Shows departments as a multi-select list. Each row's selected state mirrors its DeptInfo. A tap
 * flips that item's state through changeState and redraws every row, so the list objects
 * themselves hold the selection, and the caller can read it after the adapter is done. Holders are
 * not recycled.
 */
package com.yf.accept.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterHouseListBinding;
import com.yf.accept.inspection.bean.DeptInfo;

import java.util.List;

public class DeptSelectAdapter extends RecyclerView.Adapter<DeptSelectAdapter.HouseView> {
    private final Context mContext;
    private final List<DeptInfo> mList;

    public DeptSelectAdapter(Context context, List<DeptInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public HouseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHouseListBinding dataBinding = AdapterHouseListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new HouseView(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseView holder, int position) {
        // Rows are never recycled, so each bind writes onto a freshly inflated view.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

   public class HouseView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterHouseListBinding mBinding;

        public HouseView(AdapterHouseListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            DeptInfo data = mList.get(position);
            if (data == null) {
                return;
            }
            mBinding.tvName.setText(data.getName());
            mBinding.getRoot().setSelected(data.isSelected());
            // The tag is the list index that onClick uses to find the tapped item.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            mList.get(tag).changeState();
            // A full refresh rebinds every row, so setSelected picks up the changed state.
            notifyDataSetChanged();
        }
    }

}
