/*
 * Keeps a registry of caches keyed by each cache's own name, where a cache can be added once,
 * fetched by name and removed. Adding a cache whose name is already present is refused rather than
 * replacing the existing one.
 */
package com.sysalio.connected.util.cache;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

public class CacheManager {

    private final Map<String, Cache<?, ?>> mCaches = Maps.newHashMap();

    /**
     * The cast is unchecked, so the K and V the caller picks are not compared with the stored
     * cache, and an unknown name gives null.
     */
    public <K, V> Cache<K, V> getCache(String name) {
        Preconditions.checkNotNull(name, "name may not be null.");
        @SuppressWarnings("unchecked")
        Cache<K, V> cache = (Cache<K, V>) mCaches.get(name);
        return cache;
    }

    public <K, V> boolean addCache(Cache<K, V> cache) {
        Preconditions.checkNotNull(cache, "cache may not be null.");
        boolean addedSuccessfully = false;

        if (!mCaches.containsKey(cache.getName())) {
            mCaches.put(cache.getName(), cache);
            addedSuccessfully = true;
        }

        return addedSuccessfully;
    }

    public boolean removeCache(String name) {
        Preconditions.checkNotNull(name, "name may not be null.");
        return mCaches.remove(name) != null;
    }

}
