package com.yf.accept.photograph.util;

import android.content.Context;
import android.net.Uri;

import com.yf.accept.photograph.entity.Node;

/**
 * Helpers of the photograph screens. Most hand on to the app's common Utils.
 */
public class Utils {

    public static int getVersionCode(Context context) {
        return com.yf.accept.common.utils.Utils.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return com.yf.accept.common.utils.Utils.getVersionName(context);
    }

    public static boolean isChinaPhoneLegal(String mobiles) {
        return com.yf.accept.common.utils.Utils.isChinaPhoneLegal(mobiles);
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        return com.yf.accept.common.utils.Utils.getRealPathFromUri(context, uri);
    }

    /**
     * Version code of the downloaded APK, 0 when there is none.
     */
    public static int apkInfo(Context context) {
        return com.yf.accept.common.utils.Utils.apkInfo(context);
    }

    /**
     * Name shown for a node of the location tree: its title, or "" for no node.
     */
    public static String getTitleName(Node node) {
        if (node == null || node.getTitle() == null) {
            return "";
        }
        return node.getTitle();
    }
}
