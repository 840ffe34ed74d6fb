/*
 * Renders a list of MeasureBase records in a RecyclerView, one card per record showing its
 * creation time, stage name, project name and handed-over part, each behind a fixed Chinese label.
 * Holders are inflated through view binding. Each bind stores the row position in the root view's
 * tag, and a click reads that tag back and passes the position to the optional
 * OnItemClickListener. The adapter holds the caller's list by reference, so it reads whatever that
 * list contains at bind time.
 */
package com.yf.accept.measure.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterMeasureListBinding;
import com.yf.accept.measure.bean.MeasureBase;

import java.util.List;

public class MeasureListAdapter extends RecyclerView.Adapter<MeasureListAdapter.MeasureInfoView> {

    private final List<MeasureBase> mList;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public MeasureListAdapter(List<MeasureBase> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MeasureInfoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterMeasureListBinding binding =
                AdapterMeasureListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new MeasureInfoView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasureInfoView holder, int position) {
        // Every bound holder is marked non-recyclable, so RecyclerView does not put it back in its
        // pool for reuse by other rows.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected class MeasureInfoView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterMeasureListBinding mBinding;

        public MeasureInfoView(AdapterMeasureListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            MeasureBase item = mList.get(position);
            // A null entry returns before any text or click handler is set, so that row keeps its
            // layout defaults and does not respond to clicks.
            if (item == null) {
                return;
            }
            mBinding.tvCreateTime.setText(String.format("创建时间：%s", item.getCreateTime()));
            mBinding.tvStageName.setText(String.format("工序名称：%s", item.getStageName()));
            mBinding.tvProjectName.setText(String.format("项目名称：%s", item.getProjectName()));
            mBinding.tvWorkerPartName.setText(String.format("移交部位：%s", item.getWorkerPartName()));

            // The position is stored as a boxed Integer so that onClick can cast the tag back to
            // int.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener has been set.
            if (mOnItemClickListener == null) return;
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }

}
