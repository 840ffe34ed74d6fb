/*
 * Hands a downloaded APK at a file path to the system installer through a content URI.
 */
package com.yf.accept.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUpdateUtils {

    // 打开系统安装界面安装下载好的 APK
    public static void installApp(Context context, String path) {
        // The authority must match a provider declared as the package name plus ".provider", or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
