package com.yf.accept;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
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
    public static Database database;
    private static MMKV kv;
    private static final List<Activity> mActivities = new ArrayList();
    private static final List<FunctionInfo> mFunctionList = new ArrayList();

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
        kv = MMKV.defaultMMKV();
        CouchbaseLite.init(context);
        DatabaseConfiguration config = new DatabaseConfiguration();
        config.setDirectory(context.getFilesDir().getAbsolutePath());
        try {
            database = new Database("my-database", config);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.d("TAG", "onCreate: JPushReceiver=" + registrationID);
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setDeviceID(registrationID);
        userStrategy.setDeviceModel(Build.MANUFACTURER + " " + Build.PRODUCT);
        StringBuilder sb = new StringBuilder();
        sb.append(BuildConfig.FLAVOR);
        sb.append("");
        userStrategy.setAppChannel(sb.toString());
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    public static MMKV getKv() {
        return kv;
    }

    public static Context getContextObject() {
        return context;
    }

    public static void addActivityToManage(Activity activity) {
        List<Activity> list = mActivities;
        if (list.contains(activity)) {
            return;
        }
        list.add(activity);
    }

    public static void closeActivity(int size) {
        int closeSize = mActivities.size();
        if (size < closeSize) {
            closeSize = size;
        }
        for (int i = closeSize - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        if (mActivities.size() == closeSize) {
            mActivities.clear();
        }
    }

    public static void saveFunctionList(List<FunctionInfo> functionList) {
        List<FunctionInfo> list = mFunctionList;
        list.clear();
        list.addAll(functionList);
    }

    public static List<FunctionInfo> getFunctionList() {
        return mFunctionList;
    }

    public static void clearFunctionList() {
        mFunctionList.clear();
    }
}
