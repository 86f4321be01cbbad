/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

public class StatusesAPI extends WeiboAPI {

    public StatusesAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void homeTimeline(long sinceId, long maxId, int count, int page, boolean baseApp,
            FEATURE feature, boolean trimUser, RequestListener listener) {
        request(API_SERVER + "/statuses/home_timeline.json",
                timeline(sinceId, maxId, count, page, baseApp, feature, trimUser), "GET", listener);
    }

    public void userTimeline(String screenName, long sinceId, long maxId, int count, int page,
            boolean baseApp, FEATURE feature, boolean trimUser, RequestListener listener) {
        WeiboParameters params = timeline(sinceId, maxId, count, page, baseApp, feature, trimUser);
        params.add("screen_name", screenName);
        request(API_SERVER + "/statuses/user_timeline.json", params, "GET", listener);
    }

    public void userTimeline(long uid, long sinceId, long maxId, int count, int page,
            boolean baseApp, FEATURE feature, boolean trimUser, RequestListener listener) {
        WeiboParameters params = timeline(sinceId, maxId, count, page, baseApp, feature, trimUser);
        params.add("uid", uid);
        request(API_SERVER + "/statuses/user_timeline.json", params, "GET", listener);
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.add("status", content);
        params.add("lat", lat);
        params.add("long", lon);
        request(API_SERVER + "/statuses/update.json", params, "POST", listener);
    }

    public void repost(long id, String status, COMMENTS_TYPE isComment, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.add("id", id);
        params.add("status", status);
        params.add("is_comment", isComment.ordinal());
        request(API_SERVER + "/statuses/repost.json", params, "POST", listener);
    }

    private static WeiboParameters timeline(long sinceId, long maxId, int count, int page,
            boolean baseApp, FEATURE feature, boolean trimUser) {
        WeiboParameters params = new WeiboParameters();
        params.add("since_id", sinceId);
        params.add("max_id", maxId);
        params.add("count", count);
        params.add("page", page);
        params.add("base_app", baseApp ? 1 : 0);
        params.add("feature", feature.ordinal());
        params.add("trim_user", trimUser ? 1 : 0);
        return params;
    }
}
