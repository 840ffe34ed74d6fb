/*
 * Stand-in for the AMap location SDK (a device location service that cannot run here): only the
 * members the app calls. A fix comes from Android's LocationManager (last known GPS or network
 * position); the address is the Geocoder's when it has one, else the coordinates.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Construction fails until both static privacy flags are set; startLocation locates and geocodes
 * on the calling thread, then posts one result to the main thread, whereas AMap works in the
 * background and keeps reporting unless told to locate once.
 */
public class AMapLocationClient {
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private boolean mDestroyed;

    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyShown || !sPrivacyAgreed) {
            throw new Exception("privacy consent not given");
        }
        mContext = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    /**
     * Ignored here, unlike AMap, which applies the given mode and one-shot settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        AMapLocation result = locate();
        mHandler.post(() -> {
            if (!mDestroyed && mListener != null) {
                mListener.onLocationChanged(result);
            }
        });
    }

    public void onDestroy() {
        mDestroyed = true;
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                fix = fix != null ? fix : manager.getLastKnownLocation(provider);
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", null);
        }
        if (fix == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，检查定位是否开启，点击重试", null);
        }
        String address = String.format(Locale.US, "%.6f,%.6f", fix.getLatitude(), fix.getLongitude());
        try {
            List<Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                address = found.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
            // no geocoder on this device: the coordinates stand as the address
        }
        return new AMapLocation(AMapLocation.LOCATION_SUCCESS, null, address);
    }
}
