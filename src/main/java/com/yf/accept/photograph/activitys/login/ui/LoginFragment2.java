/*
 * Login screen that EntranceActivity hosts as its loginFragment. initView, called from
 * onCreateView, wires the phone and code fields to a fragment-scoped LoginViewModel. The code
 * button validates the number, requests an SMS and starts a 60-second countdown on itself. The
 * login button shows a CustomDialog that the view model dismisses when the request ends. Observers
 * on the view model's LiveData reset the countdown when a send is rejected. On success they store
 * the token and the exData manage value in App.getKv(), open MainActivity and finish the host.
 */
package com.yf.accept.photograph.activitys.login.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.MessageActivity;
import com.yf.accept.photograph.activitys.home.MainActivity;
import com.yf.accept.photograph.activitys.login.data.LoginResponseBody;
import com.yf.accept.photograph.activitys.login.model.LoginViewModel;
import com.yf.accept.photograph.activitys.login.model.LoginViewModelFactory;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.util.Utils;
import com.yf.accept.photograph.view.CustomDialog;

public class LoginFragment2 extends Fragment {

    /**
     * Null until the first code request, which the code-result observer checks before cancelling.
     */
    private CountDownTimer timer = null;
    private LoginViewModel loginViewModel;

    /**
     * Kept so that onDestroy can dismiss a dialog left showing if the fragment is destroyed during
     * a login.
     */
    private CustomDialog customDialog = null;

    public LoginFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        @SuppressLint("SetTextI18n")
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Wiring runs on the freshly inflated view, because getView() stays null until
        // onCreateView returns.
        initView(view);
        return view;
    }

    private void initView(View view) {
        loginViewModel = new ViewModelProvider(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        EditText telPhone = view.findViewById(R.id.tel);
        EditText code = view.findViewById(R.id.code);
        Button login = view.findViewById(R.id.login);
        TextView codeText = view.findViewById(R.id.code_bt);
        codeText.setOnClickListener(v -> {
            String phone = telPhone.getText().toString();
            // TextUtils.isEmpty covers an empty field before the format check runs.
            if (!TextUtils.isEmpty(phone) && Utils.isChinaPhoneLegal(phone)) {
                loginViewModel.code(phone);
                // 60,000 ms in 1,000 ms ticks; with 12,400 ms left, integer division puts 12 into
                // the label through %s.
                timer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The button is disabled on each tick, so it stays disabled until onFinish
                        // re-enables it.
                        codeText.setEnabled(false);
                        codeText.setText(String.format("%ss后重新获取", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        codeText.setEnabled(true);
                        // The observer's rejection path sets a different label text from this one.
                        codeText.setText("获取验证码");
                    }
                }.start();
            } else {
                showToast("请输入合法手机号");
            }
        });

        login.setOnClickListener(v -> {
            String phone = telPhone.getText().toString();
            String verifyCode = code.getText().toString();
            // Only emptiness is checked here; the phone format is not checked again.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)) {
                customDialog = new CustomDialog(getContext(), "登录中...");
                customDialog.show();
                // The view model dismisses this dialog in both its response and failure callbacks.
                loginViewModel.login(phone, verifyCode, customDialog);
            } else {
                showToast("手机号和验证码不能为空");
            }
        });

        // requireActivity throws if the fragment is not attached. The activity as owner keeps this
        // observer alive as long as the activity.
        loginViewModel.getCodeResult().observe(requireActivity(), new Observer<BaseResponseBody>() {
            @Override
            public void onChanged(BaseResponseBody baseResponseBody) {
                if (baseResponseBody != null) {
                    // Any code other than 200 cancels the countdown and re-enables the button
                    // immediately so the user can retry.
                    if (baseResponseBody.getCode() == 200) {
                        showToast("发送验证码成功！");
                    } else {
                        // A result delivered again to a recreated fragment may arrive before any
                        // timer was started here.
                        if (timer != null) {
                            timer.cancel();
                        }
                        codeText.setEnabled(true);
                        codeText.setText("重新获取验证码");
                        MessageActivity.sendErrorMsg(baseResponseBody.getMessage());
                    }
                } else {
                    MessageActivity.sendErrorMsg("未知错误");
                }
            }
        });
        // Only code-200 bodies reach this observer, because the view model posts nothing else
        // here.
        loginViewModel.getLoginResult().observe(requireActivity(), new Observer<LoginResponseBody>() {
            @Override
            public void onChanged(LoginResponseBody loginResponseBody) {
                showToast(loginResponseBody.getMessage());
                App.getKv().encode("token", loginResponseBody.getData());
                // intValue unboxes the manage value; a missing exData or manage throws
                // NullPointerException here, after the token has already been stored.
                App.getKv().encode("manager", loginResponseBody.getExData().getManage().intValue());
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host keeps Back from returning to the login screen once
                // MainActivity is open.
                requireActivity().finish();
            }
        });
    }

    private void showToast(String title) {
        // The getContext check comes first because requireContext would throw once the fragment is
        // detached.
        if (getContext() != null && requireContext().getApplicationContext() != null) {
            Toast.makeText(requireContext().getApplicationContext(), title, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancels the countdown and dismisses a still-showing dialog so that neither outlives the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }
}
