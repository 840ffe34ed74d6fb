/*
 * Renders a vertical list of floors where each row shows the floor's name and, beneath it, a
 * four-column grid of that floor's child entries built by a fresh HouseListAdapter. The
 * house-selected listener stored here is handed to each nested adapter when its row is bound, so
 * it must be set before rows bind to reach them.
 */
package com.yf.accept.stage.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnHouseSelectedListener;
import com.yf.accept.databinding.AdapterFloorListBinding;
import com.yf.accept.stage.bean.FloorInfo;

import java.util.List;

public class FloorListAdapter extends RecyclerView.Adapter<FloorListAdapter.FloorView> {
    private final Context mContext;
    private final List<FloorInfo> mList;
    private OnHouseSelectedListener mOnHouseSelectedListener;

    public FloorListAdapter(Context context, List<FloorInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public FloorView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterFloorListBinding binding = AdapterFloorListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new FloorView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FloorView holder, int position) {
        // Holders are kept out of the recycle pool, so a holder that scrolls away is discarded
        // rather than reused for another floor's position.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnHouseSelectedListener(OnHouseSelectedListener onHouseSelectedListener) {
        mOnHouseSelectedListener = onHouseSelectedListener;
    }

    public class FloorView extends RecyclerView.ViewHolder {
        private final AdapterFloorListBinding mBinding;

        public FloorView(AdapterFloorListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            FloorInfo info = mList.get(position);
            if (null == info) {
                return;
            }
            mBinding.tvFloorName.setText(info.getNickName());
            List<FloorInfo> list = info.getChildren();
            // A floor with no children keeps its name but gets no layout manager or adapter here,
            // so its grid shows nothing.
            if (list == null || list.size() == 0) {
                return;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            mBinding.rvHouseList.setLayoutManager(gridLayoutManager);
            HouseListAdapter adapter = new HouseListAdapter(mContext, list);
            // Passes the listener as it is at bind time; setting a different one later does not
            // reach grids already built.
            adapter.setHouseSelectedListener(mOnHouseSelectedListener);
            mBinding.rvHouseList.setAdapter(adapter);
        }
    }
}
