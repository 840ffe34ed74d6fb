/*
 * OkHttp interceptor that stamps each request with an auth header and device query parameters,
 * then normalises the reply into a JSON body. intercept first rewrites the request with
 * addCustomToken, which picks a platform token or a per-function token by URL prefix and appends
 * addCommonParams. A network IOException is turned into a synthetic response with code 999 and a
 * JSON error body from createEmptyBody, so callers get a response instead of an exception.
 * Successful bodies pass through dealResultError, which buffers and re-parses them as
 * CommonResult, except for .vcf and .apk downloads.
 */
package com.yf.accept.common.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yf.accept.common.base.TokenInfo;
import com.yf.accept.material.bean.CommonResult;
import com.yf.accept.material.bean.FunctionInfo;
import com.yf.accept.material.bean.Result;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CustomHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = this.addCustomToken(chain.request());
        Response response;
        try {
            // Failures here are turned into a response rather than rethrown, so callers must check
            // for code 999.
            response = chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
            String errorMsg = e.getMessage();
            Response.Builder builder = new Response.Builder();
            builder.request(request)
                    .body(createEmptyBody(errorMsg))
                    .protocol(Protocol.HTTP_1_0)
                    .code(999)
                    .message(StringUtils.checkEmpty(errorMsg));
            return builder.build();
        }

        // dealResultError reads the original body, so the response is rebuilt around the new one.
        ResponseBody responseBody = this.dealResultError(request, response.body());
        return response.newBuilder().body(responseBody).build();
    }

    /**
     * 添加自定义Token
     */
    private Request addCustomToken(final Request request) {
        TokenInfo tokenInfo = LocalDataUtil.getPlatformToken();
        String name = tokenInfo.getName();
        String value = tokenInfo.getValue();
        // Without a platform token name and value the request goes out unchanged, with no header
        // and no common parameters.
        if (name != null && value != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            // 查找对应的功能 token
            FunctionInfo functionInfo = getFunctionInfo(request.url().toString());
            // A function token matched by URL prefix replaces the platform token entirely.
            if (functionInfo != null) {
                name = functionInfo.getTokenName();
                value = functionInfo.getTokenValue();
            }
            String url = addCommonParams(request.url());
            return request.newBuilder()
                    .url(url)
                    .addHeader(name, value)
                    .build();
        }
        return request;
    }

    // 查找对应的功能 token
    private FunctionInfo getFunctionInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (url.startsWith("http://security.example")) {
            return LocalDataUtil.getFunctionInfo("日常巡检");
        }

        if (url.startsWith("http://qua.example")) {
            return LocalDataUtil.getFunctionInfo("移动质检");
        }

        return null;
    }

    /**
     * 处理结果错误
     */
    private ResponseBody dealResultError(Request request, ResponseBody responseBody) throws IOException {
        String url = request.url().toString();
        if (!TextUtils.isEmpty(url) && (url.contains(".vcf") || url.contains(".apk"))) {
            // 不需要处理，直接返回结果
            return responseBody;
        }

        if (responseBody == null) {
            return createEmptyBody("返回的responseBody为null");
        }

        // 转为json字符串
        String jsonString = responseBody.string();
        // 转为CommonResult对象
        Gson gson = new Gson();
        CommonResult commonResult;
        try {
            commonResult = gson.fromJson(jsonString, CommonResult.class);
        } catch (JsonParseException e) {
            return createEmptyBody(e.getMessage());
        }
        // Gson returns null for empty text, which becomes the default "服务器无返回" error.
        if (commonResult == null) {
            return createEmptyBody(null);
        }

        int code = commonResult.getCode();
        if (code != 200) {
            // Non-200 bodies are re-serialised from CommonResult, so fields outside that class are
            // dropped; 200 bodies keep the original text.
            return ResponseBody.create(gson.toJson(commonResult), MediaType.parse("application/json; charset=utf-8"));
        }

        //取处理后的字符串 构建ResponseBody
        return ResponseBody.create(jsonString, MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * 生成空的ResponseBody
     */
    private ResponseBody createEmptyBody(String errorMsg) {
        String errorMsgNew = TextUtils.isEmpty(errorMsg) ? "服务器无返回" : errorMsg;

        Result<String> errorResult = new Result<>();
        errorResult.setCode(999);
        errorResult.setMessage(errorMsgNew);

        Gson gson = new Gson();
        //取处理后的字符串 构建ResponseBody
        String json = gson.toJson(errorResult);
        return ResponseBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * 添加公共参数
     */
    public String addCommonParams(HttpUrl httpUrl) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // addQueryParameter appends, so a URL already carrying one of these names gets a second
        // value.
        builder.addQueryParameter("appVersion", String.valueOf(4014));
        builder.addQueryParameter("de", String.valueOf(false));

        builder.addQueryParameter("pr", Build.PRODUCT);//获取制造本次构建的最终产品的名称：

        builder.addQueryParameter("mo", "1.0.14.001");//应用版本名称

        builder.addQueryParameter("re", Build.VERSION.RELEASE);//获取rom版本  如6.0.1

        builder.addQueryParameter("si", String.valueOf(Build.VERSION.SDK_INT));//获取从中构建此版本的值sdk  如 5.1-22  6.0-23

        builder.addQueryParameter("ma", Build.MANUFACTURER);//获取生产商 如华为 HUAWEI 小米 Xiaomi
        return builder.build().toString();
    }
}
