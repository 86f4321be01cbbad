package com.sysalio.connected.internal.ui.model;

/**
 * Refers to an image by id rather than carrying its data. isPreinstalled tells whether the id
 * resolves on-board or on the client.
 */
public class ImageIdModel extends DataModel {

    private final int mImageId;
    private final boolean isPreinstalled;

    /**
     * Constructor of the {@link ImageIdModel}.
     *
     * @param id
     *            id of the model
     * @param type
     *            type of model
     * @param imageId
     *            id of the image resource to use
     * @param preinst
     *            true if the resource is in the on-board, false if the resource is from the client.
     */
    public ImageIdModel(int id, ModelType type, int imageId, boolean preinst) {
        super(id, type);

        mImageId = imageId;
        isPreinstalled = preinst;
    }

    /**
     * @return id of the image to display.
     */
    public int getImageId() {
        return mImageId;
    }

    /**
     * @return true if the image is on-board, false if it comes from the client.
     */
    public boolean isPreinstalled() {
        return isPreinstalled;
    }

    @Override
    public String toString() {
        String toString = super.toString();
        toString += " imageId = " + mImageId + "\n";
        // Uses the same TRUE/FALSE form and preinst label as TextIdModel.toString.
        toString += " preinst = " + (isPreinstalled ? "TRUE" : "FALSE") + "\n";
        return toString;
    }

    @Override
    String getModelClass() {
        return "imageIdModel";
    }

}
