/*
 * Stand-in for the AMap location SDK (a device location service that cannot run here): only the
 * members the app calls. A fix comes from Android's LocationManager (last known GPS or network
 * position); the address is the Geocoder's when it has one, else the coordinates.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
