package com.sysalio.connected.news.business.download;

import com.sysalio.connected.news.model.NewsFeed;

/**
 * In the providers shown, no method is called after cancel(). onDownloadFailed carries the status
 * code of a failed request, while I/O, URL and parsing errors go to onExceptionOccurred.
 */
public interface NewsFeedProviderHandler {

    /**
     * Called upon successful retrieval and parsing of a news feed.
     * 
     * @param newsFeed
     *            The parsed news feed.
     */
    void onResult(NewsFeed newsFeed);

    /**
     * Called if downloading the data fails.
     * 
     * @param statusCode
     *            The status code of the failed download.
     */
    void onDownloadFailed(int statusCode);

    /**
     * Called if an exception occurs while retrieving or parsing a news feed.
     * 
     * @param exception
     *            The exception that occurred.
     */
    void onExceptionOccurred(Exception exception);
}
