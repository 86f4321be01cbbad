/*
 * Keeps CDS property values and the time of the last CDS update in one process-wide two-level LRU
 * cache of Serializable values. Each accessor gets the cache through getCache, which builds it on
 * first use. Values are stored under string keys built from the int constants below, and
 * flushCache passes straight through to the cache.
 */
package com.sysalio.connected.core.util;

import android.content.Context;

import com.sysalio.connected.util.cache.TwoLevelLruCache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;
import java.util.Date;

public class CacheHelper {

    private static TwoLevelLruCache<Serializable> sCache;

    private static final String KEY_CONNECTED_CORE = "connected.core.cache";
    private static final String KEY_CONNECTED_CORE_CDS_UPDATE_DATE = "connected.core.cds.update.date";
    private static final String CDS_KEY_PREFIX = "CDS_VALUE_";

    /**
     * The version of the application is used to manage/invalidate old cache
     */
    private static final int APP_VERSION = 1;

    /**
     * Numeric ids that are combined with CDS_KEY_PREFIX to form cache keys; each must stay
     * distinct to keep the values apart.
     */
    public static final int CDS_KEY_FUEL_LEVEL = 1;

    public static final int CDS_KEY_FUEL_RANGE = 2;

    public static final int CDS_KEY_ODOMETER = 3;

    public static final int CDS_KEY_SOC_BATTERY_HYBRID = 4;
    
    public static final int CDS_KEY_VEHICLE_TYPE = 5;

    public static final int CDS_KEY_ELECTRIC_VEHICLE_RANGE = 6;

    /**
     * Synchronized so that concurrent first calls build a single instance. The context is used
     * only on that first call; later calls return the existing cache whatever context they pass.
     */
    protected synchronized static TwoLevelLruCache<Serializable> getCache(
            Context context) {
        if (sCache == null) {
            sCache = new TwoLevelLruCacheSerializable(context,
                    KEY_CONNECTED_CORE, APP_VERSION, 3, 1024 * 1024);
        }
        return sCache;
    }

    public static void setCDSValue(Context context, int key, String value) {
        TwoLevelLruCache<Serializable> cache = getCache(context);
        // The key is CDS_KEY_PREFIX followed by the number, e.g. CDS_KEY_ODOMETER (3) is stored as
        // CDS_VALUE_3.
        cache.put(CDS_KEY_PREFIX + String.valueOf(key), value);
    }

    public static String getCDSValue(Context context, int key) {
        TwoLevelLruCache<Serializable> cache = getCache(context);
        // setCDSValue only ever stores strings under these keys, and the update-date key lacks the
        // prefix, so the cast matches what this class writes.
        return (String) cache.get(CDS_KEY_PREFIX + String.valueOf(key));
    }

    public static Date getCDSUpdateDate(Context context) {
        TwoLevelLruCache<Serializable> cache = getCache(context);
        return (Date) cache.get(KEY_CONNECTED_CORE_CDS_UPDATE_DATE);
    }

    public static void setCDSUpdateDate(Context context, Date updateDate) {
        TwoLevelLruCache<Serializable> cache = getCache(context);
        cache.put(KEY_CONNECTED_CORE_CDS_UPDATE_DATE, updateDate);
    }

    public static void flushCache(Context context) {
        TwoLevelLruCache<Serializable> cache = getCache(context);
        cache.flush();
    }
}
