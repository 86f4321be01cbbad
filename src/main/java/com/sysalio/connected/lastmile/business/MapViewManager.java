/*
 * Draws the POIs held by the shared PoiManager as map markers, draws one route polyline, and moves
 * the map camera to the user, the car, a single POI, a route or a box around several POIs. POI and
 * route coordinates arrive as integer microdegrees and are divided by 1E6 into degrees before a
 * LatLng is built. The POI list is read live from PoiManager on each call, so fillMapView must run
 * again after that list changes for the marker indexes from getPoiMarkerList to match PoiManager
 * positions. The route line is kept in mPolyLine so drawRouteTo can take the previous one off
 * before adding a new one.
 */
package com.sysalio.connected.lastmile.business;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.LastMileDataHolder;
import com.sysalio.connected.lastmile.activities.MapViewActivity;
import com.sysalio.connected.lastmile.business.poi.PoiManager;
import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiType;
import com.sysalio.connected.lastmile.utils.PoiTypeResolver;
import com.velmeto.api.location.LocationClient;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.model.BitmapDescriptor;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.maps.model.Polyline;
import com.velmeto.api.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.List;

/**
 * Puts the POI markers and the route line on the map and moves the camera. Every map call is
 * skipped when mMap is null.
 */
public class MapViewManager {

    /**
     * Passed with the bounds to newLatLngBounds wherever the camera is fitted around several
     * points.
     */
    private static final int BOUNDS_WIDTH = 200;

    /**
     * Zoom level used when the camera centres on one point, either the user or a POI.
     */
    private static final int DEFAULT_ZOOM_LVL = 19;

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");
    private final VelmeTo mMap;
    private final Context mContext;
    private final View mMapView;

    /**
     * Taken from the LastMileDataHolder instance in the constructor, so list changes made through
     * that PoiManager are seen here on the next call.
     */
    private PoiManager mPoiManager = null;

    /**
     * Null until fillMapView first runs; maps each marker to the index its POI had in getPoiList
     * at that time.
     */
    private HashMap<Marker, Integer> mPoiMarkerMap;
    /**
     * Last route line added by drawRouteTo; removeRoute takes it off the map but leaves the
     * reference in place.
     */
    private Polyline mPolyLine;

    /**
     * mapViewActivity is neither stored nor used; map may be null, in which case every camera,
     * marker and line call below is skipped.
     */
    public MapViewManager(VelmeTo map, View mapview, Context context,
            MapViewActivity mapViewActivity) {
        this.mMap = map;
        this.mContext = context;
        this.mMapView = mapview;
        this.mPoiManager = LastMileDataHolder.getInstance(context).getPoiManager();
    }

    /**
     * Returns the field itself, not a copy, and null before fillMapView has run.
     */
    public HashMap<Marker, Integer> getPoiMarkerList() {
        return mPoiMarkerMap;
    }

