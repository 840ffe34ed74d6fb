/*
 * Persists app state in the default MMKV store. Objects are saved as Gson JSON strings and read
 * back by deserializing. Fixed keys hold the user, role, project, land, account, platform token
 * and version info. Function entries are stored under their own title, so haveFunction,
 * getFunctionInfo and getRemoteUrl look them up by that title. Every method is static and works on
 * the same shared store, so one key space is shared by all of them, and clearAll wipes every entry
 * at once.
 */
package com.yf.accept.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.yf.accept.common.base.TokenInfo;
import com.yf.accept.jpush.VersionInfo;
import com.yf.accept.material.bean.FunctionInfo;
import com.yf.accept.material.bean.RoleInfo;
import com.yf.accept.material.bean.UserInfo;

import java.util.List;

/**
 * desc : 数据本地保存工具
 * 使用 mmkv
 */
public class LocalDataUtil {
    private static final String TAG = LocalDataUtil.class.getSimpleName();
    /**
     * defaultMMKV() needs MMKV to have been initialized before this class is first loaded, because
     * the store is fetched in a static initializer.
     */
    private static final MMKV sLocalData = MMKV.defaultMMKV();
    private static final Gson sGson = new Gson();
    private static final String USER_INFO_MATE = "userInfo_mate";

    /**
     * 保存用户信息到本地
     */
    public static void saveUserInfoInMate(UserInfo info) {
        // Passing null clears the saved user, so getUserInfoInMate then returns null.
        if (info == null) {
            sLocalData.remove(USER_INFO_MATE);
            return;
        }
        String jsonInfo = sGson.toJson(info);
        sLocalData.encode(USER_INFO_MATE, jsonInfo);
        List<RoleInfo> roleList = info.getRoleList();
        if (roleList != null) {
            int size = roleList.size();
        }
    }

    /**
     * 从本地获取用户信息
     */
    public static UserInfo getUserInfoInMate() {
        // Returns null when no user was ever saved or the user was cleared. It does not fall back
        // to an empty object.
        if (!sLocalData.containsKey(USER_INFO_MATE)) {
            return null;
        }
        String jsonInfo = sLocalData.decodeString(USER_INFO_MATE);
        return sGson.fromJson(jsonInfo, UserInfo.class);
    }

    /**
     * set 当前角色
     */
    public static void setCurrentRole(String role) {
        sLocalData.encode("userRole", role);
    }

    /**
     * 获取当前角色
     */
    public static String getCurrentRole() {
        // With no default given, this returns null when no role has been set.
        return sLocalData.decodeString("userRole");
    }

    /**
     * 获取某个服务的远程网关
     */
    public static String getRemoteUrl(String function) {
        FunctionInfo info = getFunctionInfo(function);
        String url = info != null ? info.getRemoteUri() : "";
        return TextUtils.isEmpty(url) ? url : String.format("%s/__api/", url);
    }

    /**
     * 保存服务信息到本地
     */
    public static void saveFunctionInfo(FunctionInfo info) {
        if (info == null) return;
        String json = sGson.toJson(info);
        Log.d(TAG, "saveFunctionInfo: " + json);
        // The key is the function's title, which lives in the same key space as the fixed keys of
        // this class. Saving again with the same title replaces the earlier entry.
        sLocalData.encode(info.getTitle(), json);
    }

    /**
     * 是否存在对应服务
     */
    public static boolean haveFunction(String function) {
        // Only checks that the key exists, so any stored key name, not only a function title,
        // returns true.
        return sLocalData.containsKey(function);
    }

    /**
     * 获取对应服务信息
     */
    public static FunctionInfo getFunctionInfo(String function) {
        String json = sLocalData.decodeString(function);
        return TextUtils.isEmpty(json) ? null : sGson.fromJson(json, FunctionInfo.class);
    }


    /**
     * 保存字符
     */
    public static void saveString(String key, String content) {
        Log.d(TAG, "saveString: " + key + " " + content);
        sLocalData.encode(key, content);
    }

    /**
     * 取值字符
     */
    public static String getString(String key) {
        // A missing key gives "" instead of null, so callers can use the result without a null
        // check.
        String content = sLocalData.decodeString(key, "");
        Log.d(TAG, "getString: " + key + " " + content);
        return StringUtils.checkEmpty(content);
    }

    /**
     * 去除值
     */
    public static void remove(String key) {
        Log.d(TAG, "removeKey: " + key);
        sLocalData.remove(key);
    }

    /**
     * 清除全部
     */
    public static void clearAll() {
        // Removes every key in the default store, including the saved account, the user, function
        // entries and the token.
        sLocalData.clearAll();
    }

    /**
     * 保存极光更新结果
     */
    public static void saveNewVersionInfo(String info) {
        sLocalData.encode("newVersionInfo", info);
    }

    /**
     * 获取极光更新结果
     */
    public static VersionInfo getNewVersionInfo() {
        // Reads the same key that saveNewVersionInfo writes, and returns null when nothing is
        // stored.
        String info = sLocalData.getString("newVersionInfo", "");
        return TextUtils.isEmpty(info) ? null : sGson.fromJson(info, VersionInfo.class);
    }

    /**
     * 保存 项目id
     */
    public static void saveProjectId(String id) {
        // An empty id is ignored, so the previously saved project id is kept.
        if (TextUtils.isEmpty(id)) return;
        sLocalData.encode("projectId", id);
    }

    /**
     * 获取 项目id
     */
    public static String getProjectId() {
        return sLocalData.decodeString("projectId", "");
    }

    /**
     * 保存标段id
     */
    public static void saveLandId(String id) {
        // An empty id is ignored, so the previously saved land id is kept.
        if (TextUtils.isEmpty(id)) return;
        sLocalData.encode("landId", id);
    }

    /**
     * 获取标段id
     */
    public static String getLandId() {
        return sLocalData.decodeString("landId", "");
    }


    /**
     * 保存 登录成功 用户账号
     */
    public static void saveUserAccount(String account, String password) {
        // Writes both values each time, replacing the previous pair. They are read back separately
        // by getUserAccount and getUserPassword, which give "" when absent.
        sLocalData.encode("account", account);
        sLocalData.encode("password", password);
    }

    /**
     * 获取 保存的账号
     */
    public static String getUserAccount() {
        return sLocalData.decodeString("account", "");
    }

    /**
     * 获取 保存的密码
     */
    public static String getUserPassword() {
        return sLocalData.decodeString("password", "");
    }

    /**
     * 保存 平台token
     */
    public static void savePlatformToken(String name, String token) {
        sLocalData.encode("platform_name", name);
        sLocalData.encode("platform_value", token);
    }

    /**
     * 读取 平台token
     */
    public static TokenInfo getPlatformToken() {
        // Both fields are null if nothing was saved, but a TokenInfo object is still returned,
        // never null.
        String name = sLocalData.decodeString("platform_name");
        String token = sLocalData.decodeString("platform_value");
        return new TokenInfo(name, token);
    }

}
