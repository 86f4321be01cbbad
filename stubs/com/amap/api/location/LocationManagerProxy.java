/*
 * Stand-in for AutoNavi's AMap location SDK's LocationManagerProxy (com.amap.api.location), which no
 * registry serves at the version the code calls. Its "lbs" provider reports the fixes of the host's
 * own location providers (android.location.LocationManager) as AMapLocations.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final LocationManager mLocationManager;
    private final Map<AMapLocationListener, android.location.LocationListener> mListeners = new HashMap<AMapLocationListener, android.location.LocationListener>();

    private LocationManagerProxy(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** The newest last known fix of the enabled host providers, or null. */
    public AMapLocation getLastKnownLocation(String provider) {
        Location last = null;
        for (String hostProvider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(hostProvider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last == null ? null : new AMapLocation(last);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        removeUpdates(listener);
        android.location.LocationListener hostListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        };
        mListeners.put(listener, hostListener);
        for (String hostProvider : mLocationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(hostProvider)) {
                mLocationManager.requestLocationUpdates(hostProvider, minTime, minDistance, hostListener,
                        Looper.getMainLooper());
            }
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        android.location.LocationListener hostListener = mListeners.remove(listener);
        if (hostListener != null) {
            mLocationManager.removeUpdates(hostListener);
        }
    }

    /** There is no GPS status to report: the listener is kept out. */
    public boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return false;
    }

    public void destory() {
        for (android.location.LocationListener hostListener : mListeners.values()) {
            mLocationManager.removeUpdates(hostListener);
        }
        mListeners.clear();
    }
}
