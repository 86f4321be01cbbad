package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;

/**
 * The image component presents an image in the user interface.
 * 
 */
public class CarImage extends CarWidget {

    /**
     * Builder for creating new CarImage instances.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Stays 0 when model() is never called; the setters then address model id 0.
         */
        private int mModelId;

        /**
         * Set a data model of {@link ModelType#IMAGE} type.
         * 
         * @param val
         *            model id
         * @return this
         */
        public Builder model(int val) {
            mModelId = val;
            return getThis();
        }

        /**
         * Create a CarImage instance from this builder.
         * 
         * @return the CarImage instance that has been built
         */
        @Override
        public CarImage build() {
            return new CarImage(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Builder getThis() {
            return this;
        }
    }

    private final int mModelId;

    /**
     * The last offset passed to setOffsetX. It starts at 0 and nothing is sent until it is set.
     */
    private int mOffsetX;

    /**
     * Creates a CarImage from the given builder.
     * 
     * @param builder
     *            builder
     */
    private CarImage(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mModelId = builder.mModelId;
    }

    /**
     * Sets the height of the widget.
     * 
     * @param heigth
     *            (int) The height to set the widget to.
     */
    public void setHeight(int heigth) {
        super.setHeight(heigth);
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
        adapterWrapper.updateImageIdModel(mModelId, imageId);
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
        adapterWrapper.updateImageModel(mModelId, image);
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
        adapterWrapper.updateImageModel(mModelId, image);
    }

    /**
     * Returns the cached value from setOffsetX.
     */
    int getOffsetX() {
        return mOffsetX;
    }

    /**
     * Changes the horizontal offset of this view to the given xOffset
     * translation in pixels.
     * 
     * @param offsetX
     *            the horizontal offset in pixels
     */
    public void setOffsetX(int offsetX) {
        // Cached before the lookup, so getOffsetX returns the new value even if the lookup or
        // setProperty throws.
        mOffsetX = offsetX;
        RhmiAdapterWrapper adapterWrapper =
                (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                        "RhmiAdapterWrapper");
        // Sent as a property of the widget id, not through an image model.
        adapterWrapper.setProperty(getId(), RhmiPropertyType.OFFSET_X, offsetX);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDebugString() {
        String debug = super.toDebugString();

        debug += " imageModel = " + mModelId + "\n";

        return debug;
    }

}
