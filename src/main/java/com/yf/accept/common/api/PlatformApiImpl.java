/*
 * Client for the cloud platform service, covering login and the list of granted functions.
 * Requests run on the IO scheduler and results arrive on the Android main thread. The Retrofit
 * instance comes from RetrofitProvider's no-argument build rather than the keyed URL lookup that
 * CommonApiImpl uses.
 */
package com.yf.accept.common.api;

import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.FunctionInfo;
import com.yf.accept.material.bean.OuterLoginResult;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * @Description: 云服务平台api实现类
 */

public class PlatformApiImpl {

    private final PlatformApi mPlatformApi;

    public PlatformApiImpl() {
        mPlatformApi = RetrofitProvider.build().create(PlatformApi.class);
    }

    // 账号登录
    public Observable<Response<Result<OuterLoginResult>>> login(String username, String password) {
        // The username and password fields are packed into the request body by
        // HttpUtils.createBody.
        Map<String, Object> params = new HashMap<>(2);
        params.put("username", username);
        params.put("password", password);
        RequestBody body = HttpUtils.createBody(params);
        return mPlatformApi.login(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 获取授权功能列表
    public Observable<Response<Result<List<FunctionInfo>>>> getGrantFunction() {
        return mPlatformApi.getGrantFunction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
