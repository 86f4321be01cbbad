/*
 * Requests a password-grant token in the background and reports the outcome to a
 * ProfileLoginHandler. doInBackground posts the grant type, email, password, scope and VIN as a
 * form with a Basic Authorization header and collects the response body. onPostExecute then runs
 * on the UI thread and calls onLoginFailed for a null result or onSuccess with the body. As with
 * any AsyncTask, each instance runs once.
 */
package com.sysalio.connected.util.token;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AsyncTokenDownloader extends AsyncTask<Void, Void, String> {
    protected static final Logger sLogger = Logger.getLogger(AsyncTokenDownloader.class.getSimpleName());

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_GRANT_TYPE = "grant_type";
    private static final String POST_USERNAME = "username";
    private static final String POST_PASSWORD = "password";
    private static final String POST_VIN = "vin";
    private static final String POST_SCOPE = "scope";
    /**
     * Sent as the vin field when the caller gives none; see the empty check before the form is
     * built.
     */
    private static final String DEFAULT_VIN = "H007120";


    private final String mUrl;
    private final String mUserEmail;
    private final String mUserPassword;
    private final String mVin;
    private final ProfileLoginHandler mHandler;

    private String mData;
    private final String mAuthorization;

    private static final String NO_VIN = "";

    public AsyncTokenDownloader(String url, String userEmail, String password, String authorization,  ProfileLoginHandler mProfileLoginHandler){
       // Passes an empty VIN, which doInBackground later replaces with DEFAULT_VIN.
       this(url, userEmail, password, authorization, NO_VIN, mProfileLoginHandler);
    }

    public AsyncTokenDownloader(String mUrl, String mUserEmail, String mUserPassword, String authorization, String mVin, ProfileLoginHandler mProfileLoginHandler) {
        super();
        this.mUrl = mUrl;
        this.mUserEmail = mUserEmail;
        this.mUserPassword = mUserPassword;
        this.mAuthorization = authorization;
        this.mVin = mVin;
        this.mHandler = mProfileLoginHandler;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected String doInBackground(Void... arg0) {
        mData = "fail";
        StringBuilder builder = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        try {
            HttpPost post = new HttpPost(mUrl);

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // The authorization value must already be Base64-encoded client credentials, for
            // example from TokenConstants.getBase64Authorization; only the Basic prefix is added
            // here.
            post.setHeader(HEADER_AUTHORIZATION, "Basic " + mAuthorization);
            params.add(new BasicNameValuePair(HEADER_GRANT_TYPE, "password"));
            params.add(new BasicNameValuePair(POST_USERNAME, mUserEmail));
            params.add(new BasicNameValuePair(POST_PASSWORD, mUserPassword));
            params.add(new BasicNameValuePair(POST_SCOPE, "journey_mate"));

            // TextUtils.isEmpty treats null and "" alike, so both the four-argument constructor
            // and a null vin send DEFAULT_VIN.
            String vin = TextUtils.isEmpty(mVin) ? DEFAULT_VIN : mVin;
            params.add(new BasicNameValuePair(POST_VIN, vin));

            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params);

            post.setEntity(formEntity);

            sLogger.d("Request =%s", post.getRequestLine());

            HttpResponse response = client.execute(post);
            int status = response.getStatusLine().getStatusCode();
            // Any status outside 200 to 299, such as 401 or 500, returns null so onPostExecute
            // reports a failed login; the finally block still shuts the client down.
            if (status < 200 || status >= 300) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
                    .getContent()));
            String l = null;
            // Lines are appended without their line breaks, so the returned body contains none.
            while ((l = reader.readLine()) != null) {
                builder.append(l);
            }


            reader.close();
        } catch (IOException e) {
            sLogger.e(e, e.getMessage());
            // Network and read errors are handled like a bad status: the task returns null, and
            // the handler then gets onLoginFailed.
            return null;
        } finally {
            // Runs on every exit path, including the early null returns, so each task releases its
            // client's connections.
            client.getConnectionManager().shutdown();
        }
        mData = builder.toString();
        return builder.toString();
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            mHandler.onLoginFailed();
            return;
        }
        // Here mData holds the same body string as result, since both come from the builder.
        mHandler.onSuccess(mData);
    }


}
