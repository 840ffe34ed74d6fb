/*
 * Stand-in for the AMap location SDK (a device location service that cannot run here): only the
 * members the app calls. A fix comes from Android's LocationManager (last known GPS or network
 * position); the address is the Geocoder's when it has one, else the coordinates.
 */
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int mErrorCode;
    private final String mErrorInfo;
    private final String mAddress;

    AMapLocation(int errorCode, String errorInfo, String address) {
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
        mAddress = address;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getAddress() {
        return mAddress;
    }
}
