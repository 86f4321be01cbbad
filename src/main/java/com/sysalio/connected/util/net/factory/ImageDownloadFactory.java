package com.sysalio.connected.util.net.factory;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.ImageDownload;

import java.net.URI;

/**
 * Factory class for asynchronous image download.
 * 
 */
public class ImageDownloadFactory implements AsyncDownloadFactory<Bitmap> {

    /**
     * {@inheritDoc}
     * 
     * The returned {@link AsyncDownload} object can only be utilized within
     * given {@link Context}.
     */
    @Override
    public AsyncDownload<Bitmap> createAsyncDownload(Context context,
            String url, AsyncDownloadHandler<Bitmap> handler) {
        // Unlike the binary and text factories, this passes the context on to the download, which
        // is why the result is bound to that context.
        return new ImageDownload(context, url, handler);
    }

    /**
     * {@inheritDoc}
     * 
     * The returned {@link AsyncDownload} object can only be utilized within
     * given {@link Context}.
     */
    @Override
    public AsyncDownload<Bitmap> createAsyncDownload(Context context, URI url,
            AsyncDownloadHandler<Bitmap> handler) {
        // Same as the string overload, for an already parsed URI.
        return new ImageDownload(context, url, handler);
    }

}
