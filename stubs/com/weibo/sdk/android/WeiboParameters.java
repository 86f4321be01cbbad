/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The parameters of one API call, in the order they were added. */
public class WeiboParameters {

    private final List<String> mKeys = new ArrayList<String>();

    private final List<String> mValues = new ArrayList<String>();

    public void add(String key, String value) {
        mKeys.add(key);
        mValues.add(value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    /** "key=value&..." in UTF-8 URL encoding; null values are left out. */
    public String encodeUrl() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < mKeys.size(); i++) {
                if (mValues.get(i) != null) {
                    sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(mKeys.get(i), "UTF-8"))
                            .append('=').append(URLEncoder.encode(mValues.get(i), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
