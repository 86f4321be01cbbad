/*
 * Settings screen for the Weibo connection: the user can connect or disconnect, pick an update
 * interval and open the message template list. A login click uses single sign-on through the
 * installed Weibo app when it is present, otherwise SinaWeiboManager.connectSinaWeibo; both report
 * to the listener field. That listener stores the token, refreshes the manager and requests the
 * user's profile. The profile reply and each failure post a code to the handler, which dismisses
 * the progress dialog and, on success, redraws the login label. SinaWeiboManager.INSTANCE holds
 * the session state that the label and the login click both read.
 */
package com.sysalio.connected.sinaweibo.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.R;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.util.SinaWeiboSaverReader;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateListActivity;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.android.ui.UpdateIntervalPopup;
import com.sysalio.connected.socialsettings.util.SocialPreferences;
import com.sysalio.connected.socialsettings.util.UpdateIntervalHelper;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.api.bmwextend.newapi.AccessTokenKeeper;
import com.weibo.sdk.android.api.bmwextend.newapi.AuthListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "setting" UI for the application on the phone
 */
public class SinaWeiboMainActivity extends BaseActivity {

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");
    /**
     * These codes travel in Message.arg1, not Message.what: sendMessage writes them there and the
     * handler switch reads them.
     */
    private static final int MSG_LOGIN_OK = 0;
    private static final int MSG_LOGIN_ERRO = 1;

    /**
     * The Weibo app key, read from a string resource in onCreate. It must be set before
     * createWeiboInstance and the share API lookup use it.
     */
    private String consumer_key;

    private SectionDividerS1 mConnectionStatus;
    private LineItemS1 mLoginItem;

    private SectionDividerS1 mUpdateInterval;
    private LineItemImgRS1 mUpdateIntervalItem;

    private SectionDividerS1 mMessageCenter;
    private LineItemS1 mConfigureMessagesItem;

    private ProgressDialog mProgressDialog;
    /**
     * Created only on the single sign-on path of the login click; onActivityResult forwards
     * results to it once it is non-null.
     */
    private SsoHandler mSsoHandler;
    private WeiboAuth mWeiboAuth;
    /**
     * Opened in onCreate and written by the auth callbacks, which store the token and user ID in
     * it.
     */
    private SharedPreferences mPrefs;

    private UpdateIntervalHelper mIntervalHelper;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs the activity. Its
     * UI updates therefore run there, whichever thread posts the message.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Both cases dismiss the progress dialog. Only success redraws the login label, from
            // the manager state the profile listener has just refreshed.
            switch (msg.arg1) {
                case MSG_LOGIN_OK:
                    dismissProgressDialog();
                    updateLableForLoginButton();
                    break;
                case MSG_LOGIN_ERRO:
                    dismissProgressDialog();
                    sLogger.e("Login Error!");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLogger.e("=========== sina =========== sina onCreate..");
        // Must come before createWeiboInstance, which passes this key to WeiboAuth.
        consumer_key = getString(R.string.CONSUMER_KEY);

        // Displaying the action bar icon "Info"
        ImageHolder iHolder = new ImageHolder(R.drawable.main_common_android_icon_info,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start the activity SinaWeiboInfoActivity when the
                        // icon is selected.
                        Intent intent = new Intent(SinaWeiboMainActivity.this,
                                SinaWeiboInfoActivity.class);
                        // The activity is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is required.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                });

        ImageHolder iHolderUpCaret = new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                R.drawable.weibo_icon_48, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SinaWeiboMainActivity.this,
                                ConnectedAppHelper.getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

        ActionbarImgLRS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_WEIBO_MAIN_TITLE, iHolder);

        setContentView(R.layout.main);

        // Order matters here: WeiboAuth and the manager are set up before the views, and the views
        // before updateLableForLoginButton. That method reads the manager's session and writes to
        // mConnectionStatus and mLoginItem.
        createWeiboInstance();
        SinaWeiboManager.INSTANCE.initializeSinaWeiboManager(this);

        createViewComponents();

        updateLableForLoginButton();

        // The helper must exist before updateLabelForUpdateIntervalItem, which reads the stored
        // interval index through it.
        mIntervalHelper = new UpdateIntervalHelper(this.getApplicationContext(),
                SocialPreferences.Type.TWITTER);
        updateLabelForUpdateIntervalItem(mIntervalHelper.getSelectedUpdateItervalId());

        // Mode 0 is Context.MODE_PRIVATE. The field is read only inside the auth callbacks, which
        // can fire only after a login click.
        mPrefs = getSharedPreferences("weibo_shared_preferences", 0);

        // A CookieSyncManager instance must exist before getInstance is called; the logout branch
        // also creates one again before syncing.
        CookieSyncManager.createInstance(this);
    }

