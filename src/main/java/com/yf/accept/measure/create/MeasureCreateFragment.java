/*
 * Holds the state of the measurement form for a new or edited record. In onCreate, initData fills
 * the selections either from an edit's MeasureDetails or from the new record's project and land
 * plus the locally cached draft. The host activity's setters change selections while a picker is
 * showing, and initView redraws every field from that state each time the view is created. Clicks
 * ask the OnChildrenOptionListener to open pickers. Temp-save writes the state as JSON under
 * "temp_measure" and closes the activity, and submit validates the form into mParams before
 * handing it to OnSubmitClickListener.
 */
package com.yf.accept.measure.create;

import android.app.Activity;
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

import com.google.gson.Gson;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.FragmentMeatureCreateBinding;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.UserInfo;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.measure.bean.MeasurePictures;
import com.yf.accept.measure.upload.MeasurePicturesAdapter;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageInfo;
import com.yf.accept.stage.create.OnChildrenOptionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实测实量新建或修改
 */
public class MeasureCreateFragment extends Fragment implements View.OnClickListener {

    /**
     * Re-inflated in each onCreateView, while the selection fields outlive the view.
     */
    private FragmentMeatureCreateBinding mBinding;

    private OnChildrenOptionListener mOnChildrenOptionListener;
    private OnSubmitClickListener mOnSubmitClickListener;

    // 新建或编辑
    private MeasureDetails mDetails;
    /**
     * Project and land must both be set for initView to bind anything and for tempSave to run.
     */
    private ProjectInfo mProjectInfo;
    private LandInfo mLandInfo;

    // 选择的元素
    private ProjectInfo mBuildInfo;
    /**
     * The survey count of this stage decides how many picture entries the form keeps.
     */
    private StageInfo mStageInfo;
    private FloorInfo mHouseInfo;
    private BaseInfo mOverseeInfo;
    private BaseInfo mAcceptorInfo;

    // 测区列表
    private final List<MeasurePictures> mPicturesList = new ArrayList<>();
    // 保存 提交要用到的参数
    private final Map<String, Object> mParams = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each onCreate, and the guard in initData keeps a second run from overwriting
        // current selections.
        initData();

