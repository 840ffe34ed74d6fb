/*
 * Lists ProjectInfo names in a RecyclerView and reports a tapped row's position to an
 * OnItemClickListener, which looks the item up itself.
 */
package com.yf.accept.stage.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterSelectListBinding;
import com.yf.accept.material.bean.ProjectInfo;

import java.util.List;

public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.SelectView> {
    private final Context mContext;
    private final List<ProjectInfo> mList;
    private OnItemClickListener mOnItemClickListener;

    public SelectListAdapter(Context context, List<ProjectInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public SelectView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSelectListBinding binding = AdapterSelectListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new SelectView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectView holder, int position) {
        // Unlike the house and floor adapters, holders here stay recyclable, so each bind rewrites
        // the text, tag and click listener for the new position.
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so bindView never reads from it.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class SelectView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterSelectListBinding mBinding;

        public SelectView(AdapterSelectListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            mBinding.tvName.setText(mList.get(position).getNickName());
            // The tag carries the bound position to onClick; for example, the row bound at index 3
            // reports onItemClick(3).
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set; the listener is read at click time, so
            // it may be attached before or after rows bind.
            if (mOnItemClickListener == null) {
                return;
            }
            int postion = (int) v.getTag();
            mOnItemClickListener.onItemClick(postion);
        }
    }
}
