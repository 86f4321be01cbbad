package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * Class for Separator widget: a line between widgets, with the common widget properties only.
 */
public class CarSeparator extends CarWidget {

    CarSeparator(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
    }

    /**
     * Class for builder.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        @Override
        public CarSeparator build() {
            return new CarSeparator(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
