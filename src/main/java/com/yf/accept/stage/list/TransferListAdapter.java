/*
 * Binds each StageDetails record to a row that shows creation time, stage, project, handover part
 * and quantity, and it forwards row taps as positions. It reads the list object it was given at
 * construction, so the owning screen changes rows by changing that list and then notifying the
 * adapter. Each row's position is kept in its root view's tag between binding and the click.
 */
package com.yf.accept.stage.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterTransferListBinding;
import com.yf.accept.stage.bean.StageDetails;

import java.util.List;

public class TransferListAdapter extends RecyclerView.Adapter<TransferListAdapter.TransferInfoView> {

    /**
     * Holds the caller's list reference as passed to the constructor, not a copy of its rows.
     */
    private final List<StageDetails> mList;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public TransferListAdapter(List<StageDetails> infoList, Context context) {
        mList = infoList;
        mContext = context;
    }

    @Override
    public TransferInfoView onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterTransferListBinding binding = AdapterTransferListBinding.inflate(
                LayoutInflater.from(mContext), parent, false);
        return new TransferInfoView(binding);
    }

    @Override
    public void onBindViewHolder(TransferInfoView holder, int position) {
        // Marks each holder as not recyclable, so a holder is not handed back for reuse at another
        // position.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected class TransferInfoView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterTransferListBinding mBinding;

        public TransferInfoView(AdapterTransferListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            StageDetails entity = mList.get(position);
            // A null entry is skipped, so this bind sets neither text nor a click listener on the
            // row.
            if (entity == null) {
                return;
            }
            mBinding.tvCreateTime.setText(String.format("创建时间：%s", entity.getCreateTime()));
            mBinding.tvStageName.setText(String.format("工序名称：%s", entity.getStageName()));
            mBinding.tvProjectName.setText(String.format("项目名称：%s", entity.getProjectName()));
            mBinding.tvWorkerPartName.setText(String.format("移交部位：%s", entity.getWorkerPartName()));
            mBinding.tvWorkerPartNum.setText(String.format("移交数量：%s", entity.getWorkerPartNum()));
            // The bound position is stored in the root view's tag, so onClick can report it
            // without asking the holder.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until a listener has been set.
            if (mOnItemClickListener == null) {
                return;
            }
            // The tag holds the position from bind time; for example, a tap on the row bound at
            // position 3 reports 3.
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }
}
