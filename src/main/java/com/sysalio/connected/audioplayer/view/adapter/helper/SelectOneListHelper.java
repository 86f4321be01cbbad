package com.sysalio.connected.audioplayer.view.adapter.helper;

import com.sysalio.connected.audioplayer.models.MediaItem;

/**
 * Data model class to represent schema used by CarListAdapter for list data.
 * Each SelectOneListHelper represents a list item of type
 * ImageStringWithSelection.
 * 
 */
public class SelectOneListHelper {

    private final int mImageId;
    private final MediaItem mMediaStoreItem;
    private final int mSelectedPosition;

    /**
     * Constructs a new SelectOneListHelper with the specified image and text.
     * 
     * @param imageId
     *            the item's image ID
     * @param selectedOption
     *            the MediaStoreItem
     * @param selectedPosition
     *            The position of the MediaStoreItem in the list
     */
    public SelectOneListHelper(final int imageId, final MediaItem selectedOption,
            final int selectedPosition) {
        mImageId = imageId;
        mMediaStoreItem = selectedOption;
        mSelectedPosition = selectedPosition;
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
     * Returns the MediaStoreItem.
     * 
     * @return MediaStoreItem
     */
    public MediaItem getMediaItem() {
        return mMediaStoreItem;
    }

    /**
     * Returns the item's position in the list.
     * 
     * @return int
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * @return String
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ImageStringWithSelectionHelper [mMediaStoreItem=");
        builder.append(mMediaStoreItem);
        builder.append(", mSelectedPosition=");
        builder.append(mSelectedPosition);
        builder.append("]");
        return builder.toString();
    }
}
