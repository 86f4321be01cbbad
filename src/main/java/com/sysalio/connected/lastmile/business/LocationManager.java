/*
 * Connects a location client when guidance starts and, once connected, asks it for periodic
 * location updates. Each update is logged with its speed in km/h and the rate of events, then
 * passed to RouteUpdateService as an intent extra. stopGuidance disconnects the client. Connection
 * failure, disconnection and info-window clicks do nothing.
 */
package com.sysalio.connected.lastmile.business;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.business.service.RouteUpdateService;
import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.model.Marker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

import java.text.DecimalFormat;

public class LocationManager implements ConnectionCallbacks, OnConnectionFailedListener,
        VelmeTo.OnInfoWindowClickListener {

    private static final int MILLIS_PER_SECOND = 1000;
    private static final int UPDATE_INTERVAL_IN_SECONDS = 60;
    private static final int FASTEST_INTERVAL_IN_SECONDS = 5;
    /**
     * 1000 × 60 = 60000 ms is the requested update interval.
     */
    private static final long UPDATE_INTERVAL = MILLIS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    /**
     * 1000 × 5 = 5000 ms is the fastest update interval accepted.
     */
    private static final long FASTEST_INTERVAL = MILLIS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /**
     * Null until the first startGuidance call, then reused for every later connect.
     */
    private LocationClient mLocationClient;
    private final Context mContext;

    public LocationManager(final Context context) {
        mContext = context;
    }

    /**
     * Call only after startGuidance, because the client is created there.
     */
    public void stopGuidance() {
        mLocationClient.disconnect();

    }

    public void startGuidance() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(mContext, this, this);
        }
        // Connects on every call. onConnected then requests the location updates.
        mLocationClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Builds the request from the interval constants above.
        LocationRequest locationRequest = LocationRequest.create().setFastestInterval(FASTEST_INTERVAL)
                .setInterval(UPDATE_INTERVAL).setPriority(102);
        getLocationClient().requestLocationUpdates(locationRequest, mLocationListener);
    }

    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Logs each new location and forwards it to RouteUpdateService.
     */
    private final LocationListener mLocationListener = new LocationListener() {

        /**
         * time of the previous event in nano sec
         **/
        private long mLastEventTime = 0;

        @Override
        public void onLocationChanged(Location location) {
            // Seconds since the previous event, e.g. two events 2 s apart give a rate of 1 / 2 =
            // "0.5000" Hz. For the first event mLastEventTime is 0, so that rate has no meaning.
            double delayBtnEvents = (System.nanoTime() - mLastEventTime) / 1000000000.0;
            mLastEventTime = System.nanoTime();
            String samplingRate = new DecimalFormat("0.0000").format(1 / delayBtnEvents);

            // m/s to km/h
            float speed = (float) (location.getSpeed() * 3.6);

            sLogger.i("onLocationChanged: %s ", speed + " kmph, " + samplingRate + " Hz");

            // The Location is placed in the intent under the key "lastminute.positionChanged", and
            // each update starts the service again with a new intent.
            final Intent locIntent = new Intent(mContext, RouteUpdateService.class);
            locIntent.putExtra("lastminute.positionChanged", location);
            mContext.startService(locIntent);
        }
    };

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }
}
