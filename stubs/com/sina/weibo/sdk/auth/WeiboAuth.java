/*
 * Stand-in for the Sina Weibo SDK core (com.sina.weibo.sdk), which no registry serves; the app uses
 * it only to sign in. Sign-in is not rebuilt: WeiboAuth asks for the account name in a plain dialog
 * and gets a token for it from the microblog stand-in (or the host the setting weibo.api.server
 * names).
 */
package com.sina.weibo.sdk.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/** Signs a user of the app in: asks for the account name and fetches a token for it. */
public class WeiboAuth {

    private final Context mContext;

    private final String mAppKey;

    private final String mRedirectUrl;

    /**
     * The scope argument is ignored in this stub, while the real SDK sends it with its
     * authorization request.
     */
    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        mContext = context;
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
    }

    /**
     * Unlike the real SDK, which opens its web sign-in page, this stub shows a plain dialog for
     * the account name only. OK posts that name with grant_type=password, and Cancel calls
     * onCancel.
     */
    public void anthorize(final WeiboAuthListener listener) {
        final EditText account = new EditText(mContext);
        account.setId(android.R.id.edit);
        account.setHint("Weibo account");
        new AlertDialog.Builder(mContext).setTitle("Sign in to Weibo").setView(account)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestToken(account.getText().toString(), listener);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                }).show();
    }

    private void requestToken(final String account, final WeiboAuthListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final Bundle values = new Bundle();
                String error;
                try {
                    String server = System.getProperty("weibo.api.server", "https://api.weibo.com");
                    HttpURLConnection conn = (HttpURLConnection) new URL(server + "/oauth2/access_token")
                            .openConnection();
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(("client_id=" + URLEncoder.encode(mAppKey, "UTF-8") + "&redirect_uri="
                            + URLEncoder.encode(mRedirectUrl, "UTF-8") + "&grant_type=password&username="
                            + URLEncoder.encode(account, "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1;) {
                        body.write(buffer, 0, n);
                    }
                    JSONObject answer = new JSONObject(body.toString("UTF-8"));
                    error = answer.optString("error", null);
                    for (String key : new String[] { "access_token", "expires_in", "remind_in", "uid" }) {
                        values.putString(key, answer.optString(key, null));
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listener.onComplete(values);
                        } else {
                            listener.onWeiboException(new WeiboException(failure));
                        }
                    }
                });
            }
        }.start();
    }
}
