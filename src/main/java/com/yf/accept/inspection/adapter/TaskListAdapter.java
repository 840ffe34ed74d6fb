/*
 * Shows inspection tasks as a list of read-only cards and reports which card was tapped. Each card
 * fills four labelled lines (creation time, inspection number taken from the task id, company name
 * and line name) from the TaskInfo at its position and stores that position as the root view's
 * tag. The holder itself is the click listener and forwards the tag to the OnItemClickListener set
 * through setOnItemClickListener, if one is set.
 */
package com.yf.accept.inspection.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.databinding.AdapterTaskListBinding;
import com.yf.accept.inspection.bean.TaskInfo;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TransferInfoView> {

    private final List<TaskInfo> mList;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public TaskListAdapter(List<TaskInfo> mList, Context mContext){
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public TransferInfoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterTaskListBinding binding = AdapterTaskListBinding.inflate(LayoutInflater.from(mContext),parent,false);
        return new TransferInfoView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferInfoView holder, int position) {
        // Rows are not recycled, so each root view keeps the position tag it was bound with.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    protected class TransferInfoView extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final AdapterTaskListBinding mBinding;

        public TransferInfoView(AdapterTaskListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bindView(int position){
            TaskInfo task = mList.get(position);
            if(task == null){
                return;
            }
            mBinding.tvCreateTime.setText(String.format("创建时间：%s",task.getCreateTime()));
            mBinding.tvStageName.setText(String.format("巡检单号：%s",task.getId()));
            mBinding.tvProjectName.setText(String.format("公司名称：%s",task.getCorpName()));
            mBinding.tvWorkerPartName.setText(String.format("条线名称：%s",task.getLineName()));
            // The position is fixed on the view at bind time rather than looked up at click time;
            // the third card, for example, carries 2.
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored.
            if(mOnItemClickListener == null)
                return;
            int index = (int) view.getTag();
            // The listener receives a zero-based index into the list given to the constructor.
            mOnItemClickListener.onItemClick(index);
        }
    }
}
