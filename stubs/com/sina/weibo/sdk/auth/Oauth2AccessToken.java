/*
 * Stand-in for the Sina Weibo SDK core (com.sina.weibo.sdk), which no registry serves; the app uses
 * it only to sign in. Sign-in is not rebuilt: WeiboAuth asks for the account name in a plain dialog
 * and gets a token for it from the microblog stand-in (or the host the setting weibo.api.server
 * names).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/** The token of a sign-in: token, expiry time (ms since the epoch) and the user's id. */
public class Oauth2AccessToken {

    private String mToken = "";

    private long mExpiresTime;

    private String mUid = "";

    /** Reads access_token, expires_in (seconds from now) and uid. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (values != null) {
            token.mToken = values.getString("access_token", "");
            token.mUid = values.getString("uid", "");
            String expiresIn = values.getString("expires_in");
            if (expiresIn != null && !expiresIn.equals("0")) {
                token.mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
            }
        }
        return token;
    }

    public boolean isSessionValid() {
        return mToken.length() > 0 && mExpiresTime != 0 && System.currentTimeMillis() < mExpiresTime;
    }

    public String getToken() {
        return mToken;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }

    public String getUid() {
        return mUid;
    }
}
