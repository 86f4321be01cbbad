package com.sysalio.connected.socialsettings.imageprovider;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.socialsettings.util.ResourceHelper;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.ImageDownload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider for user pictures. Triggers the download of a bitmap and calls the listeners of all
 * observers when picture is available.
 */
public class UserImageProvider {

    /** The success constant for the image download. */
    public static final int IMAGE_DOWNLOAD_SUCCESS = 0;

    /** The image could not be loaded. */
    public static final int IMAGE_DOWNLOAD_FILE_NOT_FOUND = 10;

    /**
     * Pending requests by user id; a key exists from the first getImage for a user until that
     * download result is reported.
     */
    private final Map<String, List<UserImageProviderListener>> mUserImageProviderListeners =
            new HashMap<String, List<UserImageProviderListener>>();

    /**
     * Listeners told about every download result, before the per-user listeners.
     */
    private final List<UserImageProviderListener> mImageProviderListenersForAllUsers =
            new ArrayList<UserImageProviderListener>();

    private static final Logger sLogger = Logger.getLogger("connected.socialsettings");

    /**
     * A listener which gets called when the image
     * download is finished.
     */
    public interface UserImageProviderListener {

        /**
         * Called when the image download is finished and the profile picture has been cropped and
         * updated.
         *
         * @param user the social user
         */
        void onImageDownloadFinished(SocialUser user);

        /**
         * Called when the image couldn't be downloaded.
         *
         * @param user the social user
         * @param errorCode the status code
         */
        void onImageDownloadError(SocialUser user, int errorCode);
    }

    /**
     * Gets the image for the given user. Triggers asynchronously the download and returns control
     * when the download was started.
     *
     * @param androidContext the android context to procedure work
     * @param user the social user for whom we need a profile picture
     * @param listener to be called at the end of the download.
     */
    public void getImage(final Context androidContext,
            final SocialUser user,
            final UserImageProviderListener listener) {
        // Users without an image URL are skipped, and no listener is called for them.
        if (user != null && user.getImageUrl() != null) {
            // A request for a user whose download is already pending only adds its listener; no
            // second download starts.
            if (addRequestedUser(user.getId().toString(), listener)) {
                sLogger.d("getImage(%s, %s)", user.getName(), user.getId());
                final AsyncDownloadHandler<Bitmap> downloadHandler =
                        new ImageDownloadHelper(user);
                new ImageDownload(androidContext, user.getImageUrl(), downloadHandler)
                        .execute();
            }
        }
    }

    /**
     * Adds a listener which will be informed for every performed image download.
     *
     * @param listener a listener.
     */
    public void addImageProviderListenerForAllUsers(final UserImageProviderListener listener) {
        if (!mImageProviderListenersForAllUsers.contains(listener)) {
            mImageProviderListenersForAllUsers.add(listener);
        }
    }

    /**
     * Adds a user for the image request. If there is already a request for a specific user we add
     * the listener so it will be notified and just return false.
     *
     * @param userId the user id
     * @param listener the listener to be called
     * @return true if this user has no request started yet.
     */
    private synchronized boolean addRequestedUser(final String userId,
            final UserImageProviderListener listener) {
        sLogger.d("addRequestedUser(%s)", userId);

        List<UserImageProviderListener> userImageProviderListeners = null;
        boolean isNewUserImageProviderListener = false;
        if (mUserImageProviderListeners.containsKey(userId)) {
            userImageProviderListeners = mUserImageProviderListeners.get(userId);
        } else {
            isNewUserImageProviderListener = true;
        }

        if (userImageProviderListeners == null) {
            userImageProviderListeners = new ArrayList<UserImageProviderListener>();
        }

        if (!userImageProviderListeners.contains(listener)) {
            userImageProviderListeners.add(listener);
        }

        mUserImageProviderListeners.put(userId, userImageProviderListeners);

        return isNewUserImageProviderListener;

    }

    /**
     * Notifies the listener that the image download is finished or error occurred during the
     * process.
     *
     * @param user the user
     * @param statusCode the status code
     */
    private void notifyImageDownloadFinished(final SocialUser user, final int statusCode) {

        // Listeners for all users hear each result first, then the listeners registered for this
        // user.
        for (UserImageProviderListener listener : mImageProviderListenersForAllUsers) {
            // Any code other than IMAGE_DOWNLOAD_SUCCESS, including the status code from
            // onDownloadFailed, is passed on as an error.
            if (statusCode == IMAGE_DOWNLOAD_SUCCESS) {
                listener.onImageDownloadFinished(user);
            } else {
                listener.onImageDownloadError(user, statusCode);
            }
        }

        final List<UserImageProviderListener> userImageProviderListeners =
                mUserImageProviderListeners
                .get(user.getId().toString());
        if (userImageProviderListeners != null) {
            for (UserImageProviderListener listener : userImageProviderListeners) {
                if (statusCode == IMAGE_DOWNLOAD_SUCCESS) {
                    listener.onImageDownloadFinished(user);
                } else {
                    listener.onImageDownloadError(user, statusCode);
                }
            }
        }

        sLogger.d("removeRequestedUser(%s)", user.getId());
        // The entry is removed only after all listeners ran; a getImage for this user after this
        // point starts a fresh download.
        mUserImageProviderListeners.remove(user.getId().toString());
    }

    /**
     * Receives asynchronously an image and persists it with the user. Also publishes image.
     */
    public class ImageDownloadHelper extends DefaultDownloadHandler<Bitmap> {

        private final SocialUser mUser;

        /**
         * Default Constructor.
         *
         * @param user the user for which we want to have an image.
         */
        public ImageDownloadHelper(final SocialUser user) {
            // Checked only when assertions are enabled; getImage never passes a null user.
            assert (user != null);
            mUser = user;
        }

        @Override
        public void onDownloadSucceeded(final Bitmap data) {
            // A null bitmap is reported as IMAGE_DOWNLOAD_FILE_NOT_FOUND.
            if (data != null) {
                final byte[] scaledImg = ResourceHelper.bitmapToByteArray(data);
                mUser.setImage(scaledImg);
                // The user is updated before listeners run, so they can read the image from it.
                mUser.setPictureUpdate(new Date());
                notifyImageDownloadFinished(mUser, IMAGE_DOWNLOAD_SUCCESS);
                sLogger.d("onImagedownload succeded for user %s", mUser.getName());
            } else {
                notifyImageDownloadFinished(mUser, IMAGE_DOWNLOAD_FILE_NOT_FOUND);
            }
        }

        @Override
        public void onDownloadFailed(final int statusCode) {
            sLogger.e("Unable to download image for user %s. Status code was %d", mUser.getName(),
                    statusCode);
            notifyImageDownloadFinished(mUser, statusCode);
        }

        @Override
        public void onExceptionOccurred(final IOException e) {
            sLogger.e(e, "Error downloading image for user %s", mUser.getName());
            // An I/O exception is reported as IMAGE_DOWNLOAD_FILE_NOT_FOUND, which the adapter
            // counts as a miss and retries.
            notifyImageDownloadFinished(mUser, IMAGE_DOWNLOAD_FILE_NOT_FOUND);
        }

    }

}
