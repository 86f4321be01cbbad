/*
 * Wraps a Google Maps map so callers using the VelmeTo map interface can drive it. Each call
 * unwraps the VelmeTo argument into its Google counterpart and forwards it, and each result is
 * wrapped back into a VelmeTo type. VelmeTo listeners are wrapped in anonymous Google listeners
 * that convert positions and points before calling through. The one piece of shared state is
 * markerMap: addMarker fills it, the marker click, drag and info-window click adapters read it,
 * and clear() empties it together with the map.
 */
package com.velmeto.api.maps.googlemap;

import android.location.Location;
import android.view.View;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.LocationSource;
import com.velmeto.api.maps.Projection;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.GroundOverlay;
import com.velmeto.api.maps.model.GroundOverlayOptions;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.maps.model.Polygon;
import com.velmeto.api.maps.model.PolygonOptions;
import com.velmeto.api.maps.model.Polyline;
import com.velmeto.api.maps.model.PolylineOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

/**
 * Adapts a Google Maps GoogleMap to the VelmeTo interface. Each options object is unwrapped with
 * getInstance() and cast to the Google type, so it must hold a Google Maps options instance. Each
 * add method returns a new wrapper around the object the Google map created.
 */
public class GMap extends VelmeTo {


    /**
     * Every call on this class is forwarded to this map, which the constructor sets and nothing
     * changes afterwards.
     */
    private GoogleMap gMap;

    /**
     * Links each Google marker created by addMarker to the wrapper that addMarker returned, so
     * marker events can hand back the caller's own object. Entries are dropped only by clear().
     */
    private HashMap<Marker,com.velmeto.api.maps.model.Marker> markerMap;

    public GMap(GoogleMap map){
        gMap = map;
        markerMap = new HashMap<>();
    }

    @Override
    public Circle addCircle(CircleOptions options) {
        // The ClassCastException from this cast is the failure mode when options wraps something
        // other than a Google CircleOptions.
        com.google.android.gms.maps.model.Circle circle = gMap.addCircle((com.google.android.gms.maps.model.CircleOptions)options.getInstance());
        Circle bmwCircle = new Circle();
        bmwCircle.setInstance(circle);
        return bmwCircle;
    }

