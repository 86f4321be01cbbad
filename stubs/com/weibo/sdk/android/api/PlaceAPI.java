/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

public class PlaceAPI extends WeiboAPI {

    public PlaceAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void nearbyTimeline(String lat, String lon, int range, long startTime, long endTime,
            SORT3 sort, int count, int page, boolean baseApp, boolean offset,
            RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.add("lat", lat);
        params.add("long", lon);
        params.add("range", range);
        params.add("starttime", startTime);
        params.add("endtime", endTime);
        params.add("sort", sort.ordinal());
        params.add("count", count);
        params.add("page", page);
        params.add("base_app", baseApp ? 1 : 0);
        params.add("offset", offset ? 1 : 0);
        request(API_SERVER + "/place/nearby_timeline.json", params, "GET", listener);
    }
}
