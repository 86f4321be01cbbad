/*
 * Downloads missing profile pictures for a user list in parallel and tells the shared manager once
 * the whole batch has settled. loadMissingProfileImages first counts the users that qualify, then
 * queues one download per such user on a thread pool. Each handler stores the picture on its user,
 * and on success, failure, cancellation or I/O error alike it counts the batch down. A batch
 * number guards the counter, so a newer call restarts the count and late callbacks from an older
 * batch change nothing.
 */
package com.sysalio.connected.kaixin.connectivity;

import android.graphics.Bitmap;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.KaixinUserList;
import com.sysalio.connected.kaixin.util.ImageUtil;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.threadpool.ImageDownloadThreadPool;

import java.io.IOException;

/**
 * Purpose: Helper class which contains methods to download images for users.
 */
public class AsyncImageDownloadHelper {

    private ImageDownloadThreadPool mImageDownloadThreadPool;

    /**
     * Counts down from the number of qualifying users; it is guarded by this object's lock
     * together with the batch number.
     */
    private int mNumMissingProfileImages;

    private int mBatchGeneration;

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    public AsyncImageDownloadHelper() {

        if (mImageDownloadThreadPool == null) {
            mImageDownloadThreadPool = new ImageDownloadThreadPool();
        }

        mNumMissingProfileImages = 0;
    }

    private void loadProfileImageForUser(KaixinUser user) {
        assert (user != null);

        AsyncDownloadHandler<Bitmap> imageDownloadHandler = new UserProfileImageDownloadHandler(
                user);
        mImageDownloadThreadPool.execute(user.getProfileImageUrl(), imageDownloadHandler);
    }

    /**
     * Loads all profile images for the given userList as byte array to the each User object
     */
    public void loadMissingProfileImages(final KaixinUserList userList) {
        // A null list does nothing; a list with no qualifying users sets the count to 0 and starts
        // no download, so no completion notice is sent.
        if (userList != null) {
            // Callbacks still pending from an earlier batch are ignored by their batch number.
            synchronized (this) {
                // The increment must come before the handlers are created, since each handler
                // captures the batch number current when it is constructed.
                ++mBatchGeneration;
                mNumMissingProfileImages = calculateNumMissingProfileImages(userList);
            }

            KaixinUser user;
            final int size = userList.getUserCount();
            for (int i = 0; i < size; i++) {
                user = userList.getUserByIndex(i);
                if (isMissingProfileImage(user)) {
                    loadProfileImageForUser(user);
                    sLogger.d("loadMissingPictures for user %s", user.getUsername());
                }
            }
        }
    }

    /**
     * A user qualifies when it is non-null, still has the default picture or no picture bytes, and
     * has a non-empty picture URL. The counting pass and the download pass use this same test, so
     * their totals match.
     */
    private boolean isMissingProfileImage(KaixinUser user) {
        return user != null
                && (user.isDefaultProfileImage() || user.getProfileImageBinary() == null)
                && (user.getProfileImageUrl() != null && user.getProfileImageUrl().length() > 0);
    }

    private int calculateNumMissingProfileImages(KaixinUserList userList) {
        int result = 0;
        KaixinUser user;
        final int size = userList.getUserCount();
        for (int i = 0; i < size; i++) {
            user = userList.getUserByIndex(i);
            if (isMissingProfileImage(user)) {
                result++;
            }
        }
        return result;
    }

    /**
     * Counts down the pending downloads and notifies the KaixinManager once all images have
     * been downloaded.
     */
    synchronized private void notifyAllMissingImageDownloaded(int batch) {
        if (batch != mBatchGeneration) {
            return;
        }
        mNumMissingProfileImages--;
        // Example: with three downloads queued, the count goes 2, 1, 0 and only the third callback
        // notifies the manager.
        if (mNumMissingProfileImages <= 0) {
            KaixinManager.INSTANCE.notifyAllImageDownloaded();
            mNumMissingProfileImages = 0;
            sLogger.e("Notify All Missing Image Downloaded!");
        }
    }

    class UserProfileImageDownloadHandler extends DefaultDownloadHandler<Bitmap> {

        private final KaixinUser mUser;

        /**
         * Read from the outer field when the handler is created, tying every callback of this
         * handler to that batch.
         */
        private final int mBatch = mBatchGeneration;

        public UserProfileImageDownloadHandler(KaixinUser user) {
            assert (user != null);
            mUser = user;
        }

        @Override
        public void onDownloadSucceeded(final Bitmap data) {
            final byte[] imgByteArray = ImageUtil.bitmapToByteArray(
                    data, 75f, 75f);

            // A null or empty conversion leaves the user unchanged, but the batch is still counted
            // down below.
            if (imgByteArray != null && imgByteArray.length > 0) {
                mUser.setDefaultProfileImage(false);
                mUser.setProfileImageBinary(imgByteArray);
                KaixinManager.INSTANCE.updateUser(mUser);
            }

            notifyAllMissingImageDownloaded(mBatch);

        }

        @Override
        public void onDownloadCancelled() {
            super.onDownloadCancelled();
            notifyAllMissingImageDownloaded(mBatch);
        }

        @Override
        public void onDownloadFailed(final int responseCode) {
            sLogger.e("Unable to download image for user %s. Status code was %d",
                            mUser.getUsername(), responseCode);
            notifyAllMissingImageDownloaded(mBatch);
        }

        @Override
        public void onExceptionOccurred(final IOException exception) {
            sLogger.e(exception, "Error downloading image for user %s", mUser.getUsername());
            notifyAllMissingImageDownloaded(mBatch);
        }

    }

}
