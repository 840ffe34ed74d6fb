/*
 * Shows the daily inspection home screen, with four count cards and a create button, and sends the
 * user on to other screens from them. onCreate inflates the binding, routes every click to
 * onClick, then builds an InspectionHomePresenter with this activity as its view. Each onResume
 * asks the presenter for fresh counts, and the presenter answers through showHomeData or
 * showMessage. Tapping a card opens InspectionListActivity with a status from 1 to 4, so the card
 * decides which list loads.
 */
package com.yf.accept.inspection.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yf.accept.databinding.ActivityInspectionHomeBinding;
import com.yf.accept.inspection.bean.HomeData;
import com.yf.accept.inspection.create.InspectionCreateActivity;
import com.yf.accept.inspection.list.InspectionListActivity;

/**
 * Describe:日常巡检首页
 */
public class InspectionHomeActivity extends AppCompatActivity implements View.OnClickListener, InspectionHomeContract.View {


    private InspectionHomePresenter mPresenter;

    /**
     * Builds the Intent for callers; no extras are passed, so the screen starts the same way from
     * every caller.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, InspectionHomeActivity.class);
        context.startActivity(intent);
    }

    private ActivityInspectionHomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInspectionHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    /**
     * Runs once from onCreate, before the first onResume, so mPresenter already exists when counts
     * are first requested.
     */
    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("日常巡检");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.btnCreateNew.setOnClickListener(this);
        mBinding.cvInProgress.setOnClickListener(this);
        mBinding.cvNeedCheck.setOnClickListener(this);
        mBinding.cvChecked.setOnClickListener(this);
        mBinding.cvFinish.setOnClickListener(this);
        mPresenter = new InspectionHomePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null) {
            return;
        }
        // Counts are fetched again on every return to this screen, so after creating a task or
        // working a list the cards show the server's current numbers.
        mPresenter.getHomeData();
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutTitle.btnBack) {
            onBackPressed();
            return;
        }
        // Cards map to statuses as in progress 1, need check 2, checked 3, finish 4;
        // InspectionListActivity uses the same number for its title and its list request.
        if (view == mBinding.btnCreateNew) {
            startActivity(new Intent(InspectionHomeActivity.this, InspectionCreateActivity.class));
            return;
        }
        if (view == mBinding.cvInProgress) {
            InspectionListActivity.startIntent(InspectionHomeActivity.this, 1);
            return;
        }
        if (view == mBinding.cvNeedCheck) {
            InspectionListActivity.startIntent(InspectionHomeActivity.this, 2);
            return;
        }
        if (view == mBinding.cvChecked) {
            InspectionListActivity.startIntent(InspectionHomeActivity.this, 3);
            return;
        }
        if (view == mBinding.cvFinish) {
            InspectionListActivity.startIntent(InspectionHomeActivity.this, 4);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(InspectionHomeActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHomeData(HomeData data) {
        // A reply with code 200 but no data leaves the cards at their previous counts instead of
        // clearing them.
        if (data == null) {
            return;
        }
        mBinding.cvInProgress.setTotalCount(data.getInProgres());
        mBinding.cvNeedCheck.setTotalCount(data.getNeedCheck());
        mBinding.cvChecked.setTotalCount(data.getChecked());
        mBinding.cvFinish.setTotalCount(data.getFinish());
    }
}
