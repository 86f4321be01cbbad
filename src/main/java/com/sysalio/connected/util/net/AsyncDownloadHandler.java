package com.sysalio.connected.util.net;

import java.io.IOException;

/**
 * Receives the outcome of an {@link AsyncDownload}.
 * 
 * @param <T>
 *            the type of the downloaded content
 */
public interface AsyncDownloadHandler<T> {

    void onDownloadSucceeded(T content);

    /**
     * @param statusCode the HTTP status code of an unsuccessful answer.
     */
    void onDownloadFailed(int statusCode);

    void onExceptionOccurred(IOException exception);

    void onDownloadCancelled();
}
