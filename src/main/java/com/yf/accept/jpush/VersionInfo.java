package com.yf.accept.jpush;

/**
 * The new release announced by a push: its version code and notes, and where its APK lies in
 * OSS (STS server, endpoint, bucket and object key).
 */
public class VersionInfo {
    private String versionCode;
    private String updateContent;
    private String stsServer;
    private String endPoint;
    private String bucketName;
    private String objectKey;

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getStsServer() {
        return stsServer;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    @Override
    public String toString() {
        return "VersionInfo{versionCode='" + versionCode + "', objectKey='" + objectKey + "'}";
    }
}
