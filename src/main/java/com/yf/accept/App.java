/*
 * Sets up process-wide services once when the application starts, and keeps static state that the
 * rest of the app reads through static methods. That state is the application context, a key-value
 * store, a local document database, a stack of managed activities and a cached function list.
 * onCreate must have run before getKv, getContextObject or the database field are used, because
 * all three are null until then. Activities enter the stack only through addActivityToManage. They
 * leave it when closeActivity finishes them or when the lifecycle callback sees them destroyed.
 */
package com.yf.accept;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.couchbase.lite.CouchbaseLite;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.yf.accept.material.bean.FunctionInfo;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static Context context;
    /**
     * Public and mutable; it stays null if opening the database throws, so readers must check it
     * before use.
     */
    public static Database database;
    private static MMKV kv;
    /**
     * Kept in registration order, oldest first, so closeActivity takes the newest from the end.
     */
    private static final List<Activity> mActivities = new ArrayList();
    private static final List<FunctionInfo> mFunctionList = new ArrayList();

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // initialize must run before defaultMMKV, which opens the default store inside the storage
        // that initialize sets up.
        MMKV.initialize(this);
        kv = MMKV.defaultMMKV();
        CouchbaseLite.init(context);
        DatabaseConfiguration config = new DatabaseConfiguration();
        // Places the database files in the app's internal files directory instead of the library's
        // default location.
        config.setDirectory(context.getFilesDir().getAbsolutePath());
        try {
            database = new Database("my-database", config);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The push registration ID is reused below as the device ID in crash reports, which links
        // the two.
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.d("TAG", "onCreate: JPushReceiver=" + registrationID);
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setDeviceID(registrationID);
        userStrategy.setDeviceModel(Build.MANUFACTURER + " " + Build.PRODUCT);
        // The channel reported with crashes is the build flavor, so with FLAVOR set to prod the
        // channel is "prod".
        StringBuilder sb = new StringBuilder();
        sb.append(BuildConfig.FLAVOR);
        sb.append("");
        userStrategy.setAppChannel(sb.toString());
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy);
        // Marks the location SDK's privacy notice as shown and agreed at start-up, before any
        // location client of the app is created.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // A registered activity leaves the list when it is destroyed, so the list holds no dead
        // screens and closeActivity never picks one that the user already left.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static MMKV getKv() {
        return kv;
    }

    public static Context getContextObject() {
        return context;
    }

    /**
     * An activity already in the list is ignored, so one screen can never be finished twice by one
     * closeActivity call.
     */
    public static void addActivityToManage(Activity activity) {
        List<Activity> list = mActivities;
        if (list.contains(activity)) {
            return;
        }
        list.add(activity);
    }

    /**
     * Finishes the {@code size} activities registered last, newest first. The transfer screen
     * registers the screen it was opened from, so its closeActivity(1) closes that screen.
     */
    public static void closeActivity(int size) {
        // Example: with three activities registered and size 5, n starts at 3 and all three are
        // finished; a size of 0 or less finishes none.
        for (int n = Math.min(size, mActivities.size()); n > 0; n--) {
            mActivities.remove(mActivities.size() - 1).finish();
        }
    }

    /**
     * Copies into the shared list rather than keeping the caller's list, so later changes to the
     * argument do not show here; passing the list returned by getFunctionList would clear it first
     * and leave it empty.
     */
    public static void saveFunctionList(List<FunctionInfo> functionList) {
        List<FunctionInfo> list = mFunctionList;
        list.clear();
        list.addAll(functionList);
    }

    /**
     * Returns the live list, not a copy, so saveFunctionList and clearFunctionList change what an
     * earlier caller already holds.
     */
    public static List<FunctionInfo> getFunctionList() {
        return mFunctionList;
    }

    public static void clearFunctionList() {
        mFunctionList.clear();
    }
}
