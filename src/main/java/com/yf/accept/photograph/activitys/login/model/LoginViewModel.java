/*
 * Holds the login screen's two asynchronous calls to NetWorkRepository's server: sending an SMS
 * code and logging in with a phone number and code. Retrofit runs the callbacks through enqueue.
 * Results go out through postValue to LiveData that the fragments observe, and failures are
 * reported through MessageActivity.sendErrorMsg. Because a ViewModel outlives a recreated
 * fragment, the last posted value is delivered again to new observers.
 */
package com.yf.accept.photograph.activitys.login.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yf.accept.photograph.activitys.base.MessageActivity;
import com.yf.accept.photograph.activitys.login.data.LoginRequestBody;
import com.yf.accept.photograph.activitys.login.data.LoginResponseBody;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.view.CustomDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {

    /**
     * Holds the last SMS response body. It can be null when a response carries no body, and
     * observers treat null as an unknown error.
     */
    private MutableLiveData<BaseResponseBody> codeResult = new MutableLiveData<>();
    /**
     * Receives only bodies whose code is 200, so each value an observer sees is a successful
     * login.
     */
    private MutableLiveData<LoginResponseBody> loginResult = new MutableLiveData<>();
    private NetWorkRepository netWorkRepository;

    public LoginViewModel(NetWorkRepository netWorkRepository) {
        this.netWorkRepository = netWorkRepository;
    }

    /**
     * The phone string is sent as is. Every HTTP response, including an error status whose body()
     * is null, is posted, and the observer decides between success, rejection and unknown error.
     */
    public void code(String requestBody) {
        netWorkRepository.getServer().sendSms(requestBody).enqueue(new Callback<BaseResponseBody>() {
            @Override
            public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                BaseResponseBody body = response.body();
                codeResult.postValue(body);
            }

            @Override
            public void onFailure(Call<BaseResponseBody> call, Throwable t) {
                MessageActivity.sendErrorMsg(t.getMessage());
            }
        });
    }

    /**
     * The verification code goes into the password field. The dialog is dismissed on every
     * outcome, whether the response path or the failure path runs.
     */
    public void login(String username, String verifyCode, CustomDialog customDialog) {
        LoginRequestBody loginRequestBody = new LoginRequestBody();
        loginRequestBody.setUsername(username);
        loginRequestBody.setPassword(verifyCode);
        netWorkRepository.getServer().login(loginRequestBody).enqueue(new Callback<LoginResponseBody>() {
            @Override
            public void onResponse(Call<LoginResponseBody> call, Response<LoginResponseBody> response) {
                customDialog.dismiss();
                LoginResponseBody loginResponseBody = response.body();
                // Retrofit gives a null body for non-2xx responses, so an HTTP error status ends
                // in the generic error message here.
                if (loginResponseBody != null) {
                    if (loginResponseBody.getCode() == 200) {
                        loginResult.postValue(loginResponseBody);
                    } else {
                        MessageActivity.sendErrorMsg(loginResponseBody.getMessage());
                    }
                } else {
                    MessageActivity.sendErrorMsg("未知错误");
                }
            }

            @Override
            public void onFailure(Call<LoginResponseBody> call, Throwable t) {
                customDialog.dismiss();
                MessageActivity.sendErrorMsg(t.getMessage());
            }
        });
    }

    public MutableLiveData<LoginResponseBody> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<BaseResponseBody> getCodeResult() {
        return codeResult;
    }

    public void wechat(String authCode) {

    }

}
