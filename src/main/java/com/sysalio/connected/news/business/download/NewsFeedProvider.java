package com.sysalio.connected.news.business.download;

/**
 * In the implementations shown, cancel suppresses later callbacks, and each execute clears the
 * cancel, so one instance can be run again.
 */
public interface NewsFeedProvider {

    /**
     * Executes the requested operation.
     */
    void execute();

    /**
     * Cancels the operation, if possible.
     */
    void cancel();
}