        Log.d("TAG", "onCreate: ");
    }

    private void initData() {
        // Once project info exists, later calls keep the selections made so far instead of
        // rereading the arguments.
        if (mProjectInfo != null) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mDetails = (MeasureDetails) bundle.getSerializable("details");
        // The edit path rebuilds every selection from the details and never reads the draft.
        if (mDetails != null) {
            mProjectInfo = new ProjectInfo();
            mProjectInfo.setId(mDetails.getProjectId());
            mProjectInfo.setName(mDetails.getProjectName());

            mLandInfo = new LandInfo();
            mLandInfo.setId(mDetails.getLandId());
            mLandInfo.setName(mDetails.getLandName());

            mBuildInfo = new ProjectInfo();
            mBuildInfo.setId(mDetails.getBuildId());
            mBuildInfo.setNickName(mDetails.getBuildName());

            mStageInfo = new StageInfo();
            // The union id is what validation sends as stageUnionId and what the transfer picker
            // receives.
            mStageInfo.setUnionId(mDetails.getStageId());
            mStageInfo.setName(mDetails.getStageName());
            mStageInfo.setSurveyNum(mDetails.getSurveyNum());
            mStageInfo.setPointsNum(mDetails.getPointsNum());
            // The stage type is stored as the part name, which the transfer picker later receives.
            mStageInfo.setPartName(mDetails.getStageType());

            mOverseeInfo = new BaseInfo();
            mOverseeInfo.setId(mDetails.getOverseeId());
            mOverseeInfo.setNickName(mDetails.getOverseeNickName());

            mAcceptorInfo = new BaseInfo();
            mAcceptorInfo.setId(mDetails.getAcceptorId());
            mAcceptorInfo.setNickName(mDetails.getAcceptorNickName());
        } else {
            // The new-record path has only project and land, and the remaining fields come from
            // the draft if one matches.
            mProjectInfo = (ProjectInfo) bundle.getSerializable("projectInfo");
            mLandInfo = (LandInfo) bundle.getSerializable("landInfo");
            // 获取本地缓存的未提交的信息
            getTempInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentMeatureCreateBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Without project or land nothing is drawn and no click listener is set, so the form can
        // neither open pickers nor save.
        if (mProjectInfo == null || mLandInfo == null) {
            return;
        }
        mBinding.tvProjectName.setText(String.format("%s(%s)",
                mProjectInfo.getName(),
                mLandInfo.getName()
        ));

        if (mBuildInfo != null) {
            mBinding.tvBuildName.setText(mBuildInfo.getNickName());
        }

        // 测区
        if (mStageInfo != null) {
            mBinding.tvStageName.setText(mStageInfo.getName());
            int surveyNum = mStageInfo.getSurveyNum();
            // The list is rebuilt only when its size is not surveyNum + 1. For example, with
            // surveyNum 3 a draft with 4 entries keeps its photos, but moving to a 2-area stage
            // rebuilds 3 empty entries.
            if (mPicturesList.size() != (surveyNum + 1)) {
                initPictureList(surveyNum);
            }
            mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter is made each time the view is created, over the same picture list.
            MeasurePicturesAdapter picturesAdapter = new MeasurePicturesAdapter(getContext(), mPicturesList, true);
            mBinding.rvParkPictures.setAdapter(picturesAdapter);
        }
        // 移交部位
        if (mHouseInfo != null) {
            mBinding.tvTransferName.setText(mHouseInfo.getNickName());
        }
        // 检查人
        UserInfo userInfo = LocalDataUtil.getUserInfoInMate();
        if (userInfo != null) {
            mBinding.tvWorkerName.setText(userInfo.getNickName());
            mBinding.tvWorkerCrop.setText(userInfo.getCorpName());
        }
        // 监理
        if (mOverseeInfo != null) {
            mBinding.tvOverSeeName.setText(mOverseeInfo.getNickName());
        }
        // 建设单位
        if (mAcceptorInfo != null) {
            mBinding.tvAcceptorName.setText(mAcceptorInfo.getNickName());
        }
        // Reached only when project and land exist, which tempSave relies on.
        mBinding.tvBuildName.setOnClickListener(this);
        mBinding.tvStageName.setOnClickListener(this);
        mBinding.tvTransferName.setOnClickListener(this);
        mBinding.tvOverSeeName.setOnClickListener(this);
        mBinding.tvAcceptorName.setOnClickListener(this);

        mBinding.btnTempSave.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
    }

    /**
     * 测区数量
     *
     * 一个整图 + 测区数
     */
    private void initPictureList(int areaNum) {
        // Example: areaNum 3 gives 4 entries, "整体测量图" with index 0, then 测区1..测区3 with indices 0,
        // 1, 2. Area 1 therefore shares index 0 with the whole image. Entries of a previous stage go.
        mPicturesList.clear();
        for (int i = 0; i <= areaNum; i++) {
            MeasurePictures pictures = new MeasurePictures();
            pictures.setIndex(i == 0 ? 0 : i - 1);
            if (i == 0) {
                pictures.setName("整体测量图");
            } else {
                pictures.setName(String.format("测区%s", i));
            }
            // Each entry starts with an empty photo list, so validation fails until every entry
            // has a photo.
            pictures.setPicList(new ArrayList<>());
            mPicturesList.add(pictures);
        }
    }


    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored, including temp-save and submit.
        if (mOnChildrenOptionListener == null) {
            return;
        }
        if (v == mBinding.tvBuildName) {
            // Null is passed because the activity supplies its own building list.
            mOnChildrenOptionListener.toSelectBuild(null);
        } else if (v == mBinding.tvStageName) {
            mOnChildrenOptionListener.toSelectStage();
        } else if (v == mBinding.tvTransferName) {
            // The transfer picker needs both the building id and the stage ids.
            if (mBuildInfo == null || mStageInfo == null) {
                showMessage("请先选择楼栋号和工序");
                return;
            }
            mOnChildrenOptionListener.toSelectTransfer(mBuildInfo.getId(), mStageInfo.getUnionId(), mStageInfo.getPartName());
        } else if (v == mBinding.tvOverSeeName) {
            // 1 means supervisor and 2 means construction unit, matching the branches in
            // setBaseInfo.
            mOnChildrenOptionListener.OnSelectorClick(1);
        } else if (v == mBinding.tvAcceptorName) {
            mOnChildrenOptionListener.OnSelectorClick(2);
        } else if (v == mBinding.btnTempSave) {
            // 本地暂存
            tempSave();
        } else if (v == mBinding.btnSubmit) {
            // 提交
            if (checkInputContent()) {
                if (mOnSubmitClickListener != null) {
                    // The map itself is passed, and the next validation clears it.
                    mOnSubmitClickListener.OnSubmitClick(mParams);
                }
            }
        }
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setOnChildrenOptionListener(OnChildrenOptionListener listener) {
        mOnChildrenOptionListener = listener;
    }

    /**
     * These setters only store the value, and the text appears when initView next runs.
     */
    public void setBuildInfo(ProjectInfo buildInfo) {
        mBuildInfo = buildInfo;
    }

    public void setStageInfo(StageInfo stageInfo) {
        mStageInfo = stageInfo;
    }

    public void setHouseInfo(FloorInfo houseInfo) {
        mHouseInfo = houseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo, int type) {
        // Any type other than 1 or 2 changes nothing.
        if (type == 1) {
            mOverseeInfo = baseInfo;
        } else if (type == 2) {
            mAcceptorInfo = baseInfo;
        }
    }

    /**
     * 判断提交内容是否符合
     */
    private boolean checkInputContent() {
        // Cleared first so no value from an earlier attempt is sent. Checks then run in a fixed
        // order, and the first missing choice shows a message and stops.
        mParams.clear();

        if (mBuildInfo == null) {
            showMessage("请选择楼栋号");
            return false;
        }
        mParams.put("buildId", mBuildInfo.getId());

        if (mStageInfo == null) {
            showMessage("请选择工序");
            return false;
        }
        mParams.put("stageUnionId", mStageInfo.getUnionId());

        if (mHouseInfo == null) {
            showMessage("请选择移交部位");
            return false;
        }
        List<String> buildIdList = new ArrayList<>();
        // The single chosen transfer part is sent as a one-element list under "buildIdList".
        buildIdList.add(mHouseInfo.getId());
        mParams.put("buildIdList", buildIdList);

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

        List<MeasurePictures> areaList = new ArrayList<>();
        // Every entry, the whole image included, needs a photo. For example, with surveyNum 2
        // entry 0 goes to shicePicGlobalList and entries 1 and 2 to shiceAreaList.
        for (int i = 0; i < mPicturesList.size(); i++) {
            MeasurePictures pictures = mPicturesList.get(i);
            if (pictures == null || pictures.getPicList() == null || pictures.getPicList().size() == 0) {
                showMessage("每个测区请至少上传一张照片");
                return false;
            }
            if (i == 0) {
                mParams.put("shicePicGlobalList", pictures.getPicList());
            } else {
                areaList.add(pictures);
            }
        }
        mParams.put("shiceAreaList", areaList);
        return true;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        mOnSubmitClickListener = listener;
    }

    /**
     * 暂存对象
     */
    private static class TempInfo implements Serializable{
        private ProjectInfo buildInfo;
        private StageInfo stageInfo;
        private FloorInfo houseInfo;
        private BaseInfo oversee;
        private BaseInfo acceptor;
        private List<MeasurePictures> picturesList;
        private String projectId;
        private String landId;
    }

    /**
     * 暂存
     */
    private void tempSave() {
        TempInfo tempInfo = new TempInfo();
        if (mBuildInfo != null) {
            tempInfo.buildInfo = mBuildInfo;
        }
        if (mStageInfo != null) {
            tempInfo.stageInfo = mStageInfo;
        }
        if (mHouseInfo != null) {
            tempInfo.houseInfo = mHouseInfo;
        }
        if (mOverseeInfo != null) {
            tempInfo.oversee = mOverseeInfo;
        }
        if (mAcceptorInfo != null) {
            tempInfo.acceptor = mAcceptorInfo;
        }
        // The live picture list is stored as is, along with every photo added so far.
        tempInfo.picturesList = mPicturesList;
        // Both ids are stored as text and compared in getTempInfo with the same String.valueOf
        // conversion.
        tempInfo.projectId = String.valueOf(mProjectInfo.getId());
        tempInfo.landId = String.valueOf(mLandInfo.getId());
        // 缓存
        LocalDataUtil.saveString("temp_measure", new Gson().toJson(tempInfo));
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 获取本地暂存信息
     */
    private void getTempInfo() {
        // An empty value means no draft, and the form keeps the project and land from its
        // arguments.
        String str = LocalDataUtil.getString("temp_measure");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        TempInfo tempInfo = new Gson().fromJson(str, TempInfo.class);
        if (tempInfo == null) {
            return;
        }
        // A draft from another project or land is not applied; one saved without these ids is.
        if (tempInfo.projectId != null && (mProjectInfo == null || mLandInfo == null
                || !TextUtils.equals(tempInfo.projectId, String.valueOf(mProjectInfo.getId()))
                || !TextUtils.equals(tempInfo.landId, String.valueOf(mLandInfo.getId())))) {
            return;
        }
        // Only selections still null take draft values, so anything already set wins.
        if (mBuildInfo == null) {
            mBuildInfo = tempInfo.buildInfo;
        }
        if (mStageInfo == null) {
            mStageInfo = tempInfo.stageInfo;
        }
        if (mHouseInfo == null) {
            mHouseInfo = tempInfo.houseInfo;
        }
        if (mOverseeInfo == null) {
            mOverseeInfo = tempInfo.oversee;
        }
        if (mAcceptorInfo == null) {
            mAcceptorInfo = tempInfo.acceptor;
        }
        // Photos are restored only into an empty list, and initView keeps them only if their count
        // matches the stage's survey count plus one.
        if (mPicturesList.size() == 0 && tempInfo.picturesList != null && tempInfo.picturesList.size() > 0) {
            mPicturesList.addAll(tempInfo.picturesList);
        }
    }

    public void clearTempInfo() {
        // The activity calls this after a successful submit, so a later new record starts without
        // the draft.
        LocalDataUtil.remove("temp_measure");
    }

    @Override
    public void onDestroy() {
        Log.d("TAG", "onDestroy: ");
        super.onDestroy();
    }
}
