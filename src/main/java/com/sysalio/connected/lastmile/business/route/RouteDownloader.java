/*
 * Requests a walking route between two points as JSON over HTTP and hands the outcome, together
 * with the POI given at construction, to a RouteDownloadListener. downloadRoute builds the request
 * URL, starts a TextDownload and returns. The listener is called later from the download handler,
 * with the parsed JSONObject on success and with null on any failure.
 */
package com.sysalio.connected.lastmile.business.route;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.TextDownload;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteDownloader {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /**
     * Interface which gets called if routing request was answered by the server.
     */
    private final RouteDownloadListener mListener;

    /**
     * Not used to build the request; it is only passed back to the listener so the listener knows
     * which POI the route belongs to.
     */
    private final Poi mPoi;

    public RouteDownloader(RouteDownloadListener listener, Poi target) {
        this.mListener = listener;
        this.mPoi = target;
    }

    /**
     * Perform a routing request.
     * 
     * @param origin the origin point.
     * @param target the target point.
     */
    public void downloadRoute(GeoPointWrapper origin, GeoPointWrapper target) {
        String url = createRequest(origin, target);
        sLogger.d("url: %s", url);
        // Each of the four handler callbacks calls the listener once, with null standing for no
        // route.
        TextDownload downloader = new TextDownload(url, new AsyncDownloadHandler<String>() {

            @Override
            public void onExceptionOccurred(IOException ex) {
                mListener.onRouteDownloaded(null, mPoi);
            }

            @Override
            public void onDownloadSucceeded(String text) {
                JSONObject json;
                try {
                    json = new JSONObject(text);
                    mListener.onRouteDownloaded(json, mPoi);
                } catch (JSONException ex) {
                    mListener.onRouteDownloaded(null, mPoi);
                }
            }

            @Override
            public void onDownloadFailed(int statusCode) {
                mListener.onRouteDownloaded(null, mPoi);
            }

            @Override
            public void onDownloadCancelled() {
                mListener.onRouteDownloaded(null, mPoi);
            }
        });
        downloader.execute();
    }

    /**
     * Coordinates go in as degrees: origin E6 values 52520008 and 13404954 give
     * origin=52.520008,13.404954, and the destination is written the same way.
     */
    private String createRequest(GeoPointWrapper origin, GeoPointWrapper target) {
        StringBuilder routeRequestString = new StringBuilder();
        // The system property lastmile.directions.host points the request at another host, e.g.
        // the directions stand-in on this machine: -Dlastmile.directions.host=http://127.0.0.1:8089
        routeRequestString.append(System.getProperty("lastmile.directions.host", "http://maps.google.com"));
        routeRequestString.append("/maps/api/directions/json?");
        routeRequestString.append("origin=");
        routeRequestString.append(Double.toString(origin.getLatitudeE6() / 1E6));
        routeRequestString.append(",");
        routeRequestString.append(Double.toString(origin.getLongitudeE6() / 1E6));
        routeRequestString.append("&destination=");
        routeRequestString.append(Double.toString(target.getLatitudeE6() / 1E6));
        routeRequestString.append(",");
        routeRequestString.append(Double.toString(target.getLongitudeE6() / 1E6));
        // Fixed query options that ask for a walking route.
        routeRequestString.append("&sensor=true&mode=walking");
        return routeRequestString.toString();
    }
}
