/*
 * Renders supplier names as RecyclerView rows, each with edit and delete icons. Taps on the icon
 * or the row are forwarded to one OnItemOptionClickListener as a list position. bindView writes
 * the position into the tag of all three clickable views, and onClick reads the tag of whichever
 * view was tapped. It then decides which callback to fire by comparing that view with the holder's
 * bindings.
 */
package com.yf.accept.material.supplier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemOptionClickListener;
import com.yf.accept.databinding.AdapterSupplierListBinding;
import com.yf.accept.material.bean.SupplierInfo;

import java.util.List;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.SupplierView> {
    private final Context mContext;
    private final List<SupplierInfo> mList;

    /**
     * Until this is set, every tap in the list is ignored.
     */
    private OnItemOptionClickListener mOptionClickListener;

    public SupplierListAdapter(Context context, List<SupplierInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public SupplierView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSupplierListBinding binding = AdapterSupplierListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new SupplierView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplierView holder, int position) {
        // Holders are recycled here, so bindView resets the text, tags and listeners on each bind.
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class SupplierView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterSupplierListBinding mBinding;

        public SupplierView(@NonNull AdapterSupplierListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            SupplierInfo info = mList.get(position);
            // A null entry keeps whatever a recycled holder showed before, including its old tags.
            if (info == null) {
                return;
            }
            mBinding.tvName.setText(info.getName());

            // All three views get the same position tag, so onClick can read it from any of them.
            mBinding.ivEdit.setTag(position);
            mBinding.ivEdit.setOnClickListener(this);

            mBinding.ivDelete.setTag(position);
            mBinding.ivDelete.setOnClickListener(this);

            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOptionClickListener == null) {
                return;
            }

            // The tag is always an Integer written in bindView for the view that was tapped.
            int position = (int) v.getTag();
            // Matching is by object identity, so only this holder's own views match.
            if (v == mBinding.ivDelete) {
                mOptionClickListener.onDeleteClick(position);
            } else if (v == mBinding.ivEdit) {
                mOptionClickListener.onEditClick(position);
            } else if (v == mBinding.getRoot()) {
                mOptionClickListener.onItemClick(position);
            }

        }
    }

    public void setOptionClickListener(OnItemOptionClickListener listener) {
        mOptionClickListener = listener;
    }
}
