/*
 * Binds each AcceptResult to a card showing the reviewer's name, state, time and remarks, plus up
 * to four horizontal picture strips. The view holder is the click target for both the phone icon
 * and the strips. A phone tap passes the row position to the registered OnItemClickListener. A
 * picture tap is routed by the strip's tag string to a full-screen preview built with
 * PictureSelector. Row 0 is labelled as the supervisor and any other row as the construction unit.
 */
package com.yf.accept.material.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.AdapterAcceptResultBinding;
import com.yf.accept.material.bean.AcceptResult;
import com.yf.accept.material.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核结果适配器
 */
public class AcceptResultAdapter extends RecyclerView.Adapter<AcceptResultAdapter.ResultView> {

    /**
     * Rows to display. The reference is stored as given, so each bind and count reads the caller's
     * list.
     */
    private final List<AcceptResult> mList;
    private final Context mContext;
    /**
     * Receives the row position when a phone icon is tapped. It may stay null, and then taps are
     * ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public AcceptResultAdapter(List<AcceptResult> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ResultView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterAcceptResultBinding binding = AdapterAcceptResultBinding
                .inflate(LayoutInflater.from(mContext),parent,false);
        return new ResultView(binding);
    }

    /**
     * Holders are made non-recyclable before binding because bindView only touches some views on
     * some paths. The remark block is only ever made visible, and a row with no time returns
     * before time, remarks and pictures are set. A reused holder would therefore show the previous
     * row's content.
     */
    @Override
    public void onBindViewHolder(@NonNull ResultView holder, int position) {
        //设置不可循环利用
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * 自定义ViewHolder，用于显示item
     */
    protected class ResultView extends RecyclerView.ViewHolder implements View.OnClickListener,
            OnPictureInfoClickListener {

        private final AdapterAcceptResultBinding mBinding;
        /**
         * Row from the last bind; onPictureClick reads its picture lists, so bindView must run
         * before any picture tap.
         */
        private AcceptResult result;

        public ResultView(@NonNull AdapterAcceptResultBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * Fills the card for mList at position, and a null entry leaves the views untouched. The
         * position is stored as the phone icon's tag so onClick can report it.
         */
        public void bindView(int position){
            result = mList.get(position);
            if (result == null) return;
            mBinding.ivPhone.setTag(position);
            mBinding.ivPhone.setOnClickListener(this);

            // Row 0 gets the supervisor label and every other row the construction-unit label,
            // matching the order in which the fragment fills the list.
            mBinding.tvTitle.setText(position == 0 ? "监理姓名：" : "建设单位：");
            mBinding.tvName.setText(result.getName());
            String time = result.getTime();
            // An empty time means not yet reviewed: only the state text is set, and the time,
            // remarks and picture strips are skipped.
            if (TextUtils.isEmpty(time)) {
                mBinding.tvState.setText("未审核");
                return;
            }
            mBinding.tvTime.setText(time);
            mBinding.tvState.setText(result.getState());
            String remarks = result.getRemarks();
            // The remark block is shown only for non-empty remarks.
            if (!TextUtils.isEmpty(remarks)) {
                mBinding.layoutRemark.setVisibility(View.VISIBLE);
                mBinding.tvRemark.setText(remarks);
            }
            initList(result,position);
        }

        /**
         * Maps each PictureInfo to a LocalMedia holding only its preview URL, keeping list order
         * so an index in the strip is the same index in the preview. Glide is the image loader.
         */
        public void showPicturePreview(List<PictureInfo> list,int position){
            ArrayList<LocalMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(list.get(i).getPreviewUrl());
                mediaList.add(media);
            }
            PictureSelector.create(mContext)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position,false,mediaList);
        }

        /**
         * 显示图片
         * @param result 审核结果
         * @param position item位置
         */
        private void initList(AcceptResult result,int position){
            // Strip 2 and its subtitle show only for row 1, and strip 3 and its subtitle only for
            // row 0. Strips 1 and 4 are not toggled here, and the whole picture block is made
            // visible for any reviewed row.
            mBinding.rvPictures2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            mBinding.tvSubtitle2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            mBinding.rvPictures3.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mBinding.tvSubtitle3.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mBinding.layoutPictures.setVisibility(View.VISIBLE);
            // Each strip gets its own horizontal PictureListAdapter. Its tag string, pictures1 to
            // pictures4, comes back in onPictureClick to pick the matching list, with this holder
            // as the listener.
            mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL,false));
            PictureListAdapter adapter = new PictureListAdapter(mContext,
                    result.getPictureList1(), "pictures1");
            adapter.setPictureInfoClickListener(this);
            mBinding.rvParkPictures.setAdapter(adapter);

            mBinding.rvPictures2.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL,false));
            PictureListAdapter adapter2 = new PictureListAdapter(mContext,
                    result.getPictureList2(), "pictures2");
            adapter2.setPictureInfoClickListener(this);
            mBinding.rvPictures2.setAdapter(adapter2);

            mBinding.rvPictures3.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL,false));
            PictureListAdapter adapter3 = new PictureListAdapter(mContext,
                    result.getPictureList3(), "pictures3");
            adapter3.setPictureInfoClickListener(this);
            mBinding.rvPictures3.setAdapter(adapter3);

            mBinding.rvPictures4.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL,false));
            PictureListAdapter adapter4 = new PictureListAdapter(mContext,
                    result.getPictureList4(), "pictures4");
            adapter4.setPictureInfoClickListener(this);
            mBinding.rvPictures4.setAdapter(adapter4);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) return;
            // The tag is the Integer position stored in bindView; the cast relies on ivPhone being
            // the only view wired to this listener.
            int position = (int) v.getTag();
            if (v == mBinding.ivPhone) {
                mOnItemClickListener.onItemClick(position);
            }
        }

        @Override
        public void onAddClick(String item) {

        }

        @Override
        public void onDeleteClick(String item, int position) {

        }

        @Override
        public void onPictureClick(String item, int position) {
            // Dispatches on the strip tag set in initList, and an empty or unmatched tag does
            // nothing. The position is passed on as the preview's start index within the chosen
            // list.
            if (TextUtils.isEmpty(item)) return;
            switch (item){
                case "pictures1":
                    showPicturePreview(result.getPictureList1(),position);
                    break;
                case "pictures2":
                    showPicturePreview(result.getPictureList2(),position);
                    break;
                case "pictures3":
                    showPicturePreview(result.getPictureList3(),position);
                    break;
                case "pictures4":
                    showPicturePreview(result.getPictureList4(),position);
                    break;
            }
        }
    }
}
