/*
 * Lists inspection questions, each with a numbered title and a three-column picture grid. From the
 * CHECKED status onward a row also shows the rectification time and remark. At exactly CHECKED it
 * shows a completion button that toggles the question's recheck result while no recheck time is
 * set. The result is written into the shared list, which callers read back through getList.
 */
package com.yf.accept.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.databinding.AdapterQuestionListBinding;
import com.yf.accept.inspection.bean.QuestionStatus;
import com.yf.accept.inspection.bean.TaskQuestion;

import java.util.Collections;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TaskQuestion> mList;
    private final Context mContext;
    private final int mStatus;

    public QuestionListAdapter(List<TaskQuestion> list, Context context, int status) {
        mList = list;
        // The caller's list is sorted in place, so getList returns that same list, now reordered,
        // and row numbers follow the sorted order.
        Collections.sort(mList);
        mContext = context;
        mStatus = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterQuestionListBinding dataBinding = AdapterQuestionListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new QuestionView(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        if (holder instanceof QuestionView) {
            ((QuestionView) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<TaskQuestion> getList(){
        return mList;
    }

    protected class QuestionView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterQuestionListBinding mBinding;

        public QuestionView(AdapterQuestionListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            TaskQuestion data = mList.get(position);
            if (data == null) {
                return;
            }
            String cateName = data.getCateName();
            if (!TextUtils.isEmpty(cateName)) {
                mBinding.tvCateName.setText(cateName);
            }
            // Numbering is one-based from the sorted position: position 0 with question name A
            // shows "1、A".
            mBinding.tvSubtitle.setText(String.format("%s、%s", position + 1, data.getQuestionName()));
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mBinding.rvPictures.setLayoutManager(layoutManager);
            // A new three-column grid and picture adapter are created on every bind.
            PictureListAdapter adapter = new PictureListAdapter(mContext, data.getCheckImageList(), "");
            mBinding.rvPictures.setAdapter(adapter);
            // Below CHECKED the row stops here, so time, remark and button keep their layout
            // defaults.
            if (mStatus < QuestionStatus.CHECKED.ordinal()) return;
            mBinding.tvTime.setVisibility(View.VISIBLE);
            mBinding.tvTime.setText(String.format("整改时间：%s", data.getReBackTime()));
            mBinding.tvRemark.setVisibility(View.VISIBLE);
            mBinding.tvRemark.setText(String.format("整改说明：%s", data.getReBackRemarks()));
            // Statuses past CHECKED still show time and remark, but the button is shown only at
            // exactly CHECKED.
            mBinding.btnComplete.setVisibility(mStatus == QuestionStatus.CHECKED.ordinal() ? View.VISIBLE : View.GONE);
            // The tag is the list index onClick uses to find the question.
            mBinding.btnComplete.setTag(position);
            // A recheck result of 1 shows the button selected with the completed label; any other
            // value shows it unselected with the not-completed label.
            if (data.getRecheckResult() == 1) {
                mBinding.btnComplete.setSelected(true);
                mBinding.btnComplete.setText("已完成");
            } else {
                mBinding.btnComplete.setSelected(false);
                mBinding.btnComplete.setText("未完成");
            }
            // Only questions not yet rechecked can be toggled
            if (TextUtils.isEmpty(data.getRecheckTime())) {
                mBinding.btnComplete.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View view) {
            // The current selected state decides the new value: selected writes 0, unselected
            // writes 1. The full refresh then rebinds the row so the label and selection follow
            // the stored result.
            boolean selected = view.isSelected();
            int tag = (int) view.getTag();
            TaskQuestion data = mList.get(tag);
            data.setRecheckResult(selected ? 0 : 1);
            notifyDataSetChanged();
        }
    }

}
