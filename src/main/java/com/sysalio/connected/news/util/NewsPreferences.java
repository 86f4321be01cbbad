package com.sysalio.connected.news.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility class which provides immediate access to application data.
 */
public class NewsPreferences {
    /**
     * All keys below live in this one private preferences file. Renaming the file or a key orphans
     * values already stored.
     */
    private static final String PREFERENCES_FILE =
            "news.preferences";

    private static final String CURRENT_FEED_URL =
            "com.sysalio.connected.news.CURRENT_FEED_URL";
    private static final String INITIALIZED =
            "com.sysalio.connected.news.INITIALIZED";
    private static final String CACHE_MIGRATED =
            "com.sysalio.connected.news.CACHE_MIGRATED";

    private NewsPreferences() {
        // Hide constructor.
    }

    /*
     * Get the shared preferences.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return
                context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * @param context the application's context
     * @return the URL of the currently displayed RSS feed
     */
    public static String getCurrentNewsFeedUrl(Context context) {
        // Returns null until setCurrentNewsFeedUrl has been called once.
        return getSharedPreferences(context).getString(CURRENT_FEED_URL, null);
    }

    /**
     * Saves the currently displayed feed's URL. Must not be null!
     *
     * @param context the application's context
     * @param url the URL of the currently displayed RSS feed
     */
    public static void setCurrentNewsFeedUrl(Context context, String url) {
        SharedPreferences.Editor prefs = getSharedPreferences(context).edit();
        prefs.putString(CURRENT_FEED_URL, url);
        // commit writes synchronously before returning, and its boolean result is not checked.
        prefs.commit();
    }

    /**
     * @param context the application's context
     * @return whether the user has ever interacted with the application. This
     *         includes any interaction via CDS.
     */
    public static boolean isInitialized(Context context) {
        return getSharedPreferences(context).getBoolean(INITIALIZED, false);
    }

    /**
     * Marks the application as initialized.
     * @param context the application's context
     */
    public static void setInitialized(Context context) {
        SharedPreferences.Editor prefs = getSharedPreferences(context).edit();
        // Only true is ever written; nothing in this class clears the flag again.
        prefs.putBoolean(INITIALIZED, true);
        prefs.commit();
    }

    /**
     *
     * @param context the application's context
     * @return whether the flattened XML files have been migrated to the
     *         two-level caches
     */
    public static boolean isCacheMigrated(Context context) {
        // Defaults to false, so a fresh install reports the migration as still pending.
        return getSharedPreferences(context).getBoolean(CACHE_MIGRATED, false);
    }

    /**
     * Marks the cache as migrated.
     * @param context the application's context
     */
    public static void setCacheMigrated(Context context) {
        SharedPreferences.Editor prefs = getSharedPreferences(context).edit();
        // As with INITIALIZED, this flag is only ever set to true here.
        prefs.putBoolean(CACHE_MIGRATED, true);
        prefs.commit();
    }
}