    private void createWeiboInstance() {
        // The second argument is the OAuth redirect URL and the third is the comma-separated list
        // of requested scopes.
        mWeiboAuth = new WeiboAuth(this, consumer_key,
                "http://www.carmaker.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any dialog still showing when the activity becomes visible again, for example
        // after the single sign-on app returns control.
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the explicit start then opens the app's main
        // activity, so back leads there.
        super.onBackPressed();

        Intent intent = new Intent(SinaWeiboMainActivity.this,
                ConnectedAppHelper.getMainActivityClass());
        startActivity(intent);
    }

    /**
     * Adds the view components to the screen and sets there listener.
     */
    private void createViewComponents() {

        mConnectionStatus = (SectionDividerS1) findViewById(R.id.connection_status);

        mLoginItem = (LineItemS1) findViewById(R.id.login_item);
        mLoginItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a valid session the item acts as a connect button; with one, it
                // disconnects.
                if (!isSinaWeiboAuthenticationValid()) {

                    IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(SinaWeiboMainActivity.this,
                            consumer_key);

                    // If the Weibo app is installed, SsoHandler authorizes through it and returns
                    // through onActivityResult. Otherwise the manager runs its own login, and both
                    // paths use the same listener.
                    boolean isInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
                    if (isInstalledWeibo) {
                        mSsoHandler = new SsoHandler(SinaWeiboMainActivity.this, mWeiboAuth);
                        mSsoHandler.authorize(listener);
                    } else {
                        doLogin();
                    }
                } else {
                    // The manager's session is cleared first so the label redraw sees it as
                    // invalid. Then all WebView cookies are removed so a stored web session is not
                    // reused on the next login.
                    SinaWeiboManager.INSTANCE.logoutSinaWeibo();
                    updateLableForLoginButton();

                    CookieSyncManager.createInstance(SinaWeiboMainActivity.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }
            }
        });

        mUpdateInterval = (SectionDividerS1) findViewById(R.id.update_interval);
        mUpdateInterval.setTitleSlot(getString(R.string.SID_CE_CA_WEIBO_MAIN_DIV_UPDATEINTERVAL));

        mUpdateIntervalItem = (LineItemImgRS1) findViewById(R.id.update_interval_item);
        Drawable updateIntervalIcon = getResources().getDrawable(
                R.drawable.app_facebook_android_icon_arrowdown);
        mUpdateIntervalItem.setIcon(updateIntervalIcon);
        mUpdateIntervalItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                UpdateIntervalListener listener = new UpdateIntervalListener() {
                    @Override
                    public void onItemClick(int item) {
                        // The chosen index is saved first, and the label is then redrawn from that
                        // same index.
                        mIntervalHelper.saveUpdateIntervalIndex(item);
                        updateLabelForUpdateIntervalItem(item);
                    }
                };

