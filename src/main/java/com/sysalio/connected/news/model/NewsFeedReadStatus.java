/*
 * Records which news items have been read as a set of item hash codes, held in one shared instance
 * and written to a two-level LRU cache on every new entry. The constructor reloads the set and a
 * counter from the cache. isRead and setRead look up and add the item's hashCode value, so items
 * whose hash codes match share one read flag.
 */
package com.sysalio.connected.news.model;

import android.content.Context;

import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;
import java.util.HashSet;

public class NewsFeedReadStatus {

    private static NewsFeedReadStatus sInstance;

    private HashSet<Integer> mReadNewsItems;
    private final Cache<String, Serializable> mReadNewsItemsCache;
    private final String NEWS_FEED_READ_STATUS = "NEWS_FEED_READ_STATUS";
    private final String NEWS_FEED_READ_STATUS_COUNTER = "NEWS_FEED_READ_STATUS_COUNTER";
    private final int MAX_COUNTER_VALUE = 500;
    private int mCounter = 0;

    private NewsFeedReadStatus(Context context) {
        mReadNewsItemsCache = new TwoLevelLruCacheSerializable(context, "newsFeedsReadStatus2", 1,
                2, 5242880L);
        // The cache returns Serializable, and setRead puts these keys as a HashSet and an Integer,
        // so the casts succeed on values it stored.
        mReadNewsItems = (HashSet<Integer>) mReadNewsItemsCache.get(NEWS_FEED_READ_STATUS);
        Integer counter = (Integer) mReadNewsItemsCache.get(NEWS_FEED_READ_STATUS_COUNTER);
        if (counter != null) {
            mCounter = counter;
        }

        // With no stored set the counter is reset too, even if one was loaded, so the two start
        // out together.
        if (mReadNewsItems == null) {
            mReadNewsItems = new HashSet<Integer>(MAX_COUNTER_VALUE);
            mCounter = 0;
        }
    }

    /**
     * synchronized so concurrent first calls create a single instance; only the first caller's
     * context reaches the cache.
     */
    public static synchronized NewsFeedReadStatus getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NewsFeedReadStatus(context);
        }
        return sInstance;
    }

    public boolean isRead(NewsItem newsItem) {
        return mReadNewsItems.contains(Integer.valueOf(newsItem.hashCode()));
    }

    public void setRead(NewsItem newsItem) {
        // add returns false for a hash already present, so marking an item again writes nothing to
        // the cache.
        if (mReadNewsItems.add(Integer.valueOf(newsItem.hashCode()))) {
            mCounter++;
            // Wraps at 500, keeping the counter within 0 to 499; the 500th newly read item sets it
            // back to 0.
            if (mCounter == MAX_COUNTER_VALUE) {
                mCounter = 0;
            }
            mReadNewsItemsCache.put(NEWS_FEED_READ_STATUS, mReadNewsItems);
            mReadNewsItemsCache.put(NEWS_FEED_READ_STATUS_COUNTER, mCounter);
        }
    }
}
