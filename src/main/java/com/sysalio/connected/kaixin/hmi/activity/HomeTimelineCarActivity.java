/*
 * Shows the signed-in user's Kaixin home timeline on a car screen, merging the user's own recent
 * states with friends' news into one time-sorted list. Loading is a chain of three requests:
 * onStart fetches the user, that listener requests the personal states, and that listener requests
 * the news, each step starting only after the previous response parses. Parsed entries go both
 * into the list adapter and into the timeline list held by KaixinManager, and widget changes are
 * posted to the car thread. An auto-refresher reruns the chain while the activity is resumed, and
 * selecting a row opens another car activity with that status.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;
import android.util.Log;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.android.api.StatusAPI;
import com.sysalio.connected.kaixin.connectivity.AbstractAutoRefresher;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.hmi.RHMIHelper;
import com.sysalio.connected.kaixin.hmi.adapter.StatusCarListAdapter;
import com.sysalio.connected.kaixin.model.KaixinPostList;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;
import com.sysalio.connected.kaixin.net.RequestListener;
import com.sysalio.connected.kaixin.util.CompareTime;
import com.sysalio.connected.kaixin.util.KaixinDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTimelineCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.kaixin");

    // 控制按钮
    private CarButton postStatusButton;
    private CarLabel loginErroInfoLabel;// 授权失败提示框
    /**
     * Shown from onStart until the news response has been applied, or until the user request
     * fails.
     */
    private CarLabel waitingAnimationLabel;
    private CarList statusCarList;
    private CarLabel lastUpdatedCarLabel;
    private CarSeparator homeTimelineSeparator;

    /**
     * Holds the rows shown in statusCarList; the news listeners fill it, and row clicks pass on
     * its items.
     */
    private final StatusCarListAdapter statusCarListAdapter = new StatusCarListAdapter();

    private final KaixinGetNewsRequestListsener getNewsRequestListener = new KaixinGetNewsRequestListsener();
    private final KaixinUpdateNewsRequestListsener updateNewsRequestListener = new KaixinUpdateNewsRequestListsener();
    /**
     * Timer-driven refresher; onResume starts it and onPause stops it, both only while
     * authentication is valid.
     */
    private final HomeTimelineAutoRefresher mHomeTimelineAutoRefresher = new HomeTimelineAutoRefresher();

    /**
     * Shared by the personal-state and news listeners: the personal listener replaces it with the
     * user's own states, and the news listener appends friends' news to it before sorting. It is
     * set before the news listener runs because getAllfirends is called from the personal listener
     * after this list is created.
     */
    List<StatusEntity> updateStatusEntities;

    /**
     * The logged-in user as resolved by the user listener, attached to each personal state so
     * those rows use the same KaixinUser kept in the global user list.
     */
    private KaixinUser user;

    @Override
    public int getStateId() {
        return CarR.layout.HomeTimelineState;
    }

    /**
     * Looks up every widget and hides it, so nothing shows until onStart chooses between the
     * loading path and the login error.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        postStatusButton = (CarButton) findWidgetById(CarR.id.homeTimelinePustStatusButton);
        postStatusButton.setVisible(false);
        loginErroInfoLabel = (CarLabel) findWidgetById(CarR.id.homeTimelineErroInfoLogin);
        loginErroInfoLabel.setVisible(false);
        waitingAnimationLabel = (CarLabel) findWidgetById(CarR.id.homeTimelineLoadingLabel);
        waitingAnimationLabel.setVisible(false);
        statusCarList = (CarList) findWidgetById(CarR.id.homeTimelineList);
        statusCarList.setAdapter(statusCarListAdapter);
        statusCarList.setVisible(false);
        statusCarList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int position) {
                // The adapter item at the tapped position is passed as a Serializable under
                // home_timeline_selected_status.
                Bundle info = new Bundle();
                info.putSerializable(
                        "home_timeline_selected_status",
                        statusCarListAdapter.getItem(position));
                startCarActivity(null, info);
            }
        });
        lastUpdatedCarLabel = (CarLabel) findWidgetById(CarR.id.homeTimelineLastUpdated);
        lastUpdatedCarLabel.setVisible(false);
        homeTimelineSeparator = (CarSeparator) findWidgetById(CarR.id.homeTimelineSeparator);
        homeTimelineSeparator.setVisible(false);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // Without valid authentication no request is made and only the login error label appears;
        // otherwise the waiting label stays up while the getUser chain runs.
        if (KaixinManager.INSTANCE.isKaixinAuthenticationValid()) {
            waitingAnimationLabel.setVisible(true);
            getUser();
        } else {
            showLoginErroInfo();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded the same way as onResume, so the timer is only started and stopped while
        // authentication is valid.
        if (KaixinManager.INSTANCE.isKaixinAuthenticationValid()) {
            mHomeTimelineAutoRefresher.stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (KaixinManager.INSTANCE.isKaixinAuthenticationValid()) {
            mHomeTimelineAutoRefresher.startObservingUpdatesTimer(false);
        }
    }

    private void showLoginErroInfo() {
        loginErroInfoLabel.setVisible(true);
    }

    private KaixinPostList getCurrentStatusList() {
        return KaixinManager.INSTANCE.getCurrentHomeTimelineStatusList();
    }

    /**
     * Third step of the load chain: requests the news for the logged-in user, using that user's
     * verify value, and hands the response to a new news listener that merges it with the personal
     * states.
     */
    public void getAllfirends() {
        StatusAPI statusAPI = new StatusAPI(KaixinManager.INSTANCE
                .getmLoggedInUser().getVerify());
        statusAPI.getNews(KaixinManager.INSTANCE.getmLoggedInUser().getUid(),
                20, "", new KaixinGetNewsRequestListsener());
    }

    /**
     * Second step of the load chain: requests the logged-in user's own states, and its listener
     * goes on to getAllfirends.
     */
    public void getPersonal() {
        StatusAPI statusAPI = new StatusAPI(KaixinManager.INSTANCE
                .getmLoggedInUser().getVerify());
        statusAPI.getPersonalState(KaixinManager.INSTANCE.getmLoggedInUser()
                .getUid(), "5", new KaixinGetPersonalStateRequestListener());
    }

    /**
     * First step of the load chain and what each auto-refresh calls: fetches the logged-in user's
     * profile, and its listener goes on to getPersonal.
     */
    public void getUser() {
        StatusAPI statusAPI = new StatusAPI(KaixinManager.INSTANCE
                .getmLoggedInUser().getVerify());
        statusAPI.getUser(KaixinManager.INSTANCE.getmLoggedInUser().getUid(),
                100, new KaixinGetUserRequestLister());
    }

    /**
     * Fills updateStatusEntities from the recordlist array, tagging each entry with user. Only
     * when recordlist is present does it request the news; without it, on a JSON error, or on the
     * inherited no-op IO and error callbacks, the chain stops and the waiting label stays visible.
     */
    class KaixinGetPersonalStateRequestListener extends KaixinRequestListener {
        @Override
        public void parseResponse(String response) {
            // A fresh list on each run, so a refresh does not pile the previous run's states on
            // top.
            updateStatusEntities = new ArrayList<StatusEntity>();
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.has("recordlist")) {
                    JSONArray array = jsonObj
                            .getJSONArray("recordlist");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject inner = array.getJSONObject(i);
                        StatusEntity entity = KaixinDataParser
                                .personalStateparse(inner);
                        // Relies on the user listener having set user before this request was
                        // made.
                        entity.setUser(user);
                        updateStatusEntities.add(entity);
                    }
                    getAllfirends();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the user from the profile response; a missing logo, realname or uid key becomes an
     * empty string.
     */
    class KaixinGetUserRequestLister implements RequestListener {

        @Override
        public void onComplete(String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                String logo = "";
                if (jsonObj.has("logo")) {
                    logo = jsonObj.getString("logo");
                }

                String name = "";
                if (jsonObj.has("realname")) {
                    name = jsonObj.getString("realname");
                }

                String uid = "";
                if (jsonObj.has("uid")) {
                    uid = jsonObj.getString("uid");
                }

                user = new KaixinUser(uid, name, logo);
                // Reuses an entry already in the global user list, keeping its profile image; a
                // user not yet listed gets the default image, is flagged as using it, and is added
                // to the list.
                KaixinUser existedUser = KaixinManager.INSTANCE
                        .getGlobalUserList().getUserById(user.getUid());
                if (existedUser == null) {
                    user.setProfileImageBinary(KaixinManager.INSTANCE
                            .getDefaultProfile());
                    user.setDefaultProfileImage(true);
                    KaixinManager.INSTANCE.getGlobalUserList().addUserToList(
                            user);
                } else {
                    user = existedUser;
                }
                // Only a parsed response moves on to the personal-state request.
                getPersonal();
            } catch (JSONException e) {
                e.printStackTrace();
                showUserRequestFailed();
            }

        }

        /**
         * Failures end the load chain here, hide the waiting animation and show the error label.
         */
        @Override
        public void onIOException(IOException ioex) {
            showUserRequestFailed();
        }

        @Override
        public void onError(Exception error) {
            showUserRequestFailed();
        }

        /**
         * Posted to the car thread like the other widget changes; swaps the waiting label for the
         * error label.
         */
        private void showUserRequestFailed() {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    waitingAnimationLabel.setVisible(false);
                    showLoginErroInfo();
                }
            });
        }
    }

    /**
     * @hide
     */
    class HomeTimelineAutoRefresher extends AbstractAutoRefresher {
        /**
         * Each refresh reruns the whole chain from getUser, so the news listener clears and
         * rebuilds the list instead of adding only new entries.
         */
        @Override
        protected void requestData() {
            if (getCurrentStatusList() != null
                    && getCurrentStatusList().getPostCount() > 0) {
                getCurrentStatusList().getPostById(0).getCtime();
            }
            getUser();
            
        }
    }

    /**
     * Incremental form of the news listener: parses the news array and inserts the entries at the
     * head of both the global list and the adapter, leaving existing rows in place.
     */
    class KaixinUpdateNewsRequestListsener extends KaixinRequestListener {
        @Override
        public void parseResponse(final String response) {

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (checkResponse(response)) {
                            // 获取系统的日期
                            DateFormat dataFormat = new SimpleDateFormat(
                                    "dd.MM.yyyy HH:mm", Locale.ENGLISH);
                            // Taken before parsing, so the last-updated label changes even when
                            // the response brings no news; the format is day.month.year with
                            // 24-hour hours:minutes.
                            String lastUpdatedDateString = dataFormat
                                    .format(new Date());
                            lastUpdatedCarLabel
                                    .setText(
                                            CarR.string.SID_RHMI_TEXT_LAST_UPDATE_AT,
                                            new Object[] { lastUpdatedDateString });

                            JSONObject jsonObj = new JSONObject(response);
                            // 解析批量消息必须加上news
                            List<StatusEntity> newEntities = new ArrayList<StatusEntity>();
                            if (jsonObj.has("news")) {
                                JSONArray array = jsonObj
                                        .getJSONArray("news");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject inner = array.getJSONObject(i);
                                    StatusEntity entity = KaixinDataParser
                                            .parseStatus(inner);
                                    newEntities.add(entity);
                                }

                            }

                            // An empty result changes nothing else and starts no image downloads.
                            if (newEntities.size() != 0) {
                                // 当微博更新时，全局数据刷新
                                getCurrentStatusList()
                                        .addAllStatusEntitiesToList(0,
                                                newEntities);
                                // The listener is set before loading starts, so finished downloads
                                // are applied to this activity's adapter.
                                KaixinManager.INSTANCE
                                        .setImageDownloadListener(imageDownloadListenser);
                                KaixinManager.INSTANCE
                                        .loadMissingProfileImages();
                                if (statusCarListAdapter != null) {
                                    statusCarListAdapter.insertItems(0,
                                            newEntities);
                                    statusCarListAdapter.notifyItemsChanged();
                                }
                            }
                        }
                    } catch (JSONException e) {

                        sLogger.e(e.toString());
                    }
                }
            });

        }
    }

    /**
     * Full reload: clears the adapter and the global timeline list, then refills both with the
     * personal states plus this news, sorted with CompareTime. If the response has no news key,
     * nothing is cleared and the widgets stay as they were.
     */
    class KaixinGetNewsRequestListsener extends KaixinRequestListener {

        @Override
        public void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (checkResponse(response)) {
                            // 获取系统的日期
                            DateFormat dataFormat = new SimpleDateFormat(
                                    "dd.MM.yyyy HH:mm", Locale.ENGLISH);
                            String lastUpdatedDateString = dataFormat
                                    .format(new Date());
                            lastUpdatedCarLabel
                                    .setText(
                                            CarR.string.SID_RHMI_TEXT_LAST_UPDATE_AT,
                                            new Object[] { lastUpdatedDateString });

                            JSONObject jsonObj = new JSONObject(response);
                            // 解析批量消息必须加上news
                            if (jsonObj.has("news")) {
                                JSONArray array = jsonObj
                                        .getJSONArray("news");
                                // Both are cleared and refilled together so their entries stay in
                                // the same order.
                                statusCarListAdapter.clear();
                                getCurrentStatusList().clear();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject inner = array.getJSONObject(i);
                                    StatusEntity entity = KaixinDataParser
                                            .parseStatus(inner);
                                    // Appends to the personal states already collected, so the
                                    // single sort below interleaves own states and friends' news.
                                    updateStatusEntities.add(entity);
                                }

                                CompareTime comparTime = new CompareTime();
                                Collections.sort(updateStatusEntities,
                                        comparTime);
                                // Adds in sorted order to both the adapter and the global list, so
                                // index j names the same entry in each.
                                for (int j = 0; j < updateStatusEntities.size(); j++) {
                                    statusCarListAdapter
                                            .addItem(updateStatusEntities
                                                    .get(j));
                                    getCurrentStatusList()
                                            .addStatusEntityToList(
                                                    updateStatusEntities.get(j));
                                    // Assumes every entry, including news built by parseStatus,
                                    // carries a user.
                                    String profileImageUrl = updateStatusEntities.get(j)
                                            .getUser().getProfileImageUrl();
                                    Log.i("moon", "头像URL = " + profileImageUrl);
                                }

                                // A successful load hides any login error shown earlier.
                                loginErroInfoLabel.setVisible(false);
                                postStatusButton.setVisible(true);
                                homeTimelineSeparator.setVisible(true);
                                statusCarListAdapter.notifyItemsChanged();
                                // 该控件一定要放在statusCarListAdapter.notifyItemsChanged();
                                // 因为必须要有了item的条目才能显示出来，别忘了把这个放到下面
                                statusCarList.setVisible(true);
                                lastUpdatedCarLabel.setVisible(true);
                                // The waiting label from onStart is hidden only here, on the
                                // success path.
                                waitingAnimationLabel.setVisible(false);
                                // Image downloads start after the rows exist, so each finished
                                // image has a row to update.
                                KaixinManager.INSTANCE
                                        .setImageDownloadListener(imageDownloadListenser);
                                KaixinManager.INSTANCE
                                        .loadMissingProfileImages();
                            }

                        }
                    } catch (JSONException e) {
                        sLogger.e(e.toString());
                    }
                }
            });

        }
    }

    /**
     * Receives profile image downloads started by the news listeners and applies each one to the
     * adapter on the car thread.
     */
    private final KaixinManager.KaixinImageDownloadListener imageDownloadListenser = new KaixinManager.KaixinImageDownloadListener() {
        @Override
        public void onImageDownloadFinished(final KaixinUser mUser) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    RHMIHelper.updateImageForUser(mUser, statusCarListAdapter);
                }
            });
        }

        @Override
        public void onNotifyAllImageDownloaded() {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    };

}
