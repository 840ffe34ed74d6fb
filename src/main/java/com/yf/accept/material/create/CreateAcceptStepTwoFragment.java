/*
 * Second step of creating an acceptance record. Four horizontal picture groups, each with its own
 * list and adapter and tagged "pictures1" to "pictures4", are filled by picking gallery images and
 * uploading them through the presenter. On submit, all four groups are written into the shared
 * parameter map and sent. When the host is an AcceptanceDetailActivity holding an AcceptInfo, the
 * groups are instead preloaded from that record and the screen is read-only, with no bottom
 * buttons and no presenter. Adapter callbacks return a type tag plus a position, and the tag picks
 * the list and adapter to change.
 */
package com.yf.accept.material.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnCreateAcceptActionListener;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.FragmentCreateAcceptStepTwoBinding;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.details.AcceptanceDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Serves as the click listener for both buttons, the picture listener for all four adapters, and
 * the view that the acceptance-create presenter reports back to.
 */
public class CreateAcceptStepTwoFragment extends Fragment implements View.OnClickListener, OnPictureInfoClickListener, AcceptanceCreateContract.View {
    private FragmentCreateAcceptStepTwoBinding mBinding;

    private Activity mActivity;
    /**
     * Supplied by setParams. On submit the picture groups are added under picPart1List to
     * picPart4List, and an existing "id" key selects the resubmission call.
     */
    private Map<String, Object> mParams;
    private OnCreateAcceptActionListener mActionListener;
    private AcceptanceCreateContract.Presenter mPresenter;

    private PictureListAdapter mPicturesAdapter1;
    private PictureListAdapter mPicturesAdapter2;
    private PictureListAdapter mPicturesAdapter3;
    private PictureListAdapter mPicturesAdapter4;
    /**
     * Each list is handed to its adapter, so changing it and then calling notifyDataSetChanged on
     * that adapter updates the displayed row.
     */
    private final List<PictureInfo> mPictureList1 = new ArrayList<>();
    private final List<PictureInfo> mPictureList2 = new ArrayList<>();
    private final List<PictureInfo> mPictureList3 = new ArrayList<>();
    private final List<PictureInfo> mPictureList4 = new ArrayList<>();

    /**
     * Starts true and is set false only in initData, which must run before initView and initList
     * read it.
     */
    private boolean mEditable = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCreateAcceptStepTwoBinding.inflate(inflater, container, false);
        // initData comes first because initView and initList depend on mEditable and on the
        // preloaded lists.
        initData();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        initList();

        // Read-only mode returns before the buttons are wired or the presenter is created, so
        // mPresenter stays null in that mode.
        if (!mEditable) {
            mBinding.layoutBottom.setVisibility(View.GONE);
            return;
        }

