/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android;

/** The SDK's entry object for one app key. */
public class Weibo {

    private static Weibo sInstance;

    public Oauth2AccessToken accessToken;

    private final String mAppKey;

    private final String mRedirectUrl;

    private Weibo(String appKey, String redirectUrl) {
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
    }

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (sInstance == null || !sInstance.mAppKey.equals(appKey)
                || !sInstance.mRedirectUrl.equals(redirectUrl)) {
            sInstance = new Weibo(appKey, redirectUrl);
        }
        return sInstance;
    }
}
