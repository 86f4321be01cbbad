package com.sysalio.connected.audioplayer.models;

/**
 * The internal model class for one genre, artist, composer, album, track or playlist: its id and
 * its name. Composer rows carry id 0 (they are known by name only).
 * 
 */
public class MediaItem implements Comparable<MediaItem> {

    private final int mItemId;
    private final String mItemName;

    public MediaItem(int itemId, String itemName) {
        mItemId = itemId;
        mItemName = itemName;
    }

    public int getItemId() {
        return mItemId;
    }

    public String getItemName() {
        return mItemName;
    }

    /**
     * Orders by name, ignoring case, as the lists show them.
     */
    @Override
    public int compareTo(MediaItem another) {
        return mItemName.compareToIgnoreCase(another.getItemName());
    }

    @Override
    public String toString() {
        return "MediaItem [itemId=" + mItemId + ", itemName=" + mItemName + "]";
    }
}
