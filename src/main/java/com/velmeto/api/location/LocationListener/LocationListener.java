package com.velmeto.api.location.LocationListener;

import android.location.Location;

/**
 * Receives the fixes requested through ILocationClient.requestLocationUpdates.
 */
public interface LocationListener {
    public void onLocationChanged(Location location);
}
