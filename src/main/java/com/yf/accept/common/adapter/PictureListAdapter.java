/*
 * Thumbnail list of PictureInfo items. In editable mode it puts an add slot at adapter position 0
 * and shows a delete icon on each picture. bindView tags each root with its adapter position and
 * leaves the add slot without an image. For pictures it shifts the position back by one to index
 * mList, then loads the thumbnail with Glide. Clicks go to the OnPictureInfoClickListener with
 * mTitle, reporting an add request, a picture index or a delete index, all converted to list
 * indexes.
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
import com.yf.accept.R;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.DpTools;
import com.yf.accept.databinding.AdapterPictureListBinding;
import com.yf.accept.material.bean.PictureInfo;

import java.util.List;

/**
 * @ClassName: PictureListAdapter
 * @Description: 图片信息列表
 */
public class PictureListAdapter extends RecyclerView.Adapter<PictureListAdapter.PictureView> {

    @NonNull
    private final List<PictureInfo> mList;
    @NonNull
    private final Context mContext;
    /**
     * Passed back with every callback, so a listener shared by several adapters can tell which one
     * fired.
     */
    private final String mTitle;
    private OnPictureInfoClickListener mPictureInfoClickListener;

    private boolean mEditable = false;

    /**
     * The 6 here is replaced in the constructor by 6dp converted to pixels.
     */
    private int mCorners = 6;

    public PictureListAdapter(@NonNull Context context, @NonNull List<PictureInfo> list, String title) {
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
        // The add slot counts as one extra item; with 3 pictures, editable mode gives 4 items and
        // read-only gives 3.
        return (mEditable ? 1 : 0) + (mList != null ? mList.size() : 0);
    }

    /**
     * Only sets the flag; the adapter must be notified for the item count and rows to change.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public void setPictureInfoClickListener(OnPictureInfoClickListener listener) {
        mPictureInfoClickListener = listener;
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
            if (mEditable && position == 0) {
                // No image is loaded into the add slot, and its delete icon gets no listener.
                return;
            }
            //图片列表
            position = mEditable ? position - 1 : position;
            PictureInfo data = mList.get(position);
            if (data == null) {
                return;
            }
            //优先展示压缩的图片，其次展示本地图片，再次展示远程图片
            String url = data.getCompressPath();
            // An empty compressed path falls back to the local path, then to the remote URL.
            if (TextUtils.isEmpty(url)){
                url = data.getLocalPath();
            }
            if (TextUtils.isEmpty(url)){
                url = data.getRemoteUrl();
            }
            // Disk caching is off, so each bind reloads from the source; the image is
            // center-cropped, then its corners are rounded with mCorners.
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
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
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
                // Uses the same add-slot test as bindView, so the tag maps to the same item here.
                if (mEditable && position == 0) {
                    mPictureInfoClickListener.onAddClick(mTitle);
                } else {
                    position = mEditable ? position - 1 : position;
                    mPictureInfoClickListener.onPictureClick(mTitle, position);
                }
                return;
            }
            //点击删除
            if (v == mBinding.ivDelete) {
                // The delete icon only gets a listener in editable mode, where the add slot holds
                // position 0, so subtracting one gives the list index. For example, adapter
                // position 2 deletes mList index 1.
                mPictureInfoClickListener.onDeleteClick(mTitle, getAdapterPosition() - 1);
            }
        }
    }
}
