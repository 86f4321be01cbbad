/*
 * Location-client contract shared by the Google and AutoNavi adapters, so callers connect, request
 * updates and read the last fix the same way.
 */
package com.velmeto.api.location;

import android.location.Location;

import com.velmeto.api.location.LocationListener.LocationListener;
import com.google.android.gms.location.LocationRequest;

public interface ILocationClient {
	public void connect();
	public void disconnect();
	public void requestLocationUpdates(LocationRequest request, LocationListener listener);
	public Location getLastLocation();
	public boolean isConnected();
}
