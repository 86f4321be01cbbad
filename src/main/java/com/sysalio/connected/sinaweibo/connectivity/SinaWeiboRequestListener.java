/*
 * Base listener that passes Weibo SDK callbacks to two abstract hooks: completed responses go to
 * parseResponse, and SDK errors go to handleError. I/O failures also go to handleError, first
 * wrapped in a WeiboException with code -1.
 */
package com.sysalio.connected.sinaweibo.connectivity;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SinaWeiboRequestListener implements RequestListener {

    /**
     * Returns false for null, empty or "[]" text, for text that is not a JSON object, and for an
     * object with an "error" key. For example, "[1]" fails to parse as an object and gives false.
     */
    protected boolean checkResponse(String resp) {
        if ((resp == null) || (resp.length() == 0) || resp.equals("[]")) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(resp);

            if (obj.has("error")) {
                return false;
            }
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    @Override
    public void onComplete(String response) {
        parseResponse(response);
    }

    @Override
    public void onIOException(IOException e) {
        handleError(new WeiboException(String.valueOf(e), -1));
    }

    @Override
    public void onError(WeiboException e) {
        handleError(e);
    }

    protected abstract void parseResponse(String response);

    protected abstract void handleError(WeiboException e);

}
