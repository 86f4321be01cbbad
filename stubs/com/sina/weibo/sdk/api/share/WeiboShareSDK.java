/*
 * Stand-in for the Sina Weibo SDK core (com.sina.weibo.sdk), which no registry serves; the app uses
 * it only to sign in. Sign-in is not rebuilt: WeiboAuth asks for the account name in a plain dialog
 * and gets a token for it from the microblog stand-in (or the host the setting weibo.api.server
 * names).
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

    /** The stand-in cannot talk to a Weibo app, so it reports none installed. */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                return false;
            }
        };
    }
}
