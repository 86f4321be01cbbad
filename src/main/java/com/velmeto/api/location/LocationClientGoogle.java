/*
 * Adapts the Play services location client to ILocationClient. The constructor builds Google-typed
 * callback objects that capture the caller's velmeto callbacks. Every other method delegates
 * straight to the wrapped client, so connection state and the last location come from Play
 * services.
 */
package com.velmeto.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationRequest;

/**
 * Wraps the Play services LocationClient and forwards its callbacks to the velmeto interfaces
 * unchanged.
 */
public class LocationClientGoogle implements ILocationClient{
	private com.google.android.gms.location.LocationClient mLocationClient;
	
	public LocationClientGoogle(Context context, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
		// Connection events reach the caller only through these adapters; the hint bundle from
		// onConnected is passed through as is.
		GooglePlayServicesClient.ConnectionCallbacks gConnectionCallbacks = new GooglePlayServicesClient.ConnectionCallbacks() {

			@Override
			public void onDisconnected() {
				connectionCallbacks.onDisconnected();
			}

			@Override
			public void onConnected(Bundle connectionHint) {
				connectionCallbacks.onConnected(connectionHint);
			}
		};
		GooglePlayServicesClient.OnConnectionFailedListener gConnectionFailedListener = new GooglePlayServicesClient.OnConnectionFailedListener() {
			
			@Override
			public void onConnectionFailed(ConnectionResult result) {
				// The Play services ConnectionResult is handed over unchanged.
				connectionFailedListener.onConnectionFailed(result);
			}
		};
		mLocationClient = new com.google.android.gms.location.LocationClient(context,gConnectionCallbacks,gConnectionFailedListener);
	}

	@Override
	public void connect() {
		// Play services connects asynchronously, so onConnected or onConnectionFailed arrives
		// later through the adapters built in the constructor.
		mLocationClient.connect();
	}

	@Override
	public void disconnect() {
		mLocationClient.disconnect();
	}

	@Override
	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		// A new wrapper is made on each call and is not stored here, so this class holds no handle
		// to it afterwards.
		com.google.android.gms.location.LocationListener gListener = new com.google.android.gms.location.LocationListener() {
			
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}
		};
		mLocationClient.requestLocationUpdates(request,gListener);
	}

	@Override
	public Location getLastLocation() {
		return mLocationClient.getLastLocation();
	}

	@Override
	public boolean isConnected(){
		// Reports the Play services connection state, whereas the AutoNavi client checks for a
		// last fix instead.
		return mLocationClient.isConnected();
	}
}
