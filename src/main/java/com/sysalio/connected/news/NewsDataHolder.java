package com.sysalio.connected.news;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.util.CacheWithExpirationParcelable;
import com.sysalio.connected.news.util.NewsPreferences;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.cache.FileBackedCacheSerializable;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class provides a global access point to the news data caches.
 */
public class NewsDataHolder {

    /**
     * The {@link Logger} object to be used in this class.
     */
    private static final Logger sLogger = Logger.getLogger(Constants.LOG_TAG);

    /**
     * The expiration period in minutes for the news item cache.
     */
    private static final int NEWS_ITEM_CACHE_EXPIRATION_IN_MINUTES = 5;

    /**
     * A statically accessible instance of this class
     */
    private static NewsDataHolder sInstance;

    /**
     * Used for storing various caches used by the News App.
     */
    private final CacheManager mCacheManager;

    /**
     * Lazily created and synchronized. Only the context of the first call is used; contexts passed
     * later are ignored.
     */
    public synchronized static NewsDataHolder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NewsDataHolder(context);
        }
        return sInstance;
    }

    private NewsDataHolder(Context context) {
        mCacheManager = new CacheManager();

        // Initialize news item cache
        Cache<String, Parcelable> newsFeedCache = new CacheWithExpirationParcelable(
                context, Constants.CacheName.NEWS_FEEDS,
                Constants.APP_VERSION, 5, 1024 * 1024 * 5,
                NEWS_ITEM_CACHE_EXPIRATION_IN_MINUTES);
        // The feed cache expires after NEWS_ITEM_CACHE_EXPIRATION_IN_MINUTES (5). Its size
        // argument 1024 * 1024 * 5 evaluates to 5,242,880.
        mCacheManager.addCache(newsFeedCache);

        // Initialize news feed description cache
        Cache<String, Serializable> newsFeedDescriptionCache = new TwoLevelLruCacheSerializable(
                context, Constants.CacheName.NEWS_FEED_DESCRIPTIONS,
                Constants.APP_VERSION, 1, 1024 * 1024 * 5);
        // Both caches must be registered before migrateCache, which looks up the description cache
        // through the manager by name.
        mCacheManager.addCache(newsFeedDescriptionCache);

        // Migrate cache, if necessary
        migrateCache(context);

        // Load predefined news feeds, if no cache exists
        boolean isCacheInitialized = NewsPreferences.isInitialized(context);

        // Seeding happens at most once per installation. The flag is set only after the put, so a
        // failure before it seeds again on the next start.
        if (!isCacheInitialized) {
            ArrayList<NewsFeedDescription> newsFeedDescriptions = Lists
                    .newArrayList();
            // The predefined list replaces whatever is stored under NEWS_FEED_DESCRIPTIONS.
            newsFeedDescriptions.addAll(loadPredefinedNewsFeeds(context));

            newsFeedDescriptionCache.put(
                    Constants.CacheName.NEWS_FEED_DESCRIPTIONS,
                    newsFeedDescriptions);

            NewsPreferences.setInitialized(context);
        }

    }

    /**
     * Migrate news feed description cache from legacy cache implementation to
     * default implementation. The default implementation was changed to
     * TwoLevelLRUCache with a serializable value.
     * 
     * @param context
     *            the context
     */
    private void migrateCache(Context context) {
        // Check, if cache has been migrated successfully already
        if (!NewsPreferences.isCacheMigrated(context)) {
            // Migration runs on the first start only.
            sLogger.d("Trying to migrate news feed descriptions from legacy to current cache implementation...");

            // From now on no attempt will be made to migrate the caches
            NewsPreferences.setCacheMigrated(context);

            // The flag is already set here, so neither a missing legacy class nor a failed
            // transfer is ever retried.
            try {
                // Check, if legacy cache implementation is available
                Class.forName("com.sysalio.connected.util.cache.FileBackedCacheSerializable");
            } catch (Exception e) {
                // Stop migration, if no legacy cache implementation is
                // available
                sLogger.d("Legacy cache implementation not available. Stopping migration.");
                return;
            }

            // Failures are logged and swallowed, so construction of the holder continues either
            // way.
            try {
                // Load news feeds from the legacy cache
                Cache<String, Serializable> newsFeedDescriptionCacheLegacy = new FileBackedCacheSerializable(
                        context, Constants.CacheName.NEWS_FEED_DESCRIPTIONS_LEGACY);

                // Transfer news feed descriptions from legacy cache to the
                // current cache
                ArrayList<NewsFeedDescription> newsFeedDescriptions = (ArrayList<NewsFeedDescription>) newsFeedDescriptionCacheLegacy
                        .get(Constants.CacheName.NEWS_FEED_DESCRIPTIONS_LEGACY);

                // Only transfer news feed descriptions, if they exist within
                // the legacy cache
                if (newsFeedDescriptions != null) {
                    // The legacy list is stored under the current key, and the legacy cache is
                    // cleared only after this put returns.
                    mCacheManager.getCache(
                            Constants.CacheName.NEWS_FEED_DESCRIPTIONS).put(
                            Constants.CacheName.NEWS_FEED_DESCRIPTIONS,
                            newsFeedDescriptions);

                    sLogger.d(
                            "Successfully migrated %d news feed descriptions from legacy to current cache.",
                            newsFeedDescriptions.size());

                    // Clean the legacy cache
                    newsFeedDescriptionCacheLegacy.clear();
                } else {
                    // An empty legacy cache still counts as migrated, because the flag was set
                    // earlier.
                    sLogger.d("No news feed descriptions found in legacy cache. Migration not necessary.");
                }
            } catch (Exception e) {
                sLogger.e(e,
                        "Error during the migration of the news feed description cache.");
            }
        } else {
            sLogger.d("Migration of news feed descriptions not necessary.");
        }
    }

    /**
     * Get the {@link CacheManager} for the news app.
     * 
     * @return the instance of the {@link CacheManager}.
     */
    public CacheManager getCacheManager() {
        return mCacheManager;
    }

    /**
     * Loads the predefined news feeds from the resources.
     * 
     * @param context
     *            the {@link Context}
     */
    private ArrayList<NewsFeedDescription> loadPredefinedNewsFeeds(
            Context context) {
        final ArrayList<NewsFeedDescription> tempNewsFeeds = Lists
                .newArrayList();
        final Resources res = context.getResources();
        final String[] titles = res
                .getStringArray(R.array.news_predefined_news_feed_titles);
        final String[] urls = res
                .getStringArray(R.array.news_predefined_news_feed_urls);
        
        // Titles and URLs are paired by index. The URL array must be at least as long as the title
        // array, and extra URLs are ignored.
        for (int ii = 0; ii < titles.length; ii++) {
            NewsFeedDescription newsFeedDescription = new NewsFeedDescription(
                    titles[ii], urls[ii]);

            tempNewsFeeds.add(newsFeedDescription);
        }

        return tempNewsFeeds;
    }
}
