/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

public class FavoritesAPI extends WeiboAPI {

    public FavoritesAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void favorites(int count, int page, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.add("count", count);
        params.add("page", page);
        request(API_SERVER + "/favorites.json", params, "GET", listener);
    }

    public void create(long id, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.add("id", id);
        request(API_SERVER + "/favorites/create.json", params, "POST", listener);
    }

    public void destroy(long id, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.add("id", id);
        request(API_SERVER + "/favorites/destroy.json", params, "POST", listener);
    }
}
