package com.yf.accept.photograph.activitys.home.data;

import com.yf.accept.photograph.net.BaseResponseBody;

/**
 * Latest version of the app and where its APK is.
 */
public class CheckResponseBody extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * versionCode : 4014
         * apkPath : http://.../app.apk
         */
        private int versionCode;
        private String apkPath;

        public int getVersionCode() {
            return versionCode;
        }

        public String getApkPath() {
            return apkPath;
        }
    }
}
