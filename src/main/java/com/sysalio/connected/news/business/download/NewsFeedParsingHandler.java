package com.sysalio.connected.news.business.download;

import com.sysalio.connected.news.model.NewsFeed;

/**
 * Receives the outcome of a NewsFeedParsingTask. Errors from every phase of the task arrive at
 * onExceptionOccurred.
 */
interface NewsFeedParsingHandler {

    /**
     * Called upon successful parsing of a news feed.
     * 
     * @param result
     *            The parsed news feed.
     */
    void onResult(NewsFeed result);

    /**
     * Called if an exception occurred during parsing and the operation has
     * failed.
     * 
     * @param exception
     *            The exception that occurred.
     */
    void onExceptionOccurred(Exception exception);
}
