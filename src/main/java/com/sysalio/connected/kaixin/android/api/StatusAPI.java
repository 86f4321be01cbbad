/*
 * Wraps the status and news-feed calls. Each method builds a fresh parameter set that starts with
 * the verify token fixed at construction, adds its own arguments, and hands it to the inherited
 * request, which runs asynchronously and reports to the listener. Reads use GET, while the two
 * calls that change data, liking and posting a status, use POST. No state is kept between calls.
 */
package com.sysalio.connected.kaixin.android.api;

import com.sysalio.connected.kaixin.model.KaixinParameters;
import com.sysalio.connected.kaixin.net.RequestListener;

public class StatusAPI extends KaixinAPI {

    private final String verify;

    public StatusAPI(String _verify) {
        this.verify = _verify;
    }

    public void getNews(String uid, int count, String since, RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        parameters.add("uid", uid);
        // A null or empty since is left out entirely, so the server is not asked to filter by it;
        // a non-empty value is sent as given.
        if (since != null && since.length() > 0) {
            parameters.add("since", since);
        }
        parameters.add("n", String.valueOf(count));
        parameters.add("myself", String.valueOf(1));
        request(API_SERVER + "/home/get_news2.php", parameters, HTTPMETHOD_GET, listener);
    }

    public void getPersonalState(String uid, String count, RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        parameters.add("uid", uid);
        parameters.add("n", count);
        request(API_SERVER + "/record/list.php", parameters, HTTPMETHOD_GET, listener);
    }

    public void getUser(String uid, int count, RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        parameters.add("uid", uid);
        parameters.add("n", count);
        request(API_SERVER + "/home/index.php", parameters, HTTPMETHOD_GET, listener);
    }

    /**
     * Sends the same path and parameters as the comments call in the comments API class.
     */
    public void getDetailInfoAndComments(String uid, String fuid, String id, String type,
            RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        parameters.add("uid", uid);
        parameters.add("fuid", fuid);
        parameters.add("id", id);
        parameters.add("type", type);
        request(API_SERVER + "/comment/app.php", parameters, HTTPMETHOD_GET, listener);
    }

    public void setLike(String uid, String id, String fuid, String type, RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        // The parameter names here differ from the arguments: uid goes out as uuid, fuid as touid
        // and type as appid.
        parameters.add("uuid", uid);
        parameters.add("id", id);
        parameters.add("touid", fuid);
        parameters.add("appid", type);

        request(API_SERVER + "/common/up.php", parameters, HTTPMETHOD_POST, listener);
    }

    public void postKaixinStatus(String uid, String post, RequestListener listener) {
        KaixinParameters parameters = new KaixinParameters();
        parameters.add("verify", this.verify);
        parameters.add("uid", uid);
        parameters.add("state", post);
        request(API_SERVER + "/home/update_status.php", parameters, HTTPMETHOD_POST, listener);
    }
}
