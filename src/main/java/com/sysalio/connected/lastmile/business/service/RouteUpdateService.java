package com.sysalio.connected.lastmile.business.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.LastMileDataHolder;
import com.sysalio.connected.lastmile.business.route.RouteDownloadListener;
import com.sysalio.connected.lastmile.business.route.RouteDownloader;
import com.sysalio.connected.lastmile.business.route.RouteParseListener;
import com.sysalio.connected.lastmile.business.route.RouteParserTask;
import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.models.Route;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Started once per position change, never bound. Recomputes POI distances and, when the position
 * moved enough, downloads and parses routes, then broadcasts DISTANCE_UPDATED.
 */
public class RouteUpdateService extends Service implements RouteDownloadListener,
        RouteParseListener {

    /** Logger instance for this class. **/
    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /** In case of no route, we will just use the distance multiplied by this value.. **/
    private static final double MULTIPLY_TO_ROUTE = 1.1;

    /** No route is downloaded when the dstance to a POI is more then this..**/
    private static final int NO_ROUTE_DOWNLOAD_MAX_DISTANCE = 10000; // 10km

    /** No route is downloaded when the dstance has not changed more than this.. **/
    private static final int NO_ROUTE_DOWNLOAD_MIN_DISTANCE = 10;

    /** List of all Points of interest currently on the map. **/
    private List<Poi> mPoiList;
    private Location mLocation;
    private Map<Poi, Boolean> mIsUpdating;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is only used through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && intent.getExtras() != null) {

            Bundle parameters = intent.getExtras();

            if (parameters.containsKey("lastminute.positionChanged")) {

                // The POI list must be fetched before the flag map is built, because the map is
                // filled from it.
                mPoiList = LastMileDataHolder.getInstance(getApplicationContext()).getPoiManager()
                        .getPoiList();
                initializeIsUpdatingMap();
                mLocation = intent.getParcelableExtra("lastminute.positionChanged");

                updateRoutes(false);

            }
        }

        // Not restarted after being killed; the next position change starts it again with a fresh
        // intent.
        return Service.START_NOT_STICKY;
    }

    private void updateRoutes(boolean updateImmediately) {
        if (mPoiList.isEmpty()) {
            return;
        }
        // check if we have reached a new location
        if (checkIfRouteShouldBeUpdated() || updateImmediately) {

            downloadRoutes();
        }

    }

    /**
     * Iterates over all Points of interest currently on the map and see if they are
     * different from the previous config.
     */

    private boolean checkIfRouteShouldBeUpdated() {
        for (Poi poi : mPoiList) {
            int newDistance = calculateDistanceToPoint(poi.getGeoPoint());
            // The first POI whose distance changed by 10 m or less, either way, stops the whole
            // check, and the POIs after it keep their old distances. A distance of -1 means never
            // measured, so that POI always passes.
            if (Math.abs(poi.getDistance() - newDistance) <= NO_ROUTE_DOWNLOAD_MIN_DISTANCE
                    && poi.getDistance() != -1) {
                sLogger.i("<10m ");
                return false;
            }
            // The estimate is stored before any route exists. POIs without a route are redrawn
            // from this value right away.
            poi.setDistance(newDistance);
            if (poi.getRoute() == null) {
                sendBroadcast(new Intent().setAction("DISTANCE_UPDATED"));
            }
        }
        return true;
    }

    /**
     * Calculates the distance from the deflt Location to the given point.
     */
    private int calculateDistanceToPoint(GeoPointWrapper point) {
        Location pointLocation = new Location("");
        // Converts microdegrees to degrees, e.g. 48123456 gives 48.123456.
        float latitude = (float) (point.getLatitudeE6() / 1E6);
        float longitude = (float) (point.getLongitudeE6() / 1E6);
        pointLocation.setLatitude(latitude);
        pointLocation.setLongitude(longitude);
        // Straight-line metres scaled by 1.1 as a route estimate, e.g. 1000 m gives 1100.
        int distance = (int) Math.round((mLocation.distanceTo(pointLocation) * MULTIPLY_TO_ROUTE));

        sLogger.i("%s from %s - %s to %s - %s",
                distance,
                mLocation.getLatitude(),
                mLocation.getLongitude(),
                latitude,
                longitude);
        return distance;
    }

    private void initializeIsUpdatingMap() {
        // Kept across position changes, so a POI whose download is still running stays marked;
        // POIs not seen before start out not updating.
        if (mIsUpdating == null) {
            mIsUpdating = new HashMap<Poi, Boolean>(3);
        }
        for (Poi poi : mPoiList) {
            if (!mIsUpdating.containsKey(poi)) {
                mIsUpdating.put(poi, false);
            }
        }
    }

    private void downloadRoutes() {

        for (Poi poi : mPoiList) {

            // Only POIs without a running download are handled.
            if (!mIsUpdating.get(poi)) {

                // Create new RoutingTasks for pois with radius from current location < x km
                if (poi.getDistance() < NO_ROUTE_DOWNLOAD_MAX_DISTANCE) {
                    sLogger.i("starting route download for poi: %s", poi);
                    mIsUpdating.put(poi, true);
                    RouteDownloader routingTask = new RouteDownloader(this, poi);
                    // Degrees to microdegrees; the int cast truncates toward zero.
                    routingTask.downloadRoute(new GeoPointWrapper((int)(mLocation.getLatitude() * 1e6), (int)(mLocation.getLongitude()*1e6)),poi.getGeoPoint());
                } else {
                    sLogger.i("route to fare away poi: %s", poi);
                    
                }
            }
        }
    }

    @Override
    public void onRouteDownloaded(JSONObject jsonData, Poi destination) {
            // With no JSON nothing is parsed and the POI's flag is cleared.
            if(jsonData!=null){                
                sLogger.i("route downloaded, starting route calculation...");

                RouteParserTask routeParser = new RouteParserTask(this, destination);
                routeParser.execute(jsonData);
            } else {
                mIsUpdating.put(destination, false);
            }
    }

    @Override
    public void onParseCompleted(Route route, Poi poi) {
        sLogger.i("route calculated: %s", route);
        if(route!=null){
            poi.setRoute(route);
            sendBroadcast(new Intent().setAction("DISTANCE_UPDATED"));
            
        }
        // Cleared even when parsing gave no route, so a later position change can try again.
        mIsUpdating.put(poi, false);
    }

}
