/*
 * Stand-in for the Sina Weibo SDK core (com.sina.weibo.sdk), which no registry serves; the app uses
 * it only to sign in. Sign-in is not rebuilt: WeiboAuth asks for the account name in a plain dialog
 * and gets a token for it from the microblog stand-in (or the host the setting weibo.api.server
 * names).
 */
package com.sina.weibo.sdk.api.share;

/** Talks to the installed Weibo app. */
public interface IWeiboShareAPI {

    boolean isWeiboAppInstalled();
}
