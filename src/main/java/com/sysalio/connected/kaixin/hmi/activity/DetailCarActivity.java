/*
 * Shows one status with its author, its text, and like and comment buttons. onStart takes the
 * status from the bundle key "home_timeline_selected_status", fills the author and text lists, and
 * requests the status's details. The details response sets the like button from "selfup" and
 * enables the comment button only when the "comments" array is non-empty. Pressing like sends a
 * like request; a successful response switches the button to its unlike tooltip and disables it.
 * Pressing comment passes the status on under the same key, the one CommentsActivity reads. onStop
 * empties both lists and disables both buttons until the next details response.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.android.api.StatusAPI;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.hmi.adapter.AuthInfoCarListAdapter;
import com.sysalio.connected.kaixin.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.kaixin");

    private CarList authInfoList;
    private AuthInfoCarListAdapter authInfoCarListAdapter;

    private CarList activityIconsList;

    private CarList detailTextList;
    private StringCarListAdapter detailTextCarListAdapter;

    private CarToolbarButton likeButton;
    private CarToolbarButton commentButton;

    private CarLabel loadingText;
    private CarLabel diaryTitle;

    private StatusEntity currentStatusEntity;

    /**
     * Each listener is created once and reused for every request of its kind that this screen
     * sends.
     */
    private final KaixinGetDetailCountsRequestListsener kaixinGetDetailCountsRequestListsener = new KaixinGetDetailCountsRequestListsener();
    private final KaixinSetUpRequestListsener kaixinSetUpRequestListsener = new KaixinSetUpRequestListsener();

    @Override
    public void onCreate() {
        super.onCreate();

        likeButton = (CarToolbarButton) findWidgetById(CarR.id.kaixinDetailLikeButton);
        likeButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // The guard keeps a press made before any status has arrived from sending a
                // request with no target.
                if (currentStatusEntity != null) {
                    setUp();
                }
            }
        });

        commentButton = (CarToolbarButton) findWidgetById(CarR.id.kaixinDetailCommentButton);
        commentButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                if (currentStatusEntity != null) {
                    Bundle data = new Bundle();
                    data.putSerializable("home_timeline_selected_status", currentStatusEntity);
                    startCarActivity(null, data);
                }
            }
        });

        authInfoList = (CarList) findWidgetById(CarR.id.kaixinDetailAuthInfoList);
        authInfoCarListAdapter = new AuthInfoCarListAdapter();
        // An empty StatusEntity fills the author row before the first start; showAuthInfo replaces
        // it with the real status.
        authInfoCarListAdapter.addItem(new StatusEntity());
        authInfoList.setAdapter(authInfoCarListAdapter);

        activityIconsList = (CarList) findWidgetById(CarR.id.kaixinDetailActivityIconsList);

        diaryTitle = (CarLabel) findWidgetById(CarR.id.kaixinDetailDiaryTitle);

        detailTextList = (CarList) findWidgetById(CarR.id.kaixinDetailTextList);
        detailTextCarListAdapter = new StringCarListAdapter();
        detailTextList.setAdapter(detailTextCarListAdapter);
        // The text list is made visible once here; later onStop only empties it and never hides
        // it.
        detailTextList.setVisible(true);

    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);

        if (data != null && data.containsKey("home_timeline_selected_status")) {
            currentStatusEntity = (StatusEntity) data.getSerializable("home_timeline_selected_status");
        }
        // Shown again with no data (coming back from the comments), the last status is shown
        // again, since onStop cleared the screen.
        if (currentStatusEntity != null) {
            // Disabled until the details response reports whether the user already likes the
            // status, so a like cannot be sent before that state is known.
            likeButton.setEnabled(false);
            // A status without a user stops here, before any request, because updateButtonStatus
            // and setUp both read that user's uid.
            if (currentStatusEntity != null && currentStatusEntity.getUser() != null) {
                KaixinUser user = currentStatusEntity.getUser();
                sLogger.d("Selected user is %s", user.getUsername());
            } else {
                sLogger.e("currentStatusEntity is null!");
                return;
            }

            // This only starts the request; its response sets the buttons later on the car thread.
            updateButtonStatus();
            showAuthInfo();
            showContent();
        }

    }

    private void updateButtonStatus() {
        // Same request that CommentsActivity sends, but here only "selfup" and the size of
        // "comments" are read from the response.
        StatusAPI statusAPI = new StatusAPI(KaixinManager.INSTANCE.getmLoggedInUser()
                .getVerify());
        statusAPI.getDetailInfoAndComments(KaixinManager.INSTANCE.getmLoggedInUser().getUid(),
                currentStatusEntity.getUser().getUid(), currentStatusEntity.getId(),
                currentStatusEntity.getType(), kaixinGetDetailCountsRequestListsener);

    }

    private void setUp() {
        StatusAPI statusAPI = new StatusAPI(KaixinManager.INSTANCE.getmLoggedInUser()
                .getVerify());
        // The argument order differs from getDetailInfoAndComments: here the status id comes
        // before the owner's uid.
        statusAPI.setLike(KaixinManager.INSTANCE.getmLoggedInUser().getUid(),
                currentStatusEntity.getId(), currentStatusEntity.getUser().getUid(),
                currentStatusEntity.getType(), kaixinSetUpRequestListsener);
    }

    @Override
    public void onStop() {
        super.onStop();
        clearAuthInfoUi();
        clearContent();
        resetButtonStatus();
    }

    @Override
    public int getStateId() {
        return CarR.layout.KaixinDetailState;
    }

    private void showAuthInfo() {
        authInfoCarListAdapter.clear();
        // Replaces the placeholder or the previous status, so the author list holds exactly one
        // row.
        authInfoCarListAdapter.addItem(currentStatusEntity);
        authInfoCarListAdapter.notifyItemsChanged();
    }

    private void showContent() {
        detailTextCarListAdapter.clear();
        detailTextCarListAdapter.addItem(currentStatusEntity.getText());
        detailTextCarListAdapter.notifyItemsChanged();
    }

    private void clearAuthInfoUi() {
        authInfoCarListAdapter.clear();
    }

    private void clearContent() {
        detailTextCarListAdapter.clear();
    }

    private void resetButtonStatus() {
        likeButton.setEnabled(false);
        commentButton.setEnabled(false);
    }

    class KaixinSetUpRequestListsener extends KaixinRequestListener {

        @Override
        public void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Only a successful response changes the button; otherwise it keeps its
                        // like tooltip and enabled state, so the press can be repeated.
                        if (checkResponse(response)) {
                            likeButton.setToolTipText(CarR.string.SID_SERVICES_RHMI_KAIXIN_DETAILED_VIEW_CONTENT_CONTROLBAR_UNLIKE);
                            // Disabled after a like, matching the details response's handling of
                            // "selfup" equal to "1", so the same status cannot be liked twice from
                            // this screen.
                            likeButton.setEnabled(false);
                        }
                    } catch (JSONException e) {
                        sLogger.e(e.toString());
                    }
                }
            });

        }

    }

    class KaixinGetDetailCountsRequestListsener extends KaixinRequestListener {

        @Override
        public void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.has("selfup")) {
                                // Any "selfup" value other than the string "1" leaves the button
                                // enabled with the like tooltip.
                                if ("1".equals(jsonObj.getString("selfup"))) {
                                    likeButton
                                            .setToolTipText(CarR.string.SID_SERVICES_RHMI_KAIXIN_DETAILED_VIEW_CONTENT_CONTROLBAR_UNLIKE);
                                    likeButton.setEnabled(false);
                                } else {
                                    likeButton
                                            .setToolTipText(CarR.string.SID_SERVICES_RHMI_KAIXIN_DETAILED_VIEW_CONTENT_CONTROLBAR_I_LIKE);
                                    likeButton.setEnabled(true);
                                }
                            }
                            // Enable the comment button only when there are comments
                            if (jsonObj.has("comments")) {
                                JSONArray commentsArray = jsonObj.getJSONArray("comments");
                                if (commentsArray.length() > 0) {
                                    commentButton.setEnabled(true);
                                } else {
                                    commentButton.setEnabled(false);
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

}
