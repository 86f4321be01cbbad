/*
 * Lists the comments on a status. onStart takes the status from the bundle key
 * "home_timeline_selected_status", shows a waiting label and asks StatusAPI for the status's
 * details and comments. When the response arrives, KaixinGetCommentsRequestListsener fills the
 * list and a header holding the comment count on the car thread. Parsed comments also go into
 * KaixinManager's current comment list. The image listener registered afterwards refreshes rows as
 * profile pictures finish downloading. Choosing a row passes that comment on under
 * "selected_comment", the key CommentDetailCarActivity reads.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.android.api.StatusAPI;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.hmi.RHMIHelper;
import com.sysalio.connected.kaixin.hmi.adapter.CommentListCarListAdapter;
import com.sysalio.connected.kaixin.hmi.adapter.CommentsHeaderCarListAdapter;
import com.sysalio.connected.kaixin.model.KaixinComment;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;
import com.sysalio.connected.kaixin.util.KaixinDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends CarActivity {

    /** Create the logger for this class. */
    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    /**
     * Gets one placeholder item in onCreate, so the header list has a single row; later only its
     * comment count changes.
     */
    private final CommentsHeaderCarListAdapter commentsHeaderCarListAdapter = new CommentsHeaderCarListAdapter();
    private final CommentListCarListAdapter commentListCarListAdapter = new CommentListCarListAdapter();
    private CarList commentsHeaderCarList;
    private CarList commentListCarList;
    private CarLabel waitingAnimationLabel;
    private StatusEntity currentStatusEntity;
    private final KaixinGetCommentsRequestListsener getCommentsRequestListener = new KaixinGetCommentsRequestListsener();
    /**
     * Registered with KaixinManager only after a comments response was parsed.
     * onImageDownloadFinished moves the row update onto the car thread, while
     * onNotifyAllImageDownloaded refreshes the adapter directly on the thread that calls it.
     */
    private final KaixinManager.KaixinImageDownloadListener imageDownloadListenser = new KaixinManager.KaixinImageDownloadListener() {

        @Override
        public void onImageDownloadFinished(final KaixinUser mUser) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    RHMIHelper.updateImageForUser(mUser, commentListCarListAdapter);
                }
            });
        }

        @Override
        public void onNotifyAllImageDownloaded() {
            commentListCarListAdapter.notifyItemsChanged();
        }

    };

    @Override
    public void onCreate() {
        super.onCreate();

        // The added Object carries no status data; it only gives the header adapter its one item.
        commentsHeaderCarListAdapter.addItem(new Object());
        commentsHeaderCarList = (CarList) findWidgetById(CarR.id.kaixinCommentsHeaderList);
        commentsHeaderCarList.setAdapter(commentsHeaderCarListAdapter);

        commentListCarList = (CarList) findWidgetById(CarR.id.kaixinCommentsCommentsList);
        commentListCarList.setAdapter(commentListCarListAdapter);

        commentListCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carList, int index) {
                Bundle data = new Bundle();
                // index is the clicked row, so it selects from the same adapter that parseResponse
                // filled in response order.
                KaixinComment commnent = commentListCarListAdapter.getItem(index);
                data.putSerializable("selected_comment", commnent);
                startCarActivity(null, data);
            }
        });

        waitingAnimationLabel = (CarLabel) findWidgetById(CarR.id.kaixinCommentsLoadingLabel);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // A request is made for the status passed in, or, when the screen is shown again with no
        // data (coming back from a comment), for the last status shown, since onStop cleared the
        // lists.
        if (data != null && data.containsKey("home_timeline_selected_status")) {
            currentStatusEntity = (StatusEntity) data
                    .getSerializable("home_timeline_selected_status");
        }
        if (currentStatusEntity != null) {
            waitingAnimationLabel.setVisible(true);
            // Both the verify value and the uid are read from the logged-in user, so a user must
            // be logged in before this screen starts with a status. Each start sends a new
            // request, and the list is refilled only when its response arrives.
            StatusAPI statusAPI = new StatusAPI(KaixinManager.INSTANCE.getmLoggedInUser()
                    .getVerify());
            statusAPI.getDetailInfoAndComments(KaixinManager.INSTANCE.getmLoggedInUser().getUid(),
                    currentStatusEntity.getUser().getUid(), currentStatusEntity.getId(),
                    currentStatusEntity.getType(), getCommentsRequestListener);
        }
    }

    @Override
    public int getStateId() {
        return CarR.layout.KaixinCommentsState;
    }

    @Override
    public void onStop() {
        super.onStop();
        clearContent();
    }

    private void clearContent() {
        // Resets only the count and the comment list; the header's placeholder item stays for the
        // next start.
        commentsHeaderCarListAdapter.setCommentCount(0);
        commentListCarListAdapter.clear();
    }

    /**
     * Handles the details-and-comments response; parseResponse posts all widget and adapter work
     * to the car thread.
     */
    class KaixinGetCommentsRequestListsener extends KaixinRequestListener {

        @Override
        public void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A response that fails checkResponse or has no "comments" key changes
                        // nothing, so the waiting label stays visible.
                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.has("comments")) {
                                JSONArray commentsJsonArray = jsonObj.getJSONArray("comments");
                                // Clearing before the loop makes the list hold only this
                                // response's comments, even if an earlier response already filled
                                // it.
                                commentListCarListAdapter.clear();
                                for (int i = 0; i < commentsJsonArray.length(); i++) {
                                    JSONObject commentJson = commentsJsonArray.getJSONObject(i);
                                    KaixinComment comment = KaixinDataParser.parseComment(commentJson);
                                    commentListCarListAdapter.addItem(comment);
                                    // Each comment is appended to KaixinManager's shared comment
                                    // list as well as to this screen's adapter.
                                    KaixinManager.INSTANCE.getCurrentCommentList().addCommentToList(comment);
                                }

                                commentListCarList.setVisible(true);
                                commentListCarListAdapter.notifyItemsChanged();

                                // The count is the adapter size after the loop; for example, a
                                // "comments" array of three entries gives a header count of 3.
                                commentsHeaderCarListAdapter.setCommentCount(commentListCarListAdapter
                                        .size());
                                commentsHeaderCarListAdapter.notifyItemsChanged();
                                commentsHeaderCarList.setVisible(true);
                                waitingAnimationLabel.setVisible(false);

                                // Set the new image dowload listener and load
                                // missing profile images
                                KaixinManager.INSTANCE.setImageDownloadListener(imageDownloadListenser);
                                // The listener is registered before loading starts, so downloads
                                // that finish during loading reach this screen's adapter.
                                KaixinManager.INSTANCE.loadMissingProfileImages();
                            }
                        }
                    } catch (JSONException e) {
                        // On a parse error the comments added so far are shown and the waiting
                        // label is hidden.
                        sLogger.e(e.toString());
                        commentListCarList.setVisible(true);
                        commentListCarListAdapter.notifyItemsChanged();
                        waitingAnimationLabel.setVisible(false);
                    }

                }
            });

        }

    }

}
