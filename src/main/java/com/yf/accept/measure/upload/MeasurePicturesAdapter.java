/*
 * Shows one row per measure area, each with a horizontal strip of pictures driven by
 * PictureListAdapter over that area's own picture list. The strip reports clicks back to the row's
 * holder: a picture opens a preview of that row, delete removes one in place, and add opens the
 * gallery. Picked images are copied to the sandbox, compressed, and uploaded in one batch by
 * uploadFiles. The returned PictureInfo list is appended to the same list the row shows, so the
 * MeasurePictures objects keep every edit.
 */
package com.yf.accept.measure.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.api.CommonApiImpl;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.AdapterMeasurePicturesBinding;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.bean.MeasurePictures;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 测区照片列表：每行一个测区，可编辑时可从相册添加（上传后加入该测区）和删除照片
 */
public class MeasurePicturesAdapter extends RecyclerView.Adapter<MeasurePicturesAdapter.PicturesView> {

    private final Context mContext;
    private final List<MeasurePictures> mList;
    private final boolean mEditable;
    /**
     * Created on the first upload and reused for later ones.
     */
    private CommonApiImpl mCommonApi;

    public MeasurePicturesAdapter(Context context, List<MeasurePictures> list, boolean editable) {
        mContext = context;
        mList = list;
        mEditable = editable;
    }

    @NonNull
    @Override
    public PicturesView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterMeasurePicturesBinding binding =
                AdapterMeasurePicturesBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new PicturesView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PicturesView holder, int position) {
        // With recycling off, a holder is not handed back for another position, and bindView
        // rebuilds the strip's adapter on every bind.
        holder.setIsRecyclable(false);
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    protected class PicturesView extends RecyclerView.ViewHolder implements OnPictureInfoClickListener {

        private final AdapterMeasurePicturesBinding mBinding;
        /**
         * The very list held by the bound MeasurePictures, so edits made through it change the
         * model.
         */
        private List<PictureInfo> mPicList;
        private PictureListAdapter mAdapter;

        public PicturesView(AdapterMeasurePicturesBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bindView(int position) {
            MeasurePictures pictures = mList.get(position);
            if (pictures == null) {
                return;
            }
            mBinding.tvName.setText(pictures.getName());
            // The empty list is stored on the model itself, so later additions land in the model
            // and not in a detached list.
            if (pictures.getPicList() == null) {
                pictures.setPicList(new ArrayList<>());
            }
            mPicList = pictures.getPicList();
            mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            // The tag is an empty string; the callbacks below receive it but never read it.
            mAdapter = new PictureListAdapter(mContext, mPicList, "");
            mAdapter.setEditable(mEditable);
            mAdapter.setPictureInfoClickListener(this);
            mBinding.rvParkPictures.setAdapter(mAdapter);
        }

        @Override
        public void onPictureClick(String tag, int position) {
            // The preview is built from each picture's preview URL in list order, so position
            // points at the same picture the strip shows.
            ArrayList<LocalMedia> previewList = new ArrayList<>();
            for (PictureInfo info : mPicList) {
                LocalMedia media = new LocalMedia();
                media.setPath(info.getPreviewUrl());
                previewList.add(media);
            }
            PictureSelector.create(mContext)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, previewList);
        }

        @Override
        public void onDeleteClick(String tag, int position) {
            // Changes the model list directly, and position must be valid for it; the whole strip
            // is then redrawn.
            mPicList.remove(position);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAddClick(String tag) {
            PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    })
                    .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context)
                            .load(source)
                            .ignoreBy(100)
                            .setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    // On failure a null compressed path is returned for that
                                    // source, so the pick itself does not fail.
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // An empty pick does nothing; otherwise every result goes in one
                            // upload into this row's list.
                            if (result.size() > 0) {
                                uploadFiles(result, mPicList);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /**
     * 上传成功的照片加入该测区的照片列表
     */
    private void uploadFiles(List<LocalMedia> images, List<PictureInfo> picList) {
        // Files are keyed by file name, so two picks with the same name keep only the last. Files
        // that no longer exist are skipped, and an empty map is still sent.
        Map<String, File> map = new HashMap<>(images.size());
        for (LocalMedia media : images) {
            File file = new File(media.getAvailablePath());
            if (file.exists()) {
                map.put(file.getName(), file);
            }
        }
        if (mCommonApi == null) {
            mCommonApi = new CommonApiImpl();
        }
        // onNext changes the list and the views, so batchUploadImage must deliver its result on
        // the main thread.
        mCommonApi.batchUploadImage(map).subscribe(new Observer<Response<Result<List<PictureInfo>>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Response<Result<List<PictureInfo>>> response) {
                // On an HTTP failure or an empty body, the HTTP status message is shown and the
                // list is left unchanged.
                if (!response.isSuccessful() || response.body() == null) {
                    showMessage(response.message());
                    return;
                }
                Result<List<PictureInfo>> result = response.body();
                // A code other than 200, or missing data, shows the server's message instead.
                if (!result.isSuccess() || result.getData() == null) {
                    showMessage(result.getMessage());
                    return;
                }
                // Appends to the area's list captured when the images were picked, then redraws
                // every row, which rebuilds each strip from its list.
                picList.addAll(result.getData());
                notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network and parsing errors appear only as a toast.
                showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
