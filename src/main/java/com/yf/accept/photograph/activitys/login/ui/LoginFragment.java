/*
 * SMS-code login screen. The code button checks the phone number with Utils.isChinaPhoneLegal,
 * asks LoginViewModel to send a code and starts a 60-second countdown on itself. The login button
 * shows a CustomDialog and hands it to LoginViewModel.login, which dismisses it. Observers on the
 * view model's LiveData stop the countdown when a send is rejected, and on login success store the
 * token and replace the host with MainActivity. A WeChat icon switches the host EntranceActivity
 * to its binding fragment.
 */
package com.yf.accept.photograph.activitys.login.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.MessageActivity;
import com.yf.accept.photograph.activitys.home.MainActivity;
import com.yf.accept.photograph.activitys.login.EntranceActivity;
import com.yf.accept.photograph.activitys.login.model.LoginViewModel;
import com.yf.accept.photograph.activitys.login.model.LoginViewModelFactory;
import com.yf.accept.photograph.util.Utils;
import com.yf.accept.photograph.view.CustomDialog;

import java.util.Objects;

public class LoginFragment extends Fragment {

    /**
     * Null until the first code request is sent, which the code-result observer checks.
     */
    private CountDownTimer timer;
    /**
     * Kept so that onDestroy can dismiss a dialog still showing when the fragment goes away during
     * a login.
     */
    private CustomDialog customDialog;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container,
                false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Scoped to this fragment's ViewModelStore, so the view model and its last LiveData values
        // survive recreation of the fragment.
        LoginViewModel loginViewModel = new ViewModelProvider(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        EditText tel = rootView.findViewById(R.id.tel);
        EditText code = rootView.findViewById(R.id.code);
        Button login = rootView.findViewById(R.id.login);
        ImageView wechat = rootView.findViewById(R.id.wechat);
        TextView codeText = rootView.findViewById(R.id.code_bt);
        codeText.setOnClickListener(v -> {
            // An empty field fails the length test before the format check runs.
            if (tel.getText().length() > 0 && Utils.isChinaPhoneLegal(tel.getText().toString())) {
                // The countdown starts without waiting for the response, and the code-result
                // observer cancels it if the server rejects the send.
                loginViewModel.code(tel.getText().toString());
                timer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        codeText.setEnabled(false);
                        codeText.setText("已发送(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        codeText.setEnabled(true);
                        codeText.setText("重新获取验证码");
                    }
                }.start();
            } else {
                Toast.makeText(getActivity(), "请输入合法手机号", Toast.LENGTH_SHORT).show();
            }
        });
        login.setOnClickListener(v -> {
            // Only emptiness is checked here, not the phone format.
            if (tel.getText().length() > 0 && code.getText().length() > 0) {
                // The dialog is passed on so that the view model's callbacks can dismiss it on
                // both success and failure.
                customDialog = new CustomDialog(getActivity(), "登录中...");
                customDialog.show();
                loginViewModel.login(tel.getText().toString(), code.getText().toString(), customDialog);
            } else {
                Toast.makeText(getActivity(), "手机号和验证码不能为空", Toast.LENGTH_SHORT).show();
            }
        });
        wechat.setOnClickListener(v -> {
            ((EntranceActivity) Objects.requireNonNull(getActivity())).selectFragment(((EntranceActivity) getActivity()).bindTelFragment);
        });
        // Observed with the activity as lifecycle owner, so the observer lives as long as the
        // activity rather than this view, and each onViewCreated adds another one.
        loginViewModel.getCodeResult().observe(Objects.requireNonNull(getActivity()), baseResponseBody -> {
            if (baseResponseBody != null) {
                // Code 200 means the SMS was sent. Any other code cancels the countdown and
                // restores the button at once so the user can retry.
                if (baseResponseBody.getCode() == 200) {
                    showToast("发送验证码成功！");
                } else {
                    // timer may be unset when a cached result reaches a recreated fragment.
                    if (timer != null) {
                        timer.cancel();
                    }
                    codeText.setEnabled(true);
                    codeText.setText("重新获取验证码");
                    MessageActivity.sendErrorMsg(baseResponseBody.getMessage());
                }
            } else {
                // A null value comes from a response without a body.
                MessageActivity.sendErrorMsg("未知错误");
            }
        });
        // Values here are always code-200 bodies. The stored token is what EntranceActivity checks
        // to skip login on the next start, and finishing the host keeps Back from returning to the
        // login screen.
        loginViewModel.getLoginResult().observe(getActivity(), loginResponseBody -> {
            showToast(loginResponseBody.getMessage());
            App.getKv().encode("token", loginResponseBody.getData());
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        });
    }

    /**
     * Uses the application context and skips the toast when the fragment is detached, since the
     * activity-owned observers can fire after that.
     */
    private void showToast(String title) {
        if (getContext() != null && getContext().getApplicationContext() != null) {
            Toast.makeText(getContext().getApplicationContext(), title, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancels a running countdown and dismisses a dialog still showing, so neither outlives the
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
