/*
 * Fetches the comments on one item: getComments packs the verify token given at construction with
 * the user, friend, item id and type, and sends them as an asynchronous GET whose reply goes to
 * the listener.
 */
package com.sysalio.connected.kaixin.android.api;

import com.sysalio.connected.kaixin.model.KaixinParameters;
import com.sysalio.connected.kaixin.net.RequestListener;

public class CommentsAPI extends KaixinAPI {

    private final String verify;

    public CommentsAPI(String _verify) {
        this.verify = _verify;
    }

    public void getComments(String uid, String fuid, String id, String type,
            RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        parameters.add("uid", uid);
        parameters.add("fuid", fuid);
        parameters.add("id", id);
        parameters.add("type", type);
        request(API_SERVER + "/comment/app.php", parameters, HTTPMETHOD_GET, listener);
    }
}
