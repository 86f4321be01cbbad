/*
 * Sends a post or a repost to Sina Weibo and shows progress, then success or failure, on the car
 * display. Each onStart resets the screen to sending, reads the text and status id from the start
 * bundle, and issues one request through SinaWeiboManager. A status id of 0 means a new post with
 * the text; any other id reposts that status with an empty comment. The listener's callbacks
 * switch the screen state on the car thread through setState, the only place these widgets change
 * visibility.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboSendingCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    /**
     * One listener instance serves both post and repost requests.
     */
    private WeiboRepostRequestListener mWeiboRepostRequestListener;

    private CarLabel mWeiboSendingProcessingLabel;
    private CarLabel mWeiboSendingSuccessLabel;
    private CarLabel mWeiboSendingErrorMessageLabel;
    private CarSeparator mWeiboSendingSeparator;
    private CarButton mWeiboSendConfirmationOK;

    /**
     * Both keep their values from the previous start when a later start has a null bundle, because
     * readBundle writes them only for a non-null bundle.
     */
    private String mPostText = null;
    private long mStatusId = 0l;

    @Override
    public void onCreate() {
        super.onCreate();

        mWeiboRepostRequestListener = new WeiboRepostRequestListener();

        mWeiboSendingProcessingLabel = (CarLabel)findWidgetById(CarR.id.WeiboSendingProcessingLabel);
        mWeiboSendingSuccessLabel = (CarLabel)findWidgetById(CarR.id.WeiboSendingSuccessLabel);
        mWeiboSendingErrorMessageLabel = (CarLabel)findWidgetById(CarR.id.WeiboSendingErrorMessageLabel);
        mWeiboSendConfirmationOK = (CarButton)findWidgetById(CarR.id.WeiboSendConfirmationOK);
        mWeiboSendingSeparator = (CarSeparator)findWidgetById(CarR.id.WeiboSendingSeparator);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);

        // reset to sending state
        setState(STATE.STATE_SENDING);

        readBundle(data);

        sendPost();
    }

    @Override
    public int getStateId() {
        return CarR.layout.WeiboSendingState;
    }

    /*
     * Read extras from the given bundle
     */
    private void readBundle(Bundle data) {
        if (data != null) {
            mPostText = data.getString("com.sysalio.connected.sinaweibo.WEIBO_TEXT");
            // getLong returns 0 when the key is absent, which makes sendPost choose a new post;
            // the template list screen, for example, sets only the text.
            mStatusId = data.getLong("com.sysalio.connected.sinaweibo.STATUS_ID");
        }
    }

    // Posting state.
    enum STATE {
        STATE_SENDING, STATE_FAILURE, STATE_SUCCESS
    };

    /*
     * Set the display state of this activity.
     *
     * @param st The state to set.
     */
    void setState(STATE st) {
        // Only STATE_SUCCESS shows the OK button and the separator; STATE_FAILURE shows just the
        // error label, and both stop the waiting animation that STATE_SENDING starts.
        switch (st) {
            case STATE_SENDING:
                mWeiboSendingProcessingLabel.setVisible(true);
                mWeiboSendingProcessingLabel.startWaitingAnimation();
                mWeiboSendingSuccessLabel.setVisible(false);
                mWeiboSendingErrorMessageLabel.setVisible(false);
                mWeiboSendConfirmationOK.setVisible(false);
                mWeiboSendingSeparator.setVisible(false);
                break;
            case STATE_FAILURE:
                mWeiboSendingProcessingLabel.setVisible(false);
                mWeiboSendingProcessingLabel.stopWaitingAnimation();
                mWeiboSendingSuccessLabel.setVisible(false);
                mWeiboSendingErrorMessageLabel.setVisible(true);
                mWeiboSendConfirmationOK.setVisible(false);
                mWeiboSendingSeparator.setVisible(false);
                break;
            case STATE_SUCCESS:
                mWeiboSendingProcessingLabel.setVisible(false);
                mWeiboSendingProcessingLabel.stopWaitingAnimation();
                mWeiboSendingSuccessLabel.setVisible(true);
                mWeiboSendingErrorMessageLabel.setVisible(false);
                mWeiboSendConfirmationOK.setVisible(true);
                mWeiboSendingSeparator.setVisible(true);
                break;
        }
    }

    private void sendPost() {
        if (0 == mStatusId) { // Post.
            SinaWeiboManager.INSTANCE.postWeiboStatus(mPostText, mWeiboRepostRequestListener);
        } else { // Repost.
            // The repost comment is an empty string, so mPostText is not sent on this path.
            SinaWeiboManager.INSTANCE.rePostWeiboStatus(mStatusId, "", mWeiboRepostRequestListener);
        }
    }

    class WeiboRepostRequestListener extends SinaWeiboRequestListener {

        @Override
        protected void parseResponse(final String response) {
            // Success is shown only when the reply parses to a non-null status entity; a null
            // entity or a JSONException only logs, and the screen stays in the sending state.
            WeiboSendingCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {

                        // Show success only if the response parses as a status.
                        JSONObject jsonObj = new JSONObject(response);

                        StatusEntity post = SinaWeiboDataParser.parseStatus(jsonObj);

                        if (post != null) {
                            setState(STATE.STATE_SUCCESS);
                        }
                    } catch (JSONException e) {
                        sLogger.e(e.toString());
                    }
                }
            });
        }

        @Override
        public void onIOException(IOException e) {

            WeiboSendingCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // display error message.
                    setState(STATE.STATE_FAILURE);
                }
            });
        }

        @Override
        protected void handleError(WeiboException e) {
        }

        @Override
        public void onError(WeiboException e) {
            WeiboSendingCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // display generic error message.
                    setState(STATE.STATE_FAILURE);
                }
            });
        }
    }
}