    /**
     * Acts only when the location client exists, is connected and has a last fix; otherwise the
     * camera stays where it is.
     */
    public void animateToMyPosition() {
        LocationClient client = LastMileDataHolder.getInstance(mContext).getLocationManager()
                .getLocationClient();
        if (client != null && client.isConnected()) {
            Location lastLocation = client.getLastLocation();
            if (lastLocation != null && mMap != null) {
                LatLng latlong = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlong,
                        DEFAULT_ZOOM_LVL));
            }
        }
    }

    /**
     * Animates once for every CAR_LOCATION entry. update() adds at most one, and setCarLocation
     * replaces it.
     */
    public void animateToCar() {
        for (Poi poi : mPoiManager.getPoiList()) {
            if (poi.getType() == PoiType.CAR_LOCATION) {
                animateTo(poi);
            }
        }
    }

    public void animateTo(Poi poi) {
        // E6 values are integer microdegrees: a latitudeE6 of 48137154 becomes 48.137154 degrees.
        LatLng latlon = new LatLng(poi.getGeoPoint().getLatitudeE6() / 1E6, poi.getGeoPoint()
                .getLongitudeE6() / 1E6);
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlon, DEFAULT_ZOOM_LVL));
        }
    }

    /**
     * Method to animate camera to all pois.
     */
    public void animateToAll() {

        // Built outside the listener and filled inside it, so the POI list is read when the layout
        // pass fires, not when this method is called.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // If the observer is no longer alive, nothing is registered and the camera does not move.
        if (mMapView.getViewTreeObserver().isAlive()) {
            mMapView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            boolean somethingToDo = false;
                            for (Poi poi : mPoiManager.getPoiList()) {
                                somethingToDo = true;
                                LatLng latlon = new LatLng(poi.getGeoPoint().getLatitudeE6() / 1E6,
                                        poi.getGeoPoint().getLongitudeE6() / 1E6);
                                builder.include(latlon);
                            }
                            // The listener removes itself, so each call fits the camera once, on
                            // the first layout pass after it.
                            mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // Bounds are built only when at least one POI was included, so an
                            // empty list leaves the camera unchanged.
                            if (somethingToDo && mMap != null) {
                                LatLngBounds bounds = builder.build();
                                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                                        MapViewManager.BOUNDS_WIDTH));
                            }
                        }
                    });
        }
    }

    public void animateToAllExceptFinal() {

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean somethingToDo = false;
        for (Poi poi : mPoiManager.getPoiList()) {
            // The final destination is left out only while a next destination is set: with final,
            // next and car in the list and next set, the bounds cover next and car; with next
            // null, all three are included.
            if (poi.getType() != PoiType.FINAL_DESTINATION
                    || mPoiManager.getNextDestination() == null) {
                sLogger.d("animateToAllExceptFinal(), adding poi: %s", poi);
                somethingToDo = true;
                LatLng latlon = new LatLng(poi.getGeoPoint().getLatitudeE6() / 1E6, poi
                        .getGeoPoint().getLongitudeE6() / 1E6);
                builder.include(latlon);
            }
        }

        // Unlike animateToAll, this moves the camera at once, without waiting for a layout pass.
        if (somethingToDo && mMap != null) {
            LatLngBounds bounds = builder.build();
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                    MapViewManager.BOUNDS_WIDTH));
        }
    }

    public void fillMapView() {
        if (mMap != null) {
            mMap.clear();
            // fill up map with icons of all pois
            mPoiMarkerMap = new HashMap<Marker, Integer>();

            // position follows the loop index, so a marker's value can be passed to PoiManager.get
            // to find its POI as long as the list is unchanged.
            int position = 0;
            for (Poi poi : mPoiManager.getPoiList()) {
                sLogger.i("fillMapView: %s ", poi);
                mPoiMarkerMap.put(putIconToMap(poi), Integer.valueOf(position));
                position++;
            }
        }
    }

    /**
     * Returns null when mMap is null or the POI type is none of the four handled below; the icon
     * resource is resolved either way.
     */
    public Marker putIconToMap(Poi poi) {
        LatLng latlon = new LatLng(poi.getGeoPoint().getLatitudeE6() / 1E6, poi.getGeoPoint()
                .getLongitudeE6() / 1E6);
        int iconID = PoiTypeResolver.getImageIdFromType(poi.getType(), mContext);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(iconID);
        if (mMap != null) {
            // Each type gets its own anchor pair: 0.5, 0.5 for the car, 0.18, 0.89 for the final
            // destination, and 0.30, 0.79 shared by last and next destination.
            switch (poi.getType()) {
                case CAR_LOCATION:
                    return mMap.addMarker(new MarkerOptions().position(latlon).icon(icon)
                            .anchor(0.5f, 0.5f).title(poi.getTitle()).snippet(poi.getSnippetText()));
                case FINAL_DESTINATION:
                    return mMap
                            .addMarker(new MarkerOptions().position(latlon).icon(icon)
                                    .anchor(0.18f, 0.89f).title(poi.getTitle())
                                    .snippet(poi.getSnippetText()));

                case LAST_DESTINATION:
                    // fall through
                case NEXT_DESTINATION:
                    return mMap
                            .addMarker(new MarkerOptions().position(latlon).icon(icon)
                                    .anchor(0.30f, 0.79f).title(poi.getTitle())
                                    .snippet(poi.getSnippetText()));
                // Any other type gets no marker and drops through to return null.
                default:
                    sLogger.e("Something wrong, unknown POItype");
            }
        }
        return null;
    }

    /**
     * Does nothing when the POI or its route is null.
     */
    public void drawRouteTo(Poi poi) {
        sLogger.i("drawRouteTo to Poi:%s", poi);
        if ((poi != null) && (poi.getRoute() != null)) {
            // Line of width 8 in blue, with one vertex per route point in list order.
            PolylineOptions rectLine = new PolylineOptions().width(8).color(Color.BLUE);
            for (GeoPointWrapper gp : poi.getRoute().getPointList()) {
                LatLng latlon = new LatLng(gp.getLatitudeE6() / 1E6, gp.getLongitudeE6() / 1E6);
                rectLine.add(latlon);
            }
            // The previous line is removed before the new one is added, so this class leaves at
            // most one route line on the map.
            removeRoute();
            if (mMap != null) {
                mPolyLine = mMap.addPolyline(rectLine);
            }
        }
    }

    public void removeRoute() {
        if (mPolyLine != null) {
            mPolyLine.remove();
        }
    }

    /**
     * Fits the camera around every given point; only animateToRoute calls it.
     */
    private void animateToListContent(List<GeoPointWrapper> points) {
        sLogger.d("animateToListContent");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (GeoPointWrapper gp : points) {
            LatLng latlon = new LatLng(gp.getLatitudeE6() / 1E6, gp.getLongitudeE6() / 1E6);
            builder.include(latlon);
        }

        LatLngBounds bounds = builder.build();
        if (mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                    MapViewManager.BOUNDS_WIDTH));
        }
    }

    /**
     * Does nothing when the POI or its route is null.
     */
    public void animateToRoute(Poi poi) {

        if ((poi != null) && (poi.getRoute() != null)) {
            List<GeoPointWrapper> points = poi.getRoute().getPointList();
            // Appends the POI's own point to the list returned by getPointList so the bounds cover
            // the destination as well as the route.
            points.add(poi.getGeoPoint());
            animateToListContent(points);
        }
    }
}
