/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

/** Result of one API call, delivered on the call's own thread. */
public interface RequestListener {

    void onComplete(String response);

    void onIOException(IOException e);

    void onError(WeiboException e);
}
