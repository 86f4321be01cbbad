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
 * The CarCheckbox is used to allow the user to set a true/false state. A text in bigger font
 * indicates the purpose of the checkbox. In the left top corner the state is represented. If the
 * state is true the state view is green something like a lamp, otherwise it is grey.
 * <p/>
 * If the widget is used inside a CarToggleButtonGroup, the CarToggleButtonGroup will be
 * responsible to unselect the other buttons in the group when one of the components is selected. A
 * CarToggleButtonGroup is used to group together some CarCheckbox elements to create groups of
 * butons where only one of them can be selected at a time.
 * <p>
 * There is no reason to use the setChecked(false) method when using a CarToggleButtonGroup, but you
 * can use the setChecked(true) method to set the state of the CarCheckbox to selected.
 * <p>
 * When adding new buttons to the CarToggleButtonGroup with not selected buttons the group selection
 * is cleared and no items will be selected.
 * <p>
 * A click on the CarCheckbox switches state automatically between true and false. To add an
 * OnChekedChangeListener the function {@link #setOnCheckedChangeListener(OnCheckedChangeListener)}
 * is used. The following method will be called when a click was made on the CarCheckbox:
 * {@link OnCheckedChangeListener#onCheckedChanged(CarCheckbox, boolean)}
 * <p>
 * To programmatically set the status of the CarCheckbox the function
 * {@link #setChecked(boolean isChecked)} can be used.
 *
 */
public class CarCheckbox extends CarWidget {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * The interface for handling check events on the CarCheckBox.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called with the checkChanged event.
         *
         * @param cb the checkbox which has a state change.
         * @param isChecked the new value isChecked of the checkbox.
         */
        void onCheckedChanged(CarCheckbox cb, boolean isChecked);
    }

    /**
     * A head unit click flips the local state first, then reports the new value. The listener is
     * optional.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // toggle() runs before the callback, so the listener sees the new state and the model
            // has already been updated.
            toggle();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(CarCheckbox.this, mIsChecked);
            }
        }
    };

    private final int mActionId;
    private final int mModelId;
    private final int mTextModelId;
    private boolean mIsChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Set the checkChanged listener to get the callbacks with the check events on CarCheckBox.
     *
     * @param l the listener to set
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener l)
            throws IllegalArgumentException {
        // This replaces any earlier listener. Passing null disables the callback without an error.
        mOnCheckedChangeListener = l;
    }

    /**
     * Returns the status of the checkbox.
     *
     * @return the status of the checkbox.
     */
    public boolean isChecked() {
        return mIsChecked;
    }

    /**
     * Changes the check state of the checkbox.
     *
     * @param isChecked the new state of the checkbox.
     */
    public void setChecked(boolean isChecked) {
        // The local state is set before the model update. If the update throws
        // IllegalArgumentException, the exception is logged, and isChecked() still returns the new
        // value.
        mIsChecked = isChecked;
        try {
            ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                    .updateBooleanModel(mModelId, mIsChecked);
        } catch (IllegalArgumentException e) {
            sLogger.e(e, "An exception occurred");
        }
    }

    /**
     * Toggles the current status of the checkbox.
     * <p>
     * The following code:
     *
     * <pre>
     * CarCheckbox cb = new CarCheckbox.Builder().isChecked(false).build();
     * cb.toggle();
     * Log.d(&quot;Should now be true: &quot; + cb.isChecked());
     * </pre>
     *
     * produces the output:<br/>
     * "Should now be true: true"
     */
    public void toggle() {
        // This goes through setChecked, so a toggle also updates the head unit model.
        setChecked(!mIsChecked);
    }

    /**
     * Changes the text of the CarCheckbox.
     *
     * @param text the new string to set
     */
    public void setText(String text) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateDataModel(mTextModelId, text);
    }

    /**
     * Changes the text of the CarCheckbox.
     *
     * @param textId the string resource id to set
     */
    public void setText(int textId) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateTextIdModel(mTextModelId, textId);
    }

    /**
     * The action listener is registered here, not in the constructor. getAppName() is used only
     * after super.setParent has run. Each call registers again.
     */
    @Override
    public void setParent(CarActivity parent) throws IllegalStateException {
        super.setParent(parent);
        ((RhmiActionDispatcher) Services
                .getInstance(getAppName(), "RhmiActionDispatcher"))
                .addActionListener(mActionId, mOnActionListener);
    }

    @Override
    public String toDebugString() {
        // This appends the model and action ids, one per line, to the inherited debug text.
        String toString = super.toDebugString();
        toString += " model = " + mModelId + "\n";
        toString += " textModel = " + mTextModelId + "\n";
        toString += " action = " + mActionId + "\n";
        return toString;
    }

    /**
     * Class used to create a CarCheckbox.
     *
     * @see CarCheckbox
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mActionId;
        private int mModelId;
        private int mTextModelId;
        private boolean mIsChecked;

        @Override
        public CarCheckbox build() {
            return new CarCheckbox(this);
        }

        public Builder action(int val) {
            mActionId = val;
            return this;
        }

        public Builder model(int val) {
            mModelId = val;
            return this;
        }

        public Builder textModel(int val) {
            mTextModelId = val;
            return this;
        }

        public Builder isChecked(boolean val) {
            mIsChecked = val;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * The builder's initial state is kept only locally. It is not pushed to the model until
     * setChecked or toggle is called.
     */
    private CarCheckbox(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mActionId = builder.mActionId;
        mModelId = builder.mModelId;
        mTextModelId = builder.mTextModelId;
        mIsChecked = builder.mIsChecked;
    }
}
