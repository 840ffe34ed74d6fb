/*
 * Lists review results in a RecyclerView, one row per CheckResult, inflated through view binding.
 * The first row is labelled as the supervisor and later rows as the construction unit. A row with
 * no check time shows as not reviewed. Otherwise it shows the time, pass or reject, and any
 * remarks.
 */
package com.yf.accept.quality.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.databinding.AdapterSafetyResultBinding;
import com.yf.accept.quality.bean.CheckResult;

import java.util.List;

public class SafetyResultAdapter extends RecyclerView.Adapter<SafetyResultAdapter.ResultView> {

    private final List<CheckResult> mList;
    private final Context mContext;

    public SafetyResultAdapter(List<CheckResult> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ResultView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        AdapterSafetyResultBinding binding = AdapterSafetyResultBinding.inflate(inflater, parent, false);
        return new ResultView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultView holder, int position) {
        // Holders are never recycled, so the time, remark text and visible remark layout of one
        // row cannot appear on another; bindView depends on this because it never resets them.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    protected class ResultView extends RecyclerView.ViewHolder {

        private final AdapterSafetyResultBinding mBinding;

        public ResultView(AdapterSafetyResultBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            CheckResult item = mList.get(position);
            if (item == null) {
                return;
            }
            // The label depends only on position: position 0 shows the supervisor label and every
            // later position shows the construction unit label.
            mBinding.tvTitle.setText(position == 0 ? "监理姓名：" : "建设单位：");
            mBinding.tvName.setText(item.getCheckerName());
            String checkTime = item.getCheckTime();
            if (TextUtils.isEmpty(checkTime)) {
                mBinding.tvState.setText("未审核");
            } else {
                mBinding.tvTime.setText(checkTime);
                // Only a checkResult of 1 shows as passed; any other value, such as 0 or 2, shows
                // as rejected.
                mBinding.tvState.setText(item.getCheckResult() == 1 ? "通过" : "驳回");
                String remarks = item.getCheckRemarks();
                if (!TextUtils.isEmpty(remarks)) {
                    mBinding.layoutRemark.setVisibility(View.VISIBLE);
                    mBinding.tvRemark.setText(remarks);
                }
            }
        }
    }
}
