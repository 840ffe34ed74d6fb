/*
 * Lazily creates one shared Alibaba Cloud OSS client configured with timeouts, a concurrency cap
 * and a retry count. Its credentials come from an STS server: the SDK calls getFederationToken
 * whenever it needs keys, and that method fetches JSON from the STS URL. The client is cached on
 * the first non-null init, and the arguments of later calls are then ignored.
 */
package com.yf.accept.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * desc : OSS 使用
 */
public class OSSUtil {

    /**
     * Stays null until ossInit succeeds. After that, it is returned for every call, whatever url
     * or endpoint is passed.
     */
    private static OSS mOSSClient;

    public static OSS getInstance(Context context, String url, String endpoint) {
        if (mOSSClient == null) {
            // ossInit returns null for an empty URL or endpoint, which leaves the cache empty so a
            // later call can try again.
            mOSSClient = ossInit(context, url, endpoint);
        }
        return mOSSClient;
    }

    private static OSS ossInit(Context context, String stsServer, String endpoint) {
        if (TextUtils.isEmpty(stsServer) || TextUtils.isEmpty(endpoint)) {
            return null;
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时 15秒
        conf.setSocketTimeout(15 * 1000); // socket超时 15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数 5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数 2次
        OSSLog.enableLog();

        // STS 提供授权
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // Performs a blocking HTTP GET to the STS URL, reads the body as UTF-8 JSON and
                // takes AccessKeyId, AccessKeySecret, SecurityToken and Expiration. Any failure,
                // such as a network error or a missing field, is logged and yields null.
                try {
                    URL url = new URL(stsServer);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    InputStream input = conn.getInputStream();
                    String jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    Log.d("OSS", "getFederationToken");
                    JSONObject jsonObject = new JSONObject(jsonText);
                    String ak = jsonObject.getString("AccessKeyId");
                    String sk = jsonObject.getString("AccessKeySecret");
                    String token = jsonObject.getString("SecurityToken");
                    String expiration = jsonObject.getString("Expiration");
                    return new OSSFederationToken(ak, sk, token, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        // OSS 客户端连接
        return new OSSClient(context, endpoint, credentialProvider);
    }
}
