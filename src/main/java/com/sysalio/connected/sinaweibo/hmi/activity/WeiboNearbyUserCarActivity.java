/*
 * Nearby users screen, written directly on CarActivity rather than the status list base. onStart
 * hides the list, shows a waiting label and requests nearby users with the initial listener. On
 * success, that listener replaces every adapter row, stamps the time, shows the list and starts
 * loading missing profile images. Between onResume and onPause or onStop, an auto refresher sends
 * the same request with an update listener that merges rows in place. Both listeners move to the
 * car thread before touching widgets, store the parsed list in the shared SinaWeiboManager, and
 * register the image listener, whose per-user callbacks refresh rows in the same adapter.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.connectivity.AbstractAutoRefresher;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.RHMIHelper;
import com.sysalio.connected.sinaweibo.hmi.adapter.WeiboNearbyUsersCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUserList;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.weibo.sdk.android.WeiboException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboNearbyUserCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    private CarLabel mCarLableLatestUpdate;
    private CarList mCarListNearbyUsers;
    private CarLabel mCarLableErrorMessage;
    private CarLabel mCarWeiboNearbyUsersWaitingAnimation;

    private CarSeparator mCarSeparator;

    /**
     * List for the nearby users
     */
    private final WeiboNearbyUsersCarListAdapter mWeiboNearbyUsersCarListAdapter = new WeiboNearbyUsersCarListAdapter();

    /**
     * The initial listener and the refresh listener are separate because the first replaces all
     * rows and the second merges them.
     */
    private final WeiboNearbyUsersRequestListener mWeiboNearbyUsersRequestListener = new WeiboNearbyUsersRequestListener();
    private final UpdateWeiboNearbyUsersRequestListener mUpdateWeiboNearbyUsersRequestListener = new UpdateWeiboNearbyUsersRequestListener();

    private final WeiboNearbyUserAutoRefresher mWeiboNearbyUserAutoRefresher = new WeiboNearbyUserAutoRefresher();

    // listenser for finishing swap user image for listview
    private final SinaWeiboManager.SinaWeiboImageDownloadListener mImageDownloadListenser = new SinaWeiboManager.SinaWeiboImageDownloadListener() {

        @Override
        public void onImageDownloadFinished(final SinaWeiboUser mUser) {
            // The adapter change is posted to the car thread, the same thread the request
            // listeners use for widget updates.
            WeiboNearbyUserCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    RHMIHelper.updateImageForUser(mUser, mWeiboNearbyUsersCarListAdapter);
                }
            });
        }

        // Only per-user completions matter here; the all-downloaded and post-image callbacks are
        // left empty.
        @Override
        public void onNotifyAllImageDownloaded() {
        }

        @Override
        public void onPostDetailImageDownloadFinished(CarImage statusImage, Bitmap image) {
            
        }
    };

    @Override
    public int getStateId() {
        return CarR.layout.WeiboNearbyUsersState;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The last-update label gets an empty argument for its text placeholder and stays hidden
        // until a response sets a real time.
        String initialUpdateText = "";
        this.mCarLableLatestUpdate = ((CarLabel) findWidgetById(CarR.id.LBL_RHMI_WEIBO_NEARBY_PEOPLE_LAST_UPDATED));
        this.mCarLableLatestUpdate.setText(CarR.string.SID_RHMI_WEIBO_TEXT_LAST_UPDATE_AT, new Object[] { initialUpdateText });
        this.mCarLableLatestUpdate.setVisible(false);

        this.mCarListNearbyUsers = (CarList) this.findWidgetById(CarR.id.LST_RHMI_WEIBO_USERS_NEARBY_PROFILES);
        this.mCarListNearbyUsers.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carList, int index) {
                Bundle data = new Bundle();
                data.putInt("nearby_user_index", index);
                sLogger.d("wnuca:nearby user index %d", index);
                WeiboNearbyUserCarActivity.this.startCarActivity(null, data);
            }
        });

        this.mCarWeiboNearbyUsersWaitingAnimation = (CarLabel) this
                .findWidgetById(CarR.id.weiboNearbyUsersWaitingLabel);

        this.mCarLableErrorMessage = (CarLabel) this.findWidgetById(CarR.id.HST_RHMI_WEIBO_NEARBY_PEOPLE_ERROR_MESSAGE);
        // Clearing before setAdapter means the list starts with no rows when the screen is
        // created.
        this.mWeiboNearbyUsersCarListAdapter.clear();
        this.mCarListNearbyUsers.setAdapter(this.mWeiboNearbyUsersCarListAdapter);
        this.mCarWeiboNearbyUsersWaitingAnimation.setVisible(true);

        mCarSeparator = (CarSeparator) this.findWidgetById(CarR.id.HST_RHMI_WEIBO_NEARBY_PEOPLE_SEP);
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // Each start resets visibility. The error label left by a previous failure is hidden, and
        // the separator, which showErrorMessage hides, is shown again.
        this.mCarListNearbyUsers.setVisible(false);
        this.mCarLableLatestUpdate.setVisible(false);
        this.mCarLableErrorMessage.setVisible(false);
        this.mCarWeiboNearbyUsersWaitingAnimation.setVisible(true);
        this.mCarSeparator.setVisible(true);
        SinaWeiboManager.INSTANCE.getNearbyUsers(this.mWeiboNearbyUsersRequestListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresher is stopped while paused and restarted in onResume.
        this.mWeiboNearbyUserAutoRefresher.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mWeiboNearbyUserAutoRefresher.startObservingUpdatesTimer(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Besides stopping the timer, onStop calls stopThreadPoolNow on the shared manager;
        // neither status list screen in this document does that in its onStop.
        this.mWeiboNearbyUserAutoRefresher.stopTimer();
        SinaWeiboManager.INSTANCE.stopThreadPoolNow();
    }

    /**
     * Hides the waiting label and separator and shows the error label. List and timestamp
     * visibility are left as they were, so on a first-load failure they stay hidden from onStart.
     */
    private void showErrorMessage() {
        this.mCarWeiboNearbyUsersWaitingAnimation.setVisible(false);
        this.mCarSeparator.setVisible(false);
        this.mCarLableErrorMessage.setVisible(true);
    }
    
    /**
     * Handles the first load after onStart; a failed check, parse error or request error all end
     * in showErrorMessage.
     */
    class WeiboNearbyUsersRequestListener extends SinaWeiboRequestListener {

        /**
         * Each listener has its own formatter with a day.month.year, 24-hour hour:minute pattern
         * in English locale; it is used only inside runnables on the car thread.
         */
        private final DateFormat dataFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
        
        @Override
        protected void parseResponse(final String response) {
            WeiboNearbyUserCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (!checkResponse(response)) {
                            showErrorMessage();
                        }
                        else { 
                            // Parsing happens on the car thread together with the widget updates,
                            // so a JSONException can be caught there and shown as an error.
                            JSONObject jsonObj = new JSONObject(response);
                            SinaWeiboUserList userList = SinaWeiboDataParser.parseNearbyUsers(jsonObj);
                            // The parsed list goes into the shared manager before the adapter is
                            // filled from that same list's users.
                            SinaWeiboManager.INSTANCE.setCurrentNearbyUserList(userList);
                            // Clearing and then adding replaces every row, so a shorter result
                            // needs no trimming here.
                            mWeiboNearbyUsersCarListAdapter.clear();
                            mWeiboNearbyUsersCarListAdapter.addItems(userList.getmUserList());
                            String lastUpdatedDateString = dataFormat.format(new Date());
                            WeiboNearbyUserCarActivity.this.mCarLableLatestUpdate.setText(CarR.string.SID_RHMI_WEIBO_TEXT_LAST_UPDATE_AT, new Object[] { lastUpdatedDateString });
                            // One notify covers both the clear and the added rows.
                            mWeiboNearbyUsersCarListAdapter.notifyItemsChanged();
                            WeiboNearbyUserCarActivity.this.mCarListNearbyUsers.setVisible(true);
                            WeiboNearbyUserCarActivity.this.mCarLableLatestUpdate.setVisible(true);
                            WeiboNearbyUserCarActivity.this.mCarWeiboNearbyUsersWaitingAnimation.setVisible(false);

                            // The listener is registered before the image load starts, so
                            // completions from this load are reported to this screen's adapter.
                            SinaWeiboManager.INSTANCE.setImageDownloadListener(mImageDownloadListenser);
                            SinaWeiboManager.INSTANCE.loadMissingProfileImages4NearbyUsers();
                            
                        }
                    }
                    catch (JSONException e) {
                        sLogger.e("Error during parse response %s", e.toString());
                        showErrorMessage();
                    }
                }
            });

        }

        @Override
        protected void handleError(WeiboException e) {
            // The error is logged on the callback's own thread; only the widget change is posted
            // to the car thread.
            sLogger.e("Error during nearby users request %s", String.valueOf(e));
            WeiboNearbyUserCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    showErrorMessage();
                }
            });
        }
    }
    
    /**
     * Handles auto-refresh responses by merging them into the rows already shown.
     */
    class UpdateWeiboNearbyUsersRequestListener extends SinaWeiboRequestListener {

        private final DateFormat dataFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);

        @Override
        protected void parseResponse(final String response) {

            WeiboNearbyUserCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The timestamp is set and shown before checkResponse. A refresh whose
                        // check fails still updates the time but leaves the rows unchanged and
                        // shows no error.
                        String lastUpdatedDateString = dataFormat.format(new Date());
                        WeiboNearbyUserCarActivity.this.mCarLableLatestUpdate.setText(CarR.string.SID_RHMI_WEIBO_TEXT_LAST_UPDATE_AT, new Object[] { lastUpdatedDateString });
                        WeiboNearbyUserCarActivity.this.mCarLableLatestUpdate.setVisible(true);
                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            SinaWeiboUserList userList = SinaWeiboDataParser.parseNearbyUsers(jsonObj);
                            SinaWeiboManager.INSTANCE.setCurrentNearbyUserList(userList);
                            boolean needUpdateNearbyUser = false;
                            int newNearbyUserLength = userList.getUserCount();
                            // For example, with 3 old rows and 5 new users, rows 0 to 2 are
                            // updated, two rows are added and a notify is sent. With equal counts,
                            // only updateItem runs.
                            int currentNearbyUserLength = mWeiboNearbyUsersCarListAdapter.size();
                            SinaWeiboUser user;
                            for (int i = 0; i < newNearbyUserLength; i++) {
                                user = userList.getUserByIndex(i);
                                if (i < currentNearbyUserLength) {
                                    mWeiboNearbyUsersCarListAdapter.updateItem(i, user);
                                    sLogger.d("Update nearby user %s", user.getmScreenName());
                                }
                                else {
                                    needUpdateNearbyUser = true;
                                    mWeiboNearbyUsersCarListAdapter.addItem(user);
                                    sLogger.d("Add nearby user %s", user.getmScreenName());
                                }

                            }
                            // For example, with 5 old rows and 2 new users, rows 4, 3 and 2 are
                            // removed in that order.
                            if (newNearbyUserLength < currentNearbyUserLength) {
                                // remove from the end so the remaining indices stay valid
                                for (int i = currentNearbyUserLength - 1; i >= newNearbyUserLength; i--) {
                                    mWeiboNearbyUsersCarListAdapter.removeItem(i);
                                }
                                needUpdateNearbyUser = true;
                            }

                            if (needUpdateNearbyUser) {
                                mWeiboNearbyUsersCarListAdapter.notifyItemsChanged();
                            }

                            SinaWeiboManager.INSTANCE.setImageDownloadListener(mImageDownloadListenser);
                            SinaWeiboManager.INSTANCE.loadMissingProfileImages4NearbyUsers();
                            
                        }
                    }
                    catch (JSONException e) {
                        sLogger.e("Error during parse response %s", e.toString());
                        showErrorMessage();
                    }
                }
            });

        }

        /**
         * A failed refresh request is ignored; rows and timestamp keep their last values.
         */
        @Override
        protected void handleError(WeiboException e) {

        }
    }

    /**
     * requestData is the hook this subclass supplies. It sends the update listener, so refresh
     * results are merged instead of replacing the list.
     */
    class WeiboNearbyUserAutoRefresher extends AbstractAutoRefresher {

        @Override
        protected void requestData() {
            SinaWeiboManager.INSTANCE.getNearbyUsers(mUpdateWeiboNearbyUsersRequestListener);
        }
    }
}
