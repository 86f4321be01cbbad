package com.sysalio.connected.news;

/**
 * Constants used throughout the News App.
 */
public class Constants {

    public static final String APP_NAME = "news";
    /**
     * Passed as the version argument to both caches built in NewsDataHolder.
     */
    public static final int APP_VERSION = 1;

    /** LogCat tag */
    public static final String LOG_TAG = "connected.news";

    /** the invalid array index */
    public static final int INVALID_INDEX = -1;

    /** Maximum number of visible news items. */
    public static final int MAX_NUMBER_OF_DISPLAYED_NEWS_ITEMS = 50;

    /**
     * Holds constants only and is never instantiated.
     */
    private Constants() {
    }

    /**
     * Intent actions.
     */
    public static class IntentAction {
        /** The action to show the news website */
        public static final String WEBSITE_URL = "com.sysalio.connected.news.WEBSITE_URL";
    }

    /** Keys for all data put in the intent extra. */
    public static class IntentExtra {
        /** Extra data content */
        public static final String ACTION = "ACTION";

        /**
         * The index in the list of news items of the selected entry.
         */
        public static final String SELECTED_NEWS_ITEM_INDEX = "com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX";

        /**
         * The description of the news feed currently in use.
         */
        public static final String CURRENT_NEWS_FEED = "com.sysalio.connected.news.CURRENT_NEWS_FEED";

        /** The URL of the news website */
        public static final String URL = "com.sysalio.connected.news.URL";

        /**
         * This is the same string as BundleKey.SELECTED_NEWS_FEED_DESCRIPTION, so an intent extra
         * and a bundle entry share one key.
         */
        public static final String SELECTED_NEWS_FEED_DESCRIPTION = "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION";
    }

    /** Keys for all data included in the bundle. */
    public static class BundleKey {
        /** Currently displayed list of news items */
        public static final String CURRENT_NEWS_ITEMS = "com.sysalio.connected.news.CURRENT_NEWS_ITEMS";

        /** Currently displayed news feed */
        public static final String CURRENT_NEWS_FEED_DESCRIPTION = "com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION";

        /** List of all available news feed descriptions */
        public static final String ALL_NEWS_FEED_DESCRIPTIONS = "com.sysalio.connected.news.ALL_NEWS_FEED_DESCRIPTIONS";

        /**
         * This is the same string as IntentExtra.SELECTED_NEWS_ITEM_INDEX. Changing one without
         * the other makes intent and bundle keys differ.
         */
        public static final String SELECTED_NEWS_ITEM_INDEX = "com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX";

        public static final String SELECTED_NEWS_FEED_DESCRIPTION = "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION";
    }

    /** Keys for all caches used in the News App. */
    public static class CacheName {

        /** Legacy cache name used in older app version */
        public static final String NEWS_FEED_DESCRIPTIONS_LEGACY = "newsFeedDescriptions";

        /**
         * Cache name for the news feed descriptions.
         */
        public static final String NEWS_FEED_DESCRIPTIONS = "newsFeedDescriptions2";

        /** Cache name for the news feed. */
        public static final String NEWS_FEEDS = "newsFeeds2";

        /** Cache name for the read status of the news feeds. */
        public static final String NEWS_FEEDS_READ_STATUS = "newsFeedsReadStatus2";
    };
}
