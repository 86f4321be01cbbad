/*
 * Collects a kaixin username and password, sends the salted MD5 of the password to LoginAPI, and
 * handles the asynchronous reply in an inner listener. On success, the listener copies verify,
 * wapverify and uid into the logged-in user held by KaixinManager.INSTANCE. It then saves that
 * user to the private shared preferences and returns RESULT_OK to the caller, which refreshes its
 * labels. On failure it posts a message to mHandler, which flags both input fields. mPrefs must be
 * set in onCreate before any reply arrives, because the listener saves the user into it.
 */
package com.sysalio.connected.kaixin.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.Constants;
import com.sysalio.connected.kaixin.R;
import com.sysalio.connected.kaixin.android.api.LoginAPI;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.kaixin.net.RequestListener;
import com.sysalio.connected.kaixin.util.KaixinSaverReader;
import com.sysalio.connected.kaixin.util.Utility;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs a connect with a kaixin account.
 */
public class KaixinLoginActivity extends BaseActivity {

    private static final int MSG_LOGIN_ERROR = 0;
    private static final Logger sLogger = Logger.getLogger(Constants.LOG_TAG);
    private Button btn_login;

    private EditText loginUsername;
    private EditText loginPassword;

    private SharedPreferences mPrefs;

    private ProgressDialog mProgressDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Errors
     * raised by the listener are therefore applied to the fields through this handler rather than
     * directly.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message id travels in arg1, not in what, so callers must use sendMessage below.
            // Only MSG_LOGIN_ERROR is handled; other ids are ignored.
            switch (msg.arg1) {
            case MSG_LOGIN_ERROR: {
                loginUsername.setError(getResources().getString(R.string.username_error));
                loginPassword.setError(getResources().getString(R.string.password_error));
                break;
            }
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLogger.i("kaixin=================");
        try {
            new File("").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final ImageHolder iHolderUpCaret = new ImageHolder(MainActivity.class,
                R.drawable.kaixin_icon_48, new OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(KaixinLoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_KAIXIN_MAIN_TITLE);
        setContentView(R.layout.login);
        mPrefs = getSharedPreferences(Constants.KAIXIN_SHAEWD_PREFERENCES, MODE_PRIVATE);
        createViewComponents();
    }

    private void createViewComponents() {
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation order matters: an empty username is reported first, so if both fields
                // are empty only the username shows an error.
                if (isUsernameInputed() && isPasswordInputed()) {
                    doLogin();
                } else if (!isUsernameInputed()) {
                    loginUsername.setError(getResources().getString(R.string.noUsername));
                } else {
                    loginPassword.setError(getResources().getString(R.string.noPassword));
                }
            }
        });
        loginUsername = (EditText) findViewById(R.id.LoginID);
        loginPassword = (EditText) findViewById(R.id.LoginPW);
    }

    /**
     * The username is stored on the shared logged-in user before the request is sent, so it stays
     * set even if the login fails. The progress dialog is created only after login() returns.
     */
    private void doLogin() {

        try {
            final String username = loginUsername.getText().toString();
            // The plain password is never sent; it is concatenated with MD5_SKEY and hashed. For
            // example, typing "abc" hashes "abc" followed by the key.
            final String pw = loginPassword.getText().toString() + Constants.MD5_SKEY;
            final String pwMD5 = Utility.EncoderByMd5(pw);
            KaixinManager.INSTANCE.getmLoggedInUser().setUsername(username);
            final LoginAPI loginAPI = new LoginAPI();
            loginAPI.login(username, pwMD5, new KaixinLoginRequestListsener());

            final String message = getResources()
                    .getString(R.string.SID_CE_CA_CONT_LOADING_NOTE);
            mProgressDialog = ProgressDialog.show(this, null, message, true, true);
        } catch (NoSuchAlgorithmException e) {
            sLogger.e(e.toString());
            // If hashing throws, the dialog for this attempt was never shown. This call only
            // dismisses one left from an earlier attempt, if any.
            dismissProgressDialog();
        } catch (UnsupportedEncodingException e) {
            sLogger.e(e.toString());
            dismissProgressDialog();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private boolean isUsernameInputed() {
        return loginUsername.getText().toString().length() > 0;
    }

    private boolean isPasswordInputed() {
        return loginPassword.getText().toString().length() > 0;
    }

    /**
     * Wraps the id in a Message so that the UI update runs on mHandler's looper.
     */
    private void sendMessage(int msgId) {
        final Message msg = new Message();
        msg.arg1 = msgId;
        mHandler.sendMessage(msg);
    }

    /**
     * This class is a listener which is called if the kaixin login finished.
     */
    class KaixinLoginRequestListsener implements RequestListener {
        /**
         * The server reports success as the string "1" in "ret"; every other value counts as a
         * failed login.
         */
        private static final String RESULT_OK_KW = "1";

        @Override
        public void onComplete(String response) {
            try {
                // Defaulting to the empty string makes a reply without "ret" fall into the failure
                // branch instead of throwing.
                String ret = "";
                final JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.has("ret")) {
                    ret = jsonObj.getString("ret");
                }
                if (ret.equals(RESULT_OK_KW)) {
                    // Each of verify, wapverify and uid is copied only if present, so an absent
                    // key leaves the user's earlier value unchanged.
                    if (jsonObj.has("verify")) {
                        KaixinManager.INSTANCE.getmLoggedInUser().setVerify(
                                jsonObj.getString("verify"));
                    }
                    if (jsonObj.has("wapverify")) {
                        KaixinManager.INSTANCE.getmLoggedInUser().setWapverify(
                                jsonObj.getString("wapverify"));
                    }
                    if (jsonObj.has("uid")) {
                        KaixinManager.INSTANCE.getmLoggedInUser()
                                .setUid(jsonObj.getString("uid"));
                    }
                    // Persists the user before finishing, so the stored session exists when
                    // MainActivity checks authentication in onActivityResult.
                    KaixinSaverReader.saveUser(mPrefs,
                            KaixinManager.INSTANCE.getmLoggedInUser());
                    dismissProgressDialog();
                    final Intent intent = new Intent();
                    intent.setClass(KaixinLoginActivity.this, MainActivity.class);
                    // RESULT_OK is the only result code MainActivity reacts to; it then rebuilds
                    // its connection labels.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    dismissProgressDialog();
                    sendMessage(MSG_LOGIN_ERROR);
                }
            } catch (JSONException e) {
                dismissProgressDialog();
                sendMessage(MSG_LOGIN_ERROR);
                sLogger.e(e.toString());
            }
        }

        @Override
        public void onIOException(IOException e) {
            dismissProgressDialog();

        }

        @Override
        public void onError(Exception e) {
            dismissProgressDialog();
        }
    }
}
