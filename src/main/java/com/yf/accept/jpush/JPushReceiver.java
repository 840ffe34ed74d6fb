/*
 * Handles JPush SDK callbacks and acts only on app version update announcements. A custom message
 * whose body equals the fixed marker string, or an arriving notification whose title contains it,
 * has its extra JSON checked by parsing it into VersionInfo with Gson. The raw JSON is then stored
 * through LocalDataUtil. Tapping such a notification opens AppUpdateActivity in place of the base
 * handling.
 */
package com.yf.accept.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.yf.accept.common.update.AppUpdateActivity;
import com.yf.accept.common.utils.LocalDataUtil;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushReceiver";

    /**
     * Only an exact match of the whole message body counts. A null or empty extra makes fromJson
     * return null, so nothing is stored in that case.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "[onMessage] " + customMessage);
        // 处理app版本更新通知
        if ("发布新版本".equals(customMessage.message)) {
            VersionInfo versionInfo = new Gson().fromJson(customMessage.extra, VersionInfo.class);
            if (versionInfo != null) {
                Log.d(TAG, "onMessage: " + versionInfo);
                // The raw extra string is saved, not the parsed object; the parse above only acts
                // as a gate.
                LocalDataUtil.saveNewVersionInfo(customMessage.extra);
            }
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The base handling runs first, whatever the title turns out to be.
        super.onNotifyMessageArrived(context, message);
        Log.d(TAG, "[onNotifyMessageArrived] " + message.toString());
        // 处理app版本更新通知
        String title = message.notificationTitle;
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // This is a substring test, looser than the exact match in onMessage, so any title that
        // contains the marker qualifies.
        if (title.contains("发布新版本")) {
            VersionInfo versionInfo = new Gson().fromJson(message.notificationExtras, VersionInfo.class);
            if (versionInfo != null) {
                Log.d(TAG, "onNotifyMessageArrived: " + versionInfo);
                LocalDataUtil.saveNewVersionInfo(message.notificationExtras);
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageDismiss: ");
        super.onNotifyMessageDismiss(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.d(TAG, "[onNotifyMessageOpened] " + message);
        // 处理app版本更新通知
        String title = message.notificationTitle;
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (title.contains("发布新版本")) {
            // The new-task flag is needed because this context is not an Activity. The base
            // handler is skipped so its default open action does not also run.
            context.startActivity(new Intent(context, AppUpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            super.onNotifyMessageOpened(context, message);
        }
    }

}
