/*
 * Shows a list of parts as rows and lets the user mark each part with the adapter's current
 * status. The holder binds a row from the shared list, tags the row with its index and handles its
 * own clicks. A click flips that entry's status in place between the current status and 0, then
 * rebinds every row. The status given to the constructor or to setStatus decides which rows show
 * as selected and which can be tapped.
 */
package com.yf.accept.stage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterHouseListBinding;
import com.yf.accept.stage.bean.PartInfo;

import java.util.List;

public class PartListAdapter extends RecyclerView.Adapter<PartListAdapter.HouseView> {
    private final Context mContext;
    private final List<PartInfo> mList;
    private int mStatus;

    public PartListAdapter(Context context, List<PartInfo> list, int status) {
        this.mContext = context;
        this.mList = list;
        this.mStatus = status;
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

    /**
     * Only stores the value; rows pick it up on their next bind, so callers must refresh the
     * adapter to see the change.
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    public class HouseView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterHouseListBinding mBinding;

        public HouseView(@NonNull AdapterHouseListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bindView(int position) {
            PartInfo info = mList.get(position);
            if (info == null) return;
            mBinding.tvName.setText(info.getPartName());
            switch (info.getStatus()) {
                case 1:
                    mBinding.tvName.append(" (合格)");
                    break;
                case -1:
                    mBinding.tvName.append(" (不合格)");
                    break;
            }
            mBinding.getRoot().setSelected(info.getStatus() == mStatus);
            // Rows already set to some other non-zero status are disabled; with mStatus 1, an
            // entry at -1 cannot be toggled, while entries at 0 or 1 can.
            mBinding.getRoot().setEnabled(info.getStatus() == 0 || info.getStatus() == mStatus);
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            int status = mList.get(position).getStatus();
            // Toggle example with mStatus 1: an entry at 0 becomes 1, and an entry at 1 goes back
            // to 0.
            mList.get(position).setStatus(status == mStatus ? 0 : mStatus);
            notifyDataSetChanged();
        }
    }
}
