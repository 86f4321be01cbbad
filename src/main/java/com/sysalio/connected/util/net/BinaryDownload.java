package com.sysalio.connected.util.net;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Asynchronous {@link AsyncDownload} implementation retrieving binary data.
 * 
 * @see ImageDownload
 * @see TextDownload
 */

public class BinaryDownload extends AsyncDownload<byte[]> {

    /**
     * Creates a new {@link BinaryDownload} with the specified URL and handler.
     * 
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public BinaryDownload(String url, AsyncDownloadHandler<byte[]> handler) {
        super(url, handler);
    }

    /**
     * Creates a new {@link BinaryDownload} with the specified URL and handler.
     * 
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public BinaryDownload(URI url, AsyncDownloadHandler<byte[]> handler) {
        super(url, handler);
    }

    @Override
    protected byte[] getContent(InputStream inputStream, String contentType) throws IOException {
        // Reads the stream to its end into memory and ignores contentType; an empty body yields a
        // zero-length array.
        return ByteStreams.toByteArray(inputStream);
    }
}
