package com.sysalio.connected.audioplayer.view.adapter.helper;

/**
 * Data model class to represent schema used by CarListAdapter for list data.
 * Each SelectAllListHelper represents a list item of type ImageString.
 * 
 */
public class SelectAllListHelper {

    private final int mImageId;
    private final int mStringId;

    /**
     * Constructs a new SelectAllListHelper with the specified image and text.
     * 
     * @param imageId
     *            the item's image ID
     * @param stringId
     *            The item's string ID
     */
    public SelectAllListHelper(final int imageId, final int stringId) {
        mImageId = imageId;
        mStringId = stringId;
    }

    /**
     * Returns the item's image ID.
     * 
     * @return int
     */
    public int getImageId() {
        return mImageId;
    }

    /**
     * Returns the item's string ID.
     * 
     * @return int
     */
    public int getStringId() {
        return mStringId;
    }
}
