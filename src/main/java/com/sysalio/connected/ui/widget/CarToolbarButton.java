package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;

/**
 * Button class for RHMI communication. Can be added to the toolbar. Has state checked/unchecked
 * too.
 */
public class CarToolbarButton extends CarButton {
    /**
     * Current checked state of the button.
     */
    private boolean mIsChecked;
    /**
     * ToolTip text.
     */
    private final String mToolTipText;
    /**
     * ToolTip text model id (if specified).
     */
    private final int mToolTipModelId;

    /**
     * Set's tooltip text.
     *
     * @param text text to use.
     */
    public void setToolTipText(String text) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateDataModel(mToolTipModelId, text);
    }

    /**
     * Set's tooltip text.
     *
     * @param textId id of the text.
     */
    public void setToolTipText(int textId) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateTextIdModel(mToolTipModelId, textId);
    }


    /**
     * Checks if button checked.
     *
     * @return true - button is checked, false - otherwise
     */
    public boolean isChecked() {
        return mIsChecked;
    }

    /**
     * Set's checked state.
     *
     * @param isChecked new checked state
     */
    public void setChecked(boolean isChecked) {
        // Stored locally before the CHECKED property is sent on the widget id itself, not through
        // a model.
        mIsChecked = isChecked;
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .setProperty(getId(), RhmiPropertyType.CHECKED, mIsChecked);
    }

    /**
     * Sets parameters for CarToolbarButton.
     *
     * @param builder - builder object with parameters.
     */
    private CarToolbarButton(Builder builder) {
        // CarButton's constructor takes the shared settings. Only the tooltip fields are read
        // here.
        super(builder);
        mToolTipText = builder.mToolTipText;
        // If the builder never set toolTipModel, this is 0, and both setToolTipText overloads
        // write to model 0.
        mToolTipModelId = builder.mToolTipModel;
    }

    /**
     * Builder class for toolbar Button.
     */
    public static class Builder extends CarButton.Builder {

        /**
         * tooltipText.
         */
        private String mToolTipText;

        /**
         * toolTipModel.
         */
        private int mToolTipModel;

        /**
         * Sets toolTipText.
         *
         * @param val val.
         * @return this.
         */
        public Builder toolTipText(String val) {
            mToolTipText = val;
            return this;
        }

        /**
         * Sets toolTipModel.
         *
         * @param val val.
         * @return this.
         */
        public Builder toolTipModel(int val) {
            mToolTipModel = val;
            return this;
        }

        /**
         * Overridden so that build returns the toolbar type and not a plain CarButton.
         */
        @Override
        public CarToolbarButton build() {
            return new CarToolbarButton(this);
        }

        /**
         * Returns the toolbar builder type, so inherited chained setters keep working on this
         * builder.
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
