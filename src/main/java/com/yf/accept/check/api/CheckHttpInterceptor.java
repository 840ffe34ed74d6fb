/*
 * Stamps each outgoing request with a token header and shared device query parameters, and
 * replaces every response body with JSON that callers can parse. intercept first calls
 * addCustomToken, which picks the token source from the module name given at construction, and
 * then proceeds down the chain. A network IOException is not thrown; it becomes a made-up response
 * with code 999. A received body goes through dealResultError, which reads it once and builds a
 * replacement. createEmptyBody produces the code-999 error JSON used on both paths.
 */
package com.yf.accept.check.api;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yf.accept.BuildConfig;
import com.yf.accept.common.base.TokenInfo;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.StringUtils;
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

public final class CheckHttpInterceptor implements Interceptor {
    /**
     * Null or empty selects the platform token; any other value names the function whose stored
     * token is used.
     */
    private final String mModuleName;

    public CheckHttpInterceptor(String moduleName) {
        this.mModuleName = moduleName;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = addCustomToken(chain.request());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
            String errorMsg = e.getMessage();
            // The chain error becomes a response with status 999, whose body is a Result holding
            // code 999 and the exception message.
            Response.Builder builder = new Response.Builder();
            builder.request(request).body(createEmptyBody(errorMsg)).protocol(Protocol.HTTP_1_0).code(999).message(StringUtils.checkEmpty(errorMsg));
            return builder.build();
        }
        // The body is always rebuilt because dealResultError consumes the original stream; only an
        // .apk download keeps its original body object.
        ResponseBody newResponseBody = dealResultError(request, response.body());
        return response.newBuilder().body(newResponseBody).build();
    }

    private Request addCustomToken(Request oldRequest) {
        String tokenName;
        String tokenValue;
        if (TextUtils.isEmpty(this.mModuleName)) {
            TokenInfo tokenInfo = LocalDataUtil.getPlatformToken();
            tokenName = tokenInfo.getName();
            tokenValue = tokenInfo.getValue();
        } else {
            FunctionInfo functionInfo = LocalDataUtil.getFunctionInfo(this.mModuleName);
            if (functionInfo == null) {
                // With no stored info for the module, the request goes out unchanged, without a
                // header or common params.
                return oldRequest;
            }
            tokenName = functionInfo.getTokenName();
            tokenValue = functionInfo.getTokenValue();
        }
        Request newRequest = oldRequest;
        if (TextUtils.isEmpty(tokenName) || TextUtils.isEmpty(tokenValue)) {
            return newRequest;
        }
        // Common params are added only when a token header is added too.
        String newUrl = addCommonParams(oldRequest.url());
        return oldRequest.newBuilder().url(newUrl).addHeader(tokenName, tokenValue).build();
    }

    private ResponseBody dealResultError(Request request, ResponseBody responseBody) throws IOException {
        String url = request.url().toString();
        // URLs containing .apk are passed through unread, so a file download is streamed instead
        // of being loaded into a String.
        if (!TextUtils.isEmpty(url) && url.contains(".apk")) {
            return responseBody;
        }
        if (responseBody == null) {
            return createEmptyBody("返回的responseBody为null");
        }
        // string() reads the whole body and closes it, so every later branch must return a newly
        // created body.
        String bodyString = responseBody.string();
        Gson gson = new Gson();
        CommonResult commonResult;
        try {
            // A body that is not valid JSON for CommonResult, or is empty so that fromJson returns
            // null, ends up as the 999 body.
            commonResult = gson.fromJson(bodyString, CommonResult.class);
        } catch (JsonParseException e) {
            commonResult = null;
        }
        if (commonResult == null) {
            return createEmptyBody(null);
        }
        if (commonResult.getCode() != 200) {
            // For a non-200 code the body is re-serialized from the parsed CommonResult, so only
            // the fields that class maps reach the caller; a 200 body is passed on as the same
            // text.
            return ResponseBody.create(gson.toJson(commonResult), MediaType.parse("application/json; charset=utf-8"));
        }
        return ResponseBody.create(bodyString, MediaType.parse("application/json; charset=utf-8"));
    }

    private ResponseBody createEmptyBody(String errorMsg) {
        // A null or empty message falls back to a fixed default text.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "服务器无返回";
        }
        Result result = new Result();
        result.setCode(999);
        result.setMessage(errorMsg);
        return ResponseBody.create(new Gson().toJson(result), MediaType.parse("application/json; charset=utf-8"));
    }

    public String addCommonParams(HttpUrl url) {
        return url.newBuilder().addQueryParameter("appVersion", String.valueOf(BuildConfig.VERSION_CODE)).addQueryParameter("de", String.valueOf(BuildConfig.DEBUG)).addQueryParameter("pr", Build.PRODUCT).addQueryParameter("mo", BuildConfig.VERSION_NAME).addQueryParameter("re", Build.VERSION.RELEASE).addQueryParameter("si", String.valueOf(Build.VERSION.SDK_INT)).addQueryParameter("ma", Build.MANUFACTURER).build().toString();
    }
}
