package com.sysalio.connected.news.business.search;

import com.sysalio.connected.news.model.NewsFeedDescription;

import java.util.List;

/**
 * Receives the outcome of a {@link NewsFeedSearch}, on the UI thread.
 */
public interface NewsFeedSearchHandler {

    /**
     * @param feedDescriptions the feeds found, never empty
     */
    void onSuccess(List<NewsFeedDescription> feedDescriptions);

    /**
     * The URL is malformed or the server refused it.
     */
    void onBadUrl();

    /**
     * The page could not be fetched.
     */
    void onNoConnection();

    /**
     * The page is no feed and links to none.
     */
    void onNoFeedsUrl();
}