        mBinding.btnLastStep.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);

        mPresenter = new AcceptanceCreatePresenter();
        mPresenter.setView(this);
    }

    private void initData() {
        mActivity = getActivity();
        // Only a detail activity with a non-null AcceptInfo switches to read-only. Any other host,
        // or a null record, leaves the screen editable with empty groups.
        if (!(mActivity instanceof AcceptanceDetailActivity)) {
            return;
        }
        AcceptanceDetailActivity activity = (AcceptanceDetailActivity) mActivity;
        AcceptInfo acceptInfo = activity.getAcceptInfo();
        if (acceptInfo == null) {
            return;
        }
        mEditable = false;

        // Copies the record's four worker picture groups into the lists that the adapters display.
        mPictureList1.addAll(acceptInfo.getWorkerPicPart1List());
        mPictureList2.addAll(acceptInfo.getWorkerPicPart2List());
        mPictureList3.addAll(acceptInfo.getWorkerPicPart3List());
        mPictureList4.addAll(acceptInfo.getWorkerPicPart4List());
    }

    /**
     * Builds four identical horizontal lists. The tag given to each adapter is the value it passes
     * back to onAddClick, onDeleteClick and onPictureClick.
     */
    private void initList() {
        mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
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
        // If no action listener is set, the click falls through to the submit check, which does
        // nothing because the view is not the submit button.
        if (v == mBinding.btnLastStep) {
            if (mActionListener != null) {
                mActionListener.onLastStep();
                return;
            }
        }
        if (v == mBinding.btnSubmit) {
            if (!checkInputContent()) {
                return;
            }
            // A params map that already contains "id" goes through submitAcceptanceAgain; any
            // other goes through submitAcceptance.
            if (mParams.containsKey("id")) {
                mPresenter.submitAcceptanceAgain(mParams);
            } else {
                mPresenter.submitAcceptance(mParams);
            }
        }
    }

    /**
     * Checks groups 1 to 4 in order and stops with a toast at the first empty one. Each group that
     * passes is put into mParams right away, so a failed check can leave earlier groups in the
     * map. For example, if groups 1 and 2 are filled and group 3 is empty, picPart1List and
     * picPart2List are stored, the group-3 message is shown, and false is returned.
     */
    private boolean checkInputContent() {

        if (mPictureList1.size() == 0) {
            showMessage("请上传进场车辆照片后再提交");
            return false;
        }
        mParams.put("picPart1List", mPictureList1);

        if (mPictureList2.size() == 0) {
            showMessage("请上传现场材料及检测照片后再提交");
            return false;
        }
        mParams.put("picPart2List", mPictureList2);

        if (mPictureList3.size() == 0) {
            showMessage("请上传随场合格证证件照片后再提交");
            return false;
        }
        mParams.put("picPart3List", mPictureList3);

        if (mPictureList4.size() == 0) {
            showMessage("请上传进场数量证明单照片后再提交");
            return false;
        }
        mParams.put("picPart4List", mPictureList4);

        return true;
    }

    public void setActionListener(OnCreateAcceptActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Opens the gallery for images only, with no camera entry. Each chosen file is copied into the
     * app sandbox and then compressed with Luban, which skips files under 100 KB. A non-empty
     * selection is passed with its type tag to the presenter for upload, and the uploaded pictures
     * come back later through uploadFileSuccess.
     */
    @SuppressLint("CheckResult")
    public void takePhoto(String type) {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        // Pairs the original path with its sandbox copy in the callback.
                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        call.onCallback(srcPath, sandboxPath);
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
                                // Reports the compressed file's absolute path for that source.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // On a compression error, the callback receives null as the
                                // compressed path for that source.
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty selection starts no upload.
                        if (result.size() > 0) {
                            mPresenter.uploadImage(type, result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        Log.d("TAG", "takePhoto: ");
    }

    @Override
    public void onAddClick(String type) {
        takePhoto(type);
    }

    @Override
    public void onDeleteClick(String type, int position) {
        // Removes the item at the given position from the group matching the tag and refreshes
        // that adapter; an unknown tag changes nothing.
        switch (type) {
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
            default:
                break;
        }
    }

    @Override
    public void onPictureClick(String type, int position) {
        // Copies the tapped group into a new list; an unknown tag leaves it empty and gives an
        // empty preview.
        List<PictureInfo> list = new ArrayList<>();
        switch (type) {
            case "pictures1":
                list.addAll(mPictureList1);
                break;
            case "pictures2":
                list.addAll(mPictureList2);
                break;
            case "pictures3":
                list.addAll(mPictureList3);
                break;
            case "pictures4":
                list.addAll(mPictureList4);
                break;
            default:
                break;
        }

        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        // Only each picture's preview URL is carried into the LocalMedia entries passed to the
        // previewer.
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(list.get(i).getPreviewUrl());
            localMediaList.add(media);
        }
        // The preview opens at the tapped position, and mEditable is passed as the flag that shows
        // the delete control.
        PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        // A delete made inside the preview goes through onDeleteClick with the
                        // same tag, so the backing list and adapter change too.
                        onDeleteClick(type, position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(position, mEditable, localMediaList);
    }

    private void deletePicture(List<PictureInfo> list, int index) {
        // An index at or past the end of the list is ignored instead of throwing.
        if (list.size() > index) {
            list.remove(index);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadFileSuccess(String type, List<PictureInfo> list) {
        switch (type) {
            case "pictures1":
                mPictureList1.addAll(list);
                mPicturesAdapter1.notifyDataSetChanged();
                break;
            case "pictures2":
                mPictureList2.addAll(list);
                mPicturesAdapter2.notifyDataSetChanged();
                break;
            case "pictures3":
                mPictureList3.addAll(list);
                mPicturesAdapter3.notifyDataSetChanged();
                break;
            case "pictures4":
                mPictureList4.addAll(list);
                mPicturesAdapter4.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void submitSuccess() {
        showMessage("提交成功");
        // Finishes the host only if it is present and not already destroyed.
        if (mActivity != null && !mActivity.isDestroyed()) {
            mActivity.finish();
        }
    }

    /**
     * Must be called before a submit click, because onClick and checkInputContent use this map
     * without a null check.
     */
    public void setParams(Map<String, Object> params) {
        mParams = params;
    }
}
