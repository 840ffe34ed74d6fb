/*
 * Shows quality records in a RecyclerView and reports taps by row position. Each row shows
 * creation time, project name, part name and hazard description. When setShowDelayTime(true) has
 * been called before binding, a row also shows the days left until it is due, taken from
 * getDelayDay, and marks overdue values. bindView stores the row position as the root view's tag.
 * onClick reads it back and passes it to the OnItemClickListener if one is set.
 */
package com.yf.accept.quality.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterQualityRecordListBinding;
import com.yf.accept.quality.bean.QualityRecord;

import java.util.List;

public class QualityRecordListAdapter extends RecyclerView.Adapter<QualityRecordListAdapter.QualityRecordView> {

    private final List<QualityRecord> mList;
    private final Context mContext;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read during binding, so a change affects only rows bound afterwards.
     */
    private boolean mShowDelayTime = false;

    public QualityRecordListAdapter(List<QualityRecord> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public QualityRecordView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        AdapterQualityRecordListBinding binding = AdapterQualityRecordListBinding.inflate(inflater, parent, false);
        return new QualityRecordView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityRecordView holder, int position) {
        // Holders are never recycled, so remaining-time text set for one row cannot appear on
        // another; bindView never clears tvRemain.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setShowDelayTime(boolean showDelayTime) {
        mShowDelayTime = showDelayTime;
    }

    protected class QualityRecordView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterQualityRecordListBinding mBinding;

        public QualityRecordView(AdapterQualityRecordListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            QualityRecord item = mList.get(position);
            if (item == null) {
                return;
            }
            mBinding.tvCreateTime.setText(String.format("创建时间：%s", item.getCreateTime()));
            mBinding.tvProjectName.setText(String.format("项目名称：%s", item.getProjectName()));
            mBinding.tvWorkerPartName.setText(String.format("部位名称：%s", item.getPartName()));
            mBinding.tvStageName.setText(String.format("隐患描述：%s", item.getRemarks()));
            // The position stored here is what onClick passes to the listener.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);

            if (mShowDelayTime) {
                Integer delayDay = item.getDelayDay();
                // With no delay day the remaining-time text is left as it is.
                if (delayDay == null) {
                    return;
                }
                StringBuilder remainBuilder = new StringBuilder("距到期");
                // A negative value means overdue: -3 gives "距到期（已超期）：3天", while 5 gives "距到期：5天".
                if (delayDay < 0) {
                    remainBuilder.append("（已超期）");
                    delayDay = -delayDay;
                }
                remainBuilder.append("：").append(delayDay).append("天");
                mBinding.tvRemain.setText(remainBuilder.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            // The tag is the position set in bindView, as it was when the row was bound.
            Integer index = (Integer) v.getTag();
            mOnItemClickListener.onItemClick(index);
        }
    }
}
