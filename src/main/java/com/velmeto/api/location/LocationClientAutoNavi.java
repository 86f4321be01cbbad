/*
 * Presents the AutoNavi location SDK through ILocationClient so callers can treat it like the
 * Google client. The constructor obtains the LocationManagerProxy once. connect() makes no real
 * connection; it reports success or failure at once, based on whether that proxy exists. Each
 * requestLocationUpdates call wraps the caller's listener, converts AMap fixes into plain Location
 * objects and records the wrapper, and disconnect() later unregisters every recorded wrapper.
 * isConnected() depends on having a last known fix, not on connect().
 */
package com.velmeto.api.location;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the AMap LocationManagerProxy to ILocationClient. connect() and disconnect() report
 * through the callbacks, based on whether the proxy was obtained; disconnect() also stops updates.
 */
public class LocationClientAutoNavi implements ILocationClient{
	private ConnectionCallbacks mConnectionCallbacks;
	private OnConnectionFailedListener mConnectionFailedListener;
	private LocationManagerProxy mLocationManagerProxy;
	/**
	 * Every wrapper registered since the last disconnect(), kept so that disconnect() can pass
	 * each one to removeUpdates.
	 */
	private final List<AMapLocationListener> mLocationListeners = new ArrayList<AMapLocationListener>();
	
	public LocationClientAutoNavi(Context context,ConnectionCallbacks connectionCallbacks,OnConnectionFailedListener connectionFailedListener) {
		mLocationManagerProxy = LocationManagerProxy.getInstance(context);
		this.mConnectionCallbacks = connectionCallbacks;
		this.mConnectionFailedListener = connectionFailedListener;
		addGpsStatusListener(mConnectionCallbacks, mConnectionFailedListener);
	}
	
	@Override
	public void connect() {
		if(mLocationManagerProxy != null) {
			// Runs synchronously inside connect(), with a null hint bundle because there is no
			// connection handshake to report.
			mConnectionCallbacks.onConnected(null);
		} else {
			// The failure callback receives null instead of a ConnectionResult.
			mConnectionFailedListener.onConnectionFailed(null);
		}
	}

	@Override
	public void disconnect() {
		// With no proxy, disconnect() does nothing, and onDisconnected is not called either.
		if(mLocationManagerProxy != null) {
			// The updates asked for since connect() stop here, as the Google client's do.
			for (AMapLocationListener locationListener : mLocationListeners) {
				mLocationManagerProxy.removeUpdates(locationListener);
			}
			mLocationListeners.clear();
			mConnectionCallbacks.onDisconnected();
		}
	}

	@Override
	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		AMapLocationListener locationListener = new AMapLocationListener(){

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}

			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}

			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				// Only latitude and longitude are copied, under the provider name "lbs"; the other
				// fields of the AMap fix are not carried over.
				Location location = new Location("lbs");
				location.setLatitude(amapLocation.getLatitude());
				location.setLongitude(amapLocation.getLongitude());
				listener.onLocationChanged(location);
			}
			
		};
		// Recorded before registering so that disconnect() can remove it; the proxy obtained in
		// the constructor must be non-null here.
		mLocationListeners.add(locationListener);
		// The SDK receives the request's fastest interval and smallest displacement as its time
		// and distance arguments; the request's other settings are not passed on.
		mLocationManagerProxy.requestLocationUpdates("lbs", request.getFastestInterval(), request.getSmallestDisplacement(), locationListener);
	}

	@Override
	public Location getLastLocation() {
		if( mLocationManagerProxy != null ) {
			AMapLocation lastLocation = null;
			// Exceptions from the SDK are printed and treated as no fix, so the method returns
			// null.
			try {
				lastLocation = mLocationManagerProxy.getLastKnownLocation("lbs");
			} catch( Exception e ) {
				e.printStackTrace();
			}
			Location location = null;
			if( lastLocation != null ) {
				// A new Location holding only latitude and longitude, with provider "lbs".
				location = new Location("lbs");
				location.setLatitude(lastLocation.getLatitude());
				location.setLongitude(lastLocation.getLongitude());
				return location;
			} else {
				return location;
			}
		}
		return null;
	}

	@Override
	public boolean isConnected() {
		// True only when a last known fix exists, so right after connect() and before any fix this
		// reports false even though onConnected was called.
		return getLastLocation() != null;
	}
	
	private void addGpsStatusListener(final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
		// The callback body is empty; the listener is registered only when the proxy exists.
		GpsStatus.Listener gpsListener = new GpsStatus.Listener() {
			
			@Override
			public void onGpsStatusChanged(int event) {
			}
		};
		if(mLocationManagerProxy != null)
		mLocationManagerProxy.addGpsStatusListener(gpsListener);
	}
}
