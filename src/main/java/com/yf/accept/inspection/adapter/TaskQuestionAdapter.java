/*
 * Lists recorded inspection problems for display under a single title row. Position 0 is the title
 * (view type 1) and positions 1..n map to mList entries 0..n-1 (view type 0), so getItemCount adds
 * one for the title and returns 1 when the list is null. Each problem row shows its 1-based
 * number, the question's remarks and its check images in a two-column grid.
 */
package com.yf.accept.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.databinding.AdapterTaskQuestionListBinding;
import com.yf.accept.databinding.AdapterTaskQuestionTitleBinding;
import com.yf.accept.inspection.bean.TaskQuestion;

import java.util.List;

public class TaskQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final List<TaskQuestion> mList;
    private final Context mContext;

    public TaskQuestionAdapter(List<TaskQuestion> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 1;
        }
        // Every other position falls back to RecyclerView's default type, 0, which
        // onCreateViewHolder maps to a problem row.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 builds a problem row; any other type, here only the title's 1, builds the title.
        if(viewType == 0){
            AdapterTaskQuestionListBinding binding = AdapterTaskQuestionListBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new QuestionView(binding);
        }else{
            AdapterTaskQuestionTitleBinding binding = AdapterTaskQuestionTitleBinding.inflate(LayoutInflater.from(mContext),parent,false);
            return new TitleView(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // The title row has nothing to bind, so only problem rows are filled.
        if(holder instanceof QuestionView){
            ((QuestionView)holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 1 : 1 + mList.size();
    }

    /**
     * Holder for the title row; the layout is used as inflated and no binding is kept.
     */
    protected static class TitleView extends RecyclerView.ViewHolder{
        public TitleView(AdapterTaskQuestionTitleBinding binding){
            super(binding.getRoot());
        }
    }

    protected class QuestionView extends RecyclerView.ViewHolder{

        private final AdapterTaskQuestionListBinding mBinding;

        public QuestionView(AdapterTaskQuestionListBinding binding){
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position){
            // The adapter position doubles as the displayed number because the title occupies
            // position 0: position 3 shows "3" and reads mList.get(2).
            mBinding.tvNumber.setText(String.valueOf(position));
            TaskQuestion question = mList.get(position - 1);
            if(question == null){
                return;
            }
            // Shows the remarks text as the problem description, not the question name.
            mBinding.tvQuestion.setText(question.getQuestionRemarks());
            mBinding.rvPictures.setLayoutManager(new GridLayoutManager(mContext,2));
            // setEditable is not called, so this grid stays in PictureListAdapter's default mode,
            // unlike the editable grid in TaskInfoAdapter.
            PictureListAdapter pictureListAdapter = new PictureListAdapter(mContext,question.getCheckImageList(), "");
            mBinding.rvPictures.setAdapter(pictureListAdapter);
        }
    }
}
