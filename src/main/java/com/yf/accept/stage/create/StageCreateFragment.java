/*
 * Runs the form for creating a stage acceptance record. It collects a building, a stage, handover
 * parts (a floor tree), a supervisor, an acceptor and uploaded photos, then validates them into a
 * parameter map and submits it through StageCreatePresenter. The hosting screen fills in
 * selections through the public setters and receives selection requests through
 * OnChildrenOptionListener. Order matters: onCreate restores any draft saved under "temp_stage"
 * before onCreateView fills the views, so a draft wins over the "stage" argument. Temp save writes
 * the draft as JSON and closes the activity, and a successful submit removes the draft.
 */
package com.yf.accept.stage.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import com.yf.accept.databinding.FragmentStageCreateBinding;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.UserInfo;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.bean.StageInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 分步工序添加
 */
public class StageCreateFragment extends Fragment implements StageCreateContract.View, View.OnClickListener, OnPictureInfoClickListener {
    private FragmentStageCreateBinding mBinding;
    private StageCreateContract.Presenter mPresenter;
    private Activity mActivity;
    /**
     * Floor tree from the part picker, where leaves carry isSelected flags. It is cleared whenever
     * a different building or stage is set, because the parts depend on both.
     */
    private final List<FloorInfo> mSelectedFloors = new ArrayList<>();
    private final List<PictureInfo> mPictureList = new ArrayList<>();
    /**
     * Union ids of the selected leaf floors, sent as "buildIdList". Only setTransferName rebuilds
     * it, by clearing it and recursing through getSelectedPartName.
     */
    private final List<String> mSelectedHouseIds = new ArrayList<>();
    /**
     * Stays null until the presenter delivers the buildings of the stored project and land. While
     * it is null, onResume asks again and clicks on the building field are ignored.
     */
    private List<ProjectInfo> mBuildList;
    private PictureListAdapter mPicturesAdapter;
    private BaseInfo mOverseeInfo;
    /**
     * Rebuilt from scratch by checkInputContent on every submit attempt and handed as-is to the
     * presenter.
     */
    private final Map<String, Object> mParams = new HashMap<>();
    private BaseInfo mAcceptorInfo;
    private StageInfo mSelectedStage;
    private OnChildrenOptionListener mOnChildrenOptionListener;//子页面操作
    private ProjectInfo mBuildInfo;
    private StageDetails mStageDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this fragment as its view and reports back through showProjectTree,
        // uploadFileSuccess, submitSuccess and showMessage.
        mPresenter = new StageCreatePresenter(this);
        mActivity = getActivity();
        // Restored before any view exists, so initData can show the draft values. Fields already
        // set are left alone.
        getTempInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentStageCreateBinding.inflate(inflater, container, false);
        initData();
        initListView();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBuildList == null) {
            mPresenter.getProjectTree();
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        // Without arguments the method returns before attaching any click listener, so the form
        // cannot be used.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mBinding.tvBuildName.setOnClickListener(this);
        mBinding.tvStageName.setOnClickListener(this);
        mBinding.tvTransferName.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.tvOverSeeName.setOnClickListener(this);
        mBinding.tvAcceptorName.setOnClickListener(this);
        mBinding.btnTempSave.setOnClickListener(this);

        // Optional existing record used to prefill the form when no draft building was restored.
        mStageDetails = (StageDetails) bundle.getSerializable("stage");
        if(mStageDetails!=null){
            autoFillData();
        }
        ProjectInfo projectInfo = (ProjectInfo) bundle.getSerializable("projectInfo");
        if(projectInfo!=null){
            mBinding.tvProjectName.setText(projectInfo.getNickName());
        }
        // mBuildInfo may come from the draft or from autoFillData at this point.
        if (mBuildInfo != null) {
            mBinding.tvBuildName.setText(mBuildInfo.getNickName());
        }
        if (mSelectedStage != null) {
            mBinding.tvStageName.setText(mSelectedStage.getName());
        }
        // Runs after the draft is restored, so restored floors produce both the handover text and
        // the house ids that submit needs.
        setTransferName();
        showWorkerInfo();
    }

    /**
     * 自动赋值
     */
    private void autoFillData() {
        // The project name is always taken from the record. Every other field is skipped when the
        // draft already supplied a building.
        mBinding.tvProjectName.setText(mStageDetails.getProjectName());
        if(mBuildInfo!=null){
            return;
        }
        // These two texts are overwritten right after by showWorkerInfo whenever a logged-in user
        // is stored.
        mBinding.tvWorkerCrop.setText(mStageDetails.getWorkerCorp());
        mBinding.tvWorkerName.setText(mStageDetails.getWorkerName());

        mBuildInfo = new ProjectInfo();
        mBuildInfo.setId(mStageDetails.getBuildId());
        mBuildInfo.setNickName(mStageDetails.getBuildName());

        mSelectedStage = new StageInfo();
        // The stage is identified by its union id, which is later sent as "stageUnionId" and
        // passed to the part picker.
        mSelectedStage.setUnionId(mStageDetails.getStageId());
        mSelectedStage.setName(mStageDetails.getStageName());
        mSelectedStage.setPartName(mStageDetails.getStageType());

        mOverseeInfo = new BaseInfo();
        mOverseeInfo.setId(mStageDetails.getOverseeId());
        mOverseeInfo.setNickName(mStageDetails.getOverseeName());

        mAcceptorInfo = new BaseInfo();
        mAcceptorInfo.setId(mStageDetails.getAcceptorId());
        mAcceptorInfo.setNickName(mStageDetails.getAcceptorName());
    }

    private void initListView() {
        //图片列表
        mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is given mPictureList itself, so adding to or removing from that list and
        // calling notifyDataSetChanged updates the strip.
        mPicturesAdapter = new PictureListAdapter(getContext(), mPictureList, "");
        mPicturesAdapter.setEditable(true);
        mPicturesAdapter.setPictureInfoClickListener(this);
        mBinding.rvParkPictures.setAdapter(mPicturesAdapter);
    }

    /**
     * 分包信息
     */
    private void showWorkerInfo() {
        // Corp and worker names come from the stored user when one exists. Supervisor and acceptor
        // names come from the chosen or restored BaseInfo objects.
        UserInfo userInfo = LocalDataUtil.getUserInfoInMate();
        if (userInfo != null) {
            mBinding.tvWorkerCrop.setText(userInfo.getCorpName());
            mBinding.tvWorkerName.setText(userInfo.getNickName());
        }
        if (mOverseeInfo != null)
            mBinding.tvOverSeeName.setText(mOverseeInfo.getNickName());
        if (mAcceptorInfo != null)
            mBinding.tvAcceptorName.setText(mAcceptorInfo.getNickName());
    }

    /**
     * 设置交接部位
     */
    private void setTransferName() {
        // Cleared before the recursive walk refills it. With no floors the ids stay empty and the
        // handover text is not touched.
        mSelectedHouseIds.clear();
        if (mSelectedFloors.size() == 0) {
            return;
        }
        String houseNames = getSelectedPartName(mSelectedFloors);
        mBinding.tvTransferName.setText(houseNames);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setOnChildrenOptionListener(OnChildrenOptionListener onChildrenOptionListener) {
        mOnChildrenOptionListener = onChildrenOptionListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored, including temp save and submit.
        if (mOnChildrenOptionListener == null) {
            return;
        }
        // A separate if: after it handles the building field, the else-if chain below runs but
        // matches nothing.
        if (v == mBinding.tvBuildName) {
            if (mBuildList == null) {
                return;
            }
            mOnChildrenOptionListener.toSelectBuild(mBuildList);
        }
        if (v == mBinding.tvStageName) {
            mOnChildrenOptionListener.toSelectStage();
        } else if (v == mBinding.tvTransferName) {
            // Building is checked before stage, so with neither chosen only the building message
            // appears.
            if (mBuildInfo == null) {
                showMessage("请先选择楼栋号");
                return;
            } else if (mSelectedStage == null) {
                showMessage("请先选择工序");
                return;
            }
            mOnChildrenOptionListener.toSelectTransfer(mBuildInfo.getId(), mSelectedStage.getUnionId(), mSelectedStage.getPartName());
        } else if (v == mBinding.tvOverSeeName) {
            // Selector types 1 (supervisor) and 2 (acceptor) match the type values setBaseInfo
            // expects.
            mOnChildrenOptionListener.OnSelectorClick(1);
        } else if (v == mBinding.tvAcceptorName) {
            mOnChildrenOptionListener.OnSelectorClick(2);
        } else if (mBinding.btnTempSave == v) {//暂存
            tempSave();
        } else if (mBinding.btnSubmit == v) {
            // On failure a message has already been shown and nothing is sent.
            if (!checkInputContent()) {
                return;
            }
            mPresenter.submitData(mParams);
        }
    }

    public void setSelectedStage(StageInfo selectedStage) {
        // Picking the same stage again keeps the chosen floors. A different stage drops them.
        if (selectedStage == null || selectedStage.equals(mSelectedStage)) {
            return;
        }
        mSelectedFloors.clear();
        mSelectedStage = selectedStage;
    }

    @Override
    public void showProjectTree(List<ProjectInfo> projectInfoList) {
        this.mBuildList = projectInfoList;
    }

    @Override
    public void uploadFileSuccess(List<PictureInfo> pictureInfoList) {
        // Uploaded pictures are appended, so repeated uploads accumulate until they are deleted.
        mPictureList.addAll(pictureInfoList);
        mPicturesAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitSuccess() {
        // The draft is removed only while the activity is still alive; otherwise it stays stored.
        if (mActivity != null && !mActivity.isDestroyed()) {
            clearTempInfo();
            mActivity.finish();
        }
    }

    public void setBuildInfo(ProjectInfo buildInfo) {
        // Same rule as setSelectedStage: an equal building keeps the floors, a different one
        // clears them.
        if (buildInfo == null || buildInfo.equals(mBuildInfo)) {
            return;
        }
        mSelectedFloors.clear();
        mBuildInfo = buildInfo;
    }

    /**
     * 回显交接部位
     *
     * @param selectedFloors 选择的楼层
     */
    private String getSelectedPartName(List<FloorInfo> selectedFloors) {
        // Walks the tree depth first and collects only selected leaves, filling mSelectedHouseIds
        // as a side effect. Example: A with children r1 (selected) and r2 (not selected), then
        // leaf B (selected), gives "r1 B " and ids [r1, B].
        StringBuilder houseNames = new StringBuilder();
        if (selectedFloors == null || selectedFloors.size() == 0) {
            return houseNames.toString();
        }
        List<FloorInfo> floorInfoList;
        for (FloorInfo floorInfo : selectedFloors) {
            floorInfoList = floorInfo.getChildren();
            // A node with children contributes only through them; its own isSelected flag is not
            // read.
            if (floorInfoList != null && floorInfoList.size() > 0) {
                houseNames.append(getSelectedPartName(floorInfoList));
            } else {
                if (floorInfo.isSelected()) {
                    mSelectedHouseIds.add(floorInfo.getUnionId());
                    houseNames.append(floorInfo.getNickName()).append(" ");
                }
            }
        }
        return houseNames.toString();
    }

    /**
     * 检查输入
     */
    private boolean checkInputContent() {
        // Checks run in field order and stop at the first missing value. Keys already put stay in
        // the map, but the map is cleared again on the next attempt.
        mParams.clear();
        if (mBuildInfo == null) {
            showMessage("请选择楼栋号");
            return false;
        }
        mParams.put("buildId", mBuildInfo.getId());

        if (mSelectedStage == null) {
            showMessage("请选择工序");
            return false;
        }
        mParams.put("stageUnionId", mSelectedStage.getUnionId());

        // Empty if setTransferName has not run since the floors were chosen, even when floors
        // exist.
        if (mSelectedHouseIds.size() == 0) {
            showMessage("请选择移交部位");
            return false;
        }
        // The map holds the same list objects as the fragment, not snapshots.
        mParams.put("buildIdList", mSelectedHouseIds);

        if (mOverseeInfo == null) {
            showMessage("请选择监理");
            return false;
        }
        mParams.put("overseeId", mOverseeInfo.getId());

        if (mAcceptorInfo == null) {
            showMessage("请选择建设单位");
            return false;
        }
        mParams.put("acceptorId", mAcceptorInfo.getId());

        if (mPictureList.size() == 0) {
            showMessage("请上传至少一张照片");
            return false;
        }
        mParams.put("picList", mPictureList);

        return true;
    }

    public void setSelectedFloors(List<FloorInfo> selectedFloors) {
        mSelectedFloors.clear();
        // Replaces the floor tree but does not rebuild mSelectedHouseIds or the handover text;
        // only setTransferName does that.
        mSelectedFloors.addAll(selectedFloors);
    }

    public void setBaseInfo(BaseInfo baseInfo, int type) {
        // Any type other than 1 or 2 is ignored, and a null baseInfo clears that choice.
        if (type == 1) {
            mOverseeInfo = baseInfo;
        } else if (type == 2) {
            mAcceptorInfo = baseInfo;
        }
    }

    @Override
    public void onAddClick(String data) {
        takePhoto();
    }

    public void takePhoto() {
        // Opens a gallery for images only, with no camera tile. Each pick is copied into the app
        // sandbox and compressed with Luban before the result list goes to the presenter for
        // upload.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        // The sandbox path is returned alongside the source path so the picker can
                        // read the copy.
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) ->
                        Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // 压缩开始前调用，可以在方法内启动 loading UI
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // 压缩成功后调用，返回压缩后的图片文件
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // 当压缩过程出现问题时调用
                                        if (call != null) {
                                            // A compression failure reports a null compressed path
                                            // for that source.
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch()
                )
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result starts no upload.
                        if (result.size() > 0) {
                            mPresenter.uploadFile(result);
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
    public void onDeleteClick(String tag, int position) {
        deletePicture(mPictureList, position);
        mPicturesAdapter.notifyDataSetChanged();
    }

    /**
     * 删除图片
     *
     * @param pictures 图片列表
     * @param position 位置
     */
    private void deletePicture(List<PictureInfo> pictures, int position) {
        // Positions beyond the end are ignored rather than throwing.
        if (pictures.size() > position)
            pictures.remove(position);
    }

    @Override
    public void onPictureClick(String tag, int position) {
        if (mPictureList.size() == 0) {
            return;
        }
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < mPictureList.size(); i++) {
            LocalMedia media = new LocalMedia();
            // Preview items are built in list order from preview URLs, so the tapped position maps
            // to the same picture.
            media.setPath(mPictureList.get(i).getPreviewUrl());
            medias.add(media);
        }
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        // Deleting inside the preview goes through the same path as the strip's
                        // delete button.
                        onDeleteClick(tag, position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        // Returning false means the fragment does not handle long-press downloads.
                        return false;
                    }
                })
                .startActivityPreview(position, true, medias);
    }

    /**
     * 暂存
     */
    private void tempSave() {
        // Fields with no selection stay null in the draft. Floors and pictures are stored as the
        // live lists.
        TempInfo tempInfo = new TempInfo();
        if (mBuildInfo != null) {
            tempInfo.buildInfo = mBuildInfo;
        }
        if (mSelectedStage != null) {
            tempInfo.stageInfo = mSelectedStage;
        }
        tempInfo.floorList = mSelectedFloors;
        if (mOverseeInfo != null) {
            tempInfo.oversee = mOverseeInfo;
        }
        if (mAcceptorInfo != null) {
            tempInfo.acceptor = mAcceptorInfo;
        }
        tempInfo.picturesList = mPictureList;

        // Gson serialises the whole nested object. The same key is read by getTempInfo and removed
        // by clearTempInfo, and saving closes the screen.
        LocalDataUtil.saveString("temp_stage", new Gson().toJson(tempInfo));
        Activity activity = getActivity();
        if (activity != null)
            activity.finish();
    }

    /**
     * 获取暂存数据
     */
    private void getTempInfo() {
        String tempStr = LocalDataUtil.getString("temp_stage");
        if (TextUtils.isEmpty(tempStr)) {
            return;
        }
        // A draft Gson cannot map to TempInfo leaves the fields unchanged when it yields null.
        TempInfo tempInfo = new Gson().fromJson(tempStr, TempInfo.class);
        if (tempInfo == null) {
            return;
        }
        // Only empty fields are filled. Called from onCreate, where everything is still empty, so
        // every restored value applies.
        if (mBuildInfo == null) {
            mBuildInfo = tempInfo.buildInfo;
        }
        if (mSelectedStage == null) {
            mSelectedStage = tempInfo.stageInfo;
        }
        if (mSelectedFloors.size() == 0 && tempInfo.floorList != null && tempInfo.floorList.size() > 0) {
            mSelectedFloors.addAll(tempInfo.floorList);
        }
        if (mOverseeInfo == null) {
            mOverseeInfo = tempInfo.oversee;
        }
        if (mAcceptorInfo == null) {
            mAcceptorInfo = tempInfo.acceptor;
        }
        if (mPictureList.size() == 0 && tempInfo.picturesList != null && tempInfo.picturesList.size() > 0) {
            mPictureList.addAll(tempInfo.picturesList);
        }
    }

    /**
     * 暂存的信息
     */
    private static class TempInfo implements Serializable {
        private ProjectInfo buildInfo;
        private StageInfo stageInfo;
        private List<FloorInfo> floorList;
        private BaseInfo oversee;
        private BaseInfo acceptor;
        private List<PictureInfo> picturesList;
    }

    /**
     * 清除缓存信息
     */
    public void clearTempInfo(){
        // Called after a successful submit so the next form starts without a draft.
        LocalDataUtil.remove("temp_stage");
    }
}
