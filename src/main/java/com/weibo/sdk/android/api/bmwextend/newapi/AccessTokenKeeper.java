/*
 * Writes the uid, the token string and the expiry time of a new-SDK Weibo token into a private
 * preferences file, replacing earlier values under the same keys.
 */
package com.weibo.sdk.android.api.bmwextend.newapi;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the token of the last sign-in in a preferences file of its own.
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_in", token.getExpiresTime());
        // A single commit writes all three values together.
        editor.commit();
    }
}
