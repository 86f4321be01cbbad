package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;

/**
 * RHMI Class for toolbar Gauges creation.
 */
public class CarToolbarGauge extends CarGauge {

    /**
     * Tool tip text, is set using a string.
     */
    private final String mToolTipText;
    /**
     * Tool tip text model id, is set using the id.
     */
    private final int mToolTipModelId;

    /**
     * Method to update the text of the tooltip view to a certain string.
     *
     * @param tooltipText String to replace the text in the view.
     */
    public void setTooltipText(String tooltipText) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateDataModel(mToolTipModelId, tooltipText);
    }

    /**
     * Method to update the text in the tooltip view from a certain resource.
     *
     * @param tooltipTextId Resource id to read from .
     */
    public void setTooltipText(int tooltipTextId) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateTextIdModel(mToolTipModelId, tooltipTextId);
    }


    /**
     * Sets the parameters of the new toolbar gauge.
     *
     * @param builder Contains the parameters.
     */
    private CarToolbarGauge(Builder builder) {
        // CarGauge's constructor takes the shared gauge settings. Only the tooltip fields are read
        // here.
        super(builder);
        mToolTipText = builder.mToolTipText;
        mToolTipModelId = builder.mToolTipModel;
    }

    /**
     * Builder class for toolbar Gauge.
     */
    public static class Builder extends CarGauge.Builder {

        /**
         * tooltipText.
         */
        private String mToolTipText;
        /**
         * tooltipModel.
         */
        private int mToolTipModel;

        /**
         * sets toolTipText.
         *
         * @param val val.
         * @return this.
         */
        public Builder toolTipText(String val) {
            // This value is only stored on the widget. Text shown in the car is sent through
            // setTooltipText.
            mToolTipText = val;
            return this;
        }

        /**
         * sets toolTipModel.
         *
         * @param val val.
         * @return this.
         */
        public Builder toolTipModel(int val) {
            mToolTipModel = val;
            return this;
        }

        /**
         * Overridden so that build returns the toolbar gauge and not a plain CarGauge.
         */
        @Override
        public CarToolbarGauge build() {
            return new CarToolbarGauge(this);
        }

        /**
         * Returns the toolbar builder type so that chained setters keep it.
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
