/*
 * Stand-in for Google Maps Android API v2's GoogleMap (com.google.android.gms.maps), which no registry
 * serves at the version the code calls. It draws nothing and takes no touches: it keeps the markers,
 * lines and camera it is given, and shows the locations of its location source as "my location".
 * Listeners for touches are accepted and never called.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves go through CameraUpdate.apply and reach the camera-change listener at once; markers
 * and polylines hold this map's own lists, so their remove() drops them here; "my location" comes
 * only from a set LocationSource, which is active only while "my location" is on.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Marker> mMarkers = new ArrayList<Marker>();
    private final List<Polyline> mPolylines = new ArrayList<Polyline>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mIndoorEnabled = true;
    private boolean mTrafficEnabled;
    private boolean mMyLocationEnabled;
    private LocationSource mLocationSource;
    private Location mMyLocation;
    private OnCameraChangeListener mCameraChangeListener;
    private OnMyLocationChangeListener mMyLocationChangeListener;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mMarkers, options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(mPolylines, options);
        mPolylines.add(polyline);
        return polyline;
    }

    /**
     * Circles, polygons and ground overlays are not kept: their options are ignored and clear()
     * has none of them to drop, unlike Google Maps, which draws them.
     */
    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        return new GroundOverlay();
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.apply(mCamera);
        if (mCameraChangeListener != null) {
            mCameraChangeListener.onCameraChange(mCamera);
        }
    }

    /** Nothing is drawn, so an animation ends at once. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void stopAnimation() {
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /**
     * A fixed 21, unlike Google Maps, where the maximum depends on the camera's place and the map
     * type.
     */
    public float getMaxZoomLevel() {
        return 21;
    }

    public float getMinZoomLevel() {
        return 2;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Projection getProjection() {
        return new Projection();
    }

    public boolean isIndoorEnabled() {
        return mIndoorEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        mIndoorEnabled = enabled;
        return true;
    }

    public boolean isTrafficEnabled() {
        return mTrafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    /** Turning "my location" on activates the location source, turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        // With no location source nothing reports a location, so getMyLocation stays null, unlike
        // Google Maps, which falls back to its own location provider.
        if (enabled != mMyLocationEnabled && mLocationSource != null) {
            if (enabled) {
                activateLocationSource();
            } else {
                mLocationSource.deactivate();
            }
        }
        mMyLocationEnabled = enabled;
    }

    public void setLocationSource(LocationSource source) {
        if (mMyLocationEnabled && mLocationSource != null) {
            mLocationSource.deactivate();
        }
        mLocationSource = source;
        if (mMyLocationEnabled && source != null) {
            activateLocationSource();
        }
    }

    private void activateLocationSource() {
        mLocationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                mMyLocation = location;
                if (mMyLocationChangeListener != null) {
                    mMyLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }
}
