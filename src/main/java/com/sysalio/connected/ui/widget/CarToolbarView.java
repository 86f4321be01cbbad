package com.sysalio.connected.ui.widget;

/**
 * Class for toolbar view.
 */
public class CarToolbarView extends CarView {

    public void setPagingCapability(boolean enablePaging) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Not implemented method");

    }

    public void setPagingLimited(boolean enablePaging) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Not implemented method");
    }

    /**
     * Sets parameters for CarToolbarView.
     *
     * @param builder - builder object with parameters.
     */

    private CarToolbarView(Builder builder) {
        // All state comes from CarView's constructor. The toolbar view adds no fields.
        super(builder);
    }

    /**
     * Builder class for toolbar View.
     */
    public static class Builder extends CarView.Builder {

        /**
         * Overridden so that build returns a CarToolbarView and not a plain CarView.
         */
        @Override
        public CarToolbarView build() {
            return new CarToolbarView(this);
        }

        /**
         * Keeps the chained builder calls typed as the toolbar builder.
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }


}
