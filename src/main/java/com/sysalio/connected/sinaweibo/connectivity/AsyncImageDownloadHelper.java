package com.sysalio.connected.sinaweibo.connectivity;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUserList;
import com.sysalio.connected.sinaweibo.util.ImageUtil;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.ImageDownload;
import com.sysalio.connected.util.threadpool.ImageDownloadThreadPool;

import java.io.IOException;

/**
 * Loads user profile images through a thread pool that is created on demand. Loads the post detail
 * image through a single ImageDownload. Tells SinaWeiboManager when a batch of profile images has
 * finished.
 */
public class AsyncImageDownloadHelper {

    private static final Logger sLogger = Logger
            .getLogger("connected.SinaWeibo");

    private ImageDownloadThreadPool mImageDownloadThreadPool;

    private int mNumMissingProfileImages = 0;

    private int mBatchGeneration = 0;

    private ImageDownload mImageDownloader;

    /**
     * Instantiates a new async image download helper.
     */
    public AsyncImageDownloadHelper() {
        // do nothing
    }

    /**
     * Load profileImage for User on a background thread.
     * 
     * @param User
     *            the user
     */
    private void loadProfileImageForUser(SinaWeiboUser User) {
        assert (User != null);

        // Created on first use, and again after stopThreadPool or stopThreadPoolNow has dropped
        // it.
        if (mImageDownloadThreadPool == null) {
            mImageDownloadThreadPool = new ImageDownloadThreadPool();
        }

        AsyncDownloadHandler<Bitmap> downloadHandler = new UserProfileImageDownloadHandler(
                User);

        mImageDownloadThreadPool.execute(User.getmProfileImageUrl(),
                downloadHandler);
    }

