package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;

import java.net.URI;

/**
 * Creates the {@link AsyncDownload} of one content type.
 * 
 * @param <T>
 *            the type of the downloaded content
 */
public interface AsyncDownloadFactory<T> {

    AsyncDownload<T> createAsyncDownload(Context context, String url, AsyncDownloadHandler<T> handler);

    AsyncDownload<T> createAsyncDownload(Context context, URI uri, AsyncDownloadHandler<T> handler);
}
