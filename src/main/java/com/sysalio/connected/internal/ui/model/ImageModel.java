package com.sysalio.connected.internal.ui.model;

import java.io.InputStream;

public class ImageModel extends Model {

    /**
     * The stream is only stored here, never read or closed, and may be null.
     */
    private InputStream mImageData;

    /**
     * Default constructor of {@link ImageModel}
     * @param id
     *            Id of the model.
     * @param type
     *            Type of the model.
     * @param data
     *            Image data, as {@link InputStream}
     */
    public ImageModel(int id, ModelType type, InputStream data) {
        super(id, type);

        mImageData = data;
    }

    /**
     * Replacing the stream does not close the previous one.
     */
    public void setImageData(InputStream imageData) {
        this.mImageData = imageData;
    }

    public InputStream getImageData() {
        return mImageData;
    }

    @Override
    String getModelClass() {
        return "raImageModel";
    }
}
