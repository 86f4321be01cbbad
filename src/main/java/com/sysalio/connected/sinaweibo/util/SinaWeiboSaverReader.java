/*
 * Reduces the token classes of the old and the new Weibo SDK to the same two values, the token
 * string and its expiry time, and stores them under the same keys. readAccessToken always rebuilds
 * an old-SDK token from those keys. The user id is stored apart and reads as 0 when it is absent.
 * clear removes all three keys.
 */
package com.sysalio.connected.sinaweibo.util;

import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Stores the Weibo access token and the user's id in the given SharedPreferences under fixed keys.
 */
public class SinaWeiboSaverReader {

    private static final String KEY_TOKEN = "access_token";

    private static final String KEY_EXPIRES_TIME = "expires_time";

    private static final String KEY_USER_ID = "user_id";

    public static void saveAccessToken(SharedPreferences sp, Oauth2AccessToken token) {
        saveAccessToken(sp, token.getToken(), token.getExpiresTime());
    }

    public static void saveAccessToken(SharedPreferences sp,
            com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
        saveAccessToken(sp, token.getToken(), token.getExpiresTime());
    }

    /**
     * Both values go through one editor and one commit, so the token and its expiry are replaced
     * together.
     */
    private static void saveAccessToken(SharedPreferences sp, String token, long expiresTime) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_TOKEN, token);
        editor.putLong(KEY_EXPIRES_TIME, expiresTime);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Never returns null: with nothing saved the token is empty and not valid.
     */
    public static Oauth2AccessToken readAccessToken(SharedPreferences sp) {
        // The second constructor argument is "0", but the expiry is overwritten right after with
        // the stored time, or 0 if none is stored.
        Oauth2AccessToken token = new Oauth2AccessToken(sp.getString(KEY_TOKEN, ""), "0");
        token.setExpiresTime(sp.getLong(KEY_EXPIRES_TIME, 0));
        return token;
    }

    public static void saveUserID(SharedPreferences sp, long userId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_USER_ID, userId);
        editor.commit();
    }

    public static long readUserID(SharedPreferences sp) {
        return sp.getLong(KEY_USER_ID, 0);
    }

    /**
     * Removes every key in this preferences file.
     */
    public static void clear(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
