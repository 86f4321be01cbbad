package com.sysalio.connected.news.business.parser;

import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.TimestampUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads an RSS 2.0 document. Each item gives its title, its description (HTML), its pubDate and
 * the URL of an image enclosure; the feed's timestamp is the channel's lastBuildDate, else its
 * pubDate. Items are sorted newest first. A document without rss/channel throws
 * IllegalArgumentException.
 */
public class NewsFeedParser implements Parser<NewsFeed> {

    private final String mXmlData;

    public NewsFeedParser(String xmlData) {
        mXmlData = xmlData;
    }

    @Override
    public NewsFeed parse() {
        Document doc = Jsoup.parse(mXmlData, "", org.jsoup.parser.Parser.xmlParser());
        Element channel = doc.selectFirst("rss > channel");
        if (channel == null) {
            throw new IllegalArgumentException("Not an RSS 2.0 document");
        }

        List<NewsItem> items = new ArrayList<NewsItem>();
        for (Element item : channel.children()) {
            if (item.tagName().equalsIgnoreCase("item")) {
                Element image = item.selectFirst("enclosure[type^=image/]");
                items.add(new NewsItem(childText(item, "title"), childText(item, "description"),
                        image != null ? image.attr("url") : null,
                        TimestampUtils.parseTimestamp(childText(item, "pubDate"))));
            }
        }
        Collections.sort(items);

        Date timestamp = TimestampUtils.parseTimestamp(childText(channel, "lastBuildDate"));
        if (timestamp == null) {
            timestamp = TimestampUtils.parseTimestamp(childText(channel, "pubDate"));
        }
        return new NewsFeed(items, timestamp);
    }

    /**
     * @return the text of the first child with that tag name (entities decoded, CDATA kept as
     *         text), or null if there is none
     */
    private static String childText(Element parent, String tag) {
        for (Element child : parent.children()) {
            if (child.tagName().equalsIgnoreCase(tag)) {
                return child.text();
            }
        }
        return null;
    }
}
