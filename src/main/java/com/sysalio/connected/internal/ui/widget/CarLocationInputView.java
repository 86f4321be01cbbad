/*
 * Widget for the head unit's location input: a Builder supplies the id, text, properties and
 * action id, and setOnInputOkListener registers an inner action listener for that id with the
 * app's RhmiActionDispatcher. When the action fires, that listener pulls the JSON from the
 * arguments, converts it to an AddressInfo and passes it on to the widget's listener.
 */
package com.sysalio.connected.internal.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.ui.model.AddressInfo;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.Map;

/**
 * The location input state of the head unit. Its action delivers the entered address as
 * LocationInput JSON.
 */
public class CarLocationInputView extends CarWidget {

    private final int mActionId;

    private OnInputOkListener mInputOkListener;

    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> args) {
            // The location input key is tried first and the generic value key is the fallback;
            // with neither present, nothing is reported.
            Object json = args.get(RhmiParameterType.ACTION_LOCATION_INPUT.toByte());
            if (json == null) {
                json = args.get(RhmiParameterType.PARAM_VALUE.toByte());
            }
            if (json != null && mInputOkListener != null) {
                // toString is used because the argument map holds plain Objects.
                mInputOkListener.onInputOk(RhmiHelper.jsonToAddressInfo(json.toString()));
            }
        }
    };

    CarLocationInputView(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mActionId = builder.mActionId;
    }

    /**
     * Sets the listener told of the address the user confirmed.
     */
    public void setOnInputOkListener(OnInputOkListener listener) {
        mInputOkListener = listener;
        // Registration waits until a listener is set, and uses getAppName to find this app's
        // dispatcher in Services.
        RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");
        dispatcher.addActionListener(mActionId, mOnActionListener);
    }

    /**
     * Listener for the confirmed address.
     */
    public interface OnInputOkListener {
        void onInputOk(AddressInfo address);
    }

    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Left at 0 unless action is called.
         */
        private int mActionId;

        public Builder action(int val) {
            mActionId = val;
            return this;
        }

        @Override
        public CarLocationInputView build() {
            return new CarLocationInputView(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
