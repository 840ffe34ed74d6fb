/*
 * Picture-collection dialog that keeps a grid of up to 18 picked images in mPictureList and hands
 * them to the caller on confirm. The PicturesAdapter draws the grid and reports add, delete and
 * picture taps back through OnPictureInfoClickListener. Add opens the PictureSelector gallery with
 * the current list preselected, copying each file into the app sandbox and compressing it with
 * Luban, and the picker's result replaces the list. Delete and preview-delete remove by position.
 * Confirm converts every held LocalMedia into a PictureInfo, while cancel just closes and leaves
 * the list as it is.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.common.adapter.PicturesAdapter;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.DialogSelectPictureBinding;
import com.yf.accept.material.bean.PictureInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 选择图片弹窗，用户记录选择图片
 */
public class SelectPictureDialog extends Dialog implements View.OnClickListener, OnPictureInfoClickListener {

    private DialogSelectPictureBinding mBinding;

    private OnConfirmClickListener mOnConfirmClickListener;

    private Context mContext;
    private PicturesAdapter mPictureListAdapter;

    /**
     * Final and changed only in place, through clear, addAll and remove, after which the adapter
     * is notified.
     */
    private final ArrayList<LocalMedia> mPictureList=new ArrayList<>();

    //最大选择数量
    private final int mMaxCount=18;

    public SelectPictureDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        mBinding = DialogSelectPictureBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setCancelable(false);

        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);

        // Three columns per row.
        mBinding.rvPictures.setLayoutManager(new GridLayoutManager(context,3));
        mPictureListAdapter = new PicturesAdapter(context, mPictureList, "");
        mPictureListAdapter.setEditable(true);
        // The adapter is given the same cap that onAddClick passes to the picker.
        mPictureListAdapter.setMaxCount(mMaxCount);

        mPictureListAdapter.setPictureInfoClickListener(this);
        mBinding.rvPictures.setAdapter(mPictureListAdapter);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before any callback, so cancel keeps the current list for a later
        // show.
        dismiss();
        if (v ==mBinding.btnConfirm) {
            if (mOnConfirmClickListener!=null){
                mOnConfirmClickListener.onConfirmClick(getSelectedPictures());
            }
        }
    }

    /**
     * Builds a fresh list in display order; with nothing picked it returns an empty list, never
     * null.
     */
    private List<PictureInfo> getSelectedPictures() {
        List<PictureInfo> pictures = new ArrayList<>();
        for (int i = 0; i < mPictureList.size(); i++) {
            LocalMedia localMedia = mPictureList.get(i);
            PictureInfo info = new PictureInfo();
            info.setLocalPath(localMedia.getPath());
            // getAvailablePath is the picker's preferred usable path, which can differ from
            // getPath once a file has been copied to the sandbox or compressed.
            info.setCompressPath(localMedia.getAvailablePath());
            info.setFileName(localMedia.getFileName());
            pictures.add(info);
        }
        return pictures;
    }


    //此处不进行权限校验，需要用户在页面上完成权限校验
    @Override
    public void onAddClick(String name) {
        // The picker's limit is the whole cap, as the preselected pictures count toward it.
        // With 5 pictures held, up to 13 more can be chosen.
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false) // 不展示相机
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(mMaxCount)
                .setSelectedData(mPictureList)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // Copies the chosen file into the app's sandbox and reports source and copy as
                    // a pair.
                    if (call != null) {
                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        call.onCallback(srcPath, sandboxPath);
                    }
                })
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) leaves files of 100 KB or less as they are; each source
                        // gets its own success or error callback.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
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
                                    // A null path tells the picker this source has no compressed
                                    // file.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result already contains the preselected pictures, so the list is
                        // replaced instead of appended to.
                        mPictureList.clear();
                        mPictureList.addAll(result);
                        mPictureListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "onCancel: ");
                    }
                });
        Log.d("TAG", "takePhoto: ");
    }

    @Override
    public void onDeleteClick(String name, int position) {
        //删除
        if (mPictureList.size() > position) {
            mPictureList.remove(position);
        }
        mPictureListAdapter.notifyDataSetChanged();
    }
    @Override
    public void onPictureClick(String name, int position) {
        // Preview opens at the tapped position over the same list, with delete shown; a delete
        // there removes the item at the preview's position through onDeleteClick.
        PictureSelector.create(mContext).openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        onDeleteClick(name, position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                }).startActivityPreview(position, true, mPictureList);
    }

    /**
     * Must be set before confirm for the picked pictures to be delivered; with none, confirm only
     * closes.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(List<PictureInfo> pictureInfos);
    }
}
