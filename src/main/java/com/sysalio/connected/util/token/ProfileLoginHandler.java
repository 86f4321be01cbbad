package com.sysalio.connected.util.token;

/**
 * Receives the outcome of a token login.
 */
public interface ProfileLoginHandler {

    /**
     * @param result the JSON answer of the token server.
     */
    void onSuccess(String result);

    void onNoConnection();

    void onLoginFailed();

    void onAccountDisabled();
}
