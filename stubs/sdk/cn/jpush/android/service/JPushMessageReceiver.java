/*
 * Stand-in for the JPush push SDK (an outside push service that cannot run here): only the
 * members the app calls. The push service's delivery is a broadcast to the app's
 * JPushMessageReceiver; see JPushMessageReceiver for its action and extras.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives ACTION broadcasts with the extra "type" (TYPE_MESSAGE, TYPE_NOTIFY_ARRIVED,
 * TYPE_NOTIFY_OPENED, TYPE_NOTIFY_DISMISS), and "message"/"extra" for a custom message or
 * "title"/"content"/"extras" for a notification, and hands each to its callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFY_ARRIVED = "notify_arrived";
    public static final String TYPE_NOTIFY_OPENED = "notify_opened";
    public static final String TYPE_NOTIFY_DISMISS = "notify_dismiss";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (TYPE_MESSAGE.equals(type)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            message.extra = intent.getStringExtra("extra");
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extras");
        if (TYPE_NOTIFY_ARRIVED.equals(type)) {
            onNotifyMessageArrived(context, message);
        } else if (TYPE_NOTIFY_OPENED.equals(type)) {
            onNotifyMessageOpened(context, message);
        } else if (TYPE_NOTIFY_DISMISS.equals(type)) {
            onNotifyMessageDismiss(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    /** Without an app handler, opening a notification opens the app's launcher screen. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
