/*
 * Stand-in for the AMap location SDK (a device location service that cannot run here): only the
 * members the app calls. A fix comes from Android's LocationManager (last known GPS or network
 * position); the address is the Geocoder's when it has one, else the coordinates.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode mMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnceLocation;
    private boolean mOnceLocationLatest;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        mOnceLocationLatest = latest;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return mMode;
    }
}
