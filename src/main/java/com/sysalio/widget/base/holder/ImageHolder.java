package com.sysalio.widget.base.holder;

import android.view.View;

/**
 * Image-Layout.
 * <ul>
 * <li>Icon with given ressource ID</li>
 * <li>Listener for clicks</li>
 * <li>Class for up-caret navigation</li>
 * </ul>
 * 
 */
public class ImageHolder {

    private final int mImageRessource;

    private final View.OnClickListener mOnClickListener;

    /**
     * Null unless the three-argument constructor is used.
     */
    private final Class mUpCaretClass;

    /**
     * Constructor maps values to instance buffers.
     * @param imageSlot Icon with given ressource ID
     */
    public ImageHolder(final int imageSlot) {
        // No listener and no up-caret class, so both getters return null.
        mImageRessource = imageSlot;
        mOnClickListener = null;
        mUpCaretClass = null;
    }

    /**
     * Constructor maps values to instance buffers.
     * @param imageSlot Icon with given ressource ID
     * @param onClickListener instance of the listener for the icon clicks.
     */
    public ImageHolder(final int imageSlot, final View.OnClickListener onClickListener) {
        // The up-caret class stays null.
        mImageRessource = imageSlot;
        mOnClickListener = onClickListener;
        mUpCaretClass = null;
    }

    /**
     * Constructor maps values to instance buffers.
     * @param backClass back navigation activity.
     * @param imageSlot Icon with given ressource ID
     * @param onClickListener instance of the listener for the icon clicks.
     */
    public ImageHolder(final Class backClass, final int imageSlot, final View.OnClickListener onClickListener) {
        // backClass is kept as given. The holder never changes after construction.
        mImageRessource = imageSlot;
        mOnClickListener = onClickListener;
        mUpCaretClass = backClass;
    }

    /**
     * @return Icon with given ressource ID (integer).
     */
    public int getImageRessource() {
        return mImageRessource;
    }

    /**
     * @return Instance of the listener for the icon clicks.
     */
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * @return Class for up-caret navigation.
     */
    public Class getUpCaretClass() {
        return mUpCaretClass;
    }

}
