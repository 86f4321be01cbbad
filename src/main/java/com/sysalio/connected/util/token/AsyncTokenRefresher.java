/*
 * Exchanges a stored refresh token for a new token by posting a refresh_token grant form in the
 * background. The caller must call setRefreshToken before execute, passing the token URL as the
 * first argument and the Base64 client credentials as an optional second. The request is tried up
 * to RETRIES times and retried only when sending or reading throws. The first response read
 * completely is returned as the raw body, whatever its status. Without a URL, a refresh token or
 * any attempt that completes, the result is null.
 */
package com.sysalio.connected.util.token;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AsyncTokenRefresher extends AsyncTask<String, Void, String> {
    protected static final Logger sLogger = Logger.getLogger(TokenHelper.class.getSimpleName());

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private String mRefreshToken;
    private String mData;
    /**
     * This is an attempt count, not a count of extra retries: 3 means at most three POSTs of the
     * same request.
     */
    private final int RETRIES = 3;

    /* (non-Javadoc)
     * @param url , basicAuthorization
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected String doInBackground(String... input) {

        if (input!= null && input.length > 0 ) {
            String url = input[0];

            sLogger.d("Url " + input[0]);

            if (!TextUtils.isEmpty(mRefreshToken)) {
                String basicAuthorization = "";
                // A missing second argument leaves the header as the bare "Basic " prefix.
                if (input.length > 1) {
                    basicAuthorization = input[1];
                }

                mData = "fail";
                StringBuilder builder = new StringBuilder();
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(url);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                try {
                    post.setHeader(HEADER_AUTHORIZATION, "Basic " + basicAuthorization);
                    post.setHeader(HEADER_CONTENT_TYPE, "application/x-www-form-urlencoded");

                    params.add(new BasicNameValuePair("grant_type", "refresh_token"));
                    params.add(new BasicNameValuePair("refresh_token", mRefreshToken));
                    UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params);
                    post.setEntity(formEntity);
                } catch (UnsupportedEncodingException e) {
                    sLogger.e(e, e.getMessage());
                }

                sLogger.d("Request =%s", post.getRequestLine());

                String line = null;
                int retry = 0;
                while (retry < RETRIES) {
                    BufferedReader reader = null;
                    try {
                        // Clears text from an attempt that failed mid-read, so a retry never
                        // returns a mix of two bodies.
                        builder.setLength(0);
                        HttpResponse response = client.execute(post);
                        reader = new BufferedReader(
                                new InputStreamReader(response.getEntity().getContent()));

                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        reader.close();
                        mData = builder.toString();
                        // The client is shut down on this return path too, since the shutdown
                        // after the loop is reached only when every attempt failed.
                        client.getConnectionManager().shutdown();
                        return mData;
                    } catch (IOException e) {
                        sLogger.e(e, e.getMessage());
                        mData = null;
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException closeError) {
                                sLogger.e(closeError, closeError.getMessage());
                            }
                        }
                        // Example: two IOExceptions followed by a response take retry through 0, 1
                        // and 2 and return the third body; three IOExceptions end the loop and
                        // return null.
                        retry++;
                    }
                }
                client.getConnectionManager().shutdown();
            } else {
                sLogger.d("Refresh token is null !");
            }

        } else {
            sLogger.d("Url is null !");
        }

        return null;
    }


    /**
     * Must be called before execute; doInBackground reads the token on the worker thread and gives
     * up when it is empty or null.
     */
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;

    }

}
