package com.sysalio.connected.kaixin.net;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.android.api.KaixinAPI;
import com.sysalio.connected.kaixin.model.KaixinParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one Kaixin API call over HTTP and returns the response body.
 */
public class HttpManager {

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    /**
     * Setting (system property) that replaces the Kaixin API server, at its http and its https
     * address, e.g. "http://127.0.0.1:8091".
     */
    public static final String SERVER_PROPERTY = "kaixin.api.server";

    /**
     * GET sends the parameters as the query string, POST as a form body. Never returns null: a
     * failed call gives an empty body, which the listeners reject as JSON.
     */
    public static String openUrl(String url, String httpMethod, KaixinParameters params) {
        String server = System.getProperty(SERVER_PROPERTY);
        String base = url.startsWith(KaixinAPI.SECURE_API_SERVER) ? KaixinAPI.SECURE_API_SERVER
                : KaixinAPI.API_SERVER;
        if (server != null && url.startsWith(base)) {
            url = server + url.substring(base.length());
        }
        String query = params.encodeUrl();
        HttpURLConnection conn = null;
        try {
            boolean post = KaixinAPI.HTTPMETHOD_POST.equals(httpMethod);
            conn = (HttpURLConnection) new URL(post || query.isEmpty() ? url
                    : url + "?" + query).openConnection();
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
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            conn.disconnect();
            return body.toString("UTF-8");
        } catch (IOException e) {
            sLogger.e(e, "Kaixin request %s failed", url);
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
