/*
 * Shows one step of a material acceptance record: four horizontal photo lists, a remarks box, a
 * handwritten signature button and agree, disagree and transfer buttons. The record comes from the
 * host AcceptanceDetailActivity, and the "isFinish" argument selects which step's data is used:
 * the acceptor fields when true, the oversee fields when false. initData decides whether the page
 * is editable and loads any submitted photos. initView then wires listeners, the presenter and the
 * signature launcher, but only when the page is editable. Picked photos are compressed and
 * uploaded through the presenter and come back tagged in uploadFileSuccess; submitting validates
 * into the shared mParams map, and success closes the host activity.
 */
package com.yf.accept.material.details;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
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
import com.yf.accept.databinding.FragmentAcceptStepOverseeBinding;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.create.AcceptanceCreateContract;
import com.yf.accept.material.create.AcceptanceCreatePresenter;
import com.yf.accept.material.transfer.AcceptanceTransferActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AcceptStepOverseeFragment extends Fragment implements View.OnClickListener, OnPictureInfoClickListener, AcceptanceCreateContract.View {
    private FragmentAcceptStepOverseeBinding mBinding;
    // 车辆及验收人员合照列表
    private final List<PictureInfo> mPictureList1 = new ArrayList<>();
    private PictureListAdapter mPicturesAdapter1;
    // 验收过程及测量照片列表
    private final List<PictureInfo> mPictureList2 = new ArrayList<>();
    private PictureListAdapter mPicturesAdapter2;
    // 查验材料真伪照片列表
    private final List<PictureInfo> mPictureList3 = new ArrayList<>();
    private PictureListAdapter mPicturesAdapter3;
    // 验收数量证明照片列表
    private final List<PictureInfo> mPictureList4 = new ArrayList<>();
    private PictureListAdapter mPicturesAdapter4;
    // 验收信息对象
    private AcceptInfo mAcceptInfo;
    // 是否结束验收
    private boolean mIsFinish;
    // 验收逻辑处理
    private AcceptanceCreateContract.Presenter mPresenter;
    // 手写签名数据
    private String mSignName;
    // 传入的参数
    private final Map<String, Object> mParams = new HashMap<>();
    // 是否可以编辑
    private boolean mEditable = true;
    // 上下文对象
    private Activity mActivity;
    // 手写签名页面启动器
    private ActivityResultLauncher<Intent> activityResult = null;

    /**
     * The flag is stored in the fragment arguments rather than a field so Android can restore it
     * when it recreates the fragment. initData reads it back with getBoolean, which yields false
     * if the key is absent.
     */
    public static AcceptStepOverseeFragment newStance(boolean isFinish) {
        AcceptStepOverseeFragment frag = new AcceptStepOverseeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFinish", isFinish);
        frag.setArguments(bundle);
        return frag;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run after inflation because it writes into mBinding views, and before
        // initView because initView reads mEditable and mIsFinish.
        mBinding = FragmentAcceptStepOverseeBinding.inflate(inflater, container, false);
        initData();
        initView();
        return mBinding.getRoot();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If the host is another activity, everything below is skipped: mAcceptInfo stays null,
        // mEditable stays true, mIsFinish stays false and the lists stay empty. The null checks in
        // onClick and checkInputContent then block any submission.
        mActivity = getActivity();
        if (!(mActivity instanceof AcceptanceDetailActivity)) {
            return;
        }

        // 判断是否可编辑
        AcceptInfo acceptInfo = ((AcceptanceDetailActivity) mActivity).getAcceptInfo();
        mAcceptInfo = acceptInfo;
        // With no record, or a record whose status is 1, the same defaults are kept and the
        // arguments are never read.
        if (mAcceptInfo == null ||  mAcceptInfo.getStatus() == 1) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // The branch picks the acceptor result time and photo lists when true, and the oversee
        // ones when false. A non-empty result time for that step means it was already submitted,
        // so the page becomes read-only and shows the stored data.
        mIsFinish = bundle.getBoolean("isFinish");
        if (mIsFinish) {
            if (!TextUtils.isEmpty(acceptInfo.getAcceptorResultTime())) {
                // 已验收
                mEditable = false;

                // The items are copied into the fragment's own list objects. initList later builds
                // the adapters over these same objects, so the adapters show the copied items.
                mPictureList1.addAll(acceptInfo.getAcceptorPicPart1List());
                mPictureList2.addAll(acceptInfo.getAcceptorPicPart2List());
                mPictureList3.addAll(acceptInfo.getAcceptorPicPart3List());
                mPictureList4.addAll(acceptInfo.getAcceptorPicPart4List());

                mBinding.editNotice.setText(acceptInfo.getAcceptorRemarks());
                mBinding.btnSignName.setText("已签名");
            } else {
                // 未验收，则可编辑
                mEditable = true;
                // This notice text is set only for the finish step while it is still unsubmitted.
                mBinding.tvNotice.setText("注：请根据个人经验判断，该批材料是否符合进场要求，是否同意进场。");
            }
        } else {
            if (!TextUtils.isEmpty(mAcceptInfo.getOverSeeResultTime())) {
				mEditable = false;

                mPictureList1.addAll(acceptInfo.getOverseePicPart1List());
                mPictureList2.addAll(acceptInfo.getOverseePicPart2List());
                mPictureList3.addAll(acceptInfo.getOverseePicPart3List());
                mPictureList4.addAll(acceptInfo.getOverseePicPart4List());

                mBinding.editNotice.setText(acceptInfo.getOverseeRemarks());
                mBinding.btnSignName.setText("已签名");
            } else {
                // 未验收，则可编辑
				mEditable = true;
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // The lists are built before the editable check so a read-only page still shows its stored
        // photos.
        initList();

        mBinding.editNotice.setEnabled(mEditable);
        mBinding.btnSignName.setEnabled(mEditable);
        // In read-only mode the bottom bar is hidden and setup stops here. mPresenter and
        // activityResult therefore stay null, and no button gets a click listener.
        if (!mEditable) {
            mBinding.layoutBottom.setVisibility(View.GONE);
            return;
        }

        mBinding.btnSignName.setOnClickListener(this);
        // 同意、驳回，转交按钮
        mBinding.btnAgree.setOnClickListener(this);
        mBinding.btnDisagree.setOnClickListener(this);
        mBinding.btnToOther.setOnClickListener(this);

        // The presenter is handed this fragment as its view, which is how showMessage,
        // uploadFileSuccess and submitSuccess get called back.
        mPresenter = new AcceptanceCreatePresenter();
        mPresenter.setView(this);

        // 手写签名处理回调
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override public void onActivityResult(ActivityResult result) {
                        Log.d("TAG", "onActivityResult: " + result.toString());
                        // A cancelled signing, or a result without data, leaves any earlier
                        // signature untouched.
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // The signature is kept as the base64 text returned in the
                        // "signNameBase64Str" extra. It is later sent as "signBase64" and shown by
                        // showPictureDialog.
                        mSignName = data.getStringExtra("signNameBase64Str");
                        if (mSignName == null) return;
                        mBinding.btnSignName.setText("已签名");
                    }
                });
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // The finish step shows list 2 and hides list 3; the other step does the reverse, and
        // lists 1 and 4 are always visible. checkInputContent applies the same split when deciding
        // which lists are required.
        mBinding.tvSubtitle2.setVisibility(mIsFinish ? View.VISIBLE : View.GONE);
        mBinding.rvPictures2.setVisibility(mIsFinish ? View.VISIBLE : View.GONE);
        mBinding.tvSubtitle3.setVisibility(mIsFinish ? View.GONE : View.VISIBLE);
        mBinding.rvPictures3.setVisibility(mIsFinish ? View.GONE : View.VISIBLE);

        mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each adapter is given the fragment's list object and a tag. The tag comes back through
        // onAddClick, onDeleteClick and onPictureClick and is matched in their switch statements,
        // so the four tag strings must stay identical across those methods and uploadFileSuccess.
        mPicturesAdapter1 = new PictureListAdapter(getContext(), mPictureList1, "pictures1");
        mPicturesAdapter1.setEditable(mEditable);
        mPicturesAdapter1.setPictureInfoClickListener(this);
        mBinding.rvParkPictures.setAdapter(mPicturesAdapter1);

        mBinding.rvPictures2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPicturesAdapter2 = new PictureListAdapter(getContext(), mPictureList2, "pictures2");
        mPicturesAdapter2.setEditable(mEditable);
        mPicturesAdapter2.setPictureInfoClickListener(this);
        mBinding.rvPictures2.setAdapter(mPicturesAdapter2);

        mBinding.rvPictures3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPicturesAdapter3 = new PictureListAdapter(getContext(), mPictureList3, "pictures3");
        mPicturesAdapter3.setEditable(mEditable);
        mPicturesAdapter3.setPictureInfoClickListener(this);
        mBinding.rvPictures3.setAdapter(mPicturesAdapter3);

        mBinding.rvPictures4.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPicturesAdapter4 = new PictureListAdapter(getContext(), mPictureList4, "pictures4");
        mPicturesAdapter4.setEditable(mEditable);
        mPicturesAdapter4.setPictureInfoClickListener(this);
        mBinding.rvPictures4.setAdapter(mPicturesAdapter4);
    }

    @Override
    public void onClick(View v) {
        // The first tap with no signature opens the signing screen. Once a signature exists,
        // tapping shows it instead of starting a new one.
        if (v == mBinding.btnSignName) {
            if (TextUtils.isEmpty(mSignName)) {
                // 进入签名页面
                intentToSignName();
            } else {
                showPictureDialog();
            }
        } else if (v == mBinding.btnToOther) {
            if (mAcceptInfo == null) {
                showMessage("验收信息未加载，请稍后再试");
                return;
            }
            // The transfer screen receives the record id and the fixed value 0.
            AcceptanceTransferActivity.startIntent(mActivity, mAcceptInfo.getId(), 0);
        } else if (v == mBinding.btnAgree && checkInputContent()) {
            // In the finish step, agreeing opens the score dialog, which adds the scores and
            // submits. In the other step, agreeing submits at once with result 1.
            if (mIsFinish) {
                showResultDialog();
            } else {
                mParams.put("result", 1);
                mPresenter.submitResult(mParams);
            }

        } else if (v == mBinding.btnDisagree && checkInputContent()) {
            // Disagreeing submits result 0 directly in both steps, without the score dialog.
            mParams.put("result", 0);
            mPresenter.submitResult(mParams);
        }
    }

    /**
     * 进入签名页面
     */
    private void intentToSignName() {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        // activityResult is non-null only in editable mode, which is also the only mode where the
        // signature button has this listener.
        activityResult.launch(intent);
    }

    /**
     * 显示签名图片
     */
    private void showPictureDialog() {
        ShowPictureDialog dialog = ShowPictureDialog.newInstance(getContext(), "手写签名");
        dialog.setBase64Str(mSignName);
        dialog.show();
    }

    /**
     * 检查输入内容
     * @return 检测结果
     */
    private boolean checkInputContent() {

        // The map is cleared first so values from an earlier attempt, such as scores or a result,
        // are not resent. The checks run in order: record, signature, then photos. The first
        // failure shows a toast and returns false, leaving mParams partly filled.
        mParams.clear();
        if (mAcceptInfo == null) {
            showMessage("验收信息未加载，请稍后再试");
            return false;
        }
        // 关联id
        mParams.put("id", mAcceptInfo.getId());

        if (TextUtils.isEmpty(mSignName)) {
            showMessage("请先手写签名");
            return false;
        }
        mParams.put("signBase64", mSignName);

        // 存入图片
        String userRole =  LocalDataUtil.getCurrentRole();
        if (mPictureList1.size() == 0 && "oversee".equals(userRole)) {
            showMessage("请上传车辆及验收人员合照后再提交");
            return false;
        }
        // The map holds the fragment's live list instances, so later edits to a list are visible
        // through mParams until the next clear.
        mParams.put("picPart1List", mPictureList1);

        // List 2 is required only in the finish step and list 3 only in the other step, matching
        // which list initList shows.
        if (mIsFinish && mPictureList2.size() == 0 && "oversee".equals(userRole)) {
            showMessage("请上传验收过程及测量照片后再提交");
            return false;
        }
        mParams.put("picPart2List", mPictureList2);

        if (!mIsFinish && mPictureList3.size() == 0 && "oversee".equals(userRole)) {
            showMessage("请上传查验材料真伪照片后再提交");
            return false;
        }
        mParams.put("picPart3List", mPictureList3);

        if (mPictureList4.size() == 0 && "oversee".equals(userRole)) {
            showMessage("请上传验收数量证明照片后再提交");
            return false;
        }
        mParams.put("picPart4List", mPictureList4);

        // The "remarks" key is left out entirely when the box is empty.
        String remarks = mBinding.editNotice.getText().toString();
        if (!TextUtils.isEmpty(remarks)) {
            mParams.put("remarks", remarks);
        }
        return true;
    }

    public void takePhoto(String title) {
        // Opens the gallery for images only, with no camera entry. Each picked file is first
        // copied into the app sandbox, then compressed with Luban, which leaves files under 100 KB
        // uncompressed. The selected items go to mPresenter.uploadImage with the list tag, and the
        // uploaded pictures come back through uploadFileSuccess.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        // 使用内部提供的复制API
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) ->
                        Luban.with(context).load(source).ignoreBy(100)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override public void onStart() {}

                            @Override
                            public void onSuccess(String source, File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                if (call != null) {
                                    call.onCallback(source, file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // 当压缩过程出现问题时调用
                                if (call != null) {
                                    // On a compression error, the callback receives null as the
                                    // compressed path for that source.
                                    call.onCallback(source, null);
                                }
                            }}).launch()
                ).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty selection is ignored, and cancelling does nothing.
                        if (result.size() > 0) {
                            mPresenter.uploadImage(title, result);
                        }
                    }
                    @Override public void onCancel() {}
                });
    }

    @Override public void onAddClick(String tag) { takePhoto(tag);}

    @Override
    public void onDeleteClick(String tag, int position) {
        // An unknown tag matches no case, so nothing is removed and no adapter is refreshed.
        switch (tag) {
            case "pictures1":
                deletePicture(mPictureList1, position);
                mPicturesAdapter1.notifyDataSetChanged();
                break;
            case "pictures2":
                deletePicture(mPictureList2, position);
                mPicturesAdapter2.notifyDataSetChanged();
                break;
            case "pictures3":
                deletePicture(mPictureList3, position);
                mPicturesAdapter3.notifyDataSetChanged();
                break;
            case "pictures4":
                deletePicture(mPictureList4, position);
                mPicturesAdapter4.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPictureClick(String title, int position) {
        // 获取图片的路径
        List<PictureInfo> pictureList = new ArrayList<>();
        // An unknown title leaves pictureList empty, so the preview opens with nothing to show.
        switch (title) {
            case "pictures1":
                pictureList.addAll(mPictureList1);
                break;
            case "pictures2":
                pictureList.addAll(mPictureList2);
                break;
            case "pictures3":
                pictureList.addAll(mPictureList3);
                break;
            case "pictures4":
                pictureList.addAll(mPictureList4);
                break;
        }

        ArrayList<LocalMedia> previewList = new ArrayList<>();
        for (int i = 0; i < pictureList.size(); i++) {
            LocalMedia media = new LocalMedia();
            // Each preview item is built only from the picture's preview URL.
            media.setPath(pictureList.get(i).getPreviewUrl());
            previewList.add(media);
        }

        PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        // Deleting from inside the preview goes through onDeleteClick, the same
                        // path as the delete button in the list.
                        onDeleteClick(title, position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        // 长按图片下载
                        return false;
                    }
                })
                .startActivityPreview(position, mEditable, previewList);
    }

    /**
     * 删除指定位置的图片
     */
    private void deletePicture(List<PictureInfo> list, int position) {
        // A position at or beyond the list size is ignored.
        if (list.size() > position) {
            list.remove(position);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadFileSuccess(String title, List<PictureInfo> result) {
        // Uploaded pictures are appended after the existing ones in the list named by the tag.
        switch (title) {
            case "pictures1":
                mPictureList1.addAll(result);
                mPicturesAdapter1.notifyDataSetChanged();
                break;
            case "pictures2":
                mPictureList2.addAll(result);
                mPicturesAdapter2.notifyDataSetChanged();
                break;
            case "pictures3":
                mPictureList3.addAll(result);
                mPicturesAdapter3.notifyDataSetChanged();
                break;
            case "pictures4":
                mPictureList4.addAll(result);
                mPicturesAdapter4.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 展分结果弹窗
     */
    private void showResultDialog() {
        AcceptanceResultDialog dialog = AcceptanceResultDialog.newInstance(getContext(), "");
        dialog.setOnConfirmClickListener(results -> {
            // Any answer array that does not have exactly five entries is dropped without
            // submitting.
            if (results.length != 5) {
                return;
            }
            // The entries from checkInputContent are still in mParams, and each answer is added as
            // 1 or 0. For example, {true, false, true, true, false} gives scores 1, 0, 1, 1, 0,
            // followed by result 1.
            mParams.put("acceptorScore1", results[0] ? 1:0);
            mParams.put("acceptorScore2", results[1] ? 1:0);
            mParams.put("acceptorScore3", results[2] ? 1:0);
            mParams.put("acceptorScore4", results[3] ? 1:0);
            mParams.put("acceptorScore5", results[4] ? 1:0);
            mParams.put("result", 1);
            mPresenter.submitResult(mParams);
        });
        dialog.show();
    }

    @Override
    public void submitSuccess() {
        showMessage("提交成功");
        // Finishing the host closes the whole detail screen, not just this fragment.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
