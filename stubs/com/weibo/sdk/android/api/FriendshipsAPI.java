/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

public class FriendshipsAPI extends WeiboAPI {

    public FriendshipsAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void create(long uid, String screenName, RequestListener listener) {
        request(API_SERVER + "/friendships/create.json", user(uid, screenName), "POST", listener);
    }

    public void destroy(long uid, String screenName, RequestListener listener) {
        request(API_SERVER + "/friendships/destroy.json", user(uid, screenName), "POST", listener);
    }

    private static WeiboParameters user(long uid, String screenName) {
        WeiboParameters params = new WeiboParameters();
        params.add("uid", uid);
        params.add("screen_name", screenName);
        return params;
    }
}
