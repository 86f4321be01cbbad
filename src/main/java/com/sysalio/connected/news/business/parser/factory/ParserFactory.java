package com.sysalio.connected.news.business.parser.factory;

import com.sysalio.connected.news.business.parser.Parser;

/**
 * Makes a new parser for each document.
 *
 * @param <T> the type of the parsed object
 */
public interface ParserFactory<T> {

    /**
     * @param xmlData the document to parse
     * @return a parser for that document
     */
    Parser<T> createParser(String xmlData);
}
