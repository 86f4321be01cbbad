package com.sysalio.connected.news.business.download;

import com.sysalio.connected.news.business.parser.Parser;
import com.sysalio.connected.news.business.parser.factory.ParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

/**
 * Parses feed XML with a parser made by the factory. Every error hook of the base task forwards to
 * onExceptionOccurred, so the handler sees failures from any phase the same way. A parse error is
 * kept and reported from onPostExecute, on the UI thread, instead of the null result.
 */
class NewsFeedParsingTask extends BaseAsyncTask<Void, Void, NewsFeed> {

    private final NewsFeedParsingHandler mHandler;

    private final ParserFactory<NewsFeed> mParserFactory;

    private final String mXmlData;

    private Exception mParseException;

    NewsFeedParsingTask(NewsFeedParsingHandler handler, ParserFactory<NewsFeed> parserFactory,
            String xmlData) {
        super();

        assert handler != null;
        assert parserFactory != null;
        assert xmlData != null;

        mHandler = handler;
        mParserFactory = parserFactory; 
        mXmlData = xmlData; 
    }

    @Override
    protected NewsFeed doInBackground(final Void... params) {
        // A new parser is made per task from the data here, not in the constructor, so its
        // creation runs in doInBackground together with the parsing.
        Parser<NewsFeed> parser = mParserFactory.createParser(mXmlData);
        return parser.parse();
    }

    @Override
    protected void onPostExecute(NewsFeed result) {
        if (mParseException != null) {
            mHandler.onExceptionOccurred(mParseException);
        } else {
            mHandler.onResult(result);
        }
    }

    @Override
    protected void onErrorPreExecute(Exception exception) { 
        mHandler.onExceptionOccurred(exception);
    }

    @Override
    protected void onErrorPostExecute(Exception exception) { 
        mHandler.onExceptionOccurred(exception);
    }

    @Override
    protected void onErrorCancelled(Exception exception) { 
        mHandler.onExceptionOccurred(exception);
    }

    @Override
    protected void onErrorInBackground(Exception exception) {
        mParseException = exception;
    }

}
