/*
 * Static helpers for an Android app: package version code, version name and label, a mainland
 * China mobile number check, date formatting through one cached formatter, Uri-to-path lookup,
 * screen size in pixels, and saving a downloaded response body to a fixed APK path whose version
 * apkInfo can then read.
 */
package com.yf.accept.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.ResponseBody;

public class Utils {

    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;
    public static final int MSG_LOCATION_STOP = 2;
    public static final String URL_H5LOCATION = "file:///android_asset/sdkLoc.html";
    public static final String KEY_URL = "URL";


    /**
     * 获取版本号(内部识别号)
     * @param context 上下文
     */
    public static int getVersionCode(Context context) {
        // Returns -1 when the package info cannot be found.
        int versionCode = -1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前本地apk的版本名
     * @param context 上下文
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 检测输入的电话是否合法
     * @param mobiles 输入的电话
     */
    public static boolean isChinaPhoneLegal(String mobiles) throws PatternSyntaxException {
        // The pattern accepts 11 digits: a 3-digit prefix such as 13x, 15x except 154, 17[0-8],
        // 18x, 19x, 145 or 147, then 8 more digits. For example, "13812345678" matches. A null
        // input throws from matcher().
        String telRegex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145)|(19[0-9]))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    /**
     * Formats epoch milliseconds in the default time zone, with "yyyy-MM-dd HH:mm:ss" when no
     * pattern is given. One formatter is created on the first call and gets its pattern replaced
     * on each later call. "NULL" is returned only if that first construction failed.
     */
    public static String formatUTC(long l, String strPattern) {
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable ignored) {
            }
        } else {
            sdf.applyPattern(strPattern);
        }
        if (sdf == null) return "NULL";
        return sdf.format(l);
    }
    private static SimpleDateFormat sdf;

    /**
     * 获取当前app工作的名称
     * @param context 上下文
     */
    public static String getAppName(Context context) {
        String appName = "";
        try {
            // Resolves the application's label resource. Any failure, including a missing label
            // resource, is caught and leaves "".
            int i = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(i);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Try to return the absolute file path from the given Uri
     *
     * @param context 上下文
     * @param uri     图片的Uri
     * @return the file path or null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // The cursor is closed in finally whether reading the first row's DATA column succeeds
            // or throws.
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // Streams the body to the external storage root as "TTT.APK", overwriting any earlier
            // file, in 4096-byte chunks while logging progress. fileSize is -1 when the length is
            // unknown. Returns true after a full copy, and false on any IOException, including one
            // raised while closing.
            File futureStudioIconFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/TTT.APK");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("DOAING", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取apk版本
     */
    public static int apkInfo(Context context){
        // Reads the same fixed path that writeResponseBodyToDisk writes. Returns the archive's
        // versionCode, or 0 when the file is missing or cannot be parsed.
        String apkFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TTT.APK";
        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = manager.getPackageArchiveInfo(apkFilePath,PackageManager.GET_ACTIVITIES);
        if (packageInfo != null){
            return packageInfo.versionCode;
        }
        return 0;
    }

    /**
     * 获取屏幕宽高
     */
    public static int[] getScreenRelatedInformation(Context context){
        // getMetrics may report less than the physical display because it can leave out system
        // areas such as the navigation bar. The result is {width, height} in pixels, or null when
        // no WindowManager is available.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            Log.d("display","widthPixels = " + screenWidth
                    + ",heightPixels = " + screenHeight
                    + "\n,densityDpi = " + metrics.densityDpi
                    + "\n,density = " + metrics.density
                    + ",scaledDensity = " + metrics.scaledDensity);
            return new int[]{screenWidth,screenHeight};
        }
        return null;
    }

    /**
     * 获取真实屏幕数据
     */
    public static int[] getRealScreenRelatedInformation(Context context){
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, including system decoration areas. The
            // result is {width, height}, or null when no WindowManager is available.
            manager.getDefaultDisplay().getRealMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            Log.d("display","widthPixels = " + screenWidth
                    + ",heightPixels = " + screenHeight
                    + "\n,densityDpi = " + metrics.densityDpi
                    + "\n,density = " + metrics.density
                    + ",scaledDensity = " + metrics.scaledDensity);
            return new int[]{screenWidth,screenHeight};
        }
        return null;
    }

}
