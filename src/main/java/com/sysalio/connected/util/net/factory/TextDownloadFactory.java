/*
 * Builds text downloads for AsyncDownloadFactory: each call returns a fresh TextDownload for the
 * string or URI address, tied to the given handler.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.TextDownload;

import java.net.URI;

/**
 * Factory class for asynchronous text download.
 * 
 */
public class TextDownloadFactory implements AsyncDownloadFactory<String> {

    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<String> createAsyncDownload(Context context,
            String url, AsyncDownloadHandler<String> handler) {
        // Unlike the image factory, this ignores the context, so text downloads are not bound to
        // any Context.
        return new TextDownload(url, handler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<String> createAsyncDownload(Context context, URI uri,
            AsyncDownloadHandler<String> handler) {
        return new TextDownload(uri, handler);
    }

}
