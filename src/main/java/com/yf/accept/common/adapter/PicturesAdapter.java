/*
 * Thumbnail list of LocalMedia items that, in editable mode and below mMaxCount pictures, puts an
 * add slot at adapter position 0. bindView, onClick and getItemCount each test editable plus
 * mList.size() < mMaxCount to decide whether position 0 is the add slot and whether to subtract
 * one, so the three tests must stay in step. Pictures load through Glide from the first non-empty
 * of path, available path and custom data. Every callback to the OnPictureInfoClickListener
 * carries mTitle and a list index.
 */
package com.yf.accept.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.R;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.DpTools;
import com.yf.accept.databinding.AdapterPictureListBinding;

import java.util.List;

/**
 * @Description: 图片信息列表
 */
public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.PictureView> {

    @NonNull
    private final List<LocalMedia> mList;
    @NonNull
    private final Context mContext;
    private final String mTitle;
    private OnPictureInfoClickListener mPictureInfoClickListener;

    private boolean mEditable = false;

    private int mCorners = 6;

    /**
     * Picture cap while editing; once it is reached the add slot disappears. It defaults to 9 and
     * changes through setMaxCount.
     */
    private int mMaxCount = 9;

    public PicturesAdapter(@NonNull Context context, @NonNull List<LocalMedia> list, String title) {
        mContext = context;
        mList = list;
        mCorners = DpTools.dp2px(mContext, 6);
        mTitle = title;
    }

    @NonNull
    @Override
    public PictureView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterPictureListBinding binding = AdapterPictureListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new PictureView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureView holder, int position) {
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        if (mList==null){
            return mEditable ?0:1;
        }
        // Outside editable mode or once full there is no add slot; for example, in editable mode
        // with a cap of 9, 9 pictures give 9 items and 4 pictures give 5.
        if (!mEditable || mList.size()>=mMaxCount){
            return mList.size();
        }
        return mList.size() + 1;
    }

    /**
     * Like setMaxCount, this does not notify the adapter; callers refresh it for the count and
     * rows to update.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public void setPictureInfoClickListener(OnPictureInfoClickListener listener) {
        mPictureInfoClickListener = listener;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    protected class PictureView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AdapterPictureListBinding mBinding;

        public PictureView(@NonNull AdapterPictureListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindView(int position) {
            mBinding.getRoot().setTag(position);
            mBinding.getRoot().setOnClickListener(this);
            //添加按钮
            if (mEditable && mList.size()<mMaxCount && position == 0) {
                return;
            }
            //图片列表
            position = mEditable && mList.size()<mMaxCount ? position - 1 : position;
            LocalMedia data = mList.get(position);
            if (data == null) {
                return;
            }
            //优先展示本地的图片，其次展示远程图片
            String url = data.getPath();
            // An empty path falls back to getAvailablePath, then to getCustomData.
            if (TextUtils.isEmpty(url)){
                url = data.getAvailablePath();
            }
            if (TextUtils.isEmpty(url)){
                url = data.getCustomData();
            }
            // Disk caching is off, and the image is center-cropped and then rounded with the
            // dp-derived radius.
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(mCorners))
                            .placeholder(R.drawable.ps_ic_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBinding.ivPicture);
            //删除按钮
            if (mEditable) {
                mBinding.ivDelete.setVisibility(View.VISIBLE);
                mBinding.ivDelete.setOnClickListener(this);
            } else {
                // INVISIBLE keeps the icon's space in the layout.
                mBinding.ivDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mPictureInfoClickListener == null) {
                return;
            }
            //整体点击，返回图片数据
            if (v == mBinding.getRoot()) {
                int position = (int) v.getTag();
                // The list size is read at click time with the same test as bindView, so the tag
                // maps to the same item here.
                if (mEditable && mList.size()<mMaxCount && position == 0) {
                    mPictureInfoClickListener.onAddClick(mTitle);
                } else {
                    position = mEditable && mList.size()<mMaxCount ? position - 1 : position;
                    mPictureInfoClickListener.onPictureClick(mTitle, position);
                }
                return;
            }
            //点击删除，列表已满时没有添加按钮
            if (v == mBinding.ivDelete) {
                // With cap 9 and 9 pictures, delete on position 4 reports index 4; with 5
                // pictures, position 4 reports index 3.
                mPictureInfoClickListener.onDeleteClick(mTitle,
                        mList.size() < mMaxCount ? getAdapterPosition() - 1 : getAdapterPosition());
            }
        }
    }
}