                UpdateIntervalPopup popup = new UpdateIntervalPopup(SinaWeiboMainActivity.this,
                        R.drawable.weibo_icon_48,
                        mIntervalHelper.getUpdateIntervalOptions(), listener);
                popup.show();
            }

        });

        mMessageCenter = (SectionDividerS1) findViewById(R.id.message_center);
        mMessageCenter.setTitleSlot(getString(R.string.SID_CE_CA_WEIBO_MAIN_DIV_MSGCENTER));

        mConfigureMessagesItem = (LineItemS1) findViewById(R.id.configure_messages);
        mConfigureMessagesItem.setTitleSlot(getString(R.string.SID_CE_CA_WEIBO_MAIN_BTN_CONFIGUREMSG));
        mConfigureMessagesItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SinaWeiboMainActivity.this, PostTemplateListActivity.class);
                // The caller class is recorded both in the shared ManagerHolder and in the intent
                // extras, together with the icon the template list shows.
                ManagerHolder.getInstance(SinaWeiboMainActivity.this).setCallerClass(
                        SinaWeiboMainActivity.class);
                intent.putExtra("com.sysalio.connected.ss.CALLER_CLASS", SinaWeiboMainActivity.class);
                intent.putExtra("com.sysalio.connected.ss.CALLER_ICON", R.drawable.weibo_icon_48);
                startActivity(intent);
            }
        });
        updateLableForLoginButton();
    }

    private void doLogin() {
        SinaWeiboManager.INSTANCE.connectSinaWeibo(mWeiboAuth, listener);
    }

    /**
     * Redraws the connection header and the login item from the manager's session. It notifies the
     * manager of LOGGED_OUT or ACTIVATED on every call, not only when the state changes.
     */
    public void updateLableForLoginButton() {
        if (!isSinaWeiboAuthenticationValid()) {
            mConnectionStatus.setVisibility(View.INVISIBLE);
            mLoginItem.setTitleSlot(getString(R.string.SID_CE_CA_WEIBO_MAIN_BTN_CONNECT));
            SinaWeiboManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        } else {

            SinaWeiboUser loggedInUser = SinaWeiboManager.INSTANCE.getLoggedInUser();
            // A valid session with no cached user, or with a null or empty screen name, hides the
            // header. This happens, for instance, after login but before the profile reply
            // arrives.
            if ((loggedInUser == null) || (loggedInUser.getmScreenName() == null)
                    || (loggedInUser.getmScreenName().length() <= 0)) {
                mConnectionStatus.setVisibility(View.INVISIBLE);
            } else {
                String strLoginAs = getResources().getString(
                        R.string.SID_CE_CA_WEIBO_MAIN_DIV_CONNECTED);
                // The resource is a format string with one slot, which is filled with the screen
                // name.
                String strStatus = String.format(strLoginAs, loggedInUser.getmScreenName());
                mConnectionStatus.setTitleSlot(strStatus);
                mConnectionStatus.setVisibility(View.VISIBLE);
            }

            mLoginItem.setTitleSlot(getString(R.string.SID_CE_CA_WEIBO_MAIN_BTN_DISCONNECT));
            SinaWeiboManager.INSTANCE.notifyAppStatusChanged("ACTIVATED");
        }
    }

    private void updateLabelForUpdateIntervalItem(int index) {
        // The stored index maps to a minute count, which both selects the plural form and fills
        // it. In English, a count of 1 selects the singular form and a count of 15 the plural.
        int interval = mIntervalHelper.getSelectedUpdateIntervalByIndex(index);
        mUpdateIntervalItem.setTitleSlot(getApplicationContext().getResources().getQuantityString(
                R.plurals.SID_CE_UNIT_TIME_DURATION_MINUTE, interval, interval));
    }

    private boolean isSinaWeiboAuthenticationValid() {
        return SinaWeiboManager.INSTANCE.isAccessTokenSessionValid();
    }

    private void sendMessage(int flagMsg) {
        // Only arg1 is set, because that is the field the handler reads.
        Message msg = new Message();
        msg.arg1 = flagMsg;
        handler.sendMessage(msg);
    }

    /** 登陆认证的监听器 */
    AuthListener listener = new AuthListener() {
        // Receives the token bundle from either login path. A valid token is written to
        // AccessTokenKeeper and to mPrefs before the manager is refreshed and the profile request
        // starts.
        @Override
        public void onComplete(Bundle values) {

            Log.i("moon", "onComplete(Bundle values)");
            // 从 Bundle 中解析 Token
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // 判断 Token 是否有效
            if (mAccessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
                AccessTokenKeeper.writeAccessToken(SinaWeiboMainActivity.this, mAccessToken);

                SinaWeiboSaverReader.saveAccessToken(mPrefs, mAccessToken);
                // getUid returns a String, so Long.valueOf throws NumberFormatException if the
                // value is not numeric.
                SinaWeiboSaverReader.saveUserID(mPrefs, Long.valueOf(mAccessToken.getUid()));
                // This listener-less refresh runs only when no user is cached; the final call
                // below passes a listener whose result closes the dialog.
                if (SinaWeiboManager.INSTANCE.getLoggedInUser() == null) {
                    SinaWeiboManager.INSTANCE.updateLoggedInUserInfo();
                }
                // These run after the saves above, so the manager is refreshed only once the new
                // token and ID are stored.
                SinaWeiboManager.INSTANCE.updateAccessToken();
                SinaWeiboManager.INSTANCE.updateUserID();

                // The dialog cannot be cancelled by the user; it stays until the profile listener
                // posts a result or onStart runs.
                showProgreeDialog();
                SinaWeiboManager.INSTANCE
                        .updateLoggedInUserInfo(new UpdateLoggedInUseInfoRequestListener());
            } else {

                Log.i("moon", "注册应用签名不正确？");
                // With an invalid token, any code in the bundle is added to the toast. This branch
                // does not post to the handler, and no dialog has been shown yet at this point.
                String code = values.getString("code");
                String message = "failed outh";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(SinaWeiboMainActivity.this, message, Toast.LENGTH_LONG).show();

            }

        }

        @Override
        public void onWeiboException(WeiboException e) {
            Log.i("moon", "onWeiboException");
            // A failure posts MSG_LOGIN_ERRO, so the handler dismisses any dialog and logs the
            // error.
            sendMessage(MSG_LOGIN_ERRO);
            Toast.makeText(SinaWeiboMainActivity.this,
                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            sendMessage(MSG_LOGIN_ERRO);
            Toast.makeText(SinaWeiboMainActivity.this, "取消授权", Toast.LENGTH_LONG).show();
        }

    };

    private void showProgreeDialog() {
        String message = getResources().getString(R.string.SID_CE_CA_CONT_LOADING_NOTE);
        // The arguments are indeterminate true and cancelable false. The reference is kept so
        // dismissProgressDialog can close the dialog later.
        mProgressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    private void dismissProgressDialog() {
        // The field stays null until a login first shows the dialog, so early calls from onStart
        // do nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mSsoHandler exists only after a single sign-on login click; before that, results are
        // ignored here.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Handles the profile reply requested after login: it parses the user into the manager and
     * reports success or failure to the handler.
     */
    class UpdateLoggedInUseInfoRequestListener extends SinaWeiboRequestListener {

        @Override
        protected void parseResponse(String response) {
            try {
                // checkResponse screens the reply before parsing, and a JSON parse failure is also
                // reported as a login error.
                if (checkResponse(response)) {
                    JSONObject jsonObj = new JSONObject(response);
                    SinaWeiboManager.INSTANCE.parseLoggedInUser(jsonObj);
                    sendMessage(MSG_LOGIN_OK);
                } else {
                    sendMessage(MSG_LOGIN_ERRO);
                }
            } catch (JSONException e) {
                sendMessage(MSG_LOGIN_ERRO);
                sLogger.e("Error during pars use info %s", e.toString());
            }
        }

        @Override
        protected void handleError(com.weibo.sdk.android.WeiboException e) {
            sendMessage(MSG_LOGIN_ERRO);
        }
    }

    /**
     * Same flow as listener, but for the older SDK's dialog callbacks: the token, expiry and uid
     * are read from the bundle by key.
     */
    class AuthDialogListenser implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            // Long.parseLong throws if uid is missing or not numeric, and it runs before the token
            // is checked.
            long userID = Long.parseLong(values.getString("uid"));
            com.weibo.sdk.android.Oauth2AccessToken accessToken = new com.weibo.sdk.android.Oauth2AccessToken(
                    token, expires_in);

            if (accessToken.isSessionValid()) {
                SinaWeiboSaverReader.saveAccessToken(mPrefs, accessToken);
                SinaWeiboSaverReader.saveUserID(mPrefs, userID);
                if (SinaWeiboManager.INSTANCE.getLoggedInUser() == null) {
                    SinaWeiboManager.INSTANCE.updateLoggedInUserInfo();
                }
                SinaWeiboManager.INSTANCE.updateAccessToken();
                SinaWeiboManager.INSTANCE.updateUserID();

                showProgreeDialog();
                SinaWeiboManager.INSTANCE
                        .updateLoggedInUserInfo(new UpdateLoggedInUseInfoRequestListener());
            } else {
                // Unlike listener, an invalid token here posts a login error instead of showing a
                // toast.
                sendMessage(MSG_LOGIN_ERRO);
            }
        }

        @Override
        public void onWeiboException(com.weibo.sdk.android.WeiboException e) {
            sendMessage(MSG_LOGIN_ERRO);
            Toast.makeText(SinaWeiboMainActivity.this,
                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(WeiboDialogError e) {
            sendMessage(MSG_LOGIN_ERRO);
            Toast.makeText(SinaWeiboMainActivity.this,
                    "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            sendMessage(MSG_LOGIN_ERRO);
            Toast.makeText(SinaWeiboMainActivity.this,
                    "Auth cancel", Toast.LENGTH_LONG).show();
        }

    }
}
