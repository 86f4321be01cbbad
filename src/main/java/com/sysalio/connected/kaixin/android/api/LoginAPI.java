/*
 * Sends the email and password together with fixed client parameters in one asynchronous POST to
 * the login path on the TLS server; the caller's listener receives the response.
 */
package com.sysalio.connected.kaixin.android.api;

import com.sysalio.connected.kaixin.model.KaixinParameters;
import com.sysalio.connected.kaixin.net.RequestListener;

public class LoginAPI extends KaixinAPI {

    private static final String SERVER_URL_PRIX = SECURE_API_SERVER + "/login/login.php";

    public void login(String _username, String _password, RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("email", _username);
        parameters.add("password", _password);
        parameters.add("login", "force");
        parameters.add("ctype", "13202iPhoneClient");
        parameters.add("from", "bmw");
        request(SERVER_URL_PRIX, parameters, HTTPMETHOD_POST, listener);
    }
}
