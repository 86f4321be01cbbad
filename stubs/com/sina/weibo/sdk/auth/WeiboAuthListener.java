/*
 * Stand-in for the Sina Weibo SDK core (com.sina.weibo.sdk), which no registry serves; the app uses
 * it only to sign in. Sign-in is not rebuilt: WeiboAuth asks for the account name in a plain dialog
 * and gets a token for it from the microblog stand-in (or the host the setting weibo.api.server
 * names).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/** Result of a sign-in, delivered on the main thread. */
public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
