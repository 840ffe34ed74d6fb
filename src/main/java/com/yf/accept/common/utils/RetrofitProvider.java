package com.yf.accept.common.utils;

import android.text.TextUtils;

import com.yf.accept.BuildConfig;
import com.yf.accept.check.api.CheckHttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the platform (BuildConfig.BASE_URL, CustomHttpInterceptor) and of each
 * module (its remote url, CheckHttpInterceptor with the module's token).
 */
public class RetrofitProvider {

    public static Retrofit build() {
        return build(BuildConfig.BASE_URL, new CustomHttpInterceptor());
    }

    // An ungranted module has no url: its calls then go to the platform, which refuses them.
    public static Retrofit build(String url, String moduleName) {
        return build(TextUtils.isEmpty(url) ? BuildConfig.BASE_URL : url, new CheckHttpInterceptor(moduleName));
    }

    private static Retrofit build(String url, Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
