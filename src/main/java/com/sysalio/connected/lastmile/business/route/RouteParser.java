package com.sysalio.connected.lastmile.business.route;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Route;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteParser {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    private static final String POINTS_TAG = "points";

    private static final String OVERVIEW_TAG = "overview_polyline";

    private static final String LEGS_TAG = "legs";

    private static final String DISTANCE_TAG = "distance";

    private static final String DURATION_TAG = "duration";

    private static final String VALUE_TAG = "value";

    private static final String COPYRIGHTS_TAG = "copyrights";

    private static final String ROUTES_TAG = "routes";

    private static final String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";

    /**
     * Returns null when the quota marker appears or a required field is missing. jsonObject must
     * not be null.
     */
    public static Route parse(JSONObject jsonObject) {
        Route route = null;
        // The marker is matched anywhere in the serialized JSON, not only in the status field.
        if (jsonObject.toString().contains(OVER_QUERY_LIMIT)) {
            sLogger.e("Route parser reached query limit");
        } else {
            try {
                // first, get an array list within the result object call
                // "routes"
                JSONArray jsonArray = jsonObject.getJSONArray(ROUTES_TAG);
                // the first array element has all the route information
                JSONObject routesObj = jsonArray.getJSONObject(0);

                // get route overview
                JSONObject overview = routesObj.getJSONObject(OVERVIEW_TAG);
                // encoded point string
                String points = overview.getString(POINTS_TAG);
                // decoded points array list
                List<GeoPointWrapper> pointList = decodePoly(points);

                // copyrighs information
                String info = routesObj.getString(COPYRIGHTS_TAG);

                // get the route legs array list
                JSONArray route_legsArray = routesObj.getJSONArray(LEGS_TAG);
                // instructions and route stages are all in the first array
                // element of the legs array
                JSONObject route_legs = route_legsArray.getJSONObject(0);
                // get route distance in meters
                JSONObject jsonDistance = route_legs.getJSONObject(DISTANCE_TAG);
                // Only the first leg is read. The request has no waypoints, so a route has one
                // leg.
                int distance = jsonDistance.getInt(VALUE_TAG);

                // the duration value in seconds from the server route
                int durationServer = 0;
                // get route duration
                JSONObject jsonDuration = route_legs.getJSONObject(DURATION_TAG);
                durationServer = jsonDuration.getInt(VALUE_TAG);

                route = new Route(pointList, distance, durationServer, info);

            } catch (JSONException ex) {
                sLogger.e(ex, "cannt parse Json object");
            }
        }
        return route;
    }

    /**
     * Function: decodePoly().
     * 
     * @param encoded string
     * @return a list of locations taken from an encoded string
     */
    private static List<GeoPointWrapper> decodePoly(String encoded) {
        // Decodes the encoded polyline format. Each point stores latitude and longitude as deltas
        // from the previous point, in units of 1e-5 degrees. A truncated string makes charAt throw
        // StringIndexOutOfBoundsException, which the JSONException catch in parse does not handle.
        List<GeoPointWrapper> poly = new ArrayList<GeoPointWrapper>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b = 0, shift = 0;
            int result = 0;
            do {
                // Each character minus 63 carries 5 value bits. The 0x20 bit says another chunk
                // follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Zigzag sign decoding: an odd result is negative. For example, 3 becomes -2 and 4
            // becomes 2.
            int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            // Converts 1e-5 units to E6, truncating. For example, 3850000 becomes 38500000.
            GeoPointWrapper point = new GeoPointWrapper((int) ((lat / 1E5) * 1E6),
                    (int) ((lng / 1E5) * 1E6));
            poly.add(point);
        }
        return poly;
    }
}
