/*
 * Stand-in for Google Play services' LocationClient (com.google.android.gms.location), which no
 * registry serves at the version the code calls. It reports the fixes of the host's own location
 * providers (android.location.LocationManager). connect() reports the connection at once.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements GooglePlayServicesClient {
    private final LocationManager mLocationManager;
    private final ConnectionCallbacks mConnectionCallbacks;
    private final List<android.location.LocationListener> mListeners = new ArrayList<android.location.LocationListener>();
    private boolean mConnected;

    public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mConnectionCallbacks = connectionCallbacks;
    }

    public void connect() {
        if (!mConnected) {
            mConnected = true;
            mConnectionCallbacks.onConnected(null);
        }
    }

    /** Drops every update request of this client, as the real one does. */
    public void disconnect() {
        for (android.location.LocationListener listener : mListeners) {
            mLocationManager.removeUpdates(listener);
        }
        mListeners.clear();
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** The newest last known fix of the enabled host providers, or null. */
    public Location getLastLocation() {
        Location last = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        android.location.LocationListener hostListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        mListeners.add(hostListener);
        for (String provider : mLocationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            mLocationManager.requestLocationUpdates(provider, request.getInterval(),
                    request.getSmallestDisplacement(), hostListener, Looper.getMainLooper());
        }
    }
}
