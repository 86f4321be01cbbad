package com.sysalio.connected.socialsettings.imageprovider;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.ui.widget.CarListAdapter;

/**
 * Use this CarListAdapter to create CarLists where an update of the Images in the CarList is
 * necessary.
 */
public abstract class UpdateableCarListAdapter
        extends
        CarListAdapter<UpdateableCarListAdapter.UpdateableItem> {

    /**
     * An item whose image stays null until downloaded; updateItems requests images only for items
     * with a null image.
     */
    public abstract static class UpdateableItem {
        public abstract byte[] getImage();

        public abstract String getText();

        public abstract SocialUser getUser();

        public abstract void setImage(byte[] image);

    }

    private CarApplication mCarApplication;
    private UserImageProvider mUserImageProvider;
    private boolean mContinue;

    /**
     * Counts not-found errors in a row; reset by startGettingImages, by a successful download, and
     * by updateItems once it reaches MAX_RETRY_IMAGE_DOWNLOAD.
     */
    private int mRepeatCounter = 0;

    /**
     * Index from which updateItems looks for items without an image; items before it were passed
     * over after MAX_RETRY_IMAGE_DOWNLOAD not-found errors.
     */
    private int mStartIndex = 0;

    private static final int MAX_RETRY_IMAGE_DOWNLOAD = 3;

    private static final Logger sLogger = Logger.getLogger("connected.socialsettings");

    private final UserImageProvider.UserImageProviderListener mImageProviderListener =
            new UserImageProvider.UserImageProviderListener() {

                @Override
                public void onImageDownloadFinished(final SocialUser user) {

                    if (mCarApplication != null) {
                        // Adapter changes are posted to the car thread; without a prior
                        // startGettingImages the result is dropped.
                        mCarApplication.runOnCarThread(new Runnable() {
                            @Override
                            public void run() {

                                sLogger.d("onItemDownloadedListener(), userName:  %s",
                                        user.getName());
                                updateImageForUser(user, UpdateableCarListAdapter.this);
                                mRepeatCounter = 0;
                                updateItems();
                            }
                        });
                    }
                }

                @Override
                public void onImageDownloadError(final SocialUser user, final int errorCode) {
                    // Only not-found errors go on to another request; any other error code ends
                    // the request chain until the next start.
                    if (errorCode == UserImageProvider.IMAGE_DOWNLOAD_FILE_NOT_FOUND) {
                        mCarApplication.runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                mRepeatCounter++;
                                // Once the counter reaches MAX_RETRY_IMAGE_DOWNLOAD, updateItems
                                // passes over the first item without an image, resets the counter
                                // and requests the next such item in the same pass.
                                updateItems();
                            }
                        });
                    }
                }
            };

    /**
     * Starts the image download.
     *
     * @param carApplication the car application
     * @param imageProvider the user image provider
     */
    public void startGettingImages(final CarApplication carApplication,
            final UserImageProvider imageProvider) {
        sLogger.d("startGettingImages()");
        mCarApplication = carApplication;
        mUserImageProvider = imageProvider;
        mRepeatCounter = 0;
        mStartIndex = 0;
        mContinue = true;
        updateItems();
    }

    /**
     * Stop getting more images into the car list.
     */
    public void stopGettingImages() {
        // Takes effect at the next updateItems; a download already started still finishes and
        // updates its items.
        mContinue = false;
    }


    /**
     * Updates the corresponding image in the adapter. Does nothing if the user has no image.
     *
     * @param user the social user
     * @param adapter the car list adapter
     * @return always false
     */
    private boolean updateImageForUser(final SocialUser user,
            final UpdateableCarListAdapter adapter) {
        final boolean updatedImage = false;

        final byte[] image = user.getImage();

        if (image != null) {
            // Every item of the same user gets the image, not only the first match.
            for (int i = 0; i < adapter.size(); i++) {
                final UpdateableItem item = adapter.getItem(i);
                if (item.getUser().getId().equals(user.getId())) {
                    item.setImage(image);
                    adapter.updateItem(i, item);
                    sLogger.d("updateImageForUser:  %s and position %d", user.getName(), i);
                }
            }
        }
        return updatedImage;
    }

    /**
     * While there are items in the adapter that do not have a picture, request them.
     */
    private void updateItems() {
        // Requests one image at a time: it returns after the first request, and the listener calls
        // back in for the next item.
        for (int i = mStartIndex; i < size(); i++) {
            final UpdateableItem item = getItem(i);
            if (item.getImage() == null) {
                final SocialUser user = item.getUser();
                if (mContinue && mRepeatCounter < MAX_RETRY_IMAGE_DOWNLOAD) {
                    sLogger.d("updateItems() request for user %s", user.getName());
                    mUserImageProvider.getImage(mCarApplication.getAndroidContext(), user,
                            mImageProviderListener);
                    return;
                } else if (mRepeatCounter >= MAX_RETRY_IMAGE_DOWNLOAD) {
                    // reset counter for the next call of updateItems();
                    mRepeatCounter = 0;
                    mStartIndex = i + 1;
                }
            }
        }
    }
}
