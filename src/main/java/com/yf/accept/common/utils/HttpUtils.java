/*
 * Builds OkHttp JSON request bodies, either by serializing a map with Gson or by wrapping a ready
 * JSON string. It also turns an error response body into a readable message by parsing it as
 * CommonResult and placing its message after an optional action prefix.
 */
package com.yf.accept.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.yf.accept.material.bean.CommonResult;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HttpUtils {

    public static RequestBody createBody(Map<String, Object> params) {
        MediaType json = MediaType.Companion.parse("application/json;charset=utf-8");
        String content = new Gson().toJson(params);
        Log.d("TAG", "createBody: " + content);
        return RequestBody.Companion.create(content, json);
    }

    public static RequestBody createBody(String params) {
        MediaType json = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(params, json);
    }

    public static String getErrorMessage(ResponseBody errorBody) {
        return getErrorMessage("", errorBody);
    }

    /**
     * The result is the prefix (message + "失败，") followed by the parsed server message. For
     * example, message "上传" with a body whose CommonResult message is "超时" gives "上传失败，超时". An
     * empty message drops the prefix, and a null or blank body returns only the prefix.
     */
    public static String getErrorMessage(String message, ResponseBody errorBody) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            sb.append(message).append("失败，");
        }
        if (errorBody == null) return sb.toString();
        try {
            // OkHttp's string() consumes the body, so this body cannot be read again by the caller
            // afterwards.
            String s = errorBody.string();
            if (TextUtils.isEmpty(s)) return sb.toString();
            CommonResult result = new Gson().fromJson(s, CommonResult.class);
            if (result != null) sb.append(result.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
