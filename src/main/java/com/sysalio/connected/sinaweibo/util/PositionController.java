/*
 * Tracks the device's position from the GPS and network location providers and returns a
 * best-known latitude and longitude pair. startLocation reads each provider's last known fix into
 * cache fields, then registers a listener on whichever providers are enabled; the listener
 * callbacks overwrite the live coordinate fields. getPositionInfo prefers a live GPS fix, then a
 * live network fix, then the newer cached fix. stopLocation unregisters the listeners and drops
 * the LocationManager, so a stopped controller cannot be started again.
 */
package com.sysalio.connected.sinaweibo.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

public class PositionController {
    private LocationManager mLocationManager;
    private LocationListener mLocationListenerNetworkProvider = null; // 网络定位LISTENER
    private LocationListener mLocationListenerGPSProvider = null; // GPS定位LISTENER

    /**
     * Raw results of getLastKnownLocation; either may be null when that provider has no stored
     * fix.
     */
    private Location mLastKnownLocationNetworkProvider = null;
    private Location mLastKnownLocationGPSProvider = null;

    private Context mContext;
    private double mGpsLatitude = 0.0; // 纬度
    private double mGpsLongitude = 0.0; // 经度

    private double mCachedGPSLatitude = 0.0; // 纬度
    private double mCachedGPSLongitude = 0.0; // 经度

    private double mNetworkLatitude = 0.0; // 纬度
    private double mNetworkLongitude = 0.0; // 经度

    private double mCachedNetworkLatitude = 0.0; // 纬度
    private double mCachedNetworkLongitude = 0.0; // 经度

    /**
     * Fix times copied from the cached locations, compared by getPositionInfo to choose the newer
     * cache.
     */
    private long mCachedGPSTime;
    private long mCachedNetworkTime;

    public PositionInfo getPositionInfo() {
        // A fix counts as present only when both coordinates are non-zero, so a fix lying exactly
        // on the equator or the prime meridian is treated as absent.
        if (Double.compare(mGpsLatitude, 0.0) != 0 && Double.compare(mGpsLongitude, 0.0) != 0) {
            /**
             * 获取到GPS位置
             */
            return new PositionInfo(mGpsLatitude, mGpsLongitude);
        } else if (Double.compare(mNetworkLatitude, 0.0) != 0 && Double.compare(mNetworkLongitude, 0.0) != 0) {
            /**
             * 获取到有效的网络位置
             */
            return new PositionInfo(mNetworkLatitude, mNetworkLongitude);
        } else {
            // When times are equal, including both still 0, the network cache wins; if nothing was
            // cached, the result is (0.0, 0.0).
            if (mCachedGPSTime > mCachedNetworkTime) {
                return new PositionInfo(mCachedGPSLatitude, mCachedGPSLongitude);
            } else
                return new PositionInfo(mCachedNetworkLatitude, mCachedNetworkLongitude);
        }

    }

