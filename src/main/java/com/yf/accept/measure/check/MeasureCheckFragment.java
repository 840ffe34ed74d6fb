/*
 * Lets the user either view earlier measurement results read-only or enter new values, sign by
 * hand and submit an agree or disagree decision. onCreateView inflates the binding and runs
 * initData, which reads the host MeasureDetailsActivity's details to pick the mode and fill the
 * area list; initView then builds the adapter and the signature launcher. The signature returns
 * from SignNameActivity through the result launcher, and both decision buttons go through
 * checkInputContent to build the request map before the presenter sends it.
 */
package com.yf.accept.measure.check;

import android.app.Activity;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvin.signlib.view.ShowPictureDialog;
import com.alvin.signlib.view.SignNameActivity;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.FragmentMeasureCheckBinding;
import com.yf.accept.material.transfer.AcceptanceTransferActivity;
import com.yf.accept.measure.bean.CheckInfo;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.measure.details.MeasureDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureCheckFragment extends Fragment implements View.OnClickListener, MeasureCheckContract.View{
    private Activity mActivity;
    private FragmentMeasureCheckBinding mBinding;
    private MeasureCheckAdapter mMeasureCheckAdapter;
    /**
     * Shared with MeasureCheckAdapter by reference; initData fills it before the adapter exists,
     * and it is sent as shiceAreaList on submit.
     */
    private final List<CheckInfo> mList = new ArrayList<>();
    /**
     * Base64 signature text from SignNameActivity; while it is null or empty, submitting is
     * blocked.
     */
    private String mSignName;
    private ActivityResultLauncher<Intent> activityResult=null;
    private boolean mIsFinish;
    private String mId;
    private boolean mEditable;
    private MeasureCheckContract.Presenter mPresenter;
    /**
     * Reused for each submit and cleared at the start of every checkInputContent call.
     */
    Map<String,Object> mParams = new HashMap<>();

    public MeasureCheckFragment() {
    }


    /**
     * The flag goes into the arguments Bundle and is read back in initData.
     */
    public static MeasureCheckFragment newStance(boolean isFinish) {
        MeasureCheckFragment fragment = new MeasureCheckFragment();

        Bundle args = new Bundle();
        args.putBoolean("isFinish", isFinish);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mBinding = FragmentMeasureCheckBinding.inflate(inflater, container, false);

        // initData must run first because it sets mEditable and fills mList, and initView hands
        // both to the adapter.
        initData();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(getContext()));
        mMeasureCheckAdapter = new MeasureCheckAdapter(getContext(), mList,mEditable);
        mBinding.rvParkPictures.setAdapter(mMeasureCheckAdapter);
        mBinding.btnSignName.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.btnDisagree.setOnClickListener(this);
        mBinding.btnToOther.setOnClickListener(this);
        // receives the handwritten signature as a Base64 string
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Log.d("TAG", "onActivityResult: "+result.toString());
            if (result.getResultCode() != Activity.RESULT_OK)
                return;
            Intent data = result.getData();
            if (data == null)
                return;
            mSignName = data.getStringExtra("signNameBase64Str");

            if (mSignName != null)
                mBinding.btnSignName.setText("已签名");
        });
    }

    private void initData() {
        mActivity = getActivity();
        // With any other host, or with no arguments or details, the list stays empty and
        // non-editable, and no presenter is created.
        if (!(mActivity instanceof MeasureDetailsActivity)) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        mIsFinish = bundle.getBoolean("isFinish");
        MeasureDetails measureDetails = ((MeasureDetailsActivity) mActivity).getMeasureDetails();
        if (measureDetails == null)
            return;

        // Read-only mode is chosen only when isFinish is false and an oversee result time is
        // already set: isFinish=false with a non-empty time shows the stored results, while
        // isFinish=true always goes to the check view.
        if (!mIsFinish&&!TextUtils.isEmpty(measureDetails.getOverseeResultTime())){
            showReadView(measureDetails);
        }else {
            showCheckView(measureDetails);
        }
    }

    private void showReadView(MeasureDetails measureDetails) {
        mEditable = false;
        String notice = measureDetails.getOverseeRemarks();
        if (!TextUtils.isEmpty(notice))
            mBinding.editNotice.setText(notice);
        mBinding.editNotice.setEnabled(false);
        // Fills the list with the stored area data; the bottom buttons are hidden below, so this
        // mode needs no presenter.
        mList.addAll(measureDetails.getOverseeShiceAreaDataList());

        mBinding.layoutBottom.setVisibility(View.GONE);
        mBinding.btnSignName.setCompoundDrawables(null,null,null,null);
        mBinding.btnSignName.setEnabled(false);
        mBinding.btnSignName.setText("已签名");
    }

    private void showCheckView(MeasureDetails measureDetails) {
        mEditable = true;
        mPresenter = new MeasureCheckPresenter(this);

        if ("acceptor".equals(LocalDataUtil.getCurrentRole()))
            mBinding.tvNotice.setText("注：请根据个人经验判断，该批材料是否符合进场要求，是否同意进场。");
        // When isFinish is true, the area list is hidden and left empty, so only the signature and
        // remarks are submitted.
        mBinding.rvParkPictures.setVisibility(mIsFinish?View.GONE:View.VISIBLE);
        mId = measureDetails.getId();
        if (mIsFinish)
            return;
        int surveyNum = measureDetails.getSurveyNum();
        int pointsNum = measureDetails.getPointsNum();
        // If either count is zero, no areas are built. Otherwise, for example, surveyNum 2 and
        // pointsNum 3 give two areas labelled with the numbers 1 and 2, each created with a count
        // of 3.
        if (surveyNum == 0||pointsNum == 0)
            return;
        mList.clear();
        for (int i = 0 ;i < surveyNum; i++)
            mList.add(new CheckInfo(String.format("测区%s",i+1), pointsNum));
    }

    @Override
    public void onClick(View v) {
        // The first tap opens the signature pad; once a signature exists, a tap shows it in a
        // dialog instead.
        if (v == mBinding.btnSignName) {
            if (TextUtils.isEmpty(mSignName))
                intentToSignName();
            else
                showPictureDialog();
        }else if (v == mBinding.btnToOther){
            AcceptanceTransferActivity.startIntent(mActivity,mId,2);
        }else if (v == mBinding.btnSubmit){
            if (checkInputContent()){
                // A result of 1 marks agreement and the 0 below marks disagreement; each is sent
                // only after checkInputContent passes.
                mParams.put("result",1);
                mPresenter.submitResult(mParams);
            }
        }else if (v == mBinding.btnDisagree){
            if (checkInputContent()){
                mParams.put("result",0);
                mPresenter.submitResult(mParams);
            }
        }
    }

    private void intentToSignName() {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        activityResult.launch(intent);
    }

    private void showPictureDialog() {
        ShowPictureDialog dialog = ShowPictureDialog.newInstance(getContext(),"手写签名");
        dialog.setBase64Str(mSignName);
        dialog.show();
    }

    private boolean checkInputContent(){
        mParams.clear();
        mParams.put("id",mId);
        // The id is already in the map at this point, but returning false stops the submit, so the
        // partial map is not sent.
        if (TextUtils.isEmpty(mSignName)){
            showMessage("请手动签名");
            return false;
        }
        mParams.put("signBase64",mSignName);
        String notice = mBinding.editNotice.getText().toString();
        if (!TextUtils.isEmpty(notice))
            mParams.put("remarks",notice);
        // The nested input adapters write their edits into the lists they received from
        // getDataList.
        if (!mIsFinish)
            mParams.put("shiceAreaList",mMeasureCheckAdapter.getList());
        return true;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show();
    }


    @Override
    public void submitSuccess() {
        // Closes the host screen on success unless it is already destroyed.
        if (mActivity!=null&&!mActivity.isDestroyed())
            mActivity.finish();
    }
}
