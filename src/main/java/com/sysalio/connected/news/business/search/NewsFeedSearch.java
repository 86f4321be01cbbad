package com.sysalio.connected.news.business.search;

/**
 * A search for news feeds whose outcome goes to a {@link NewsFeedSearchHandler}.
 */
public interface NewsFeedSearch {

    /**
     * Starts the search.
     */
    void execute();

    /**
     * Cancels the search; the handler hears nothing more from it.
     */
    void cancel();
}
