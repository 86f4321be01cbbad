package com.sysalio.connected.kaixin.android.api;

import com.sysalio.connected.kaixin.model.KaixinParameters;
import com.sysalio.connected.kaixin.net.AsyncKaixinRunner;
import com.sysalio.connected.kaixin.net.RequestListener;

public class KaixinAPI {

    public static final String HTTPMETHOD_GET = "GET";
    public static final String HTTPMETHOD_POST = "POST";

    public static final String API_SERVER = "http://ksa2.kaixin001.com";

    /** The same server over TLS, for the login, which carries the password. */
    public static final String SECURE_API_SERVER = "https://ksa2.kaixin001.com";

    /**
     * @param url The API call in URL string format.
     * @param params The parameters of the api call.
     * @param httpMethod HTTP Method. Can be POST or GET.
     * @param listener The base listener to parse the returned JSON and decide
     *            the next step.
     */
    protected void request(String url, KaixinParameters params, String httpMethod,
            RequestListener listener) {
        AsyncKaixinRunner.request(url, params, httpMethod, listener);
    }

}
