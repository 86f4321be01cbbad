/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android;

/** An OAuth 2 access token and the time it expires (ms since the epoch, 0 = no expiry set). */
public class Oauth2AccessToken {

    private String mToken;

    private long mExpiresTime;

    /** expiresIn is the lifetime in seconds from now; null or "0" leaves no expiry. */
    public Oauth2AccessToken(String token, String expiresIn) {
        mToken = token;
        if (expiresIn != null && !expiresIn.equals("0")) {
            mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
    }

    public boolean isSessionValid() {
        return mToken != null && mToken.length() > 0 && mExpiresTime != 0
                && System.currentTimeMillis() < mExpiresTime;
    }

    public String getToken() {
        return mToken;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        mExpiresTime = expiresTime;
    }
}
