/*
 * Downloads a bitmap from a URL in the background and shows it in one ImageView. Each update call
 * builds a new handler, stores it as the current one, and hands it to the factory, whose created
 * download is started at once. When a download succeeds, its handler sets the bitmap only if it is
 * still the current handler. Tests can swap the factory and read the current handler through two
 * package-private methods.
 */
package com.sysalio.connected.util.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;
import com.sysalio.connected.util.net.factory.ImageDownloadFactory;
import com.google.common.base.Preconditions;

import java.io.IOException;

/**
 * Facade for easy asynchronous download of images from an URL.
 *
 */
public class AsyncImageUpdater {

    private static final Logger sLogger = Logger
            .getLogger("connected.util.ui");
    private final ImageView mView;
    private AsyncDownloadFactory<Bitmap> mDownloadFactory = new ImageDownloadFactory();
    AsyncDownloadHandler<Bitmap> mDownloadHandler;

    public AsyncImageUpdater(final ImageView view) {
        Preconditions.checkNotNull(view, "view may not be null.");
        this.mView = view;
    }

    public void update(final String url) {
        Preconditions.checkNotNull(url, "url may not be null");

        // Overwriting mDownloadHandler makes any earlier in-flight download stale, which the
        // identity check in onDownloadSucceeded relies on.
        mDownloadHandler = new ImageDownloadHandler(url);
        mDownloadFactory
                .createAsyncDownload(mView.getContext(), url, mDownloadHandler)
                .execute();
    }

    // for testing
    void setDownloadFactoryForTest(
            final AsyncDownloadFactory<Bitmap> downloadFactory) {
        mDownloadFactory = downloadFactory;
    }

    // for testing
    AsyncDownloadHandler<Bitmap> getDownloadHandler() {
        return mDownloadHandler;
    }

    private class ImageDownloadHandler extends
            DefaultDownloadHandler<Bitmap> {

        private final String mUrl;

        public ImageDownloadHandler(final String url) {
            assert url != null;
            mUrl = url;
        }

        @Override
        public void onDownloadSucceeded(final Bitmap data) {
            // Example: update("A") then update("B"); if A finishes after B, A's handler is no
            // longer mDownloadHandler, so B's image is kept. A null bitmap is also ignored.
            if (data != null && mDownloadHandler == this) {
                mView.setImageBitmap(data);
            }
        }

        @Override
        public void onDownloadFailed(final int statusCode) {
            // Failures are only logged, so the view keeps whatever image it showed before.
            sLogger.w("Unable to download image from URL %s." +
                    " Status code was %d", mUrl, statusCode);
        }

        @Override
        public void onExceptionOccurred(final IOException exception) {
            sLogger.w(exception,
                    "Error downloading image from URL %s",
                    mUrl);
        }
    }
}
