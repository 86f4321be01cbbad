/*
 * Turns the response of a Sina Weibo user request into a JSON object and passes it to
 * SinaWeiboManager.parseLoggedInUser; errors delivered through handleError are ignored.
 */
package com.sysalio.connected.sinaweibo.connectivity;

import com.sysalio.connected.internal.util.Logger;
import com.weibo.sdk.android.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class SinaWeiboDataProviderUser.
 */
public class SinaWeiboDataProviderUser extends SinaWeiboRequestListener {
    private static final Logger sLogger = Logger
            .getLogger("connected.SinaWeibo");

    /** 
     * {@inheritDoc}
     * @see com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener#handleError()
     */
    @Override
    protected void handleError(WeiboException e) {
    }

    /**
     * {@inheritDoc}
     * @see com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener#parseResponse()
     */
    @Override
    protected void parseResponse(String response) {
        // Malformed JSON, or any JSONException thrown while the manager parses it, is only logged
        // and never rethrown to the caller.
        try {
            // Responses rejected by the inherited checkResponse are skipped silently, with nothing
            // logged.
            if (checkResponse(response)) {
                JSONObject jsonObj = new JSONObject(response);
                SinaWeiboManager.INSTANCE.parseLoggedInUser(jsonObj);
            }
        } catch (JSONException e) {
            sLogger.e(e.toString());
        }
    }


}
