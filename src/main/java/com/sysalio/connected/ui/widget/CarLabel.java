package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;

/**
 * The label component presents a text and an image in the user interface.
 * 
 */
public class CarLabel extends CarWidget {

    /**
     * Builder for creating new CarLabel instances.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Both ids default to 0 when not set.
         */
        private int mImageModelId;

        private int mTextModelId;

        /**
         * Set a data model of {@link ModelType#IMAGE} type.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder imageModel(int val) {
            mImageModelId = val;
            return getThis();
        }

        /**
         * Set a data model of {@link ModelType#TEXT} type.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder model(int val) {
            // This builder's model() sets the text model id, not an image model.
            mTextModelId = val;
            return getThis();
        }

        /**
         * Create a CarLabel instance from this builder.
         * 
         * @return the CarLabel instance that has been built
         */
        @Override
        public CarLabel build() {
            return new CarLabel(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }

    private final int mImageModelId;

    private final int mTextModelId;

    /**
     * Mirrors the last requested animation state; it is only written and sent.
     */
    private boolean mIsWaitingAnimation;

    private CarLabel(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mImageModelId = builder.mImageModelId;
        mTextModelId = builder.mTextModelId;
    }

    /**
     * Set a resource to be displayed in the image.
     * 
     * @param imageId
     *            The resource id
     */
    public void setImage(int imageId) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateImageIdModel(mImageModelId, imageId);
    }

    /**
     * Set a bitmap to be displayed in the image.
     * 
     * @param image
     *            The bitmap
     * @throws CarUiException
     *             if no model was defined
     */
    public void setImage(InputStream image) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(mImageModelId, image);
    }

    /**
     * Set a resource to be displayed in the image.
     * 
     * @param image
     *            The resource as byte[]
     * @throws CarUiException
     *             if no model was defined
     */
    public void setImage(byte[] image) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(mImageModelId, image);
    }

    /**
     * An animation is played.
     * 
     */
    public void startWaitingAnimation() {

        // Updated before the lookup, so the field reflects the request even if sending fails.
        mIsWaitingAnimation = true;

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.setProperty(getId(),
                RhmiPropertyType.LABEL_WAITINGANIMATION,
                mIsWaitingAnimation);
    }

    /**
     * The animation is stopped.
     * 
     */
    public void stopWaitingAnimation() {

        mIsWaitingAnimation = false;

        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.setProperty(getId(),
                RhmiPropertyType.LABEL_WAITINGANIMATION,
                mIsWaitingAnimation);
    }

    /**
     * Set a text to be displayed in the label.
     * 
     * @param text
     *            the text string
     */
    public void setText(String text) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        // Java prefers this fixed-arity overload, so setText with only a string never reaches
        // updateFormatDataModel.
        adapterWrapper.updateDataModel(mTextModelId, text);

    }

    /**
     * Set a text to be displayed in the label.
     * 
     * @param textId
     *            the text id
     */
    public void setText(int textId) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        adapterWrapper.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Format the text to be displayed in the label.
     * 
     * @param formatString
     *            The format pattern
     * @param args
     *            The format data
     */
    public void setText(String formatString, Object... args) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        // Passes DataModel.class with a literal pattern, while the int overload passes
        // TextIdModel.class with a resource id. Keep that pairing when adding overloads.
        adapterWrapper.updateFormatDataModel(mTextModelId, formatString, args,
                DataModel.class);
    }

    /**
     * Format the text to be displayed in the label.
     * 
     * @param formatTextId
     *            The text resource id for the format pattern
     * @param args
     *            The format data
     */
    public void setText(int formatTextId, Object... args) {
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        // setText(int) with no arguments resolves to the plain overload, not to this one.
        adapterWrapper.updateFormatDataModel(mTextModelId, formatTextId, args,
                TextIdModel.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDebugString() {
        String debug = super.toDebugString();

        debug += " imageModel = " + mImageModelId + "\n";
        // The text model is printed as "model", matching the builder method that sets it.
        debug += " model = " + mTextModelId + "\n";

        return debug;
    }
}
