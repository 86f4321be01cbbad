package com.sysalio.connected.util.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.cache.ImageDiskCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Asynchronous {@link AsyncDownload} implementation retrieving images.
 * 
 * @see BinaryDownload
 * @see TextDownload
 */

public class ImageDownload extends AsyncDownload<Bitmap> {

    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    /**
     * The instance is shared per context and keyed by mUrl.toString(), the same key used for reads
     * and writes.
     */
    private final ImageDiskCache mImageCache;

    /**
     * Creates a new {@link ImageDownload} with the specified URL and handler.
     * 
     * @param context
     *            the current Context. May not be <code>null</code>.
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public ImageDownload(Context context, String url, AsyncDownloadHandler<Bitmap> handler) {
        super(url, handler);
        mImageCache = ImageDiskCache.getInstance(context);
    }

    /**
     * Creates a new {@link ImageDownload} with the specified URL and handler.
     * 
     * @param context
     *            the current Context. May not be <code>null</code>.
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public ImageDownload(Context context, URI url, AsyncDownloadHandler<Bitmap> handler) {
        super(url, handler);
        mImageCache = ImageDiskCache.getInstance(context);
    }

    @Override
    public void execute() {
        sLogger.v("execute()");

        // The disk lookup runs on the calling thread before any network work.
        final Bitmap image = mImageCache.get(mUrl.toString());

        if (image != null) {
            sLogger.d("Image for URL %s retrieved from image disk cache.", mUrl);

            // A cache hit is delivered on the main thread, as onPostExecute would be, and only
            // after execute has returned. It skips HANDLERS, so cancel() returns false and other
            // handlers waiting on this URL are not notified.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    mHandler.onDownloadSucceeded(image);
                }
            });

        } else {
            sLogger.d("Image for URL %s not contained in image disk cache. Downloading it...", mUrl);

            // Replacing mHandler before super.execute() registers the wrapper, so a successful
            // download is written to the cache before the caller is notified.
            mHandler = new AsyncDownloadHandlerWrapper(mHandler);
            super.execute();
        }
    }

    @Override
    protected Bitmap getContent(InputStream inputStream, String contentType) throws IOException {
        // decodeStream returns null for data it cannot decode; the download still counts as
        // succeeded and passes the null on.
        return BitmapFactory.decodeStream(inputStream);
    }

    /**
     * Implementation of a decorator pattern writing the image to the {@link ImageDiskCache} in
     * addition to all other responsibilities of the decorated {@link AsyncDownloadHandler}.
     */
    private class AsyncDownloadHandlerWrapper implements AsyncDownloadHandler<Bitmap> {

        private final AsyncDownloadHandler<Bitmap> mWrappedHandler;

        /**
         * Creates a new {@link AsyncDownloadHandlerWrapper} with the specified wrapped
         * {@link AsyncDownloadHandler}.
         * 
         * @param wrappedHandler
         *            the {@link AsyncDownloadHandler} to wrap. May not be <code>null</code>.
         */
        AsyncDownloadHandlerWrapper(AsyncDownloadHandler<Bitmap> wrappedHandler) {
            assert (wrappedHandler != null);
            this.mWrappedHandler = wrappedHandler;
        }

        @Override
        public void onExceptionOccurred(IOException exception) {
            sLogger.v("AsyncDownloadHandlerWrapper.onExceptionOccurred()");

            mWrappedHandler.onExceptionOccurred(exception);
        }

        @Override
        public void onDownloadSucceeded(Bitmap image) {
            sLogger.v("AsyncDownloadHandlerWrapper.onDownloadSucceeded()");

            // A null image is not cached, so a failed decode is retried on the next request, but
            // the caller still receives the null.
            if (image != null && mImageCache != null) {
                sLogger.d("Writing image for URL %s to image disk cache for subsequent requests.", mUrl);

                mImageCache.put(mUrl.toString(), image);
            }

            mWrappedHandler.onDownloadSucceeded(image);
        }

        @Override
        public void onDownloadFailed(int statusCode) {
            sLogger.v("AsyncDownloadHandlerWrapper.onDownloadFailed()");

            mWrappedHandler.onDownloadFailed(statusCode);
        }

        @Override
        public void onDownloadCancelled() {
            sLogger.v("AsyncDownloadHandlerWrapper.onDownloadCancelled()");

            mWrappedHandler.onDownloadCancelled();
        }
    }
}
