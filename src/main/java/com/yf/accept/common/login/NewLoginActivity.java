/*
 * Login screen that checks the name and password fields are non-empty, shows a loading indicator
 * and hands the credentials to LoginViewModel. Two LiveData observers finish the flow. An error
 * message hides the loading indicator and toasts the text. A login-state emission opens
 * NewHomeActivity and finishes this screen.
 */
package com.yf.accept.common.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.common.home.NewHomeActivity;
import com.yf.accept.common.viewmodel.LoginViewModel;
import com.yf.accept.databinding.ActivityNewLoginBinding;

/**
 * 登录页
 */
public class NewLoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityNewLoginBinding mBinding;

    private LoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityNewLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.login.setOnClickListener(this);
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Errors from the view model end the loading state that login() started.
        mViewModel.getErrorMessage().observe(this, error -> {
            hideLoading();
            showMessage(error);
        });
        // 监听登录结果
        mViewModel.getLoginState().observe(this, success -> {
            hideLoading();
            Intent intent = new Intent(this, NewHomeActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.login) {
            login();
        }
    }

    private void login() {
        String name = mBinding.editInputName.getText().toString();
        // An empty field is reported by toasting that field's hint text, so the hint doubles as
        // the prompt, and the login stops here.
        if (TextUtils.isEmpty(name)) {
            showMessage(mBinding.editInputName.getHint().toString());
            return;
        }
        String pass = mBinding.editInputPass.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showMessage(mBinding.editInputPass.getHint().toString());
            return;
        }
        // Loading stays visible until one of the two observers registered in onCreate fires.
        showLoading("正在登录，请稍等");
        mViewModel.login(name, pass);
    }
}
