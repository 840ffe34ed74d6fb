/*
 * Shows one measurement record. It reads the record id from the intent, asks
 * MeasureDetailsPresenter for the details, and when they arrive builds a ViewPager2 whose pages
 * depend on the user's role and the record's status. Child pages fetch the record through
 * getMeasureDetails, and the record is saved in onSaveInstanceState so restored pages can read it
 * again. The step labels above the pager follow the current page, and a worker can open
 * MeasureCreateActivity with the record to submit it again.
 */
package com.yf.accept.measure.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.ActivityMeasureDetailsBinding;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.measure.create.MeasureCreateActivity;

public class MeasureDetailsActivity extends AppCompatActivity implements MeasureDetailsContract.View, View.OnClickListener {

    private ActivityMeasureDetailsBinding mBinding;
    private String mUserRole;
    private int mCurrentPageIndex;
    private MeasureDetails mMeasureDetails;

    /**
     * The id travels under the "id" extra, which initData reads back.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, MeasureDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pages that the system restores read the details while super.onCreate restores them.
        if (savedInstanceState != null) {
            mMeasureDetails = (MeasureDetails) savedInstanceState.getSerializable("details");
        }
        super.onCreate(savedInstanceState);
        mBinding = ActivityMeasureDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }

    private void initView() {

        mBinding.layoutTitle.tvTitle.setText("实测实量");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);

        mBinding.btnSubmitAgain.setOnClickListener(this);
    }

    private void initData() {
        String id = getIntent().getStringExtra("id");
        // A missing or empty id leaves the screen with no request and no data, and mUserRole also
        // stays null.
        if (TextUtils.isEmpty(id)) return;
        // The role is read before the request so that showMeasureDetails and the adapter can use
        // it.
        mUserRole = LocalDataUtil.getCurrentRole();

        MeasureDetailsPresenter presenter = new MeasureDetailsPresenter(this);
        presenter.getMeasureDetails(id);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMeasureDetails(MeasureDetails details) {

        this.mMeasureDetails = details;

        int status = mMeasureDetails.getStatus();

        // For a worker, the resubmit button shows only when status is 2; other roles keep the
        // layout's default visibility.
        if (TextUtils.equals("worker", mUserRole)) {
            mBinding.btnSubmitAgain.setVisibility(status == 2 ? View.VISIBLE :View.GONE);
        }

        // The third step label appears only for an acceptor on a status-0 record that already has
        // an oversee result time, the same condition under which MeasureDetailsAdapter reports
        // three pages.
        if (status == 0 &&
                TextUtils.equals("acceptor", mUserRole) &&
                !TextUtils.isEmpty(mMeasureDetails.getOverseeResultTime())) {
            mBinding.tvStepThree.setVisibility(View.VISIBLE);
            mBinding.tvLine.setVisibility(View.VISIBLE);
        }

        mBinding.tvStepOne.setSelected(true);

        MeasureDetailsAdapter adapter = new MeasureDetailsAdapter(this, mUserRole, status,
                mMeasureDetails.getOverseeResultTime());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changeTitle(position);
            }
        });

    }

    private void changeTitle(int index) {

        // mCurrentPageIndex starts at 0 and tvStepOne is already selected, so the first
        // onPageSelected(0) leaves the labels unchanged.
        if (index == mCurrentPageIndex) {
            return;
        }
        mCurrentPageIndex = index;

        mBinding.tvStepOne.setSelected(mCurrentPageIndex == 0);
        mBinding.tvStepTwo.setSelected(mCurrentPageIndex == 1);
        mBinding.tvStepThree.setSelected(mCurrentPageIndex == 2);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
            return;
        }
        if (v == mBinding.btnSubmitAgain) {
            // The button becomes visible only inside showMeasureDetails, so mMeasureDetails is set
            // by the time it can be clicked.
            MeasureCreateActivity.startIntent(this, mMeasureDetails);
        }
    }

    /**
     * Null until showMeasureDetails has run, unless restored from the saved state.
     */
    public MeasureDetails getMeasureDetails() {
        return mMeasureDetails;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving null is allowed and restores as null, which the details page treats by finishing
        // the activity.
        outState.putSerializable("details", mMeasureDetails);
    }
}
