package com.sysalio.connected.news.business.parser;

/**
 * Turns the data given to it at creation into an object. A document that cannot be read ends in
 * an unchecked exception, which the parsing task reports to its handler.
 *
 * @param <T> the type of the parsed object
 */
public interface Parser<T> {

    /**
     * @return the parsed object
     */
    T parse();
}
