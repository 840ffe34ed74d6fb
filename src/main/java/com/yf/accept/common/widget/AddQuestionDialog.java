/*
 * Collects a question's category, description and up to eight photos in a modal dialog, then hands
 * them to a listener supplied by the caller. The constructor inflates the layout and sets up a
 * two-column picture grid whose adapter shares mMediaList. Picking, deleting and previewing all
 * change that list and then refresh the adapter. Photos are picked through the PictureSelector
 * gallery, copied into the sandbox and compressed with Luban. Confirm checks both text fields
 * before dismissing and passing the fields and the list on, and newInstance builds the dialog with
 * the description filled in.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.common.adapter.PicturesAdapter;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.DialogAddQuestionBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AddQuestionDialog extends Dialog implements View.OnClickListener, OnPictureInfoClickListener {

    private Context mContext;
    private DialogAddQuestionBinding mBinding;
    private PicturesAdapter mPicturesAdapter;
    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * The adapter, the gallery's preselection and the preview all use this list by reference; each
     * gallery result replaces its contents and each delete shrinks it.
     */
    private final ArrayList<LocalMedia> mMediaList = new ArrayList<>();
    /**
     * Limits the number of photos, both in the adapter and in the gallery's selection count.
     */
    private final int mMaxCount = 8;

    private AddQuestionDialog(Context context) {
        super(context);
        // When there is no window, the method returns before the binding and adapter are created,
        // so methods that use them would not work.
        if (getWindow() == null) {
            return;
        }
        mContext = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DialogAddQuestionBinding.inflate(inflater);
        setContentView(mBinding.getRoot());
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        setCancelable(false);

        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);

        mBinding.rvPictures.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter gets the same list instance as the dialog, so the callbacks below only
        // change mMediaList and then call notifyDataSetChanged.
        mPicturesAdapter = new PicturesAdapter(context, mMediaList, "");
        mPicturesAdapter.setEditable(true);
        mPicturesAdapter.setMaxCount(mMaxCount);
        mBinding.rvPictures.setAdapter(mPicturesAdapter);
        mPicturesAdapter.setPictureInfoClickListener(this);
    }

    public static AddQuestionDialog newInstance(Context context, String content) {
        AddQuestionDialog addQuestionDialog = new AddQuestionDialog(context);
        addQuestionDialog.setContent(content);
        return addQuestionDialog;
    }

    @Override
    public void onClick(View view) {
        // Any click other than confirm closes the dialog. With no listener set, confirm also just
        // closes it, because nothing would receive the data.
        if (view != mBinding.btnConfirm || mOnConfirmClickListener == null) {
            dismiss();
        }
        if (mOnConfirmClickListener == null) {
            return;
        }
        if (view == mBinding.btnConfirm) {
            String cateName = mBinding.editCateName.getText().toString();
            // When a field is empty, a toast is shown and the method returns before dismissing, so
            // the dialog stays open for the user to fill it in.
            if (TextUtils.isEmpty(cateName)) {
                Toast.makeText(mContext, "问题分类不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            String content = mBinding.editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(mContext, "问题描述不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the callback runs, and the listener receives
            // mMediaList itself, not a snapshot of it.
            dismiss();
            mOnConfirmClickListener.onConfirm(cateName, content, mMediaList);
        }
    }

    public void setContent(String content) {
        mBinding.editContent.setText(content);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onAddClick(String palletCode) {
        // The palletCode argument is not used. The gallery shows images only, with no camera tile,
        // is capped at mMaxCount and preselects the current photos so the user edits the existing
        // selection.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(mMaxCount)
                .setSelectedData(mMediaList)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // Each chosen file is copied into the app sandbox, and both the original path
                    // and the sandbox path are reported back to the selector.
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    Luban.with(context)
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
                                    // When compression fails, a null compressed path is reported
                                    // for this source.
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result holds the whole new selection, including preselected items
                        // the user kept, so the list is replaced rather than appended to.
                        mMediaList.clear();
                        mMediaList.addAll(result);
                        mPicturesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onDeleteClick(String picturePath, int index) {
        // Removal uses only the position and ignores the path, which is why the preview callback
        // can pass an empty string.
        mMediaList.remove(index);
        mPicturesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPictureClick(String picturePath, int index) {
        // Opens a full-screen preview of mMediaList at the tapped index, with deleting enabled.
        PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        // A delete inside the preview goes through the same removal as the grid's
                        // delete button, so the list and the adapter stay in step.
                        onDeleteClick("", position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        // Returning false means the long press is not taken over here and is left
                        // to the selector.
                        return false;
                    }
                })
                .startActivityPreview(index, true, mMediaList);
    }

    /**
     * Called only after a successful confirm, with the checked category, the description and the
     * dialog's photo list.
     */
    public interface OnConfirmClickListener {

        /**
         * 确认按钮点击事件
         * @param cateName 问题分类
         * @param content 内容
         * @param mediaList 照片
         */
        void onConfirm(String cateName, String content, List<LocalMedia> mediaList);
    }
}
