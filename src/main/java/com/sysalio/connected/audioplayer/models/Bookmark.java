/*
 * Immutable pair of a track id and a bookmark string, both fixed in the constructor and exposed
 * through plain getters.
 */
package com.sysalio.connected.audioplayer.models;

public class Bookmark {
    
    private final String mTrackId;
    private final String mBookmark;
    
    public Bookmark(String id, String bookmark) {
        mTrackId = id;
        mBookmark = bookmark;
    }
    
    public String getTrackId() {
        return mTrackId;
    }
    
    public String getBookmark() {
        return mBookmark;
    }

}
