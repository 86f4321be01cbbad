/*
 * Stand-in for the old Sina Weibo Android SDK (com.weibo.sdk.android), which no registry serves:
 * only the members the app calls. REST calls go over HTTP to api.weibo.com, or to the host the
 * setting weibo.api.server names (see WeiboAPI).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Base of the REST API classes: sends a call with the access token on a thread of its own. */
public class WeiboAPI {

    /** The Weibo host; the system property weibo.api.server (e.g. http://127.0.0.1:8092) replaces it. */
    public static final String HOST = "https://api.weibo.com";

    protected static final String API_SERVER = HOST + "/2";

    public enum FEATURE {
        ALL
    }

    public enum SORT3 {
        SORT_BY_DISTENCE
    }

    /** Sent by ordinal as is_comment. */
    public enum COMMENTS_TYPE {
        NONE, CUR_STATUSES
    }

    private final Oauth2AccessToken mAccessToken;

    public WeiboAPI(Oauth2AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    protected void request(final String url, final WeiboParameters params, final String httpMethod,
            final RequestListener listener) {
        params.add("access_token", mAccessToken.getToken());
        new Thread() {
            @Override
            public void run() {
                try {
                    String[] answer = open(url, httpMethod, params.encodeUrl());
                    if (answer[0].equals("200")) {
                        listener.onComplete(answer[1]);
                    } else {
                        listener.onError(new WeiboException(answer[1], Integer.parseInt(answer[0])));
                    }
                } catch (IOException e) {
                    listener.onIOException(e);
                }
            }
        }.start();
    }

    /** Returns the HTTP status and the body. */
    private static String[] open(String url, String httpMethod, String query) throws IOException {
        String server = System.getProperty("weibo.api.server");
        if (server != null && url.startsWith(HOST)) {
            url = server + url.substring(HOST.length());
        }
        boolean post = "POST".equals(httpMethod);
        HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod(httpMethod);
        if (post) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(query.getBytes("UTF-8"));
            out.close();
        }
        int status = conn.getResponseCode();
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) != -1;) {
            body.write(buffer, 0, n);
        }
        conn.disconnect();
        return new String[] { String.valueOf(status), body.toString("UTF-8") };
    }
}
