/*
 * Shows one floor's child entries as name labels with a status icon, sets each row's enabled and
 * selected state from its FloorInfo, and turns a tap into either a callback to the house-selected
 * listener or a local toggle of the entry's selection. The three icons are loaded once per
 * adapter, and the same Drawable objects are shared by every row. The clicked row is found through
 * the position stored as the root view's tag at bind time.
 */
package com.yf.accept.stage.create;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.R;
import com.yf.accept.common.listener.OnHouseSelectedListener;
import com.yf.accept.databinding.AdapterHouseListBinding;
import com.yf.accept.stage.bean.FloorInfo;

import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter<HouseListAdapter.HouseView> {
    private final Context mContext;
    private final List<FloorInfo> mList;
    private OnHouseSelectedListener mHouseSelectedListener;
    private final Drawable mCheckDone;
    private final Drawable mCheckDoing;
    private final Drawable mCheckBack;

    public HouseListAdapter(Context context, List<FloorInfo> list) {
        mContext = context;
        mList = list;
        mCheckDone = ContextCompat.getDrawable(mContext, R.drawable.ic_check_done_24);
        mCheckDoing = ContextCompat.getDrawable(mContext, R.drawable.ic_check_doing_24);
        mCheckBack = ContextCompat.getDrawable(mContext, R.drawable.ic_rollback_24);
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

    public void setHouseSelectedListener(OnHouseSelectedListener houseSelectedListener) {
        mHouseSelectedListener = houseSelectedListener;
    }

    public class HouseView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterHouseListBinding mBinding;

        public HouseView(AdapterHouseListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            FloorInfo info = mList.get(position);
            if (null == info) {
                return;
            }
            mBinding.tvName.setText(info.getNickName());
            int status = info.getStageStatus();
            // Any status outside 0, 1 and 2, such as -1, leaves this null, which clears the
            // right-hand icon.
            Drawable drawable = null;
            switch (status) {
                case 1://已验收
                    drawable = mCheckDone;
                    break;
                case 0://未验收
                    drawable = mCheckDoing;
                    break;
                case 2://驳回
                    drawable = mCheckBack;
                    break;
            }
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            mBinding.tvName.setCompoundDrawables(null, null, drawable, null);
            // Only status -1 or 2 leaves the row enabled; for example status 1 or 0 disables it,
            // and a disabled view does not run its click listener, so those entries cannot be
            // picked.
            mBinding.getRoot().setEnabled(status == -1 || status == 2);
            mBinding.getRoot().setSelected(info.isSelected());
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (mHouseSelectedListener != null) {
                mHouseSelectedListener.onHouseSelected(mList.get(position));
            } else {
                mList.get(position).changeSelectState();
                notifyDataSetChanged();
            }
        }
    }
}
