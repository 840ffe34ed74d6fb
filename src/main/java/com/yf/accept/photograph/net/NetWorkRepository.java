/*
 * Builds one Retrofit implementation of PhotographService over a configured OkHttpClient and hands
 * it out through a lazily created shared instance. Each request passes through the interceptors in
 * the order they were added, and the last one attaches the stored token. Response callbacks are
 * posted to the main thread, so callers can touch views and LiveData directly.
 */
package com.yf.accept.photograph.net;

import android.os.Handler;
import android.os.Looper;

import com.yf.accept.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkRepository {
    /**
     * Holds the shared instance, which is created on the first getInstance call.
     */
    private static volatile NetWorkRepository instance;

    private final PhotographService server;

    private NetWorkRepository() {

        // 创建一个OKHttpClient并设置拦截器等
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // With level NONE the interceptor is still in the chain but writes nothing; raise the
        // level to see traffic.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);


        File cacheDir = new File(App.getContextObject().getCacheDir(), "a_cache"); //选取应用自己的缓存目录
        int cacheSize = 10 * 1024 * 1024; // 10 MiB

        // The Cache used here is okhttp3.Cache, not the entity class of the same name.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, cacheSize))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(chain -> {
                    // The token is read again for every request, so a token stored after login
                    // applies to later calls without rebuilding the client. This interceptor runs
                    // after TokenInterceptor, so that earlier interceptor sees the request before
                    // yf-token is added. When no token is stored, the request goes out unchanged.
                    String token = App.getKv().decodeString("token");
                    if (token != null) {
                        Request mRequest = chain
                                .request()
                                .newBuilder()
                                .addHeader("yf-token", token)
                                .build();
                        return chain.proceed(mRequest);
                    } else {
                        Request mRequest = chain
                                .request();
                        return chain.proceed(mRequest);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PhotographService.BASE_URL)
                // 使用自定义的OkHttpClient
                .client(client)
                // 回调在主线程执行（Android 上 Retrofit 的默认做法，此处写明，不依赖平台判断）
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // All endpoint paths resolve against BASE_URL.
        server = retrofit.create(PhotographService.class);
    }

    /**
     * The first call builds the client, which needs App's context and key-value store to be ready
     * already.
     */
    public static NetWorkRepository getInstance() {
        if (null == instance) instance = new NetWorkRepository();
        return instance;
    }

    // 返回创建的服务
    public PhotographService getServer() {
        return server;
    }
}
