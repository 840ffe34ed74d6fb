/*
 * Shows one stage handover, identified by the intent's "id" extra. The presenter fetches
 * StageDetails, and showView then sets the step headers and a ViewPager2 whose pages
 * StageDetailsAdapter chooses by user role, status and oversee result time. The page fragments
 * read the details back through getStageDetails, so mStageDetails must be set before the pages are
 * created. It is also saved in the instance state for recreation. The resubmit button passes the
 * details to StageCreateActivity and closes this screen.
 */
package com.yf.accept.stage.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.ActivityStageDetailsBinding;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.create.StageCreateActivity;

public class StageDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        StageDetailsContract.View {
    private ActivityStageDetailsBinding mBinding;

    private StageDetails mStageDetails;

    private String mUserRole;

    /**
     * Index of the highlighted step header; it starts at 0 to match tvStepOne being selected in
     * showView.
     */
    private int mCurrentPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pages that the system restores read the details while super.onCreate restores them.
        if (savedInstanceState != null) {
            mStageDetails = (StageDetails) savedInstanceState.getSerializable("details");
        }
        super.onCreate(savedInstanceState);
        mBinding = ActivityStageDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initData();

        initView();
    }

    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("工序移交详情");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.btnSubmitAgain.setOnClickListener(this);
    }

    private void initData() {
        // The role string drives button and header visibility here and the page count in the
        // adapter.
        mUserRole = LocalDataUtil.getCurrentRole();
        StageDetailsContract.Presenter presenter = new StageDetailsPresenter(this);
        String id = getIntent().getStringExtra("id");
        // With an empty or missing id no request is made, and the pager never gets an adapter.
        if (!TextUtils.isEmpty(id)) {
            presenter.getStageDetails(id);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
            return;
        }
        if (v == mBinding.btnSubmitAgain) {
            // Calling finish() removes this screen, so going back from the create screen does not
            // return here.
            StageCreateActivity.start(this, mStageDetails);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * StageDetailsFragment reads this in onCreate. It is null until the details arrive or are
     * restored.
     */
    public StageDetails getStageDetails() {
        return mStageDetails;
    }

    private void showView() {
        int status = mStageDetails.getStatus();
        // Resubmit is shown to a worker only at status 2. For other roles the button keeps its
        // layout visibility.
        if ("worker".equals(mUserRole)) {
            mBinding.btnSubmitAgain.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        }
        // The third header appears under the same condition under which the adapter reports three
        // pages: acceptor role, status 0 and a non-empty oversee time.
        if (status == 0 && "acceptor".equals(mUserRole)) {
            // 有抽查时间时显示第三步
            if (!TextUtils.isEmpty(mStageDetails.getOverseeResultTime())) {
                mBinding.tvStepThree.setVisibility(View.VISIBLE);
                mBinding.tvLine.setVisibility(View.VISIBLE);
            }
        }

        mBinding.tvStepOne.setSelected(true);
        StageDetailsAdapter adapter = new StageDetailsAdapter(this, mUserRole, status,
                mStageDetails.getOverseeResultTime());
        mBinding.viewPager.setAdapter(adapter);
        // Keeps the step header selection in step with the swiped page.
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                changeTitle(position);
            }

        };
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    private void changeTitle(int position) {
        // Repeated callbacks for the current page change nothing; for example, the first
        // onPageSelected(0) leaves step one selected.
        if (position == mCurrentPageIndex) return;
        mCurrentPageIndex = position;
        mBinding.tvStepOne.setSelected(mCurrentPageIndex == 0);
        mBinding.tvStepTwo.setSelected(mCurrentPageIndex == 1);
        mBinding.tvStepThree.setSelected(mCurrentPageIndex == 2);
    }

    @Override
    public void showStageDetails(StageDetails stageDetails) {
        mStageDetails = stageDetails;
        showView();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The details are serialized so that onCreate can restore them before the pages are
        // recreated.
        outState.putSerializable("details", mStageDetails);
    }
}
