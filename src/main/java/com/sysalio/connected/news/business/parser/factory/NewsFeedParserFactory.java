/*
 * Builds one NewsFeedParser for each document; a parser is never reused for another document.
 */
package com.sysalio.connected.news.business.parser.factory;

import com.sysalio.connected.news.business.parser.NewsFeedParser;
import com.sysalio.connected.news.business.parser.Parser;
import com.sysalio.connected.news.model.NewsFeed;

/**
 * Makes RSS 2.0 feed parsers.
 */
public class NewsFeedParserFactory implements ParserFactory<NewsFeed> {

    @Override
    public Parser<NewsFeed> createParser(String xmlData) {
        // The constructor only stores the text, so parsing and its IllegalArgumentException happen
        // later, in parse().
        return new NewsFeedParser(xmlData);
    }
}
