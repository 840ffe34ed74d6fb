package com.yf.accept;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.yf.accept";
    public static final String BASE_URL = "http://cloud.example/__api/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "prod";
    public static final String INSPECTION_URL = "http://security.example";
    public static final boolean LOG_DEBUG = true;
    public static final String MOBILE_CHECK_URL = "http://qua.example";
    public static final String PHOTO_URL = "http://sps.example/__v2/";
    public static final int VERSION_CODE = 4014;
    public static final String VERSION_NAME = "1.0.14.001";
}
