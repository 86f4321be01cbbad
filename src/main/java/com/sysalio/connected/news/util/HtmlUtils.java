package com.sysalio.connected.news.util;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.sysalio.connected.news.model.NewsFeedDescription;
import com.google.common.collect.Lists;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * HTML utility class.
 */
public class HtmlUtils {
    private final static String FEED_LINK_SELECTOR = "link[type=application/rss+xml]";
    private final static String ATRRIBUTE_HREF_ABSOLUTE = "abs:href";
    private final static String ATRRIBUTE_TITLE = "title";
    private final static String CHANNEL_SELECTOR = "channel";
    private final static String CHANNEL_TITLE = CHANNEL_SELECTOR + ">title";

    private HtmlUtils() {
        // Hide the constructor.
    }

    /**
     * Removes all HTML/XML markup from a given String.
     *
     * @param string The String to process.
     * @return The cleaned String without markup. If the input String is
     *         <code>null</code> an empty String is returned!
     */
    public static String stripHtml(String string) {
        String text;
        if (string == null) {
            text = "";
        } else {
            // Whitelist.none() drops every tag but leaves entities escaped. Html.fromHtml then
            // turns them back into plain characters.
            String cleaned = Jsoup.clean(string, Whitelist.none());
            text = Html.fromHtml(cleaned).toString();
        }
        return text;
    }

    /**
     * Extract RSS news feed links from an HTML/XML document.
     *
     * @param html the HTML/XML document
     * @param baseUri the base URI resolve relative links in the HTML/XML
     *            document
     * @return a list of {@link NewsFeedDescription}
     */
    public static List<NewsFeedDescription> extractNewsFeeds(String html, String baseUri) {
        List<NewsFeedDescription> feeds = Lists.newArrayList();

        // The abs:href lookup below resolves relative links against baseUri.
        Document doc = Jsoup.parse(html, baseUri);

        // check if this URI is an RSS feed
        Elements channeltag = doc.getElementsByTag(CHANNEL_SELECTOR);
        // A channel element marks the input itself as an RSS feed. The link scan below still runs,
        // so one input can yield both kinds of entry.
        if ((channeltag != null) && (channeltag.size() > 0)) {
            Elements channel = doc.select(CHANNEL_TITLE);
            String title = channel.text();
            // Without a channel title, the host of the base URI is used as the feed title.
            if (TextUtils.isEmpty(title)) {
                Uri uri = Uri.parse(baseUri);
                title = uri.getHost();
            }
            NewsFeedDescription feed = new NewsFeedDescription(title, baseUri);
            feeds.add(feed);
        }

        // extract links to feeds in case this is a HTML document
        Elements feedLinks = doc.select(FEED_LINK_SELECTOR);
        for (Element feedLink : feedLinks) {
            // The abs: prefix returns the href resolved to an absolute URL.
            String feedUrl = feedLink.attr(ATRRIBUTE_HREF_ABSOLUTE);
            String feedTitle = feedLink.attr(ATRRIBUTE_TITLE);
            // Links without a title attribute fall back to the host of their own URL.
            if (TextUtils.isEmpty(feedTitle)) {
                Uri uri = Uri.parse(feedUrl);
                feedTitle = uri.getHost();
            }
            NewsFeedDescription feed = new NewsFeedDescription(feedTitle, feedUrl);
            feeds.add(feed);
        }

        return feeds;
    }
}
