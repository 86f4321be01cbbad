/*
 * Posts a status text to Kaixin from a car screen and shows whether the post is sending, failed or
 * succeeded. onCreate caches the widgets, and onStart then shows the sending state, reads the text
 * from the bundle and starts the post. The reply reaches the inner listener, which moves to the
 * car thread and picks success or failure from the JSON "ret" field. All visibility changes go
 * through setState, which uses the cached widgets, so it must not run before onCreate.
 */
package com.sysalio.connected.kaixin.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.kaixin.android.api.StatusAPI;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarSeparator;

import org.json.JSONException;
import org.json.JSONObject;

public class KaixinSendingCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");
    
    /**
     * Created once in onCreate and handed to each post request, so every reply for this screen
     * arrives here.
     */
    private KaixinPostRequestListener mKaixinPostRequestListener;

    private CarLabel mKaixinSendingProcessingLabel;
    private CarLabel mKaixinSendingSuccessLabel;
    private CarLabel mKaixinSendingErrorMessageLabel;

    private CarButton mKaixinSendConfirmationOK;

    private CarSeparator mKaixinSendingSeparator;

    private String mPostText = null;

    @Override
    public void onCreate() {
        super.onCreate();

        mKaixinPostRequestListener = new KaixinPostRequestListener();

        // Widgets are looked up once here; setState dereferences these fields on every call.
        mKaixinSendingProcessingLabel =
                (CarLabel) findWidgetById(CarR.id.KaixinSendingProcessingLabel);
        mKaixinSendingSuccessLabel =
                (CarLabel) findWidgetById(CarR.id.KaixinSendingSuccessLabel);
        mKaixinSendingErrorMessageLabel =
                (CarLabel) findWidgetById(CarR.id.KaixinSendingErrorMessageLabel);
        mKaixinSendConfirmationOK = (CarButton) findWidgetById(CarR.id.KaixinSendConfirmationOK);
        mKaixinSendingSeparator =
                (CarSeparator) findWidgetById(CarR.id.KaixinSendingSeparator);
    }

    @Override
    public void onStart(Bundle data) {
      
        super.onStart(data);
        // The sending state is shown first so the waiting animation runs for the whole request.
        setState(STATE.STATE_SENDING);

        // The text must be read before sendPost, or the request goes out with a null or earlier
        // text.
        readBundle(data);

        sendPost();
    }

    @Override
    public int getStateId() {
        return CarR.layout.KaixinSendingState;
    }

    /**
     * This method will read the bundle data.
     * 
     * @param inState bundle holding the text to post
     */
    private void readBundle(Bundle inState) {
        // With a null bundle mPostText keeps its earlier value, which is null on the first start;
        // the key is used as it stands.
        if (inState != null) {
            // get post text
            mPostText = inState.getString("com.sysalio.connected.SinaWeibo.WEIBO_TEXT");

        }

    }

    /**
     * The three looks the screen can take; setState maps each one to widget visibility.
     */
    enum STATE {
        STATE_SENDING, STATE_FAILURE, STATE_SUCCESS
    };

    /**
     * Method is used to manage visual state of the current screen.
     * 
     */
    void setState(STATE st) {

        switch (st) {

            // This is the only state that starts the waiting animation; the other two stop it.
            case STATE_SENDING:
                // show waiting indicator
                mKaixinSendingProcessingLabel.setVisible(true);
                // Turn on Waiting button animation.
                mKaixinSendingProcessingLabel
                        .startWaitingAnimation();
                // hide success indicator
                mKaixinSendingSuccessLabel.setVisible(false);
                // hide error indicator
                mKaixinSendingErrorMessageLabel.setVisible(false);
                // hide okButton
                mKaixinSendConfirmationOK.setVisible(false);
           
                mKaixinSendingSeparator.setVisible(false);

                break;

            // Failure shows only the error label: no OK button and no separator.
            case STATE_FAILURE:
                // hide waiting indicator
                mKaixinSendingProcessingLabel.setVisible(false);
                // Turn off Waiting button animation.
                mKaixinSendingProcessingLabel
                        .stopWaitingAnimation();
                // hide success indicator
                mKaixinSendingSuccessLabel.setVisible(false);
                // show error indicator
                mKaixinSendingErrorMessageLabel.setVisible(true);
                // hide okButton
                mKaixinSendConfirmationOK.setVisible(false);
                
                mKaixinSendingSeparator.setVisible(false);
                break;

            // Success is the only state that shows the OK button and the separator.
            case STATE_SUCCESS:
                // hide waiting indicator
                mKaixinSendingProcessingLabel.setVisible(false);
                // Turn off Waiting button animation.
                mKaixinSendingProcessingLabel
                        .stopWaitingAnimation();
                // show success indicator
                mKaixinSendingSuccessLabel.setVisible(true);
                // hide error indicator
                mKaixinSendingErrorMessageLabel.setVisible(false);
                // show okButton
                mKaixinSendConfirmationOK.setVisible(true);
              
                mKaixinSendingSeparator.setVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Both the verify value and the uid come from the user logged in through KaixinManager. The
     * result arrives in mKaixinPostRequestListener.
     */
    private void sendPost() {
        // Both calls dereference the logged-in user directly, so a user must be logged in through
        // KaixinManager before this screen starts.
        StatusAPI statusAPI = new StatusAPI(
                KaixinManager.INSTANCE.getmLoggedInUser().getVerify());
        statusAPI.postKaixinStatus(
                KaixinManager.INSTANCE.getmLoggedInUser().getUid(), mPostText,
                mKaixinPostRequestListener);
    }

    class KaixinPostRequestListener extends KaixinRequestListener {
        @Override
        protected void parseResponse(final String response) {

            // The reply may come in on another thread, so the widget changes are posted to the car
            // thread.
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If checkResponse rejects the reply, or there is no "ret" field, no state
                        // is set and the sending state stays.
                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.has("ret")) {
                                
                                // A "ret" of 1 means success and any other integer, such as 0,
                                // means failure; a "ret" that is not an integer throws
                                // JSONException and also ends in failure.
                                if (jsonObj.getInt("ret") == 1) {
                                    setState(STATE.STATE_SUCCESS);
                                } else {
                                    setState(STATE.STATE_FAILURE);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A parse error is logged and shown as a failure.
                        sLogger.e(e.toString());
                        setState(STATE.STATE_FAILURE);
                    }
                }
            });
            
        }
    }
}
