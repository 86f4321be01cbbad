package com.sysalio.connected.util.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP connections of the downloads; tests may hand in another factory.
 */
public class HttpURLConnectionFactory {

    public HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
