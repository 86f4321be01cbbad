package com.sysalio.connected.ui.speechtotext;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.LinkAction;

import java.util.Map;

/**
 * Manages SpeechToTextInputs by adding appropriate listeners to concerning
 * actions.
 */
public class SpeechToTextManager {

    /**
     * Called, when the speech to text input is selected.
     */
    public interface OnSpeechFinishedListener {
        /**
         * This is called, when the user selects a speech to text input.
         * 
         * @param selectedValue
         *            the selected value.
         */
        void onSpeechFinished(String selectedValue);
    }

    /**
     * The result action id is read again on every call to setOnSpeechFinishedListener, and is 0
     * when no dictate action exists.
     */
    private final CarContext mCarContext;

    private OnSpeechFinishedListener mOnSpeechFinishedListener;

    private int mInputResultActionId;

    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // Only the dictate result action is handled; any other action id delivered to this
            // listener is ignored.
            if (actionId == mInputResultActionId) {
                Byte paramId = RhmiParameterType.PARAM_VALUE.toByte();
                // The value under PARAM_VALUE is cast to String, so it must be sent as a string;
                // an absent entry reaches the listener as null.
                String inputString = (String) arguments.get(paramId);
                // The listener field is assigned before the dispatcher registration, so it is set
                // by the time results arrive.
                mOnSpeechFinishedListener.onSpeechFinished(inputString);
            }
        }
    };

    /**
     * Creates an instance of SpeechToTextManager
     * 
     * @param context
     *            the relating car context.
     */
    public SpeechToTextManager(CarContext context) {
        mCarContext = context;
    }

    /**
     * Adds action for the onclick then executes the listener.
     * 
     * @param l
     *            The listener that should be informed if an action was sent to
     *            the Car HU, and a text input was selected.
     */
    public void setOnSpeechFinishedListener(OnSpeechFinishedListener l) {
        mOnSpeechFinishedListener = l;
        // With no dictate action found, the listener is registered under action id 0.
        mInputResultActionId = getInputResultAction();
        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(
                mCarContext.getApplicationName(), "RhmiActionDispatcher");
        actionDispatcher.addActionListener(mInputResultActionId, mOnActionListener);
    }

    /**
     * Returns the result action id of the dictate action, or 0 when the widget manager has none.
     */
    private int getInputResultAction() {
        WidgetManager widgetManger = (WidgetManager) Services.getInstance(mCarContext.getApplicationName(),
                "WidgetManager");
        LinkAction dictAction = widgetManger.findDictateAction();
        int inputResultActionId = 0;
        if (dictAction != null) {
            inputResultActionId = dictAction.getResultActionId();
        }
        return inputResultActionId;
    }

}
