/*
 * Parses RSS with NewsFeedParserFactory, which takes the whole document as a string. Checks cover
 * item order, description markup, image URLs and dates, the fallback to the channel date, and the
 * refusal of a document that is not RSS.
 */
package com.sysalio.connected.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysalio.connected.news.business.parser.factory.NewsFeedParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import org.junit.Test;

public class NewsFeedParserTest {

    private static NewsFeed parse(String xml) {
        return new NewsFeedParserFactory().createParser(xml).parse();
    }

    @Test
    public void readsItemsNewestFirstWithTheirHtmlImageAndDate() throws IOException {
        // This is the feed.xml that FeedServer serves to the app tests, decoded as UTF-8.
        byte[] xml = Files.readAllBytes(Paths.get("src/test/resources/news/feed.xml"));
        NewsFeed feed = parse(new String(xml, StandardCharsets.UTF_8));
        // Date.parse gives milliseconds since the epoch, compared with getTime of the parsed date.
        assertEquals(Date.parse("Tue, 02 Jan 2024 10:00:00 GMT"), feed.getTimestamp().getTime());
        NewsItem newest = feed.getNewsItems().get(0);
        assertEquals("Newer story", newest.getTitle());
        // The description keeps its HTML tags and the &amp; entity as text.
        assertEquals("<p>The newer story &amp; more.</p>", newest.getDescription());
        assertEquals("http://127.0.0.1:8090/image.png", newest.getImageUrl());
        assertEquals(Date.parse("Tue, 02 Jan 2024 09:30:00 GMT"), newest.getTimestamp().getTime());
        assertEquals("Middle story", feed.getNewsItems().get(1).getTitle());
        NewsItem oldest = feed.getNewsItems().get(2);
        assertEquals("<p>The <b>older</b> story.</p>", oldest.getDescription());
        // an enclosure that is no image gives no image URL
        assertNull(oldest.getImageUrl());
    }

    @Test
    public void fallsBackToTheChannelPubDateAndKeepsUndatedItems() {
        // The channel date carries a +0100 offset, so 08:00 there is 07:00 GMT. Item A has no date
        // and item B has the unreadable date "soon".
        NewsFeed feed = parse("<rss><channel><pubDate>Mon, 01 Jan 2024 08:00:00 +0100</pubDate>"
                + "<item><title>A</title></item><item><title>B</title><pubDate>soon</pubDate></item>"
                + "</channel></rss>");
        assertEquals(Date.parse("Mon, 01 Jan 2024 07:00:00 GMT"), feed.getTimestamp().getTime());
        assertEquals("A", feed.getNewsItems().get(0).getTitle());
        // B does not take the channel date: its unreadable date leaves its timestamp null, and the
        // item is still kept.
        assertNull(feed.getNewsItems().get(1).getTimestamp());
        // With no pubDate anywhere, the feed timestamp is null.
        assertNull(parse("<rss><channel/></rss>").getTimestamp());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesADocumentThatIsNoRssFeed() {
        // Although it holds a channel element, an html document makes the parser throw
        // IllegalArgumentException.
        parse("<html><body><channel>no feed</channel></body></html>");
    }
}
