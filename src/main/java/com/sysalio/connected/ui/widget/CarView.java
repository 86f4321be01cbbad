package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * Class for View widget.
 */
public class CarView extends CarWidget {

    /**
     * Text model id.
     */
    private final int mTextModelId;

    /**
     * Sets the text, is provided with a String.
     *
     * @param text New String, which is to be set in the View.
     */
    public void setText(String text) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateDataModel(mTextModelId, text);
    }

    /**
     * Sets the text, is provided with an id.
     *
     * @param textId Id of the resource used to update the View-Text.
     */
    public void setText(int textId) {
        ((RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper"))
                .updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Class for builder.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Text model id, from builder.
         */
        private int mTextModelId;

        /**
         * Sets text model id.
         *
         * @param val val.
         * @return this.
         */
        public Builder textModel(int val) {
            // If this is never set, the text model id stays 0, and both setText overloads write to
            // model 0.
            mTextModelId = val;
            return this;
        }

        /**
         * Subclass builders override this to build their own type from the same fields.
         */
        @Override
        public CarView build() {
            return new CarView(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Sets layout type parameters.
     *
     * @param layoutType - Type of the layout that shall be used.
     * @param beginRow   - The first row that shall be displayed.
     * @param endRow     - The last row that shall be displayed.
     * @throws UnsupportedOperationException - always, the method is not implemented.
     */
    public void setLayoutType(LayoutType layoutType, int beginRow, int endRow)
            throws UnsupportedOperationException {

        throw new UnsupportedOperationException("Not implemented method");

    }

    /**
     * Sets the type of table used by a car view.
     *
     * @param tableType CarTableType enum type in which format data in a table is arranged.
     * @throws UnsupportedOperationException always, the method is not implemented.
     */

    public void setTableType(TableType tableType) throws UnsupportedOperationException {

        throw new UnsupportedOperationException("Not implemented method");

    }

    /**
     * The superclass already prints id and text, so both appear twice in this output.
     */
    @Override
    public String toDebugString() {
        String debug = super.toDebugString();
        debug += " id = " + getId() + "\n";
        debug += " text = " + getText();
        return debug;
    }

    /**
     * Sets parameters for this view  - id and text model.
     *
     * @param builder Builder, contains parameters.
     */
    CarView(Builder builder) {
        // Package-private so that subclasses such as CarToolbarView can pass their own builders
        // here.
        super(builder.getId(), builder.getText(), builder.getProperties());
        mTextModelId = builder.mTextModelId;
    }

    /**
     * Type of the layout that shall be used.
     */
    public enum LayoutType {
        SEVEN_ITEMS,
        EIGHT_ITEMS,
        PAGING
    }

    /**
     * Type of the table that shall be used.
     */
    public enum TableType {
        NORMAL,
        WIDE,
        FULL
    }

}
