/*
 * Implements the same provider contract from a feed file bundled as a raw resource instead of the
 * network. execute reads the file, then parses it with NewsFeedParsingTask, whose callbacks go
 * through mParsingHandler to mHandler only while not cancelled. cancel only sets the flag, so a
 * parse already started still runs but its outcome is not passed on.
 */
package com.sysalio.connected.news.business.download;

import android.content.Context;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.business.parser.factory.ParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.util.util.FileHelper;

import java.io.IOException;

public class DummyNewsFeedProvider implements NewsFeedProvider {

    private final Context mContext;

    private final NewsFeedProviderHandler mHandler;

    private final ParserFactory<NewsFeed> mParserFactory;

    private boolean mCancelled;

    public DummyNewsFeedProvider(Context context, NewsFeedProviderHandler handler,
            ParserFactory<NewsFeed> factory) {
        super();

        assert context != null;
        assert handler != null;
        assert factory != null;

        mContext = context;
        mHandler = handler;
        mParserFactory = factory;
    }

    @Override
    public void execute() {
        mCancelled = false;

        try {
            // The resource is read on the calling thread; only the parsing runs in the background
            // task.
            final String data = FileHelper.readString(mContext, R.raw.news_dumy_news_feed_data);
            new NewsFeedParsingTask(mParsingHandler, mParserFactory, data).execute();
        } catch (IOException e) {
            // Only read errors are reported here; parse errors arrive through mParsingHandler.
            if (!mCancelled) {
                mHandler.onExceptionOccurred(e);
            }
        }
    }

    @Override
    public void cancel() {
        // There is no download to stop, and execute clears the flag again, after which results
        // from any parsing task still running are forwarded.
        mCancelled = true;
    }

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