    @Override
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        com.google.android.gms.maps.model.GroundOverlay groundOverlay = gMap.addGroundOverlay((com.google.android.gms.maps.model.GroundOverlayOptions)options.getInstance());
        GroundOverlay bmwGroundOverlay = new GroundOverlay();
        bmwGroundOverlay.setInstance(groundOverlay);
        return bmwGroundOverlay;
    }

    @Override
    public com.velmeto.api.maps.model.Marker addMarker(MarkerOptions options) {
        // Only markers created through this method get an entry in markerMap, so only their events
        // can be mapped back to a wrapper.
        Marker marker = gMap.addMarker((com.google.android.gms.maps.model.MarkerOptions)options.getInstance());
        com.velmeto.api.maps.model.Marker bmwMarker = new com.velmeto.api.maps.model.Marker();
        bmwMarker.setInstance(marker);
        // The Google marker is the key that the listener adapters below use to find this wrapper
        // again.
        markerMap.put(marker,bmwMarker);
        return bmwMarker;
    }


    @Override
    public Polygon addPolygon(PolygonOptions options) {
        com.google.android.gms.maps.model.Polygon polygon = gMap.addPolygon((com.google.android.gms.maps.model.PolygonOptions)options.getInstance());
        Polygon bmwPolygon = new Polygon();
        bmwPolygon.setInstance(polygon);
        return bmwPolygon;
    }

    @Override
    public Polyline addPolyline(PolylineOptions options) {
        com.google.android.gms.maps.model.Polyline polyline = gMap.addPolyline((com.google.android.gms.maps.model.PolylineOptions)options.getInstance());
        Polyline bmwPolyline = new Polyline();
        bmwPolyline.setInstance(polyline);
        return bmwPolyline;
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        gMap.animateCamera((com.google.android.gms.maps.CameraUpdate)update.getInstance());
    }

    @Override
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        // When a callback is given, it is wrapped so that Google's onFinish and onCancel are
        // forwarded unchanged.
        if(callback!=null){
            GoogleMap.CancelableCallback cancelableCallback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(),cancelableCallback);
        }else{
            // With no callback, null is passed straight to the Google map.
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(),null);
        }

    }

    @Override
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        if(callback!=null){
            GoogleMap.CancelableCallback cancelableCallback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
            // The long duration is narrowed to int, which keeps values within int range as they
            // are; for example 3000000000L becomes -1294967296.
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(),(int)durationMs,cancelableCallback);
        }else{
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(),(int)durationMs,null);
        }
    }

    @Override
    public void clear() {
        // Both the map and markerMap are cleared, so no stale wrapper can be returned for a marker
        // that no longer exists.
        gMap.clear();
        markerMap.clear();
    }

    @Override
    public CameraPosition getCameraPosition() {
        // A new CameraPosition wrapper is built on every call from the map's current position.
        return new CameraPosition(gMap.getCameraPosition());
    }

    @Override
    public int getMapType() {
        return gMap.getMapType();
    }

    @Override
    public float getMaxZoomLevel() {
        return gMap.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return gMap.getMinZoomLevel();
    }

    @Override
    public Location getMyLocation() {
        return gMap.getMyLocation();
    }

    @Override
    public Projection getProjection() {
        // A fresh wrapper is created on each call around the map's current projection.
        Projection projection = new Projection();
        projection.setInstance(gMap.getProjection());
        return projection;
    }

    @Override
    public UiSettings getUiSettings() {
        UiSettings uiSettings = new UiSettings();
        // Like getProjection, this returns a new wrapper on every call.
        uiSettings.setInstance(gMap.getUiSettings());
        return uiSettings;
    }

    public boolean isIndoorEnabled() {
        return gMap.isIndoorEnabled();
    }

    @Override
    public boolean isMyLocationEnabled() {
        return gMap.isMyLocationEnabled();
    }

    @Override
    public boolean isTrafficEnabled() {
        return gMap.isTrafficEnabled();
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        gMap.moveCamera((com.google.android.gms.maps.CameraUpdate)update.getInstance());
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        // The Google map's return value is passed back to the caller unchanged.
        return gMap.setIndoorEnabled(enabled);
    }

    @Override
    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {

        GoogleMap.InfoWindowAdapter gInfoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Here the marker is wrapped in a new object rather than looked up in markerMap,
                // so the adapter gets a different instance from the one addMarker returned.
                return adapter.getInfoWindow(new com.velmeto.api.maps.model.Marker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return adapter.getInfoContents(new com.velmeto.api.maps.model.Marker(marker));
            }
        };

        gMap.setInfoWindowAdapter(gInfoWindowAdapter);
    }

    @Override
    public void setLocationSource(final com.velmeto.api.maps.LocationSource source) {
        com.google.android.gms.maps.LocationSource locationSource = new com.google.android.gms.maps.LocationSource() {
            @Override
            public void activate(final OnLocationChangedListener listener) {
                // The Google listener is wrapped so that locations pushed by the VelmeTo source
                // reach the Google map unchanged.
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
        gMap.setLocationSource(locationSource);

    }

    @Override
    public void setMapType(int type) {
        // The int is passed through unchanged, so it must use the Google map's own map type
        // numbering.
        gMap.setMapType(type);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        gMap.setMyLocationEnabled(enabled);

    }

    @Override
    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {

        GoogleMap.OnCameraChangeListener onCameraChangeListener = new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(com.google.android.gms.maps.model.CameraPosition position) {
                // Each camera change is delivered as a newly built VelmeTo CameraPosition.
                listener.onCameraChange(new CameraPosition(position));
            }
        };

        gMap.setOnCameraChangeListener(onCameraChangeListener);



    }

    @Override
    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {

        GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener = new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // HashMap.get returns null when no entry matches, so the listener receives null
                // for markers that were not added through addMarker or that were added before a
                // clear().
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                listener.onInfoWindowClick(bmwMarker);
            }
        };
        gMap.setOnInfoWindowClickListener(onInfoWindowClickListener);
    }

    @Override
    public void setOnMapClickListener(final OnMapClickListener listener) {
        GoogleMap.OnMapClickListener onMapClickListener = new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // Only latitude and longitude are copied into a new VelmeTo LatLng.
                listener.onMapClick(new com.velmeto.api.maps.model.LatLng(point.latitude,point.longitude));
            }
        };
        gMap.setOnMapClickListener(onMapClickListener);
    }

    @Override
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        GoogleMap.OnMapLongClickListener onMapLongClickListener = new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng point) {
                listener.onMapLongClick(new com.velmeto.api.maps.model.LatLng(point.latitude,point.longitude));
            }
        };
        gMap.setOnMapLongClickListener(onMapLongClickListener);
    }

    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        GoogleMap.OnMarkerClickListener gOnMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                // The listener's boolean is returned to the Google map as the result of handling
                // the click.
                return listener.onMarkerClick(bmwMarker);
            }
        };
        gMap.setOnMarkerClickListener(gOnMarkerClickListener);
    }

    @Override
    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        GoogleMap.OnMarkerDragListener onMarkerDragListener = new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                // All three drag callbacks use the same markerMap lookup, so they share the null
                // case described for info window clicks.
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
        gMap.setOnMarkerDragListener(onMarkerDragListener);
    }

    @Override
    public void setOnMyLocationChangeListener(final OnMyLocationChangeListener listener) {
        GoogleMap.OnMyLocationChangeListener onMyLocationChangeListener = new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // The Location object is forwarded without conversion, since both interfaces use
                // the Android type.
                listener.onMyLocationChange(location);
            }
        };
        gMap.setOnMyLocationChangeListener(onMyLocationChangeListener);


    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        gMap.setTrafficEnabled(enabled);

    }

    @Override
    public void stopAnimation() {
        // Only forwards to the Google map; nothing in markerMap or the listeners is touched.
        gMap.stopAnimation();

    }
}
