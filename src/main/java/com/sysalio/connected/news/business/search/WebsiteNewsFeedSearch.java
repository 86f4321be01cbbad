/*
 * Runs one asynchronous download of the page and maps its outcome to one handler callback: found
 * feeds give onSuccess, none give onNoFeedsUrl, a failed status or a FileNotFoundException gives
 * onBadUrl, and other I/O errors give onNoConnection. A factory rejecting the URL with
 * IllegalArgumentException also gives onBadUrl, synchronously inside execute. One shared flag is
 * set by cancel and cleared by execute, and every callback checks it before calling the handler.
 */
package com.sysalio.connected.news.business.search;

import android.content.Context;

import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.util.HtmlUtils;
import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Downloads the page at the given URL and finds the news feeds in it: the page itself if it is an
 * RSS feed, and every page link of type application/rss+xml.
 */
public class WebsiteNewsFeedSearch implements NewsFeedSearch {

    private final Context mContext;

    private final String mUrl;

    private final NewsFeedSearchHandler mHandler;

    private final AsyncDownloadFactory<String> mFactory;

    /**
     * Stays null until execute creates a download; each execute replaces it with a new one.
     */
    private AsyncDownload<String> mDownload;

    /**
     * Volatile so that a cancel is seen by the download callbacks, whatever thread they run on.
     */
    private volatile boolean mCancelled;

    public WebsiteNewsFeedSearch(Context context, String url, NewsFeedSearchHandler handler,
            AsyncDownloadFactory<String> factory) {
        mContext = context;
        mUrl = url;
        mHandler = handler;
        mFactory = factory;
    }

    @Override
    public void execute() {
        // Cleared here so that a search can be run again after a cancel.
        mCancelled = false;
        try {
            mDownload = mFactory.createAsyncDownload(mContext, mUrl, new DefaultDownloadHandler<String>() {

                @Override
                public void onDownloadSucceeded(String content) {
                    if (!mCancelled) {
                        // Feeds are extracted inside the callback, so a cancel after this check no
                        // longer stops onSuccess or onNoFeedsUrl.
                        List<NewsFeedDescription> feeds = HtmlUtils.extractNewsFeeds(content, mUrl);
                        if (feeds.isEmpty()) {
                            mHandler.onNoFeedsUrl();
                        } else {
                            mHandler.onSuccess(feeds);
                        }
                    }
                }

                @Override
                public void onDownloadFailed(int statusCode) {
                    if (!mCancelled) {
                        mHandler.onBadUrl();
                    }
                }

                @Override
                public void onExceptionOccurred(IOException exception) {
                    if (!mCancelled) {
                        // AsyncDownload reports an HTTP error status (404) as a FileNotFoundException
                        if (exception instanceof FileNotFoundException) {
                            mHandler.onBadUrl();
                        } else {
                            mHandler.onNoConnection();
                        }
                    }
                }
            });
            mDownload.execute();
        } catch (IllegalArgumentException e) {
            // a malformed URL
            mHandler.onBadUrl();
        }
    }

    @Override
    public void cancel() {
        mCancelled = true;
        // The download is still null if execute never ran or the factory threw, so cancel then
        // only sets the flag.
        if (mDownload != null) {
            mDownload.cancel();
        }
    }
}
