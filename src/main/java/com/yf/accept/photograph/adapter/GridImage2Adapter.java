/*
 * Backs one photo grid: position 0 is always an add tile and each later position shows one image
 * URL. A filename list runs parallel to the URL list, and an empty string in it marks a history
 * photo that has no object name and no delete button. Deleting sends a server request and removes
 * the entry from both lists together. Tapping a photo goes to the item listener if one is set, and
 * otherwise opens a preview in which deletion also works.
 */
package com.yf.accept.photograph.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.yf.accept.R;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.photograph.listener.OnItemClickListener;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GridImage2Adapter extends RecyclerView.Adapter<GridImage2Adapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Image URLs in display order; the URL at index i is shown at grid position i + 1.
     */
    private final List<String> mList = new ArrayList<>();

    /**
     * Kept at the same indexes as mList. An empty string means the entry came from history, not
     * from an upload.
     */
    private final List<String> filenames = new ArrayList<>();

    private final Activity mActivity;
    private final AddPicClickListener mAddPicClickListener;

    public GridImage2Adapter(Activity activity, AddPicClickListener mAddPicClickListener) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(mActivity);
        this.mAddPicClickListener = mAddPicClickListener;
    }


    /**
     * 删除一条图片
     */
    public void delete(int position) {
        // An index outside the list throws at get and is caught here, so both lists are left
        // unchanged.
        try {
            String s = mList.get(position);
            //删除一条数据
            NetWorkRepository.getInstance().getServer().delete(s).enqueue(new Callback<BaseResponseBody>() {
                @Override
                public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBody> call, Throwable t) {

                }
            });
            mList.remove(position);
            filenames.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置选择的图片列表
     *
     * @param urls 根据url渲染数据
     */
    public void addPhotoList(List<String> urls, List<String> realObjectNames) {
        // A null url list adds nothing. When names are null, one empty string per URL keeps both
        // lists the same length; for example, three history URLs add three empty filenames.
        if (urls != null) {
            mList.addAll(urls);
            if (realObjectNames == null) {
                for (String url : urls) {
                    filenames.add("");
                }
            } else {
                filenames.addAll(realObjectNames);
            }
            notifyDataSetChanged();
        }
    }

    public List<String> getFilenames() {
        return filenames;
    }

    public void addNames(List<String> names) {
        if (names != null) {
            filenames.addAll(names);
        }
    }

    /**
     * Sends no notify; the caller has to refresh the view.
     */
    public void clearAll() {
        mList.clear();
        filenames.clear();
    }

    public List<String> getData() {
        return mList;
    }


    public interface AddPicClickListener {
        void onAddPicClick(GridImage2Adapter imageAdapter);
    }

    @Override
    public int getItemCount() {
        // The extra item is the add tile, so an empty grid still shows one cell.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_paizhao);
            holder.mImg.setOnClickListener(v -> mAddPicClickListener.onAddPicClick(GridImage2Adapter.this));
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // Subtracting 1 skips the add tile; for example, position 3 shows the URL at index 2.
            String s = mList.get(position - 1);
            if ("".equals(filenames.get(position - 1))) {
                holder.mIvDel.setVisibility(View.INVISIBLE);
            } else {
                holder.mIvDel.setVisibility(View.VISIBLE);
                holder.mIvDel.setOnClickListener(v -> {
                    // Uses the position captured at bind time.
                    delete(position - 1);
                });
            }
            Glide.with(holder.itemView.getContext())
                    .load(s)
                    .centerCrop()
                    .placeholder(R.color.azure)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImg);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time rather than the bind-time value.
                int adapterPosition = holder.getAdapterPosition();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(adapterPosition - 1, v);
                } else {
                    intentToPreview(adapterPosition - 1);
                }
            });
        }
    }

    private void intentToPreview(int position) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // The preview gets every URL, and the index it opens at is an mList index.
        for (int i = 0; i < mList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(mList.get(i));
            selectList.add(localMedia);
        }

        PictureSelector.create(mActivity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {
                        // The preview's index is passed straight to delete as an mList index.
                        delete(position);
                    }
                }).startActivityPreview(position, true, selectList);
    }

    /**
     * 清除掉历史布局
     */
    public void cleanHistoryUrl() {
        // Runs only when at least one history entry is present, and then clears everything,
        // including any uploaded photos in the same grid.
        if (filenames.contains("")) {
            filenames.clear();
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
