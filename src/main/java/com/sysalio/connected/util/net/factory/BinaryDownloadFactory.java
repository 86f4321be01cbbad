/*
 * Builds byte-array downloads for the AsyncDownloadFactory interface. Both overloads wrap the
 * given address and handler in a new BinaryDownload, one from a string and one from a URI.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.BinaryDownload;

import java.net.URI;

/**
 * Factory class for binary data asynchronous download.
 * 
 */
public class BinaryDownloadFactory implements AsyncDownloadFactory<byte[]> {

    @Override
    public AsyncDownload<byte[]> createAsyncDownload(Context context,
            String url, AsyncDownloadHandler<byte[]> handler) {
        // The context argument is not passed on, so a null context is accepted here.
        return new BinaryDownload(url, handler);
    }

    @Override
    public AsyncDownload<byte[]> createAsyncDownload(Context context, URI uri,
            AsyncDownloadHandler<byte[]> handler) {
        return new BinaryDownload(uri, handler);
    }

}
