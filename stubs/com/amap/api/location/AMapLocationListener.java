/*
 * Stand-in for AutoNavi's AMap location SDK's AMapLocationListener (com.amap.api.location), which no
 * registry serves at the version the code calls.
 */
package com.amap.api.location;

public interface AMapLocationListener extends android.location.LocationListener {
    void onLocationChanged(AMapLocation location);
}
