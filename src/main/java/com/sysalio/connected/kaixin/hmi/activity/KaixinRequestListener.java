package com.sysalio.connected.kaixin.hmi.activity;

import com.sysalio.connected.kaixin.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;

/**
 * 
 * Abstract component that handles a request response. This component is used as
 * a callback for the request responses to increase the readability of the code.
 * This component is based on {@link RequestListener}.
 * 
 */
public abstract class KaixinRequestListener implements RequestListener {

    /**
     * Always accepts the response. Subclasses call this before parsing and may override it to
     * reject a response.
     */
    protected boolean checkResponse(String resp) throws JSONException {

        return true;
    }

    /**
     * Every completed response goes straight to parseResponse on the calling thread. Errors are
     * ignored.
     */
    @Override
    public void onComplete(String response) {

        parseResponse(response);
    }

    protected abstract void parseResponse(String response);

    @Override
    public void onIOException(IOException e) {
        // Do nothing.
    }

    @Override
    public void onError(Exception error) {
        // Do nothing.
    }

}
