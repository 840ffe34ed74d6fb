/*
 * Update screen that checks whether the APK named by stored version info exists in object storage,
 * then downloads and installs it. LocalDataUtil supplies the version info: bucket, object key, STS
 * server and endpoint. When that info is present and its code differs from the built-in value, an
 * OSS client checks the object on a background thread. The button then switches between its check
 * state and its update state, and its tag decides which action a tap runs. A download is written
 * to the external cache directory under the last segment of the key and handed to AppUpdateUtils
 * for installation.
 */
package com.yf.accept.common.update;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.yf.accept.common.base.BaseActivity;
import com.yf.accept.common.utils.AppUpdateUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.OSSUtil;
import com.yf.accept.databinding.ActivityUpdateBinding;
import com.yf.accept.jpush.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 软件升级
 */
public class AppUpdateActivity extends BaseActivity {

    private ActivityUpdateBinding mBinding;
    /**
     * Version info last read by checkHaveNewVersion; downloadApk needs both this and the mOss
     * client that the same call sets.
     */
    private VersionInfo mInfo;
    private OSS mOss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 标题
        mBinding.layoutTitle.tvTitle.setText("软件更新");
        mBinding.layoutTitle.btnBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvCurrentVersion.setText(String.format("当前版本：%s", "1.0.14.001"));
        mBinding.tvDescription.setText("当前已是最新版本");
        mBinding.btnUpdate.setText("检查更新");
        // The tag mirrors the text, so the click handler can branch on it.
        mBinding.btnUpdate.setTag("检查更新");
        mBinding.btnUpdate.setOnClickListener(v -> {
            String text = (String) v.getTag();
            if (TextUtils.isEmpty(text)) return;
            if ("检查更新".equals(text)) {
                // 检查是否有新版本
                checkHaveNewVersion();
            }
            else if ("立即更新".equals(text)) {
                // 下载APP
                downloadApk();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first showing, so coming back to the screen
        // refreshes the button state.
        checkHaveNewVersion();
    }

    /**
     * 检查是否有新版本
     */
    private void checkHaveNewVersion() {
        mInfo = LocalDataUtil.getNewVersionInfo();
        // When there is no stored info, or its code matches the built-in one, the screen keeps its
        // current state and makes no network call.
        if (mInfo == null || mInfo.getVersionCode().equals(String.valueOf(4014))) {
            return;
        }
        mOss = OSSUtil.getInstance(this, mInfo.getStsServer(), mInfo.getEndPoint());
        // Captured in a local so the worker thread uses this call's info even if a later resume
        // replaces mInfo.
        VersionInfo info = mInfo;
        // 查询是网络请求，不能在主线程执行
        new Thread(() -> {
            boolean found = false;
            try {
                found = mOss.doesObjectExist(info.getBucketName(), info.getObjectKey());
            }
            catch (ClientException | ServiceException e) {
                e.printStackTrace();
            }
            boolean exists = found;
            runOnUiThread(() -> {
                if (exists) {
                    mBinding.tvDescription.setText("发现新版本可更新");
                    mBinding.btnUpdate.setText("立即更新");
                    mBinding.btnUpdate.setTag("立即更新");
                }
                else {
                    mBinding.tvDescription.setText("当前已是最新版本");
                    mBinding.btnUpdate.setText("检查更新");
                    mBinding.btnUpdate.setTag("检查更新");
                }
            });
        }).start();
    }

    @SuppressLint("DefaultLocale")
    private void downloadApk() {
        if (this.mInfo == null) return;
        String key = mInfo.getObjectKey();
        // The key must contain a slash with at least one character after it. For example,
        // "apk/app.apk" gives the file name "app.apk", while "apk/" is rejected.
        if (TextUtils.isEmpty(key) || !key.contains("/") || key.lastIndexOf("/") + 1 >= key.length()) {
            return;
        }
        String fileName = key.substring(key.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(fileName)) return;
        File file = new File(getExternalCacheDir(), fileName);
        // An existing file with that name is installed as it is, without downloading again.
        if (file.exists()) {
            AppUpdateUtils.installApp(this, file.getAbsolutePath());
            return;
        }

        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(mInfo.getBucketName(), mInfo.getObjectKey());
        //设置下载进度回调
        get.setProgressListener((request, currentSize, totalSize) -> {
            // 得到百分比
            runOnUiThread(() -> {
                // Example: 2,500,000 of 10,000,000 bytes gives 25.00, shown as "25.00%".
                float progress = currentSize * 100.0f / totalSize;
                String progressDesc = String.format("正在下载，请稍等...%.2f%%", progress);
                mBinding.tvDescription.setText(progressDesc);
            });
        });
        //异步下载
        mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // API 级别大于或等于 33。
                    Log.d("TAG", "downloadApk: " + Process.myProcessName());
                else
                    // API 级别低于 33。
                    Log.d("TAG", "downloadApk: " + Thread.currentThread().getName());
                long contentLength = result.getContentLength();
                // A content length of zero or less skips both writing and installing.
                if (contentLength > 0) {
                    int readLength = 0;
                    // The whole object is read into one in-memory array, sized from the content
                    // length, before anything is written to disk.
                    int length = (int) contentLength;
                    byte[] buffer = new byte[length];
                    while (readLength < contentLength) {
                        try {
                            // A read may return fewer bytes than asked for, so the loop keeps
                            // filling from readLength until the array is full or the stream ends.
                            int read = result.getObjectContent().read(buffer, readLength, length - readLength);
                            // 流提前结束
                            if (read < 0) break;
                            readLength += read;
                        }
                        catch (Exception e) {
                            OSSLog.logInfo(e.toString());
                            break;
                        }
                    }
                    // 下载不完整时不写入文件
                    if (readLength < length) return;
                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        outputStream.write(buffer);
                        outputStream.close();
                    }
                    catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        // 写入失败时删除不完整的文件，不安装
                        file.delete();
                        return;
                    }
                    // This callback may run off the main thread, so the status text is set through
                    // runOnUiThread.
                    runOnUiThread(() -> mBinding.tvDescription.setText("正在安装，请稍等..."));
                    // 安装应用
                    AppUpdateUtils.installApp(AppUpdateActivity.this, file.getAbsolutePath());
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {

            }
        });
    }
}
