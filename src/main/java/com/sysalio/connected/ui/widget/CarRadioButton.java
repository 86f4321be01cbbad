package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;

import java.util.Map;

/**
 * RadioButton class for Rhmi communication.
 */
public class CarRadioButton extends CarWidget {

    /**
     * Logger.
     */
    private static final Logger sLogger = Logger.getLogger(
            "connected.library.ui");

    /**
     * Click toggle listener for the button.
     */
    interface OnToggleListener {
        /**
         * Called when the Radio Button's toggled status has been changed.
         *
         * @param radioButton Button that changed state of toggle.
         * @param toggle      New state.
         */
        void onToggle(CarRadioButton radioButton, boolean toggle);
    }

    /**
     * Toggle listener.
     */
    private OnToggleListener mOnToggleListener;

    /**
     * Sets listener for toggle.
     *
     * @param l OnToggleListener value.
     */
    void setOnToggleListener(OnToggleListener l) {
        mOnToggleListener = l;
    }

    /**
     * The state of radio button.
     */
    private boolean mIsChecked;
    /**
     * Flag that shows is button in toggling state.
     */
    private boolean mIsToggling;

    /**
     * Requires setParent to have run first, because the adapter lookup goes through getAppName,
     * which reads the parent activity.
     */
    public void setText(String text) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateDataModel(mTextModelId, text);
    }

    /**
     * Writes to the same text model as setText(String), but sends a text id instead of a literal
     * string.
     */
    public void setText(int textId) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Listener for RHMI events.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // Events for other action ids are ignored. A car-side action only ever checks this
            // button and never unchecks it.
            if (actionId == mActionId) {
                check();

            }
        }
    };

    /**
     * Action listener id.
     */
    private final int mActionId;

    /**
     * Id of the state model.
     */
    private final int mModelId;
    /**
     * Id of the text model.
     */
    private final int mTextModelId;

    /**
     * Method for checking this button.
     *
     * @throws IllegalStateException if the toggle listener tries to clear the check of this
     *                               button while it is toggling.
     */
    void check() throws IllegalStateException {
        // The local state flips to checked before the listener runs, so the group sees this button
        // as checked inside onToggle.
        mIsChecked = true;
        // Set before the callback so that clearCheck on this same button from inside onToggle
        // throws. The group may still call clearCheck on the previously checked button.
        mIsToggling = true;
        try {
            if (mOnToggleListener != null) {
                // When this button belongs to a group, the group clears the old button here, before
                // this button's model is sent to the car.
                mOnToggleListener.onToggle(this, mIsChecked);
            }
            // A rejected model update is only logged. The local state stays checked even if the car
            // model was not updated.
            try {
                ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                        .updateBooleanModel(mModelId, mIsChecked);

            } catch (IllegalArgumentException e) {
                sLogger.e(e, "An exception occurred");
            }
        } finally {
            // Reset only after the model update, so clearCheck is accepted again from this point on.
            mIsToggling = false;
        }
    }

    /**
     * Method for unchecking button.
     *
     * @throws IllegalStateException if is toggling.
     */
    void clearCheck() throws IllegalStateException {
        // Guards against clearing the button that is being checked from inside its own onToggle
        // callback.
        if (mIsToggling) {
            throw new IllegalStateException(
                    "Method can't be called from the onToggle method");
        }
        // Unchecking never calls the toggle listener. Only check() notifies it.
        mIsChecked = false;
        try {
            ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                    .updateBooleanModel(mModelId, mIsChecked); 
            
        } catch (IllegalArgumentException e) {
            sLogger.e(e, "An exception occurred");
        }

    }

    /**
     * Method for determine is button is checked.
     *
     * @return true - if button checked, false - otherwise
     */
    boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setParent(CarActivity parent) throws IllegalStateException {
        // The parent must be set first, because the dispatcher lookup needs getAppName, which
        // reads the parent.
        super.setParent(parent);
        ((RhmiActionDispatcher) Services.getInstance(getAppName(), "RhmiActionDispatcher"))
                .addActionListener(mActionId, mOnActionListener);
    }

    @Override
    public String toDebugString() {
        String debug = super.toDebugString();
        debug += " model = " + mModelId + "\n";
        debug += " textModel = " + mTextModelId + "\n";
        debug += " action = " + mActionId + "\n";
        return debug;
    }

    /**
     * Sets parameters for RadioButton.
     *
     * @param builder - builder object with parameters.
     */
    private CarRadioButton(Builder builder) {
        // The initial checked state is only stored locally. Nothing is sent to the car model until
        // check or clearCheck runs.
        super(builder.getId(), builder.getText(), builder.getProperties());
        mActionId = builder.mActionId;
        mModelId = builder.mModelId;
        mTextModelId = builder.mTextModelId;
        mIsChecked = builder.mIsChecked;
    }

    /**
     * Builder class for Radio Button.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * action.
         */
        private int mActionId;

        /**
         * model.
         */
        private int mModelId;

        /**
         * textModel.
         */
        private int mTextModelId;

        /**
         * isChecked.
         */
        private boolean mIsChecked;

        /**
         * Sets action.
         *
         * @param val val.
         * @return this.
         */
        public Builder action(int val) {
            mActionId = val;
            return this;
        }

        /**
         * Sets model.
         *
         * @param val val.
         * @return this.
         */
        public Builder model(int val) {
            mModelId = val;
            return this;
        }

        /**
         * Sets textModel.
         *
         * @param val val.
         * @return this.
         */
        public Builder textModel(int val) {
            mTextModelId = val;
            return this;
        }

        /**
         * Sets isChecked.
         *
         * @param val val.
         * @return this.
         */
        public Builder isChecked(boolean val) {
            mIsChecked = val;
            return this;
        }

        /**
         * Each call creates a new button from the builder's current values.
         */
        @Override
        public CarRadioButton build() {
            return new CarRadioButton(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
