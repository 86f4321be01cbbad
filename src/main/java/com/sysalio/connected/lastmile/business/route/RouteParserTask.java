/*
 * Parses a downloaded directions JSONObject into a Route with RouteParser as a BaseAsyncTask and
 * reports the result, with the POI given at construction, to a RouteParseListener. The background
 * step returns the Route or null, and onPostExecute passes it on. Each error hook passes null
 * instead, so null tells the listener that there is no route.
 */
package com.sysalio.connected.lastmile.business.route;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.models.Route;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

import org.json.JSONObject;

public class RouteParserTask extends BaseAsyncTask<JSONObject, Void, Route> {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    private final RouteParseListener mListener;

    private final Poi mPoi;

    public RouteParserTask(RouteParseListener listener, Poi poi) {
        this.mListener = listener;
        this.mPoi = poi;
    }

    @Override
    protected Route doInBackground(JSONObject... args) {
        Route result = null;
        // Only the first argument is read; a null or empty object skips parsing and yields a null
        // route.
        JSONObject jsonObject = args[0];
        if ((jsonObject == null) || (jsonObject.length() == 0)) {
            sLogger.e("JSONObject in routeparser is null");
        } else {
            result = RouteParser.parse(jsonObject);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Route route) {
        sLogger.d("route was calculated...");
        // route may be null here when parsing failed or the input was empty.
        this.mListener.onParseCompleted(route, this.mPoi);
    }

    @Override
    protected void onErrorPreExecute(Exception ex) {
        sLogger.e(ex, "onErrorPreExecute");
        this.mListener.onParseCompleted(null, this.mPoi);
    }

    @Override
    protected void onErrorPostExecute(Exception ex) {
        sLogger.e(ex, "onErrorPostExecute");
        this.mListener.onParseCompleted(null, this.mPoi);
    }

    @Override
    protected void onErrorCancelled(Exception ex) {
        sLogger.e(ex, "onErrorCancelled");
        this.mListener.onParseCompleted(null, this.mPoi);
    }

    @Override
    protected void onErrorInBackground(Exception ex) {
        sLogger.e(ex, "onErrorInBackground");
        this.mListener.onParseCompleted(null, this.mPoi);
    }

}
