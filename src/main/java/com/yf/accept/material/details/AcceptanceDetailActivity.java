/*
 * Loads one acceptance record through the presenter using the "id" intent extra, then sets up
 * buttons and step markers based on the record's status and the current user role. It also fills a
 * ViewPager2 with step pages. The presenter answers with showAcceptInfo or showMessage, and both
 * close the loading dialog. Step fragments read the record through getAcceptInfo, which returns
 * null until the first load completes. A successful report upload triggers a full reload, and that
 * reload runs showView again.
 */
package com.yf.accept.material.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.widget.SelectPictureDialog;
import com.yf.accept.databinding.ActivityMaterialAcceptanceDetailBinding;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.create.AcceptanceCreateActivity;

public class AcceptanceDetailActivity extends BaseActivity implements View.OnClickListener, AcceptanceDetailsContract.View {
    // 绑定的控件对象
    private ActivityMaterialAcceptanceDetailBinding mBinding;
    // 当前界面的逻辑处理对象
    private AcceptanceDetailsContract.Presenter mPresenter;
    // 验收id
    private String mId;
    // 当前页面索引
    private int mCurrentPageIndex = 0;
    // 用户角色
    private String mUserRole;
    // 验收信息对象
    private AcceptInfo mAcceptInfo;
    // 页面切换回调
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMaterialAcceptanceDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initData starts the asynchronous load, while initView only sets the title and click
        // listeners.
        initData();
        initView();
    }

    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("材料验收详情");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.btnUploadReport.setOnClickListener(this);
        mBinding.btnSubmitAgain.setOnClickListener(this);
    }

    private void initData() {
        mUserRole = LocalDataUtil.getCurrentRole();
        mId = getIntent().getStringExtra("id");

        mPresenter = new AcceptanceDetailPresenter(this);
        loadData();
    }

    private void loadData() {
        // Without an id, no request is sent and no loading dialog is shown, so the page stays
        // empty.
        if (mPresenter == null || TextUtils.isEmpty(mId)) {
            return;
        }
        // 显示加载弹窗
        showLoading("加载中，请稍等...");

        // 获取验收详情
        mPresenter.getAcceptance(mId);
    }

    @Override public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (v == mBinding.btnSubmitAgain) {
            // The loaded record is passed to the create screen so it can be resubmitted.
            AcceptanceCreateActivity.start(this, mAcceptInfo);
        } else if (v == mBinding.btnUploadReport) {
            showSelectPictureDialog();
        }
    }

    private void showSelectPictureDialog() {
        SelectPictureDialog dialog = new SelectPictureDialog(this);
        dialog.setOnConfirmClickListener(list -> {
            Log.d("TAG", "showSelectPictureDialog: " + list);
            mPresenter.batchUploadImage(list);
        });
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Errors arrive through this method, so it also has to close the loading dialog opened by
        // loadData.
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAcceptInfo(AcceptInfo acceptInfo) {
        hideLoading();
        mAcceptInfo = acceptInfo;
        showView();
    }

    @Override
    public void uploadSuccess() {
        // Reloading runs showView again, which hides the upload button once the record has an
        // inspection time.
        loadData();
    }

    /**
     * 显示数据
     */
    private void showView() {
        // 获取当前验收状态
        int status = mAcceptInfo.getStatus();
        // 判断是否显示重新提交按钮
        if (status == 2 && "worker".equals(mUserRole)) {
            // Shown only for status 2 with role "worker"; this method never sets it back to GONE.
            mBinding.btnSubmitAgain.setVisibility(View.VISIBLE);
        }
        if (status == 0 && "acceptor".equals(mUserRole) && !TextUtils.isEmpty(mAcceptInfo.getOverSeeResultTime())) {
            // The fourth step marker appears only for status 0 with role "acceptor" once the
            // oversee result time is set.
            mBinding.tvSpace.setVisibility(View.VISIBLE);
            mBinding.tvStepFore.setVisibility(View.VISIBLE);
        }

        // 判断是否显示提交验收报告按钮
        if (status == 1 && "worker".equals(mUserRole)
                && mAcceptInfo.getInspectionEnable() == 1
                && TextUtils.isEmpty(mAcceptInfo.getInspectionTime())) {
            mBinding.btnUploadReport.setVisibility(View.VISIBLE);
            mBinding.btnUploadReport.setOnClickListener(this);
        } else {
            mBinding.btnUploadReport.setVisibility(View.GONE);
        }

        // 显示对应的页面
        mBinding.tvStepOne.setSelected(true);

        // The adapter receives the role, status and oversee result time, and it decides which step
        // pages exist.
        AcceptanceDetailAdapter adapter = new AcceptanceDetailAdapter(this, mUserRole, status, mAcceptInfo.getOverSeeResultTime());
        mBinding.viewPager.setAdapter(adapter);
        // showView runs again after every reload, so the previous callback is removed before a new
        // one is registered. Otherwise each page change would reach changeTitle several times.
        if (mPageChangeCallback != null) {
            mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changeTitle(position);
            }
        };
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    private void changeTitle(int position) {
        // mCurrentPageIndex starts at 0, and showView has already selected step one, so the first
        // selection of page 0 changes nothing.
        if (position == mCurrentPageIndex) {
            return;
        }
        mCurrentPageIndex = position;
        mBinding.tvStepOne.setSelected( mCurrentPageIndex == 0);
        mBinding.tvStepTwo.setSelected( mCurrentPageIndex == 1);
        mBinding.tvStepThree.setSelected( mCurrentPageIndex == 2);
        mBinding.tvStepFore.setSelected( mCurrentPageIndex == 3);
    }

    /**
     * Returns null until showAcceptInfo has stored the loaded record. AcceptStepOverseeFragment
     * checks for that null case.
     */
    public AcceptInfo getAcceptInfo() {
        return mAcceptInfo;
    }
}