    /**
     * Load missing profile images asynchronous.
     * 
     * @param userList
     *            the user list
     */
    public void loadMissingProfileImages(SinaWeiboUserList userList) {
        if (userList != null) {
            // enable wait for downloading picture
            try {
                // An interrupt during this pause is only printed, and loading continues.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The counter is set before any download starts, so an early finishing handler cannot
            // reach zero too soon. It is overwritten, not added to, and callbacks still pending
            // from an earlier batch are ignored by their batch number.
            synchronized (this) {
                ++mBatchGeneration;
                mNumMissingProfileImages = calculateNumMissingProfileImages(userList);
            }

            int size = userList.getUserCount();
            for (int i = 0; i < size; ++i) {
                SinaWeiboUser user = userList.getUserByIndex(i);
                // Uses the same test as the count, so the number of downloads started matches the
                // counter.
                if (isMissingProfileImage(user)) {
                    loadProfileImageForUser(user);
                    sLogger.d("loadMissingPictures for user %s",
                            user.getmScreenName());
                }
            }
        }
    }

    /**
     * Load statusimage for Detail page
     * 
     * @param statusImage
     *            bmwcar status detail image
     * @param imgUrl
     *            original image url
     * @see {@link CarImage}, ImageUtil
     */
    public void loadStatusimageForDetailPage(Context context,
            CarImage statusImage, String imgUrl) {
        assert (statusImage != null);

        AsyncDownloadHandler<Bitmap> downloadHandler = new PostDetailImageDownloadHandler(
                statusImage);

        // Only one detail image loads at a time. A running load is cancelled before the new one
        // starts.
        if (mImageDownloader != null) {
            cancelLoadStatusimageForDetailPage();
            mImageDownloader = null;
        }

        mImageDownloader = new ImageDownload(context, imgUrl, downloadHandler);
        mImageDownloader.execute();

    }

    /**
     * cancel loading statusImage task
     */
    public void cancelLoadStatusimageForDetailPage() {
        if (mImageDownloader != null) {
            mImageDownloader.cancel();
        }
    }

    /**
     * Drops the pool reference, so the next profile image load builds a new pool.
     */
    public void stopThreadPool() {
        if (mImageDownloadThreadPool != null) {
            mImageDownloadThreadPool.cancel();
            mImageDownloadThreadPool = null;
        }
    }

    public void stopThreadPoolNow() {
        if (mImageDownloadThreadPool != null) {
            mImageDownloadThreadPool.shutdownNow();
            mImageDownloadThreadPool = null;
        }
    }

    /**
     * Checks if a User is missing a profileImage.
     * 
     * @param User
     *            the User
     * @return true, if is missing profile image
     */
    private boolean isMissingProfileImage(SinaWeiboUser User) {
        // A download is needed only when the URL is non-empty and either the default-image flag is
        // set or no image bytes are held yet.
        return User != null
                && User.getmProfileImageUrl() != null
                && (User.getmProfileImageUrl().length() > 0)
                && (User.isDefaultProfileImg() || (User.getmProfileImage() == null));
    }

    /**
     * Calculates how many profileImages are missing in the Users in
     * userList.
     * 
     * @param userList
     *            the user list
     * @return the int
     */
    private int calculateNumMissingProfileImages(SinaWeiboUserList userList) {
        int numMissingProfileImages = 0;

        int size = userList.getUserCount();
        for (int i = 0; i < size; ++i) {
            SinaWeiboUser user = userList.getUserByIndex(i);
            if (isMissingProfileImage(user)) {
                ++numMissingProfileImages;
            }
        }
        return numMissingProfileImages;
    }

    private synchronized void notifyImageDownloaded(int batch) {
        if (batch == mBatchGeneration) {
            notifyAllMissingImageDownloaded();
        }
    }

    /**
     * Decreases counter of how many profileImages that are missing in the
     * Users. Notifies listeners if the counter reaches 0.
     */
    private synchronized void notifyAllMissingImageDownloaded() {
        // Called once for each finished profile download, whatever the outcome. Synchronized so
        // concurrent callbacks cannot lose a decrement.
        --mNumMissingProfileImages;
        // Resets to zero instead of going negative. Each extra callback arriving at zero triggers
        // another notification.
        if (mNumMissingProfileImages <= 0) {
            SinaWeiboManager.INSTANCE.notifyAllImageDownloaded();
            mNumMissingProfileImages = 0;
            sLogger.e("Notify All Missing Image Downloaded!");
        }
    }

    /**
     * Download handler for User profileImages.
     */
    class UserProfileImageDownloadHandler extends
            DefaultDownloadHandler<Bitmap> {

        private final SinaWeiboUser mUser;

        private final int mBatch;

        public UserProfileImageDownloadHandler(SinaWeiboUser User) {
            assert (User != null);
            mUser = User;
            mBatch = mBatchGeneration;
        }

        @Override
        public void onDownloadSucceeded(Bitmap data) {
            // Scales the image to 75 by 75 before storing it. A null or empty result leaves the
            // user unchanged, but the download still counts as finished.
            byte tempProfileImg[] = ImageUtil.bitmapToByteArray(data, Constants.PROFILE_IMAGE_WIDTH_IN_STATUS_LIST, Constants.PROFILE_IMAGE_HEIGHT_IN_STATUS_LIST);
            if (tempProfileImg != null && tempProfileImg.length > 0) {
                mUser.setmProfileImage(tempProfileImg);
                // set Default user profile image Status, so we get the correct
                // flag
                mUser.setDefaultProfileImg(false);
                SinaWeiboManager.INSTANCE.updateUser(mUser);
            }
            // Every callback of this handler ends here. A new callback path must do the same, or
            // the batch notification never fires.
            notifyImageDownloaded(mBatch);
        }

        @Override
        public void onDownloadCancelled() {
            super.onDownloadCancelled();
            notifyImageDownloaded(mBatch);
        }

        @Override
        public void onDownloadFailed(int statusCode) {
            sLogger.e("Unable to download image for user %s. Status code was %d", mUser.getmName(),	statusCode);
            notifyImageDownloaded(mBatch);
        }

        @Override
        public void onExceptionOccurred(IOException exception) {
            sLogger.e(exception, "Error downloading image for user %s",
                    mUser.getmName());
            notifyImageDownloaded(mBatch);
        }
    }

    /**
     * Download handler for Status detailImages.
     */
    class PostDetailImageDownloadHandler extends DefaultDownloadHandler<Bitmap> {

        private final CarImage mCarStatusImage;

        public PostDetailImageDownloadHandler(CarImage StatusImage) {
            assert (StatusImage != null);
            mCarStatusImage = StatusImage;
        }

        @Override
        public void onDownloadSucceeded(Bitmap data) {
            // Only success touches the CarImage. Failure and cancellation just log and leave the
            // profile image counter alone.
            SinaWeiboManager.INSTANCE
                    .updatePostDetailImage(mCarStatusImage, data);
            sLogger.d("Post detail image download successfully!");
        }

        @Override
        public void onDownloadCancelled() {
            super.onDownloadCancelled();
        }

        @Override
        public void onDownloadFailed(int statusCode) {
            sLogger.e("Unable to download image");
        }

        @Override
        public void onExceptionOccurred(IOException exception) {
            sLogger.e(exception, "Error downloading image for user");
        }
    }

}
