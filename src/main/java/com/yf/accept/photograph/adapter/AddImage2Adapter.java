/*
 * Shows one row per node data bean, each with a name, an editable remarks field and a nested photo
 * grid, and uploads newly picked photos for whichever grid asked for them. Tapping a grid's add
 * tile first empties every grid that still shows history photos. It then opens the gallery picker
 * with sandbox copying and compression, sends all chosen files in one multipart request, and
 * appends the returned attachments and object names to that grid. Grids are created lazily on
 * first bind and kept in a sparse array keyed by row position. A map from object name to time
 * string is filled on upload. getDataBeans later reads the grids and that map to write photo lists
 * back into the beans.
 */
package com.yf.accept.photograph.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.graph.Photoraph2Activity;
import com.yf.accept.photograph.activitys.graph.data.Node3ResponseBody;
import com.yf.accept.photograph.activitys.graph.data.UpImageResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.util.GlideEngine;
import com.yf.accept.photograph.util.PhotoUtils;
import com.yf.accept.photograph.util.Utils;
import com.yf.accept.photograph.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 添加图片
 */
public class AddImage2Adapter extends RecyclerView.Adapter<AddImage2Adapter.ViewHolder> {
    public Logger logger = LoggerFactory.getLogger(AddImage2Adapter.class);
    /**
     * Receives the row's id when its history area is tapped; while it is null, taps do nothing.
     */
    private OnHistoryClick onHistoryClick;
    /**
     * Keyed by bind position. The first bind stores a new grid adapter for that row, and later
     * binds of the same position reuse it.
     */
    private final SparseArray<GridImage2Adapter> gridImage2AdapterSparseArray = new SparseArray<>();
    /**
     * Maps an uploaded object name to the part of the server-returned file name before its first
     * dot. getDataBeans reads it to fill each photo's time. Entries are only added here, never
     * removed, not even by clearAll or onDestroy.
     */
    public final HashMap<String, String> objectNameAndCreateTime = new HashMap<>();

