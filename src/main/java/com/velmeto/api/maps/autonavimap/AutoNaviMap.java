/*
 * Translates VelmeTo calls into calls on one AMap. Arguments are unwrapped with getInstance and
 * cast to AMap types, and AMap results are wrapped with setInstance or a converting constructor.
 * Each VelmeTo listener is wrapped in an AMap listener that converts markers, positions and points
 * on the way back. markerMap links addMarker to the marker callbacks, so those callbacks hand back
 * the wrapper addMarker returned. For my-location, setMyLocationEnabled(true) installs this object
 * as AMap's location source; AMap then calls activate and deactivate, and fixes from the location
 * proxy flow through onLocationChanged to the listener AMap supplied.
 */
package com.velmeto.api.maps.autonavimap;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.Projection;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.maps.model.Polygon;
import com.velmeto.api.maps.model.PolygonOptions;
import com.velmeto.api.maps.model.Polyline;
import com.velmeto.api.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Adapts an AMap to VelmeTo. This class is also the location source used when my-location is
 * enabled, and the default marker-click, info-window and map-click handler.
 */
public class AutoNaviMap extends VelmeTo implements LocationSource, AMapLocationListener,
	VelmeTo.InfoWindowAdapter, VelmeTo.OnMarkerClickListener, VelmeTo.OnMapClickListener {
	private final AMap aMap;
	/**
	 * Keyed by AMap's marker and filled only by addMarker; only clear empties it. A marker
	 * callback for a marker not added through addMarker looks up nothing and passes null to the
	 * VelmeTo listener.
	 */
	private final HashMap<Marker, com.velmeto.api.maps.model.Marker> markerMap;
	
	/**
	 * Set by activate and cleared by deactivate; location fixes are forwarded only while it is
	 * non-null.
	 */
	private LocationSource.OnLocationChangedListener mListener;
	/**
	 * Created lazily in activate, then destroyed and reset to null in deactivate, so the next
	 * activate builds a fresh one.
	 */
	private LocationManagerProxy mAMapLocationManager;
	
	public AutoNaviMap(AMap map) {
		aMap = map;
		markerMap = new HashMap<Marker, com.velmeto.api.maps.model.Marker>();
		// Installs this object's own handlers as defaults. A later call to one of these setters
		// wraps the caller's listener and passes it to the same AMap setter.
		setOnMarkerClickListener(this);
		setInfoWindowAdapter(this);
		setOnMapClickListener(this);
	}

	@Override
	public CameraPosition getCameraPosition() {
		return new CameraPosition(this.aMap.getCameraPosition());
	}

	@Override
	public int getMapType() {
		return aMap.getMapType();
	}

	@Override
	public float getMaxZoomLevel() {
		return aMap.getMaxZoomLevel();
	}

	@Override
	public float getMinZoomLevel() {
		return aMap.getMinZoomLevel();
	}

	@Override
	public Location getMyLocation() {
		return aMap.getMyLocation();
	}

	@Override
	public Projection getProjection() {
		Projection projection = new Projection();
		// Each call builds a new wrapper around AMap's current projection.
		projection.setInstance(aMap.getProjection());
		return projection;
	}

	@Override
	public UiSettings getUiSettings() {
		UiSettings uiSettings = new UiSettings();
		// The wrapper's setters reach AMap's settings through reflection.
		uiSettings.setInstance(aMap.getUiSettings());
		return uiSettings;
	}

	@Override
	public boolean isMyLocationEnabled() {
		return aMap.isMyLocationEnabled();
	}

	@Override
	public boolean isTrafficEnabled() {
		return aMap.isTrafficEnabled();
	}

	@Override
	public void animateCamera(CameraUpdate update) {
		// update must wrap an AMap CameraUpdate, or the cast throws ClassCastException.
		aMap.animateCamera((com.amap.api.maps.CameraUpdate)update.getInstance());
	}

	@Override
	public void animateCamera(CameraUpdate update, final VelmeTo.CancelableCallback callback) {
		// A null callback is passed to AMap as null rather than wrapped, since the adapter would
		// otherwise call methods on null.
		if (callback != null) {
			final AMap.CancelableCallback cancelableCallback = new AMap.CancelableCallback() {

				@Override
				public void onFinish() {
					callback.onFinish();
				}

				@Override
				public void onCancel() {
					callback.onCancel();
				}
				
			};
			aMap.animateCamera((com.amap.api.maps.CameraUpdate)update.getInstance(),cancelableCallback);
		} else {
			aMap.animateCamera((com.amap.api.maps.CameraUpdate)update.getInstance(),null);
		}
	}

	@Override
	public void animateCamera(CameraUpdate update, long durationMs,
			final VelmeTo.CancelableCallback callback) {
		if (callback != null) {
			final AMap.CancelableCallback cancelableCallback = new AMap.CancelableCallback() {

				@Override
				public void onFinish() {
					callback.onFinish();
				}

				@Override
				public void onCancel() {
					callback.onCancel();
				}
				
			};
			// durationMs is narrowed to int, so values above Integer.MAX_VALUE wrap. For example,
			// 3000000000L becomes -1294967296.
			aMap.animateCamera((com.amap.api.maps.CameraUpdate)update.getInstance(),(int)durationMs,cancelableCallback);
		} else {
			aMap.animateCamera((com.amap.api.maps.CameraUpdate)update.getInstance(),(int)durationMs,null);
		}
	}

	@Override
	public void moveCamera(CameraUpdate update) {
		aMap.moveCamera((com.amap.api.maps.CameraUpdate)update.getInstance());
	}

	@Override
	public void setInfoWindowAdapter(final VelmeTo.InfoWindowAdapter adapter) {
		final AMap.InfoWindowAdapter aInfoWindowAdapter = new AMap.InfoWindowAdapter() {

			@Override
			public View getInfoWindow(Marker marker) {
				// Each call wraps the AMap marker in a new wrapper instead of looking it up in
				// markerMap. The adapter therefore receives a different object from the one
				// addMarker returned.
				return adapter.getInfoWindow(new com.velmeto.api.maps.model.Marker(marker));
			}

			@Override
			public View getInfoContents(Marker marker) {
				return adapter.getInfoContents(new com.velmeto.api.maps.model.Marker(marker));
			}
			
		};
		aMap.setInfoWindowAdapter(aInfoWindowAdapter);
	}

	@Override
	public void setLocationSource(final com.velmeto.api.maps.LocationSource source) {
		LocationSource locationSource = new LocationSource() {

			@Override
			public void activate(final LocationSource.OnLocationChangedListener listener) {
				// The adapter works in both directions: AMap's listener is wrapped as a VelmeTo
				// listener and handed to the VelmeTo source.
				source.activate(new com.velmeto.api.maps.LocationSource.OnLocationChangedListener() {

					@Override
					public void onLocationChanged(Location location) {
						listener.onLocationChanged(location);
					}
					
				});
			}

			@Override
			public void deactivate() {
				source.deactivate();
			}
			
		};
		aMap.setLocationSource(locationSource);
	}

	@Override
	public void setMapType(int type) {
		aMap.setMapType(convert2VelmeToType(type));
	}

	@Override
	public void setMyLocationEnabled(boolean enabled) {
		// Only enabling installs the style and this location source; disabling just turns the
		// layer off and leaves the source registered.
		if (enabled) {
			// 自定义系统定位小蓝点
			MyLocationStyle myLocationStyle = new MyLocationStyle();
			// As an ARGB int, 0xffffff has a zero alpha byte, so the accuracy circle's fill and
			// outline are fully transparent.
			myLocationStyle.radiusFillColor(0xffffff);
			myLocationStyle.strokeColor(0xffffff);
			aMap.setMyLocationStyle(myLocationStyle);
			aMap.setLocationSource(this);// 设置定位资源
		}
		aMap.setMyLocationEnabled(enabled);
	}

	@Override
	public void setOnCameraChangeListener(final VelmeTo.OnCameraChangeListener listener) {
		AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {

			@Override
			public void onCameraChange(
					com.amap.api.maps.model.CameraPosition position) {
				listener.onCameraChange(new CameraPosition(position));
			}

			@Override
			public void onCameraChangeFinish(
					com.amap.api.maps.model.CameraPosition position) {
				// The end of a camera move is also reported through onCameraChange, so the
				// listener cannot tell it apart from an in-progress change.
				listener.onCameraChange(new CameraPosition(position));
			}
			
		};
		aMap.setOnCameraChangeListener(onCameraChangeListener);
	}

	@Override
	public void setOnInfoWindowClickListener(final VelmeTo.OnInfoWindowClickListener listener) {
		AMap.OnInfoWindowClickListener onInfoWindowClickListener = new AMap.OnInfoWindowClickListener() {

			@Override
			public void onInfoWindowClick(Marker marker) {
				com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
				listener.onInfoWindowClick(bmwMarker);
			}
			
		};
		aMap.setOnInfoWindowClickListener(onInfoWindowClickListener);
	}

	@Override
	public void setOnMapClickListener(final VelmeTo.OnMapClickListener listener) {
		AMap.OnMapClickListener onMapClickListener = new AMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng point) {
				// Only latitude and longitude are copied into the VelmeTo LatLng.
				listener.onMapClick(new com.velmeto.api.maps.model.LatLng(point.latitude,point.longitude));
			}
			
		};
		aMap.setOnMapClickListener(onMapClickListener);
	}

	@Override
	public void setOnMapLongClickListener(final VelmeTo.OnMapLongClickListener listener) {
		AMap.OnMapLongClickListener onMapLongClickListener = new AMap.OnMapLongClickListener() {

			@Override
			public void onMapLongClick(LatLng point) {
				listener.onMapLongClick(new com.velmeto.api.maps.model.LatLng(point.latitude,point.longitude));
			}
			
		};
		aMap.setOnMapLongClickListener(onMapLongClickListener);
	}

	@Override
	public void setOnMarkerClickListener(final VelmeTo.OnMarkerClickListener listener) {
		final AMap.OnMarkerClickListener aOnMarkerClickListener = new AMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
				return listener.onMarkerClick(bmwMarker);
			}
			
		};
		aMap.setOnMarkerClickListener(aOnMarkerClickListener);
	}

	@Override
	public void setOnMarkerDragListener(final VelmeTo.OnMarkerDragListener listener) {
		AMap.OnMarkerDragListener onMarkerDragListener = new AMap.OnMarkerDragListener() {

			@Override
			public void onMarkerDragStart(Marker marker) {
				com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
				listener.onMarkerDragStart(bmwMarker);
			}

			@Override
			public void onMarkerDragEnd(Marker marker) {
				com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
				listener.onMarkerDragEnd(bmwMarker);
			}

			@Override
			public void onMarkerDrag(Marker marker) {
				com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
				listener.onMarkerDrag(bmwMarker);
			}
			
		};
		aMap.setOnMarkerDragListener(onMarkerDragListener);
	}

	@Override
	public void setOnMyLocationChangeListener(final VelmeTo.OnMyLocationChangeListener listener) {
		AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {

			@Override
			public void onMyLocationChange(Location position) {
				listener.onMyLocationChange(position);
			}
			
		};
		aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
	}

	@Override
	public void setTrafficEnabled(boolean enabled) {
		aMap.setTrafficEnabled(enabled);
	}
	
	/**
	 * type is compared against AMap's constants, so callers must pass those. MAP_TYPE_NORMAL and
	 * MAP_TYPE_SATELLITE pass through unchanged, and any other value becomes MAP_TYPE_NORMAL.
	 */
	private int convert2VelmeToType(int type) {
		int ret = 0;
		
		switch (type) {
		case AMap.MAP_TYPE_NORMAL:
			ret = AMap.MAP_TYPE_NORMAL;
			break;
		case AMap.MAP_TYPE_SATELLITE:
			ret = AMap.MAP_TYPE_SATELLITE;
			break;
		default:
			ret = AMap.MAP_TYPE_NORMAL;
			break;
		}
		
		return ret;
	}

	@Override
	public Circle addCircle(CircleOptions opts) {
		com.amap.api.maps.model.Circle circle = aMap.addCircle((com.amap.api.maps.model.CircleOptions)opts.getInstance());
		// Circles, polygons and polylines are wrapped but not recorded, unlike markers.
		Circle bmwCircle = new Circle();
		bmwCircle.setInstance(circle);
		return bmwCircle;
	}

	@Override
	public com.velmeto.api.maps.model.Marker addMarker(MarkerOptions opts) {
		Marker marker = aMap.addMarker((com.amap.api.maps.model.MarkerOptions)opts.getInstance());
		com.velmeto.api.maps.model.Marker bmwMarker = new com.velmeto.api.maps.model.Marker();
		bmwMarker.setInstance(marker);
		// Recording the pair lets marker callbacks return this same wrapper.
		markerMap.put(marker, bmwMarker);
		return bmwMarker;
	}

	@Override
	public Polygon addPolygon(PolygonOptions opts) {
		com.amap.api.maps.model.Polygon polygon = aMap.addPolygon((com.amap.api.maps.model.PolygonOptions)opts.getInstance());
		Polygon bmwPolygon = new Polygon();
		bmwPolygon.setInstance(polygon);
		return bmwPolygon;
	}

	@Override
	public Polyline addPolyline(PolylineOptions opts) {
		com.amap.api.maps.model.Polyline polyline = aMap.addPolyline((com.amap.api.maps.model.PolylineOptions)opts.getInstance());
		Polyline bmwPolyline = new Polyline();
		bmwPolyline.setInstance(polyline);
		return bmwPolyline;
	}

	@Override
	public void clear() {
		aMap.clear();
		// Cleared together with the map so that no entry outlives the AMap marker it maps.
		markerMap.clear();
		// If AMap still reports my-location enabled after clearing, this reapplies the style and
		// location source.
		if (aMap.isMyLocationEnabled()) {
			setMyLocationEnabled(true);
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		// With no activity available, no proxy is created and no updates are requested; the
		// listener is still stored.
		Activity activity = VelmeToAPIManager.INSTANCE.getActivity();
		if (mAMapLocationManager == null) {
			if(activity != null) {
				mAMapLocationManager = LocationManagerProxy.getInstance(activity);
			}
        }
        if (mAMapLocationManager != null) {
        	// The arguments ask for fixes with a minimum interval of 5000 ms and a minimum
        	// distance of 10 m, delivered to onLocationChanged(AMapLocation).
        	mAMapLocationManager.requestLocationUpdates("lbs", 5000, 10, this);
        }
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mAMapLocationManager != null) {
			// Updates are removed before the proxy is destroyed.
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destory();
		}
		mAMapLocationManager = null;
	}

	/**
	 * The plain Android location callbacks do nothing; only the AMapLocation overload below
	 * forwards fixes.
	 */
	@Override
	public void onLocationChanged(Location location) {}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		if (mListener != null) {
			// AMapLocation is passed as a Location to the listener AMap supplied in activate.
			mListener.onLocationChanged(aLocation);
		}	
	}

	@Override
	public View getInfoContents(
			com.velmeto.api.maps.model.Marker marker) {
		// Returns null for every marker. The adapter built in setInfoWindowAdapter hands that null
		// to AMap unchanged.
		return null;
	}

	@Override
	public View getInfoWindow(
			com.velmeto.api.maps.model.Marker marker) {
		return null;
	}

	@Override
	public boolean onMarkerClick(
			com.velmeto.api.maps.model.Marker marker) {
		// Returning true reports the click as handled after the info window is shown.
		marker.showInfoWindow();
		return true;
	}

	@Override
	public void onMapClick(com.velmeto.api.maps.model.LatLng point) {
		// Hides the info window of every marker recorded by addMarker; markers added any other way
		// are not reached.
		Iterator<Map.Entry<Marker, com.velmeto.api.maps.model.Marker>> iter = markerMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Marker, com.velmeto.api.maps.model.Marker> entry = iter.next();
			com.velmeto.api.maps.model.Marker value = entry.getValue();
			value.hideInfoWindow();
		}
	}

	@Override
	public Location getLastLocation() {
		// Returns null before activate has created a proxy, after deactivate, and when the proxy
		// has no last fix.
		if (mAMapLocationManager == null) {
			return null;
		}
		AMapLocation aLocation = mAMapLocationManager.getLastKnownLocation("lbs");
		if (aLocation == null) {
			return null;
		}
		// Only latitude and longitude are copied; accuracy, time and other fields of the fix are
		// not.
		Location location = new Location("");
		location.setLatitude(aLocation.getLatitude());
		location.setLongitude(aLocation.getLongitude());
		return location;
	}
}
