package com.sysalio.connected.lastmile.business.route;

import com.sysalio.connected.lastmile.models.Poi;

import org.json.JSONObject;

/**
 * json is null for every failure: IO error, HTTP failure, cancellation, or text that is not a JSON
 * object.
 */
public interface RouteDownloadListener {

    /**
     * Trigger that a route has been downloaded.
     * 
     * @param json the downloaded route
     * @param poi the POI of the final destination.
     */
    void onRouteDownloaded(JSONObject json, Poi poi);

}
