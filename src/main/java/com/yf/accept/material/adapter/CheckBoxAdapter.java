/*
 * Shows a list of BaseInfo items as checkboxes in a RecyclerView. Toggling a box writes the new
 * state straight into that item's selected flag, so the caller's list itself carries the
 * selection. The adapter holds the list reference it was given, and changes to that list show on
 * the next bind.
 */
package com.yf.accept.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterCheckItemBinding;
import com.yf.accept.material.bean.BaseInfo;

import java.util.List;

public class CheckBoxAdapter extends RecyclerView.Adapter<CheckBoxAdapter.CheckView> {

    private final List<BaseInfo> mList;
    private final Context mContext;

    public CheckBoxAdapter(List<BaseInfo> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public CheckView onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterCheckItemBinding binding = AdapterCheckItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CheckView(binding);
    }

    @Override
    public void onBindViewHolder(CheckView holder, int position) {
        // Holders are never reused. Because bindView calls setChecked before it replaces the
        // listener, a reused holder would fire the previous item's listener and overwrite that
        // item's flag.
        holder.setIsRecyclable(false);
        if (position < getItemCount()) {
            holder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public class CheckView extends RecyclerView.ViewHolder {
        private final AdapterCheckItemBinding mBinding;

        public CheckView(AdapterCheckItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int index) {
            // Null entries still count toward the item count, but they are left unbound.
            BaseInfo info = mList.get(index);
            if (info == null) {
                return;
            }
            mBinding.cbName.setChecked(info.isSelected());
            // The listener is attached after the initial setChecked, so binding alone never writes
            // into this item.
            mBinding.cbName.setOnCheckedChangeListener((v,check) -> info.setSelected(check));
        }
    }
}
