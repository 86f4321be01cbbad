/*
 * Downloads a news feed as text from a URL, optionally bypassing the cache, parses it in a
 * background task and reports the outcome to the handler. execute builds the download with
 * mDownloadHandler. On success that handler starts a NewsFeedParsingTask, whose callbacks pass
 * through mParsingHandler to mHandler. cancel sets mCancelled and stops the current download, and
 * every callback checks the flag before forwarding, so nothing reaches mHandler after cancel until
 * execute runs again. mGeneration drops parse results that belong to an earlier execute.
 */
package com.sysalio.connected.news.business.download;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.business.parser.factory.ParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;

import java.io.IOException;

public class DefaultNewsFeedProvider implements NewsFeedProvider {

    private static final Logger sLogger = Logger.getLogger("connected.news");

    private final Context mContext;

    private final String mUrl;

    private final boolean mBypassCache;

    private final NewsFeedProviderHandler mHandler;

    private final AsyncDownloadFactory<String> mFactory;

    private final ParserFactory<NewsFeed> mParserFactory;

    /**
     * Replaced on each execute, so cancel only affects the most recent download.
     */
    private AsyncDownload<String> mDownload;

    /**
     * Cleared by execute and set by cancel; each callback reads it before forwarding anything to
     * mHandler.
     */
    private volatile boolean mCancelled;

    /**
     * Incremented by each execute, so that a parsing task started by an earlier execute is ignored.
     */
    private volatile int mGeneration;

    public DefaultNewsFeedProvider(Context context, String url, boolean bypassCache,
            NewsFeedProviderHandler handler, AsyncDownloadFactory<String> factory,
            ParserFactory<NewsFeed> parserFactory) {
        super();

        assert context != null;
        assert url != null;
        assert handler != null;
        assert factory != null;
        assert parserFactory != null;

        mContext = context;
        mUrl = url;
        mBypassCache = bypassCache;
        mHandler = handler;
        mFactory = factory;
        mParserFactory = parserFactory;
    }

    @Override
    public void execute() {
        mCancelled = false;
        // Example: execute makes the generation 1 and parsing starts with 1 captured. A second
        // execute makes it 2, so when the first parse finishes, 1 != 2 and its result is dropped.
        mGeneration++;
        sLogger.d("Executing text download for URL %s", mUrl);

        try {
            mDownload = mFactory.createAsyncDownload(mContext, mUrl, mDownloadHandler);
            if (mBypassCache) {
                // withCacheBypassed returns the download to use, so its result replaces the one
                // built by the factory.
                mDownload = mDownload.withCacheBypassed();
            }
            mDownload.execute();
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from building or starting the download is reported as an
            // exception, not as a download failure, unless cancel ran meanwhile.
            if (!mCancelled) {
                sLogger.w("Illegal URL: %s", mUrl);
                mHandler.onExceptionOccurred(e);
            }
        }
    }

    @Override
    public void cancel() {
        mCancelled = true;
        // mDownload is null until the first execute, so a cancel before that only sets the flag.
        if (mDownload != null) {
            sLogger.d("Cancelling text download for URL %s", mUrl);
            mDownload.cancel();
        }
    }

    /**
     * Provides access to the internal download handler used by this class.
     * 
     * @return The internal download handler used by this class.
     */
    AsyncDownloadHandler<String> getDownloadHandler() {
        return mDownloadHandler;
    }

    private final AsyncDownloadHandler<String> mDownloadHandler =
            new DefaultDownloadHandler<String>() {

                @Override
                public void onDownloadSucceeded(String result) {
                    if (!mCancelled) {
                        // Captured when parsing starts and compared again when the task reports
                        // back.
                        final int generation = mGeneration;
                        new NewsFeedParsingTask(new NewsFeedParsingHandler() {

                            @Override
                            public void onResult(NewsFeed feed) {
                                if (generation == mGeneration) {
                                    // Forwarding through mParsingHandler applies the cancellation
                                    // check as well, so a result must pass both the generation
                                    // check and the cancel check.
                                    mParsingHandler.onResult(feed);
                                }
                            }

                            @Override
                            public void onExceptionOccurred(Exception e) {
                                if (generation == mGeneration) {
                                    mParsingHandler.onExceptionOccurred(e);
                                }
                            }
                        }, mParserFactory, result).execute();
                    }
                }

                @Override
                public void onDownloadFailed(int statusCode) {
                    if (!mCancelled) {
                        // The status code from the download is passed on unchanged.
                        mHandler.onDownloadFailed(statusCode);
                    }
                }

                @Override
                public void onExceptionOccurred(IOException e) {
                    if (!mCancelled) {
                        mHandler.onExceptionOccurred(e);
                    }
                }
            };

    private final NewsFeedParsingHandler mParsingHandler = new NewsFeedParsingHandler() {

        @Override
        public void onResult(NewsFeed result) {
            if (!mCancelled) {
                mHandler.onResult(result);
            }
        }

        @Override
        public void onExceptionOccurred(Exception e) {
            if (!mCancelled) {
                mHandler.onExceptionOccurred(e);
            }
        }
    };
}
