/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

/** Result of an authorization through the old SDK's dialog. */
public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onError(WeiboDialogError e);

    void onCancel();
}
