/*
 * Base for car screens that show a list of Weibo statuses. onCreate finds the widgets using ids
 * that subclasses supply. While the screen is resumed, StatusListAutorefresher forwards its data
 * requests to the subclass's requestDataInAutoRefresher. StatusListRequestListener handles a full
 * load: it rebuilds both the adapter and getCurrentStatusList(), then shows either the list or the
 * error label. UpdateStatusListRequestListener handles a refresh by passing the JSON array to
 * updateCarListAdapter. Every callback posts its work with runOnCarThread before it touches
 * widgets or the adapter.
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
import com.sysalio.connected.sinaweibo.hmi.adapter.StatusCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.weibo.sdk.android.WeiboException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractStatusListCarActivity extends CarActivity {

    protected static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");
    /**
     * The pattern is day.month.year followed by a 24-hour time. It is only used inside runnables
     * posted to the car thread.
     */
    private static final DateFormat CREATED_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm",
            Locale.ENGLISH);

    protected CarLabel waitingAnimationLabel;
    protected CarLabel lastUpdatedCarLabel;
    protected CarLabel errorMessageCarLabel;
    protected CarList statusCarList;
    protected StatusCarListAdapter statusCarListAdapter = new StatusCarListAdapter();
    /**
     * Both request-result runnables compare themselves to this field by identity. If the field
     * points to a different listener, answers that arrive at the old listener are dropped.
     */
    protected StatusListRequestListener statusListRequestListener = new StatusListRequestListener();
    protected UpdateStatusListRequestListener updateStatusListRequestListener =
            new UpdateStatusListRequestListener();
    protected StatusListAutorefresher statusListAutorefresher = new StatusListAutorefresher();
    /**
     * Of the three callbacks, only onImageDownloadFinished does anything. It refreshes the adapter
     * rows of the user whose picture arrived.
     */
    protected SinaWeiboManager.SinaWeiboImageDownloadListener imageDownloadListenser =
            new SinaWeiboManager.SinaWeiboImageDownloadListener() {

                @Override
                public void onPostDetailImageDownloadFinished(CarImage statusImage,
                        Bitmap imageBitmap) {
                    // nothing to do here.
                }

                @Override
                public void onNotifyAllImageDownloaded() {
                    // nothing to do in this activity
                }

                @Override
                public void onImageDownloadFinished(final SinaWeiboUser mUser) {
                    // The adapter is only touched on the car thread, so the update is posted there
                    // instead of being run on the caller's thread.
                    getCarApplication().runOnCarThread(new Runnable() {

                        @Override
                        public void run() {
                            RHMIHelper.updateImageForUser(mUser, statusCarListAdapter);
                        }

                    });
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        waitingAnimationLabel = (CarLabel) findWidgetById(getWaitingLabelId());
        // The waiting label starts hidden with its animation stopped. Subclasses turn it on when
        // they begin a request.
        showWaitingAnimationLabel(false);
        statusCarList = (CarList) findWidgetById(getStatusListId());
        statusCarList.setAdapter(statusCarListAdapter);
        statusCarList.setVisible(false);
        lastUpdatedCarLabel = (CarLabel) findWidgetById(getLastUpdatedLabelId());
        lastUpdatedCarLabel.setVisible(false);
        // A subclass returns -1 when its screen has no error label. The field then stays null, and
        // showErrorMessage does nothing.
        if (getErrorMessagelabelId() != -1) {
            errorMessageCarLabel = (CarLabel) findWidgetById(getErrorMessagelabelId());
            errorMessageCarLabel.setVisible(false);
        }
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // Hiding the list and the error label on every start stops the previous visit's content
        // from showing. Only a successful full load makes the list visible again.
        if (errorMessageCarLabel != null) {
            errorMessageCarLabel.setVisible(false);
        }
        if (statusCarList != null) {
            statusCarList.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on each resume and again after each full load, so image
        // results reach this screen's adapter.
        SinaWeiboManager.INSTANCE.setImageDownloadListener(this.imageDownloadListenser);
        this.statusListAutorefresher.startObservingUpdatesTimer(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer stops on pause as well as on stop, so no refresh requests go out while the
        // screen is not in front.
        this.statusListAutorefresher.stopTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.statusListAutorefresher.stopTimer();
        // On stop the manager's thread pool is also halted, which may end downloads that are still
        // running.
        SinaWeiboManager.INSTANCE.stopThreadPoolNow();
    }

    protected abstract int getWaitingLabelId();

    protected abstract int getStatusListId();

    protected abstract int getLastUpdatedLabelId();

    protected abstract int getErrorMessagelabelId();

    /**
     * Full loads clear and refill this model in step with the adapter, in the same order.
     */
    protected abstract SinaWeiboPostList getCurrentStatusList();

    /**
     * Called through StatusListAutorefresher.requestData.
     */
    protected abstract void requestDataInAutoRefresher();

    /**
     * Receives the raw array from a refresh response, under either "favorites" or "statuses".
     * Merging it into the list is left to the subclass.
     */
    protected abstract void updateCarListAdapter(JSONArray statusesJsonArray);

    /**
     * Empty hook. It runs after a full load is parsed but before the list is made visible, so
     * subclasses can adjust items first.
     */
    protected void onStatusListFinished() {

    }

    /**
     * When the label exists, the waiting label, the timestamp and the list are all hidden, so only
     * the error stays on screen.
     */
    private void showErrorMessage() {
        if (errorMessageCarLabel != null) {
            showWaitingAnimationLabel(false);
            lastUpdatedCarLabel.setVisible(false);
            statusCarList.setVisible(false);
            errorMessageCarLabel.setVisible(true);
        }
    }

    /**
     * The animation and the visibility are always switched together.
     */
    protected void showWaitingAnimationLabel(boolean show) {
        if (show) {
            waitingAnimationLabel.startWaitingAnimation();
        } else {
            waitingAnimationLabel.stopWaitingAnimation();
        }
        waitingAnimationLabel.setVisible(show);
    }

    class StatusListAutorefresher extends AbstractAutoRefresher {

        @Override
        protected void requestData() {
            requestDataInAutoRefresher();
        }
    }

    /**
     * A failed refresh is ignored because handleError is empty. The list already shown stays as it
     * is.
     */
    class UpdateStatusListRequestListener extends SinaWeiboRequestListener {

        @Override
        protected void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The timestamp is set before checkResponse, so it shows the time of the
                        // attempt even when the response is rejected.
                        String lastUpdatedDateString = CREATED_DATE_FORMAT.format(new Date());
                        lastUpdatedCarLabel.setText(CarR.string.SID_RHMI_WEIBO_TEXT_LAST_UPDATE_AT, new Object[]{lastUpdatedDateString});

                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            // favorites.json answers under "favorites", the timelines under
                            // "statuses".
                            String listName = jsonObj.has("favorites") ? "favorites" : "statuses";
                            // If neither key is present, the adapter is left untouched.
                            if (jsonObj.has(listName)) {
                                JSONArray statusesJsonArray =
                                        jsonObj.getJSONArray(listName);
                                updateCarListAdapter(statusesJsonArray);
                                // Profile images for users that came in with the new entries are
                                // fetched after the adapter has been updated.
                                SinaWeiboManager.INSTANCE.loadMissingProfileImages();
                            }
                        }

                    } catch (JSONException e) {
                        sLogger.e("%s", e);
                    }
                }
            });

        }

        @Override
        protected void handleError(WeiboException e) {
        }

    }

    class StatusListRequestListener extends SinaWeiboRequestListener {

        @Override
        protected void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // A listener that a newer full load has replaced answers an older request
                    // (the group shown before): its answer would overwrite the newer list.
                    if (StatusListRequestListener.this != statusListRequestListener) {
                        return;
                    }
                    try {
                        // A rejected response replaces the whole screen with the error label, if
                        // the subclass has one.
                        if (!checkResponse(response)) {
                            showErrorMessage();
                        } else {
                            String lastUpdatedDateString = CREATED_DATE_FORMAT.format(new Date());
                            lastUpdatedCarLabel
                                    .setText(CarR.string.SID_RHMI_WEIBO_TEXT_LAST_UPDATE_AT, new Object[]{lastUpdatedDateString});
                            JSONObject jsonObj = new JSONObject(response);
                            // "statuses" is tried first and "favorites" second. If neither key
                            // exists, nothing is cleared and the old items are shown again.
                            if (jsonObj.has("statuses")) {
                                parseStatuesList(jsonObj, "statuses");
                            } else if (jsonObj.has("favorites")) {
                                parseStatuesList(jsonObj, "favorites");
                            }
                            // The order matters: the hook runs first, then the timestamp and list
                            // become visible, and the spinner stops.
                            onStatusListFinished();
                            lastUpdatedCarLabel.setVisible(true);
                            showWaitingAnimationLabel(false);
                            statusCarListAdapter.notifyItemsChanged();
                            statusCarList.setVisible(true);
                            SinaWeiboManager.INSTANCE.setImageDownloadListener(imageDownloadListenser);
                            SinaWeiboManager.INSTANCE.loadMissingProfileImages();
                        }
                    } catch (JSONException e) {
                        sLogger.e("Error during parse reponse %s", e.toString());
                    }
                }
            });

        }

        /**
         * Both the adapter and the model are cleared before the array is read. Any exception stops
         * the loop and leaves the entries parsed so far. For example, an array of three with a bad
         * second entry leaves one item.
         */
        private void parseStatuesList(JSONObject jsonObj, String listName) {
            try {
                sLogger.d("Get status list successfully and start to parse responese!");
                statusCarListAdapter.clear();
                getCurrentStatusList().clear();
                JSONArray statusesJsonArray = jsonObj.getJSONArray(listName);
                for (int i = 0; i < statusesJsonArray.length(); i++) {
                    JSONObject statusJson = statusesJsonArray.getJSONObject(i);
                    // favorite entries wrap the actual status object
                    if (statusJson.has("status")) {
                        statusJson = statusJson.getJSONObject("status");
                    }
                    StatusEntity statusEntity = SinaWeiboDataParser.parseStatus(statusJson);
                    statusCarListAdapter.addItem(statusEntity);
                    getCurrentStatusList().addStatusEntityToList(statusEntity);
                }
            } catch (Exception e) {
                sLogger.e("Error during parse reponse %s", e.toString());
            }

        }

        @Override
        protected void handleError(WeiboException e) {
            // The stale-listener check is repeated for errors. The log line is written at once on
            // the calling thread, before the posted runnable runs.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    if (StatusListRequestListener.this != statusListRequestListener) {
                        return;
                    }
                    showErrorMessage();
                }

            });
            sLogger.e("Error during get status list with status code = %d   ---- %s",
                    e.getStatusCode(), e.toString());
        }

    }

}
