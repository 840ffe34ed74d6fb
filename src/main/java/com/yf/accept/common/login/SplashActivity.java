/*
 * Splash screen that runs a five-second countdown while LoginViewModel attempts an automatic
 * login. The login-state observer only records the outcome in mLoginSuccess. The countdown text
 * and the final destination both read that flag. When the countdown ends, or when the user taps
 * the label once it shows the skip word, intentTo opens the home screen if login succeeded and the
 * login screen otherwise.
 */
package com.yf.accept.common.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.common.home.NewHomeActivity;
import com.yf.accept.common.viewmodel.LoginViewModel;
import com.yf.accept.databinding.ActivitySplashBinding;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    private static final int SECOND = 1000;

    private ActivitySplashBinding mBinding;
    private CountDownTimer mCountDownTimer;
    private boolean mLoginSuccess;
    private LoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initView must run before autoLogin because it creates mViewModel and registers the
        // observers.
        initView();
        initTimer();
        mViewModel.autoLogin();
    }

    private void initView() {
        mBinding.tvCountDown.setOnClickListener(v -> {
            String name = mBinding.tvCountDown.getText().toString();
            // The tap does nothing until onTick has added the skip suffix, which happens only
            // after a successful login.
            if (name.contains("跳过")) {
                intentTo();
            }
        });
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mViewModel.getErrorMessage().observe(this, this::showMessage);
        mViewModel.getLoginState().observe(this, success -> mLoginSuccess = success);
    }

    private void initTimer() {
        mCountDownTimer = new CountDownTimer(5 * SECOND, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 3,400 ms left, 3400/1000+1 gives "4s".
                String text = String.format("%ss%s", millisUntilFinished / SECOND + 1, mLoginSuccess ? " 跳过" : "");
                mBinding.tvCountDown.setText(text);
            }

            @Override
            public void onFinish() {
                intentTo();
            }
        };
        mCountDownTimer.start();
    }

    private void intentTo() {
        // 判断是否登录
        Intent intent = new Intent();
        if (mLoginSuccess) {
            intent.setClass(this, NewHomeActivity.class);
        }
        else {
            intent.setClass(this, NewLoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mViewModel.onDisposed();
        super.onDestroy();
    }
}
