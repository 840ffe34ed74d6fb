/*
 * WorkManager worker that downloads the file named by its input URL, on the worker's background
 * thread, with its own OkHttp client. It raises the MMKV flag under "111" before the request and
 * clears it in finally, so the flag drops after success, failure and exception alike. It reports
 * success only when the status is successful, a body is present and the common Utils writer
 * returns true. Every other path returns Result.failure(), which WorkManager does not retry.
 */
package com.yf.accept.photograph.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.yf.accept.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK named by the input "URL" to external storage (/TTT.APK). While it runs,
 * MMKV "111" is true, so MainActivity does not start a second download.
 */
public class HttpWork extends Worker {

    public HttpWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String url = getInputData().getString("URL");
        // Fails before the flag is set, so this early exit never touches the flag.
        if (TextUtils.isEmpty(url)) {
            return Result.failure();
        }
        App.getKv().encode("111", true);
        try {
            // 30 s to connect and 60 s between reads; no overall call limit is set, so a slow but
            // steady download is not cut off.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response, and with it the body stream, on every exit,
            // including a failed write.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // The && chain short-circuits, so nothing is written for an error status or a
                // missing body.
                if (response.isSuccessful() && body != null
                        && com.yf.accept.common.utils.Utils.writeResponseBodyToDisk(body)) {
                    return Result.success();
                }
            }
            return Result.failure();
        } catch (Exception e) {
            // Exceptions from the call or the disk write are logged and turned into failure rather
            // than thrown out of doWork.
            Log.d("DOAING", "下载失败：" + e.getMessage());
            return Result.failure();
        } finally {
            App.getKv().encode("111", false);
        }
    }
}
