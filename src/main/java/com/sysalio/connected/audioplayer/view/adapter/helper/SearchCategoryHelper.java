package com.sysalio.connected.audioplayer.view.adapter.helper;

/**
 * Data model class to represent schema used by CarListAdapter for list data.
 * Each SearchCategoryHelper represents a search category row of type ImageString: its image and
 * the text shown (the category's "All ..." text or the chosen value).
 * 
 */
public class SearchCategoryHelper {

    private final int mImageId;
    private String mText;

    public SearchCategoryHelper(final int imageId, final String text) {
        mImageId = imageId;
        mText = text;
    }

    public int getImageId() {
        return mImageId;
    }

    public String getText() {
        return mText;
    }

    public void setText(final String text) {
        mText = text;
    }
}
