/*
 * Shows a stage check form inside StageDetailsActivity, either read-only with saved results or
 * editable, where the user assigns parts to pass or fail, attaches photos to each side, signs and
 * submits. initView reads the host's StageDetails, picks the mode and builds two picture lists
 * keyed by the titles "accept" and "reject". Those titles travel through picking, uploading,
 * preview and deletion so each picture lands in the right list. Part choices come back from
 * SelectHouseDialog into the id lists via refreshView, and the signature comes back as a Base64
 * string from SignNameActivity. checkInputContent gathers everything into mParams before the
 * presenter submits it, and the presenter answers through uploadFileSuccess, submitSuccess or
 * showMessage.
 */
package com.yf.accept.stage.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvin.signlib.view.ShowPictureDialog;
import com.alvin.signlib.view.SignNameActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.FragmentStageCheckBinding;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.transfer.AcceptanceTransferActivity;
import com.yf.accept.stage.bean.PartInfo;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.details.StageDetailsActivity;
import com.yf.accept.stage.view.SelectHouseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * desc   : 节点验收/审查页面
 */
public class StageCheckFragment extends Fragment implements View.OnClickListener, OnPictureInfoClickListener,
        StageCheckContract.View {

    private Activity mActivity;
    private FragmentStageCheckBinding mBinding;
    /**
     * mSignName holds the Base64 signature returned by SignNameActivity; while it is empty the
     * sign button opens the signing screen, otherwise it shows the signature picture.
     */
    private String mId, mSignName;
    private StageCheckContract.Presenter mPresenter;
    /**
     * mIsFinish comes from the arguments, and mEditable is true while the details carry no oversee
     * result time; either one switches on check mode and editable picture lists.
     */
    private boolean mIsFinish, mEditable;
    /**
     * Parts offered in the selection dialog; the status each one carries after the dialog decides
     * which id list it lands in.
     */
    private final List<PartInfo> mPartList = new ArrayList<>();
    private PictureListAdapter mAcceptListAdapter, mRejectListAdapter;
    private final List<PictureInfo> mAcceptPictures = new ArrayList<>();
    private final List<PictureInfo> mRejectPictures = new ArrayList<>();

    private ActivityResultLauncher<Intent> activityResult = null;
    /**
     * Minimum share of mPartList that must be assigned pass or fail before submitting;
     * showCheckMode lowers it to 0.3 for the acceptor role.
     */
    private float mRate = 0.7f;
    /**
     * Rebuilt by refreshView each time the dialog confirms; these lists and the picture lists go
     * into mParams as references, not copies.
     */
    private final List<String> mAcceptIds = new ArrayList<>();
    private final List<String> mRejectIds = new ArrayList<>();
    /**
     * Reused submit parameters, cleared at the start of every checkInputContent call.
     */
    private final Map<String, Object> mParams = new HashMap<>();

    /**
     * Stores the flag in the arguments bundle so initView can read it back.
     */
    public static StageCheckFragment newStance(boolean isFinish) {
        StageCheckFragment fragment = new StageCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFinish", isFinish);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        mBinding = FragmentStageCheckBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Registered first and unconditionally, because AndroidX requires result launchers to be
        // registered before the fragment is started; the callback keeps the signature only for
        // RESULT_OK with data.
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Log.d("TAG", "onActivityResult: " + result.toString());
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent intent = result.getData();
            if (intent == null) {
                return;
            }
            mSignName = intent.getStringExtra("signNameBase64Str");
            if (mSignName != null) {
                mBinding.btnSignName.setText("已签名");
            }
        });
        mActivity = getActivity();
        // Outside StageDetailsActivity, or with no details, setup stops here, so no listeners,
        // presenter or picture adapters are created.
        if (!(mActivity instanceof StageDetailsActivity)) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsFinish = bundle.getBoolean("isFinish");
        }
        StageDetails details = ((StageDetailsActivity) mActivity).getStageDetails();
        if (details == null) {
            return;
        }
        mId = details.getId();
        mPartList.clear();
        List<PartInfo> workerParts = details.getWorkerFormDetailList();
        if (workerParts != null && workerParts.size() > 0) {
            // In finish mode only parts whose oversee result is 1 are offered; otherwise every
            // worker part is.
            if (mIsFinish) {
                for (PartInfo info : workerParts) {
                    if (info.getOverseeResult() == 1) {
                        mPartList.add(info);
                    }
                }
            } else {
                mPartList.addAll(workerParts);
            }
        }
        // No recorded oversee result time means the check has not been done yet, so the form stays
        // editable.
        mEditable = TextUtils.isEmpty(details.getOverseeResultTime());
        if (mEditable || mIsFinish) {
            showCheckMode();
        } else {
            showReadMode(details);
        }
        initPictureList();
    }

    /**
     * Read mode shows the stored pass and fail part names and pictures, removes the drawables from
     * the name fields and hides the bottom actions; no click listeners are attached here.
     */
    private void showReadMode(StageDetails details) {
        mBinding.tvAcceptName.setText(details.getOverseePassPart());
        mBinding.tvAcceptName.setCompoundDrawables(null, null, null, null);
        mBinding.tvRejectName.setText(details.getOverseeNoPassPart());
        mBinding.tvRejectName.setCompoundDrawables(null, null, null, null);
        mAcceptPictures.clear();
        mRejectPictures.clear();
        mAcceptPictures.addAll(details.getOverseePassPicList());
        mRejectPictures.addAll(details.getOverseeNoPassPartPicList());
        mBinding.editNotice.setEnabled(false);
        mBinding.btnSignName.setText("已签名");
        mBinding.layoutBottom.setVisibility(android.view.View.GONE);
    }

    private void showCheckMode() {
        mBinding.tvAcceptName.setOnClickListener(this);
        mBinding.tvRejectName.setOnClickListener(this);
        mBinding.btnSignName.setOnClickListener(this);
        mBinding.btnToOther.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        // The presenter is created only here, so uploading and submitting can happen only in check
        // mode.
        mPresenter = new StageCheckPresenter(this);
        if ("acceptor".equals(LocalDataUtil.getCurrentRole())) {
            mBinding.tvNotice.setText("注：请根据个人经验判断，该批材料是否符合进场要求，是否同意进场。");
            mRate = 0.3f;
        }
    }

    /**
     * Both adapters report to this fragment and are told apart by the title string they were
     * given, which comes back in onAddClick, onDeleteClick and onPictureClick.
     */
    private void initPictureList() {
        mBinding.rvAcceptPictures.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,
                false));
        mAcceptListAdapter = new PictureListAdapter(mActivity, mAcceptPictures, "accept");
        mAcceptListAdapter.setEditable(mEditable || mIsFinish);
        mBinding.rvAcceptPictures.setAdapter(mAcceptListAdapter);
        mAcceptListAdapter.setPictureInfoClickListener(this);

        mBinding.rvRejectPictures.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,
                false));
        mRejectListAdapter = new PictureListAdapter(mActivity, mRejectPictures, "reject");
        mRejectListAdapter.setEditable(mEditable || mIsFinish);
        mBinding.rvRejectPictures.setAdapter(mRejectListAdapter);
        mRejectListAdapter.setPictureInfoClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        // The pass side opens the dialog with status 1 and the fail side with -1; on confirm
        // refreshView re-reads every part's status.
        if (v == mBinding.tvAcceptName) {
            showSelectHouseDialog(1);
        } else if (v == mBinding.tvRejectName) {
            showSelectHouseDialog(-1);
        } else if (v == mBinding.btnSignName) {
            if (TextUtils.isEmpty(mSignName)) {
                intentToSignName();
            } else {
                showPictureDialog();
            }
        } else if (v == mBinding.btnToOther) {
            AcceptanceTransferActivity.startIntent(mActivity, mId, 1);
        } else if (v == mBinding.btnSubmit && checkInputContent()) {
            mPresenter.submitResult(mParams);
        }
    }

    private void showSelectHouseDialog(int status) {
        SelectHouseDialog dialog = SelectHouseDialog.newInstance(getContext(), mPartList);
        dialog.setStatus(status);
        dialog.setOnConfirmClickListener(this::refreshView);
        dialog.show();
    }

    /**
     * Rebuilds both id lists and name labels from scratch. Example: parts A with status 1, B with
     * -1 and C with 0 give pass text "A, " and fail text "B, ", and C appears in neither list.
     * Each name keeps a trailing comma and space.
     */
    private void refreshView() {
        mAcceptIds.clear();
        mRejectIds.clear();
        StringBuilder acceptNames = new StringBuilder();
        StringBuilder rejectNames = new StringBuilder();
        for (PartInfo info : mPartList) {
            switch (info.getStatus()) {
                case -1:
                    rejectNames.append(info.getPartName());
                    rejectNames.append(", ");
                    mRejectIds.add(info.getId());
                    break;
                case 1:
                    acceptNames.append(info.getPartName());
                    acceptNames.append(", ");
                    mAcceptIds.add(info.getId());
                    break;
            }
        }
        mBinding.tvAcceptName.setText(acceptNames.toString());
        mBinding.tvRejectName.setText(rejectNames.toString());
    }

    @Override
    public void onAddClick(String title) {
        takePhoto(title);
    }

    public void takePhoto(String title) {
        // Opens the gallery for images only, with no camera entry; the title is captured so the
        // upload result returns to the same list.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, onKeyValueResultCallbackListener) -> {
                    if (onKeyValueResultCallbackListener != null) {
                        onKeyValueResultCallbackListener.onCallback(srcPath, SandboxTransformUtils
                                .copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .setCompressEngine((CompressFileEngine) (context, source, callback) -> Luban.with(context)
                        .load(source)
                        .ignoreBy(100)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (callback != null) {
                                    callback.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (callback != null) {
                                    callback.onCallback(source, null);
                                }
                            }
                        }).launch()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only non-empty selections are uploaded, and the presenter replies
                        // through uploadFileSuccess with the same title.
                        if (result.size() > 0) {
                            mPresenter.uploadFiles(title, result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "onCancel: ");
                    }
                });
        Log.d("TAG", "takePhoto: ");
    }

    @Override
    public void onDeleteClick(String title, int position) {
        if ("accept".equals(title)) {
            mAcceptPictures.remove(position);
            mAcceptListAdapter.notifyDataSetChanged();
        } else if ("reject".equals(title)) {
            mRejectPictures.remove(position);
            mRejectListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPictureClick(String title, int position) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Copies the list named by title; an unknown title leaves it empty and no preview opens.
        List<PictureInfo> list = new ArrayList<>();
        switch (title) {
            case "accept":
                list.addAll(mAcceptPictures);
                break;
            case "reject":
                list.addAll(mRejectPictures);
                break;
        }
        if (list.size() == 0) {
            return;
        }
        ArrayList<LocalMedia> previewList = new ArrayList<>();
        // Builds preview items in list order, so a preview position equals the index in the source
        // list and the delete callback can reuse onDeleteClick.
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(list.get(i).getPreviewUrl());
            previewList.add(media);
        }
        // Deleting from inside the preview is offered only when the form is editable or in finish
        // mode.
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {

                    @Override
                    public void onPreviewDelete(int position) {
                        StageCheckFragment.this.onDeleteClick(title, position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                }).startActivityPreview(position, mEditable || mIsFinish, previewList);
    }

    private void intentToSignName() {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        activityResult.launch(intent);
    }

    private void showPictureDialog() {
        ShowPictureDialog dialog = ShowPictureDialog.newInstance(getContext(), "手写签名");
        dialog.setBase64Str(mSignName);
        dialog.show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks in order the data id, part coverage, fail photos and signature; the first failure
     * shows a message and returns false, leaving mParams partly filled. Coverage example: with 4
     * parts and rate 0.7, 4 × 0.7 = 2.8, so two assigned parts fail the check and three pass.
     */
    private boolean checkInputContent() {
        mParams.clear();
        if (TextUtils.isEmpty(mId)) {
            showMessage("数据ID为空");
            return false;
        }
        mParams.put("id", mId);

        if (mPartList.size() * mRate > mAcceptIds.size() + mRejectIds.size()) {
            showMessage(String.format("合格部位与不合格部位数量之和应大于等于%d%%", (int) (mRate * 100)));
            return false;
        }
        mParams.put("passIdList", mAcceptIds);
        mParams.put("noPassIdList", mRejectIds);

        // Pass photos are optional and sent only when present, while the fail photo list is always
        // sent and must be non-empty when any part is failed.
        if (mAcceptPictures.size() > 0) {
            mParams.put("passPicList", mAcceptPictures);
        }

        if (mRejectPictures.size() == 0 && mRejectIds.size() > 0) {
            showMessage("请上传不合格部位照片");
            return false;
        }
        mParams.put("noPassPicList", mRejectPictures);

        String remarks = mBinding.editNotice.getText().toString();
        if (!TextUtils.isEmpty(remarks)) {
            mParams.put("remarks", remarks);
        }
        if (TextUtils.isEmpty(mSignName)) {
            showMessage("请手写签名");
            return false;
        }
        mParams.put("signBase64", mSignName);

        return true;
    }

    @Override
    public void uploadFileSuccess(String title, List<PictureInfo> pictures) {
        if ("accept".equals(title)) {
            mAcceptPictures.addAll(pictures);
            mAcceptListAdapter.notifyDataSetChanged();
        } else if ("reject".equals(title)) {
            mRejectPictures.addAll(pictures);
            mRejectListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitSuccess() {
        // Closes the host after a successful submit unless it is already destroyed.
        if (mActivity != null && !mActivity.isDestroyed()) {
            mActivity.finish();
        }
    }
}
