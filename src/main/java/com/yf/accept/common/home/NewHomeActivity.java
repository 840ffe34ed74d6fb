/*
 * Hosts the home screen as a two-page ViewPager2 switched only by the home and mine buttons, with
 * swiping turned off. onCreate tags crash reports, builds the pager and the update dialog, and
 * obtains an activity-scoped HomeViewModel whose error messages it shows. Because that ViewModel
 * belongs to the activity, fragments that request it from the activity get the same instance. Each
 * onResume reloads user info, and each onStart shows the update dialog when checkAppUpdate returns
 * true.
 */
package com.yf.accept.common.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.bugly.crashreport.CrashReport;
import com.yf.accept.App;
import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.common.viewmodel.HomeViewModel;
import com.yf.accept.common.widget.AppUpdateDialog;
import com.yf.accept.databinding.ActivityNewHomeBinding;

public class NewHomeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityNewHomeBinding mBinding;

    private HomeViewModel mHomeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the token stored in App.getKv() to crash reports as user data.
        CrashReport.putUserData(getApplicationContext(), "userToken", App.getKv().decodeString("token"));
        mBinding = ActivityNewHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The home button starts selected to match the pager's initial page, 0.
        mBinding.btnHome.setSelected(true);
        mBinding.btnHome.setOnClickListener(this);
        mBinding.btnMine.setOnClickListener(this);
        NewHomePageAdapter adapter = new NewHomePageAdapter(this);
        mBinding.vpNewHome.setAdapter(adapter);
        // With user input disabled, page changes come only from onClick.
        mBinding.vpNewHome.setUserInputEnabled(false);

        // Created in onCreate because onStart, which runs afterwards, calls it without a null
        // check.
        mAppUpdateDialog = new AppUpdateDialog(this);

        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mHomeViewModel.getErrorMessage().observe(this, message ->{
            NewHomeActivity.this.showMessage(message);
        });
    }

    private AppUpdateDialog mAppUpdateDialog;

    @Override
    public void onResume() {
        super.onResume();
        mHomeViewModel.loadUserInfo();
        mHomeViewModel.loadGraphUserInfo();
    }

    @Override
    public void onClick(View view) {
        // Selection is set by hand on both buttons so exactly one looks active; page 0 is home and
        // 1 is mine, matching the positions in NewHomePageAdapter.
        if (view == mBinding.btnHome) {
            view.setSelected(true);
            mBinding.btnMine.setSelected(false);
            mBinding.vpNewHome.setCurrentItem(0);
        } else if (view == mBinding.btnMine) {
            view.setSelected(true);
            mBinding.btnHome.setSelected(false);
            mBinding.vpNewHome.setCurrentItem(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAppUpdateDialog.checkAppUpdate()) {
            mAppUpdateDialog.show();
        }
    }
}
