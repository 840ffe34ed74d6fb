/*
 * Renders a list of AcceptInfo records as RecyclerView rows and reports row taps to one
 * OnItemClickListener as list positions. The list is held by reference, so the owner changes it
 * and then calls a notify method. Each bind stores the row's position as the root view's tag, and
 * onClick reads that tag back.
 */
package com.yf.accept.material.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterAcceptListBinding;
import com.yf.accept.material.bean.AcceptInfo;

import java.util.List;

public class AcceptListAdapter extends RecyclerView.Adapter<AcceptListAdapter.AcceptInfoView> {

    /**
     * Shared with the owning screen, not copied, so the adapter always shows the owner's current
     * contents after it is notified.
     */
    private final List<AcceptInfo> mList;
    private OnItemClickListener mOnItemClickListener;
    private final Context mContext;

    public AcceptListAdapter(List<AcceptInfo> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public AcceptInfoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterAcceptListBinding binding = AdapterAcceptListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new AcceptInfoView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AcceptInfoView holder, int position) {
        // Holders are not reused. bindView only ever sets the upload-report icon to VISIBLE and
        // never hides it, so a reused holder could carry that icon into another row.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    protected class AcceptInfoView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterAcceptListBinding mBinding;

        public AcceptInfoView(@NonNull AdapterAcceptListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            AcceptInfo acceptInfo = mList.get(position);
            // A null entry leaves the row as inflated, with no text and no click listener, so
            // tapping it reports nothing.
            if (acceptInfo == null) {
                return;
            }
            mBinding.tvCreateTime.setText(String.format("创建时间：%s", acceptInfo.getCreateTime()));
            mBinding.tvMaterialName.setText(String.format("材料名称：%s", acceptInfo.getMaterialName()));
            mBinding.tvProjectName.setText(String.format("项目名称：%s", acceptInfo.getProjectName()));
            mBinding.tvSupplierName.setText(String.format("供应商名称：%s", acceptInfo.getSupplierName()));

            // The icon appears only when status is 1, inspection is enabled (1), and the
            // inspection time is null or empty. For example, status 1, enabled 1 and time "" shows
            // it. A non-empty time, or any other status, leaves the icon at its layout default.
            if (acceptInfo.getStatus() == 1 && acceptInfo.getInspectionEnable() == 1) {
                if (TextUtils.isEmpty(acceptInfo.getInspectionTime())) {
                    mBinding.ivUploadReport.setVisibility(View.VISIBLE);
                }
            }
            // The tag is the position at bind time. onClick casts it back to int, so it must stay
            // an Integer.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until setOnItemClickListener has been called.
            if (mOnItemClickListener == null) {
                return;
            }
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
