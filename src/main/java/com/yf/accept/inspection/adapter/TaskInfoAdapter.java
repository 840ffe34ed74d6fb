/*
 * Renders an editable checklist of inspection questions, one row per TaskQuestion, and writes the
 * user's answers back into the shared list so the caller can read the results from the same
 * objects. Each row shows an optional category header and a numbered question. Its yes/no buttons
 * store checkResult as 1 or 0, and a remark field, shown only for yes, has its text copied into
 * questionRemarks on each change. A three-column grid shows the question's check images; tapping a
 * picture opens a full-screen preview built from each image's preview URL. Deleting in the preview
 * or the grid removes the image from picList, and the add tile asks the registered
 * OnAddQuestionPicListener for a picture, passing that question's id.
 */
package com.yf.accept.inspection.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.AdapterTaskQuestionBinding;
import com.yf.accept.inspection.bean.TaskQuestion;
import com.yf.accept.material.bean.PictureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskInfoAdapter  extends RecyclerView.Adapter<TaskInfoAdapter.InfoView>{

    private final List<TaskQuestion> mList;
    private final Context mContext;
    private OnAddQuestionPicListener mOnAddQuestionPicListener; //添加问题照片监听

    public TaskInfoAdapter(List<TaskQuestion> mList, Context mContext) {
        this.mList = mList;
        // Sorts the caller's list in place by TaskQuestion's natural ordering, so row positions,
        // the displayed numbers and the indexes stored in button tags all refer to this sorted
        // order.
        Collections.sort(mList);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public InfoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterTaskQuestionBinding binding = AdapterTaskQuestionBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new InfoView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoView holder, int position) {
        // Marks the holder as not recyclable, so a bound row's views and the listeners bindView
        // attaches stay with that row instead of being reused for another position.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected class InfoView extends RecyclerView.ViewHolder implements View.OnClickListener{

        AdapterTaskQuestionBinding mBinding;

        public InfoView(AdapterTaskQuestionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bindView(int position){
            TaskQuestion task = mList.get(position);
            if(task == null){
                return;
            }
            String cateName = task.getCateName();
            if(!TextUtils.isEmpty(cateName)){
                mBinding.tvCateName.setVisibility(View.VISIBLE);
                mBinding.tvCateName.setText(cateName);
            }
            // Numbers rows from 1: position 0 with question name X shows "1、X".
            mBinding.tvSubtitle.setText(String.format("%s、%s",position + 1, task.getQuestionName()));
            mBinding.btnYes.setOnClickListener(this);
            // The tag carries the row index so the shared onClick handler knows which TaskQuestion
            // to update.
            mBinding.btnYes.setTag(position);
            mBinding.btnNo.setOnClickListener(this);
            mBinding.btnNo.setTag(position);
            // A null checkResult means unanswered and leaves both buttons unselected and the
            // remark field's visibility as inflated; 1 selects yes and shows the remark, 0 selects
            // no and hides it.
            Integer result = mList.get(position).getCheckResult();
            if(result != null) {
                if(result == 0){
                    mBinding.btnNo.setSelected(true);
                    mBinding.tvRemark.setVisibility(View.GONE);
                }else if(result == 1){
                    mBinding.btnYes.setSelected(true);
                    mBinding.tvRemark.setVisibility(View.VISIBLE);
                }
            }
            mBinding.tvRemark.setText(mList.get(position).getQuestionRemarks());
            // Every edit, including the setText("") done when No is chosen, is copied into the
            // question's remarks, so the model follows the field's text.
            mBinding.tvRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String remark = s.toString();
                    mList.get(position).setQuestionRemarks(remark);
                }
            });
            List<PictureInfo> picList = task.getCheckImageList();
            // picList is the reference returned by getCheckImageList, and onDeleteClick removes
            // from that same reference before refreshing this grid.
            PictureListAdapter picListAdapter = new PictureListAdapter(mContext, picList,"");
            picListAdapter.setEditable(true);
            mBinding.rvPictures.setLayoutManager(new GridLayoutManager(mContext,3));
            mBinding.rvPictures.setAdapter(picListAdapter);
            picListAdapter.setPictureInfoClickListener(new OnPictureInfoClickListener() {
                @Override
                public void onPictureClick(String path, int position) {
                    // A click with no images has nothing to preview.
                    if(picList == null || picList.size() == 0){
                        return ;
                    }
                    // Builds preview entries in the same order as picList so the clicked index
                    // opens the matching image.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    for(int i = 0;i<picList.size();i++){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(picList.get(i).getPreviewUrl());
                        selectList.add(localMedia);
                    }
                    PictureSelector.create(mContext)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // A delete inside the preview goes through the grid's own
                                    // removal, using the preview's index, which lines up with
                                    // picList because the entries were built in order.
                                    onDeleteClick("",position);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, selectList);
                }

                @Override
                public void onAddClick(String path) {
                    if(mOnAddQuestionPicListener != null){
                        // Only the question id is handed to the listener, which is how the caller
                        // tells which question the new picture belongs to.
                        mOnAddQuestionPicListener.onAddQuestionPic(task.getId());
                    }
                }

                @Override
                public void onDeleteClick(String path, int position) {
                    picList.remove(position);
                    // Refreshes the whole grid because every image after the removed one shifts
                    // down one place.
                    picListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Marks the tapped button selected first; each branch below then deselects the other
            // one so only one stays selected.
            v.setSelected(true);
            // Index set in bindView; both buttons of a row carry the same value.
            int position = (int) v.getTag();
            if(v == mBinding.btnYes){
                mBinding.btnNo.setSelected(false);
                mList.get(position).setCheckResult(1);
                mBinding.tvRemark.setVisibility(View.VISIBLE);
            }else{
                mBinding.btnYes.setSelected(false);
                mList.get(position).setCheckResult(0);
                mBinding.tvRemark.setVisibility(View.GONE);
                // Clearing the text also fires the TextWatcher, which sets the question's remarks
                // to an empty string, so a No answer drops any remark typed earlier.
                mBinding.tvRemark.setText("");
            }
        }
    }


    public void setOnAddQuestionPicListener(OnAddQuestionPicListener listener){
        mOnAddQuestionPicListener = listener;
    }

    /**
     * Callback raised when the add tile in a question's picture grid is tapped; the argument is
     * that question's id.
     */
    public interface OnAddQuestionPicListener{
        void onAddQuestionPic(String moduleName);
    }
}
