/*
 * Shows the signed-in Sina Weibo user's overview on the car display: name, post count, profile
 * image, refresh time and the text of the newest post. Loading is a two-step chain that onStart
 * starts, and that the auto-refresher's requestData starts again. The user-info listener parses
 * the user into SinaWeiboManager and then requests the latest posts. That listener stores the
 * first post and renders the screen. Both listeners do their work inside runOnCarThread, and their
 * failure paths end in the login error view.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.connectivity.AbstractAutoRefresher;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.weibo.sdk.android.WeiboException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboOverviewCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    /**
     * Toolbar widget ids in display order; index 0 is the read-out button that gets a click
     * handler in initCarViewComponents, and the array length sets the size of mCarButtons.
     */
    private static final int[] CAR_BUTTON_IDS = {
            CarR.id.BTN_WEIBO_OVERV_READOUT, CarR.id.BTN_WEIBO_OVERV_SHOW_INCOMING, CarR.id.BTN_WEIBO_OVERV_HOT_WEIBO,
            CarR.id.BTN_WEIBO_OVERV_NEARBY_WEIBO, CarR.id.BTN_WEIBO_OVERV_NEARBY_PEOPLE, CarR.id.BTN_WEIBO_OVERV_BLANK1,
            CarR.id.BTN_WEIBO_OVERV_SHOW_FAVORITED, CarR.id.BTN_WEIBO_OVERV_POST_WEIBO
    };
    /**
     * Filled in the same order as CAR_BUTTON_IDS; showUserOverview shows all entries together and
     * showLoginErrorMessage hides them together.
     */
    private CarToolbarButton[] mCarButtons;

    private CarLabel mCarLableWartingAnim;
    private CarLabel mCarLableLoginError;
    private CarLabel mCarLableUserName;
    private CarLabel mCarLablePostCount;
    private CarSeparator mCarSeparator;
    private CarLabel mCarLableLatestUpdate;
    private CarLabel mCarLablePoster;
    private CarImage mCarImgWeiboLogo;
    private CarList mCarListWeiboTweet1;

    /**
     * Created once in onCreate and reused for every request, so each refresh cycle reports back
     * through the same listener instances.
     */
    private WeiboOverviewAutoRefresher mWeiboOverviewAutoRefresher;
    private UpdateLatestWeiboRequestListener mUpdateLatestWeiboRequestListener;
    private UpdateLoggedInUseInfoRequestListener mUpdateLoggedInUseInfoRequestListener;

    /**
     * Date text and body of the newest post, written by UpdateLatestWeiboRequestListener and read
     * by updateLatestWeibo; they start as empty strings in onCreate.
     */
    private String mLatestWeiboCreateAt;
    private String mLatestWeiboText;

    @Override
    public int getStateId() {
        return CarR.layout.HST_RHMI_WEIBO_OVERVIEW;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Widgets are looked up here because onStart, which runs after this, already toggles these
        // labels.
        initCarViewComponents();

        mLatestWeiboCreateAt = "";
        mLatestWeiboText = "";

        mUpdateLoggedInUseInfoRequestListener = new UpdateLoggedInUseInfoRequestListener();
        mUpdateLatestWeiboRequestListener = new UpdateLatestWeiboRequestListener();
        mWeiboOverviewAutoRefresher = new WeiboOverviewAutoRefresher();
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // With a valid token the waiting label is shown and the user-info request starts the
        // chain; its listener later hides the label through showUserOverview or
        // showLoginErrorMessage. Without a valid token no request is made at all.
        if (SinaWeiboManager.INSTANCE.isAccessTokenSessionValid()) {
            mCarLableWartingAnim.setVisible(true);
            SinaWeiboManager.INSTANCE.updateLoggedInUserInfo(mUpdateLoggedInUseInfoRequestListener);
        } else {
            showLoginErrorMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts periodic refreshes while the screen is in front; each requestData call re-runs
        // the same user-info chain.
        mWeiboOverviewAutoRefresher.startObservingUpdatesTimer(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The timer is stopped here and again in onStop, so it is off whichever of the two
        // callbacks runs.
        mWeiboOverviewAutoRefresher.stopTimer();
    }

    @Override
    public void onStop() {
        super.onStop();

        mWeiboOverviewAutoRefresher.stopTimer();
    }

    // init components
    private void initCarViewComponents() {
        mCarLableWartingAnim = (CarLabel)findWidgetById(CarR.id.LBL_WEIBO_OVERV_WAITING);
        mCarLableLoginError = (CarLabel)findWidgetById(CarR.id.LBL_WEIBO_OVERV_ERROR_MESSAGE);
        mCarLableUserName = (CarLabel)findWidgetById(CarR.id.LBL_WEIBO_MAIN_USERINFO_NAME);
        mCarLablePostCount = (CarLabel)findWidgetById(CarR.id.LBL_WEIBO_OVERV_POSTS_COUNT);
        mCarLableLatestUpdate = (CarLabel)findWidgetById(CarR.id.LBL_LATEST_WEIBO_INFO);
        mCarLablePoster = (CarLabel)findWidgetById(CarR.id.LBL_WEIBO_OVERV_POSTER1);

        mCarImgWeiboLogo = (CarImage)findWidgetById(CarR.id.IMG_WEIBO_LOGO);
        mCarListWeiboTweet1 = (CarList)findWidgetById(CarR.id.LST_WEIBO_OVERV_TWEET1);
        mCarSeparator = (CarSeparator)findWidgetById(CarR.id.SEP_RHMI_WEIBO_OVERVIEW_1);

        // init car toolbar buttons
        mCarButtons = new CarToolbarButton[CAR_BUTTON_IDS.length];
        for (int i = 0; i < mCarButtons.length; i++) {
            mCarButtons[i] = (CarToolbarButton)findWidgetById(CAR_BUTTON_IDS[i]);
        }

        // Only the first toolbar button gets a handler; it passes this screen's state id as
        // tts_start_id and index 0, which WeiboReadOutCarActivity matches to build a one-post list
        // from the latest status stored by UpdateLatestWeiboRequestListener.
        mCarButtons[0].setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // first button starts reading out the latest post
                Bundle data = new Bundle();
                data.putInt("tts_start_id", getStateId());
                data.putInt("tts_index", 0);

                startCarActivity(null, data);
            }
        });
    }

    /**
     * Called only after both requests have succeeded, so getLoggedInUser holds freshly parsed
     * data; it switches from the waiting or error view to the full overview.
     */
    private void showUserOverview() {
        mCarLableWartingAnim.setVisible(false);
        mCarLableLoginError.setVisible(false);

        for (int i = 0; i < mCarButtons.length; i++) {
            mCarButtons[i].setVisible(true);
        }

        mCarLableUserName.setText(SinaWeiboManager.INSTANCE.getLoggedInUser().getmName());
        mCarLableUserName.setVisible(true);

        String strStatusesCount = Integer.toString(SinaWeiboManager.INSTANCE.getLoggedInUser()
                .getmStatusesCount());
        mCarLablePostCount.setText(CarR.string.SID_RHMI_WEIBO_TEXT_POSTS_COUNT, new Object[] {
            strStatusesCount
        });
        mCarLablePostCount.setVisible(true);

        mCarSeparator.setVisible(true);

        // The last-update text is the phone's current time at render, not a time taken from the
        // response, formatted as day.month.year hours:minutes on a 24-hour clock.
        final DateFormat dataFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
        String strLatestUpdate = dataFormat.format(new Date());
        mCarLableLatestUpdate.setText(CarR.string.SID_RHMI_WEIBO_TEXT_LAST_UPDATE_AT, new Object[] {
            strLatestUpdate
        });
        mCarLableLatestUpdate.setVisible(true);

        // The profile image is optional: with no image bytes, the logo widget keeps whatever image
        // and visibility it already had.
        if (SinaWeiboManager.INSTANCE.getLoggedInUser() != null
                && SinaWeiboManager.INSTANCE.getLoggedInUser().getmProfileImage() != null) {
            InputStream is = new ByteArrayInputStream(SinaWeiboManager.INSTANCE.getLoggedInUser()
                    .getmProfileImage());
            if (is != null) {
                mCarImgWeiboLogo.setImage(is);
                mCarImgWeiboLogo.setVisible(true);
            }
        }

        updateLatestWeibo();
    }

    /**
     * Shows the cached post as a one-row list; a new adapter is built on each call instead of
     * editing the old one.
     */
    private void updateLatestWeibo() {
        mCarLablePoster.setText(mLatestWeiboCreateAt);
        mCarLablePoster.setVisible(true);

        StringCarListAdapter adapter = new StringCarListAdapter();
        adapter.addItem(mLatestWeiboText);

        mCarListWeiboTweet1.setVisible(true);
        mCarListWeiboTweet1.setAdapter(adapter);
    }

    private void clearUI() {
        mCarLableWartingAnim.setVisible(false);
        mCarLableUserName.setVisible(true);
        mCarLablePostCount.setVisible(true);
        mCarSeparator.setVisible(true);
        mCarLableLatestUpdate.setVisible(true);
        mCarLablePoster.setVisible(true);
        mCarImgWeiboLogo.setVisible(true);
        mCarListWeiboTweet1.setVisible(true);
    }

    /**
     * Hides the waiting label and all toolbar buttons and shows the error label; the name, count
     * and post widgets are left as they are, so data from an earlier successful load can stay on
     * screen.
     */
    private void showLoginErrorMessage() {
        mCarLableWartingAnim.setVisible(false);

        // hide the toolbar buttons
        for (int i = 0; i < mCarButtons.length; i++) {
            mCarButtons[i].setVisible(false);
        }

        mCarLableLoginError.setVisible(true);
    }

    /**
     * Handles the user-info reply, the first step of the load chain, for both onStart and the
     * auto-refresher.
     */
    class UpdateLoggedInUseInfoRequestListener extends SinaWeiboRequestListener {

        public UpdateLoggedInUseInfoRequestListener() {
            super();
        }

        @Override
        protected void parseResponse(final String response) {
            // Parsing and widget updates are posted to the car thread through runOnCarThread
            // rather than done inside the callback itself.
            WeiboOverviewCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            SinaWeiboManager.INSTANCE.parseLoggedInUser(jsonObj);

                            // The latest-post request is sent only after the user is parsed, so
                            // showUserOverview reads user data from the same cycle.
                            SinaWeiboManager.INSTANCE
                                    .getLatestWeibo(mUpdateLatestWeiboRequestListener);
                        } else {
                            showLoginErrorMessage();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is treated the same as a failed login.
                        showLoginErrorMessage();
                        sLogger.e(e.toString());
                    }
                }
            });
        }

        @Override
        protected void handleError(WeiboException e) {
            sLogger.e(e.toString());
            WeiboOverviewCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    showLoginErrorMessage();
                }
            });
        }
    }

    class UpdateLatestWeiboRequestListener extends SinaWeiboRequestListener {

        @Override
        protected void parseResponse(final String response) {
            WeiboOverviewCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (!checkResponse(response)) {
                            showLoginErrorMessage();
                        } else {
                            JSONObject jsonObj = new JSONObject(response);
                            // A reply with no statuses key, or an empty array, changes nothing:
                            // the waiting label stays as it was and no error is shown.
                            if (jsonObj.has("statuses")) {
                                JSONArray statusJsonArray = jsonObj.getJSONArray("statuses");
                                if (statusJsonArray != null && statusJsonArray.length() > 0) {
                                    // only first status will be displayed
                                    JSONObject statusJsonObj = statusJsonArray.getJSONObject(0);

                                    // Only index 0 is used; it is also stored in SinaWeiboManager
                                    // so the read-out screen can rebuild it later.
                                    StatusEntity statusEntity = SinaWeiboDataParser
                                            .parseStatus(statusJsonObj);
                                    SinaWeiboManager.INSTANCE.setLatestStatusEntity(statusEntity);

                                    final DateFormat dataFormat = new SimpleDateFormat(
                                            "dd.MM.yyyy HH:mm", Locale.ENGLISH);

                                    // Uses the same day.month.year hours:minutes pattern as the
                                    // last-update label.
                                    mLatestWeiboCreateAt = dataFormat.format(statusEntity
                                            .getCreatedDate());
                                    mLatestWeiboText = statusEntity.getText();

                                    showUserOverview();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        sLogger.e("Error during parse reponse %s", e.toString());
                        showLoginErrorMessage();
                    }
                }
            });
        }

        @Override
        protected void handleError(WeiboException e) {
            sLogger.e(e.toString());
            WeiboOverviewCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    showLoginErrorMessage();
                }
            });
        }
    }

    /**
     * Refreshes reuse the user-info listener, so each cycle runs both requests and re-renders the
     * whole overview; if the token is no longer valid, the cycle is skipped without showing the
     * error.
     */
    class WeiboOverviewAutoRefresher extends AbstractAutoRefresher {

        @Override
        protected void requestData() {
            if (SinaWeiboManager.INSTANCE.isAccessTokenSessionValid()) {
                SinaWeiboManager.INSTANCE
                        .updateLoggedInUserInfo(mUpdateLoggedInUseInfoRequestListener);
            }
        }
    }
}