    /**
     * The manager is obtained once here; no other code sets it again after stopLocation clears it.
     */
    public PositionController(Context context) {
        mContext = context;
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * Cache fields are filled only when both providers returned a fix; if either is null, all six
     * cache fields keep their previous values, which start at 0.
     */
    private void loadCachedPositionInfo() {
        // Caught broadly, for example the SecurityException thrown when location permission is
        // missing; a failure on the first call leaves both locations unchanged.
        try {
            mLastKnownLocationNetworkProvider =
                    mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            mLastKnownLocationGPSProvider = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        catch (Exception exc) {
            Log.d("GPSTester", "setLocationManagerUI() " + exc.toString());
        }
        if (mLastKnownLocationGPSProvider != null && mLastKnownLocationNetworkProvider != null) {
            mCachedGPSLatitude = mLastKnownLocationGPSProvider.getLatitude();
            mCachedGPSLongitude = mLastKnownLocationGPSProvider.getLongitude();

            mCachedNetworkLatitude = mLastKnownLocationNetworkProvider.getLatitude();
            mCachedNetworkLongitude = mLastKnownLocationNetworkProvider.getLongitude();

            mCachedGPSTime = mLastKnownLocationGPSProvider.getTime();
            mCachedNetworkTime = mLastKnownLocationNetworkProvider.getTime();
        }
    }

    /**
     * Stores the latitude and longitude of the given GPS location.
     */
    private void writeResultToTable(Location location, LocationManager locationManager) {
        // Only the coordinates are kept; accuracy, time and the manager argument are not used.
        mGpsLatitude = location.getLatitude();
        mGpsLongitude = location.getLongitude();
    }

    /**
     * 设置GPS定位监听
     */
    private void setLocationListenerGPSProvider() {
        // Define a listener that responds to location updates
        mLocationListenerGPSProvider = new LocationListener() {
            // Every GPS callback overwrites the live coordinates, and there is no staleness check,
            // so an old fix stays in use after the provider stops reporting.
            public void onLocationChanged(Location location) {
                writeResultToTable(location, mLocationManager);
            }

            // Status changes are only logged and do not clear the live coordinates.
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // To record status messages during development (optionally)
                switch (status) {
                    case LocationProvider.OUT_OF_SERVICE:
                        Log.d("GPSTester", "Location Status Changed: GPS Out of Service");
                        break;
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        Log.d("GPSTester", "Location Status Changed: GPS Temporarily Unavailable");
                        break;
                    case LocationProvider.AVAILABLE:
                        Log.d("GPSTester", "Status Changed: GPS Available");
                        break;
                }
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        // Zero interval and zero distance ask for updates as often as the provider delivers them;
        // this overload delivers callbacks on the calling thread's Looper, so it must be called
        // from a Looper thread.
        long minTime = 0;
        long minDistance = 0;

        // A failed registration is only logged, and the listener field stays set although it
        // receives no updates.
        try {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance,
                    mLocationListenerGPSProvider);
        }
        catch (Exception ex) {
            Log.d("GPSTester", "Unable to start GPS provider. Bad value. " + ex.getMessage());
        }
    }

    /**
     * 设置网络定位监听
     */
    private void setLocationListenerNetworkProvider() {
        // Define a listener that responds to location updates
        mLocationListenerNetworkProvider = new LocationListener() {
            // Same handling as the GPS listener but writes the network fields that getPositionInfo
            // consults second.
            public void onLocationChanged(Location location) {
                // Called when a new location is found by the network location provider.
                mNetworkLatitude = location.getLatitude();
                mNetworkLongitude = location.getLongitude();
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
                // To record status messages during development (optionally)
                switch (status) {
                    case LocationProvider.OUT_OF_SERVICE:
                        Log.d("GPSTester", "Location Status Changed: Network Provider Out of Service");
                        break;
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        Log.d("GPSTester", "Location Status Changed: Network Provider Temporarily Unavailable");
                        break;
                    case LocationProvider.AVAILABLE:
                        Log.d("GPSTester", "Location Status Changed: Network Provider Available");
                        break;
                }
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };
        // Same zero interval and distance as the GPS registration, so network updates also arrive
        // as often as the provider sends them.
        long minTime = 0;
        long minDistance = 0;

        try {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance,
                    mLocationListenerNetworkProvider);
        }
        catch (Exception ex) {
            Log.d("GPSTester", "Unable to start network provider. Bad value. " + ex.getMessage());
        }
    }

    /**
     * 启动定位
     * 
     * @param startGPS 开启GPS，为false时，代表开启网络定位
     */
    private void startLocationProvider(Boolean startGPS) {

        // Null means start both providers, true only GPS, false only network.
        if (startGPS == null) {
            setLocationListenerGPSProvider();
            setLocationListenerNetworkProvider();
        } else if (startGPS) {
            setLocationListenerGPSProvider();
        } else {
            setLocationListenerNetworkProvider();
        }
   
    }

    /**
     * Label: 开始定位
     * 
     * Description: 首先确定定位方式，然后启动定位，监听定位完毕情况.
     * 
     */
    public void startLocation() {
        // After stopLocation the manager is null, so this method then does nothing.
        if (mLocationManager != null) {
            Boolean gps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Boolean network = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Loads the cache before registering listeners, so getPositionInfo has a fallback even
            // before any live fix arrives.
            loadCachedPositionInfo();
            // With neither provider enabled no listener is registered, and getPositionInfo can
            // only return the cached or zero position.
            if (gps && network) {
                startLocationProvider(null);
            } else if (gps && !network) {
                startLocationProvider(true);
            } else if (!gps && network) {
                startLocationProvider(false);
            }
        }
    }

    /**
     * Safe to call repeatedly or before startLocation; removeUpdates runs only for listeners that
     * were created.
     */
    public void stopLocation() {
        if (mLocationManager != null) {
            if (mLocationListenerGPSProvider != null) {
                mLocationManager.removeUpdates(mLocationListenerGPSProvider);
            }
            if (mLocationListenerNetworkProvider != null) {
                mLocationManager.removeUpdates(mLocationListenerNetworkProvider);
            }

            // Dropping the manager makes later startLocation calls do nothing, so a new controller
            // is needed to restart tracking.
            mLocationManager = null;
        }

        if (mLocationListenerGPSProvider != null) {
            mLocationListenerGPSProvider = null;
        }
        if (mLocationListenerNetworkProvider != null) {
            mLocationListenerNetworkProvider = null;
        }
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to its PositionController; the
     * pair cannot be changed after construction.
     */
    public class PositionInfo {
        private double mLat;
        private double mLng;

        public PositionInfo(double Lat, double Lng) {
            mLat = Lat;
            mLng = Lng;
        }

        public double getmLat() {
            return mLat;
        }

        public double getmLng() {
            return mLng;
        }
    }
}
