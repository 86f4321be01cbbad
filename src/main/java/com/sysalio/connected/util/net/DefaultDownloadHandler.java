package com.sysalio.connected.util.net;

import java.io.IOException;

/**
 * A default download handler implementation which provides empty method implementations.
 * 
 * @param <T>
 *            the type of the content this handler returns
 */
public abstract class DefaultDownloadHandler<T> implements AsyncDownloadHandler<T> {

    /**
     * Every callback does nothing, so subclasses override only the outcomes they handle.
     */
    @Override
    public void onDownloadSucceeded(T content) {
        // NOP
    }

    @Override
    public void onDownloadFailed(int statusCode) {
        // NOP
    }

    @Override
    public void onExceptionOccurred(IOException exception) {
        // NOP
    }

    @Override
    public void onDownloadCancelled() {
        // NOP
    }
}