    /**
     * The list is kept by reference, so getDataBeans, clearAll and onDestroy change the caller's
     * own list.
     */
    public AddImage2Adapter(Activity mContext, List<Node3ResponseBody.DataBean> dataBeans) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }

    public void setOnHistoryClick(OnHistoryClick onHistoryClick) {
        this.onHistoryClick = onHistoryClick;
    }

    public List<Node3ResponseBody.DataBean> dataBeans;

    private final Activity mContext;
    private List<LocalMedia> mLocalMedia = new ArrayList<>();
    /**
     * One listener is shared by every row's grid. The grid passed in is the one whose add tile was
     * tapped, and only that grid receives the upload results.
     */
    private final GridImage2Adapter.AddPicClickListener onAddPicClickListener = new GridImage2Adapter.AddPicClickListener() {
        @Override
        public void onAddPicClick(GridImage2Adapter imageAdapter) {
            // Static flag read from the activity; while it is set, the picker never opens.
            if (Photoraph2Activity.mFinished) {
                Toast.makeText(mContext, "当前节点已经完成，不能上传图片了", Toast.LENGTH_SHORT).show();
                return;
            }
            //清除历史布局
            for (int i = 0; i < gridImage2AdapterSparseArray.size(); i++) {
                gridImage2AdapterSparseArray.get(i).cleanHistoryUrl();
            }

            // Configures the picker for images only, with Glide for thumbnails, a copy into the
            // app sandbox and compression before the result arrives.
            PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                        if (call != null){
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    })
                    .setCompressEngine(
                            new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    // Luban leaves files under the 100 KB ignoreBy threshold
                                    // uncompressed.
                                    Luban.with(context).load(source).ignoreBy(100)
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
                                                    if (call != null) {
                                                        // A failed compression still calls back for that
                                                        // source, with a null result path.
                                                        call.onCallback(source, null);
                                                    }
                                                }
                                            }).launch();
                                }

                            }
                    )
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The dialog stays up for the whole upload and is dismissed in both
                            // onResponse and onFailure.
                            CustomDialog dialog = new CustomDialog(mContext, "上传图片中..");
                            dialog.show();
                            MultipartBody.Builder builder = new MultipartBody.Builder();
                            // All selected files go into one multipart body, so the whole batch is
                            // sent in a single request.
                            for (LocalMedia localMedia : result) {
                                String id = localMedia.getPath();
                                String availablePath = localMedia.getAvailablePath();
                                if (availablePath.startsWith("content://")) {
                                    availablePath = Utils.getRealPathFromUri(mContext, Uri.parse(availablePath));
                                }
                                if (id.startsWith("content://")) {
                                    id = Utils.getRealPathFromUri(mContext, Uri.parse(id));
                                }
                                addPart(builder, availablePath,id);
                            }
                            MultipartBody body = builder.build();
                            NetWorkRepository.getInstance().getServer()
                                    .upload(body).enqueue(new Callback<UpImageResponseBody>() {
                                        @Override
                                        public void onResponse(Call<UpImageResponseBody> call, Response<UpImageResponseBody> response) {
                                            dialog.dismiss();
                                            // Success requires both an HTTP 200 and a 200 code in
                                            // the body, plus non-null data. Every other case only
                                            // logs and shows a toast.
                                            if (response.code() == 200 && response.body() != null) {
                                                UpImageResponseBody responseBody = response.body();
                                                if (responseBody.getCode() == 200 && responseBody.getData() != null) {
                                                    List<String> conditionDataBaseImageIds = new ArrayList<>();
                                                    List<String> realObjectNames = new ArrayList<>();
                                                    // Attachments and object names are collected at the
                                                    // same index, so the grid's image list and filename
                                                    // list stay aligned.
                                                    for (UpImageResponseBody.DataBean dataBean : responseBody.getData()) {
                                                        conditionDataBaseImageIds.add(dataBean.getAttachment());
                                                        realObjectNames.add(dataBean.getObjectName());
                                                        if(!TextUtils.isEmpty(dataBean.getFileName())){
                                                            // For example, "abc.jpeg" splits into "abc", which
                                                            // is stored against this object name.
                                                            String[] split = dataBean.getFileName().split("\\.");
                                                            Log.d("DOAING",split[0]);
                                                            objectNameAndCreateTime.put(dataBean.getObjectName(),split[0]);
                                                        }
                                                    }
                                                    // Passing real names gives these photos delete
                                                    // buttons and lets getDataBeans count them as
                                                    // uploaded photos.
                                                    imageAdapter.addPhotoList(conditionDataBaseImageIds, realObjectNames);
                                                } else {
                                                    logger.error("图片上传失败:{}", responseBody.getMessage());
                                                    Toast.makeText(mContext, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                logger.error("图片上传失败:{},{}", response.code(), response.message());
                                                Toast.makeText(mContext, "图片上传失败:" + response.code() + ":" + response.message(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<UpImageResponseBody> call, Throwable throwable) {
                                            dialog.dismiss();
                                            logger.error("图片上传失败:{}", throwable.getMessage());
                                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });


        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.add_place_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Node3ResponseBody.DataBean dataBean = dataBeans.get(position);
        holder.typeName.setText(dataBean.getName());
        // Sets a new four-column layout manager on each bind.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
                4, GridLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(manager);
        // Recycled holders keep their decorations, so without this guard every rebind would add
        // another spacing decoration.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                    DensityUtil.dip2px(mContext, 2), false));
        }
        GridImage2Adapter recyclerAdapter = gridImage2AdapterSparseArray.get(position);
        if (recyclerAdapter == null) {
            recyclerAdapter = new GridImage2Adapter(mContext, onAddPicClickListener);
            // Passing null names marks each history photo with an empty filename. That marker
            // hides its delete button, lets cleanHistoryUrl remove it, and makes getDataBeans stop
            // at this row.
            recyclerAdapter.addPhotoList(dataBean.getPhotoList(), null);
            // Once its photos are handed to the grid, the row's photo list is emptied. A later
            // rebind of this row reuses the stored grid.
            if (dataBean.getPhotoList() != null) {
                dataBean.getPhotoList().clear();
            }
            gridImage2AdapterSparseArray.put(position, recyclerAdapter);
        }
        holder.recyclerView.setAdapter(recyclerAdapter);
        // The recycled holder's old watcher must come off first, or setText would write this row's
        // remarks into the previous row's bean. Because the new watcher is attached only after
        // setText, filling the field does not call setRemarks.
        if (holder.remarksWatcher != null) {
            holder.nodesText.removeTextChangedListener(holder.remarksWatcher);
        }
        holder.nodesText.setText(dataBean.getRemarks());
        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit goes straight back into the bean captured by this bind.
                dataBean.setRemarks(editable.toString());
            }
        };
        holder.nodesText.addTextChangedListener(holder.remarksWatcher);
        holder.history.setOnClickListener(view -> {
            if (onHistoryClick != null) {
                onHistoryClick.onClick(dataBeans.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (dataBeans == null) {
            return 0;
        }
        return dataBeans.size();
    }


    /**
     * The watcher is kept on the holder so the next bind can detach it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeName;
        EditText nodesText;
        RecyclerView recyclerView;
        LinearLayout history;
        TextWatcher remarksWatcher;

        public ViewHolder(View view) {
            super(view);
            typeName = view.findViewById(R.id.type);
            nodesText = view.findViewById(R.id.notes);
            recyclerView = view.findViewById(R.id.show_image_rcy);
            history = view.findViewById(R.id.history);
        }

    }

    /**
     * Rows never bound (off screen) have no grid adapter yet.
     */
    public void clearAll() {
        // Remarks are reset to an empty string for every row, but only grids that exist are
        // cleared. The grids' own clearAll sends no notify, so the full rebind triggered below is
        // what redraws them.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (gridImage2AdapterSparseArray.get(i) != null) gridImage2AdapterSparseArray.get(i).clearAll();
            dataBeans.get(i).setRemarks("");
        }
        notifyDataSetChanged();
    }

    public void onDestroy() {
        // Also empties the caller's list and drops every grid, while the time map is kept.
        dataBeans.clear();
        gridImage2AdapterSparseArray.clear();
        notifyDataSetChanged();
    }


    /**
     * 获取列表数据
     */
    public List<Node3ResponseBody.DataBean> getDataBeans() {
        //遇到仍含历史图片的结点时停止收集
        for (int i = 0; i < dataBeans.size(); i++) {
            // Each row visited gets a new list, which replaces whatever photo list its bean had.
            List<Node3ResponseBody.PhotoBean> photoBeans = new ArrayList<>();
            // Rows at or after the stopping row keep whatever photo list they had before. A row
            // never bound has no grid and so no photos.
            List<String> filenames = gridImage2AdapterSparseArray.get(i) == null ? new ArrayList<>() : gridImage2AdapterSparseArray.get(i).getFilenames();
            // For example, if row 0 holds two uploaded names and row 1 still holds a history
            // entry, row 0 gets two photos and the loop stops at row 1.
            if (filenames.contains("")) {
                break;
            }
            for (String filename : filenames) {
                Node3ResponseBody.PhotoBean photoBean = new Node3ResponseBody.PhotoBean();
                photoBean.setObjectName(filename);
                // The time is null for a name that was never recorded in the map.
                photoBean.setPicTime(objectNameAndCreateTime.get(filename));
                photoBeans.add(photoBean);
            }
            dataBeans.get(i).setPhotoLists(photoBeans);
        }
        // Returns the same list the adapter holds, now changed in place.
        return dataBeans;
    }

    /**
     * Every part uses the form field "file", the media type image/jpeg and a part filename made of
     * the creation time read from the original path plus ".jpeg".
     */
    private void addPart(MultipartBody.Builder builder, @NonNull String availablePath, String id) {
        String imageCreateTime = PhotoUtils.getImageCreateTime(id);
        RequestBody fileBody = RequestBody.create(new File(availablePath), MediaType.parse("image/jpeg"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imageCreateTime + ".jpeg", fileBody);
        builder.addPart(file);
    }

    public interface OnHistoryClick {
        void onClick(String id);
    }
}
