/*
 * Sets up local storage for Kaixin data. Constructing a helper creates one file-backed cache of
 * serializable values named by CACHE_NAME and registers it with a new CacheManager, so each helper
 * instance owns its own cache and manager pair.
 */
package com.sysalio.connected.kaixin.util;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.cache.FileBackedCacheSerializable;

import java.io.Serializable;
import java.util.Date;

public class KaixinDataHelper {
    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    /**
     * Cache constant definitions.
     */
    public static final String CACHE_NAME = "facebook";

    public static final String FB_HOME_POST_LIST_CACHE = "fb_home_post_list";
    public static final String FB_LOGGEDIN_USER_CACHE = "fb_loggedin_user";
    public static final String FB_POST_LIST_UPDATE_TIME_CACHE = "fb_post_list_update_time";
    /**
     * Evaluates to 525,600 (60 * 24 * 365) and is passed as the cache's expiration argument, in
     * whatever unit FileBackedCacheSerializable uses.
     */
    private static final int CASHE_EXPIRATION = 60 * 24 * 365;

    private Cache<String, Serializable> mCache;
    private CacheManager mCacheManager;

    private Date mUpdateTime;

    /**
     * Constructor.
     * 
     * @param context the application context
     */
    public KaixinDataHelper(Context context) {
        initCacheManager(context);
    }

    private void initCacheManager(Context context) {
        // The cache is built before the manager so it can be added right away; two helpers open
        // two caches under the same name.
        mCache = new FileBackedCacheSerializable(context, CACHE_NAME,
                CASHE_EXPIRATION);
        mCacheManager = new CacheManager();
        mCacheManager.addCache(mCache);

    }
}
