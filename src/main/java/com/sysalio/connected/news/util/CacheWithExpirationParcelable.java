package com.sysalio.connected.news.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheParcelable;
import com.google.common.base.Preconditions;

/**
 * Parcelable cache that caches items only for a certain amount of time. If an
 * item is requested after its expiry date, it is not returned from the cache
 * but removed.
 *
 * This cache wraps another cache and caches the time stamp together with each
 * value. Each time a value is requested, it is checked what the current time is
 * and if the difference of the current time stamp and the stored time stamp is
 * bigger then the configured expiry time if it is expired and is not returned
 * from the cache.
 *
 * Please note that this class is thread-safe to add, get or remove items from
 * the cache.
 */
public class CacheWithExpirationParcelable implements Cache<String, Parcelable> {

    /**
     * Helper class for storing a time stamp together with a value.
     */
    static class TimestampedValue implements Parcelable {
        private final Parcelable mValue;
        private final long mTimestamp;

        TimestampedValue(Parcelable value, long timestamp) {
            mValue = value;
            mTimestamp = timestamp;
        }

        /**
         * Fields are read in the same order writeToParcel writes them: the value first, then the
         * timestamp. Changing one order without the other breaks reading of parcels written
         * earlier.
         */
        TimestampedValue(Parcel source) {
            // The class loader of this class is used to find the concrete Parcelable type of the
            // stored value.
            mValue = source.readParcelable(TimestampedValue.class
                    .getClassLoader());
            mTimestamp = source.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mValue, 0);
            dest.writeLong(mTimestamp);
        }

        public static final Parcelable.Creator<TimestampedValue> CREATOR =
                new Parcelable.Creator<TimestampedValue>() {
                    @Override
                    public TimestampedValue createFromParcel(Parcel source) {
                        return new TimestampedValue(source);
                    }

                    @Override
                    public TimestampedValue[] newArray(int size) {
                        return new TimestampedValue[size];
                    }
                };
    }

    private final Cache<String, Parcelable> mWrappedCache;
    private final int mExpirationInMinutes;

    /**
     * Creates a new cache.
     *
     * The returned cache is thread-safe. Note however, that you may receive a
     * null value when requesting an item with {@link #get(String)} if the item
     * has been removed in the meantime with {@link #remove(String)} or
     * {@link #clear()}.
     *
     * @param cacheName
     *            A unique cache identifier.
     * @param version
     *            The version of the cache.
     * @param maxSizeMemCache
     *            The capacity of the memory cache in bytes.
     * @param maxSizeDiskCache
     *            The capacity of the disk cache in bytes.
     * @param expirationInMinutes
     *            The number of minutes to cache an item.
     */
    public CacheWithExpirationParcelable(Context context, String cacheName, int version,
            int maxSizeMemCache, long maxSizeDiskCache, int expirationInMinutes) {
        // Zero and negative values are rejected with an IllegalArgumentException, so every entry
        // has a positive lifetime.
        Preconditions.checkArgument(expirationInMinutes > 0,
                "Expiration must be greater than 0.");
        mExpirationInMinutes = expirationInMinutes;
        // put wraps every value it stores in a TimestampedValue, and get relies on that.
        mWrappedCache = new TwoLevelLruCacheParcelable(context, cacheName, version,
                maxSizeMemCache, maxSizeDiskCache);
    }

    /**
     * @see Cache#getName()
     */
    @Override
    public String getName() {
        return mWrappedCache.getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(String key) throws UnsupportedOperationException {
        // This always throws. Callers have to use get and check for null instead.
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the value from the cache.
     *
     * Note that this call can also update the cache (removing an expired
     * value).
     */
    @Override
    public synchronized Parcelable get(String key) {
        Parcelable value = null;
        // The cast relies on put having stored a TimestampedValue under this key.
        TimestampedValue ts = (TimestampedValue) mWrappedCache.get(key);
        if (ts != null) {
            // Expiry is checked lazily. An expired entry stays in the wrapped cache until it is
            // requested here; then it is removed and null is returned.
            if (isExpired(ts)) {
                mWrappedCache.remove(key);
            } else {
                value = ts.mValue;
            }
        }
        return value;
    }

    /**
     * Adds a new item to the cache. If an item with the same key already exists
     * in the cache, it will be replaced.
     *
     * @param key
     *            The key of the item to cache.
     * @param value
     *            The item to cache.
     */
    @Override
    public synchronized void put(String key, Parcelable value) {
        // The timestamp is taken when the value is inserted, so replacing a value restarts its
        // lifetime.
        TimestampedValue ts = new TimestampedValue(value, System.currentTimeMillis());
        mWrappedCache.put(key, ts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized boolean remove(String key) {
        return mWrappedCache.remove(key);
    }

    /**
     * Removes all items from the cache
     */
    @Override
    public synchronized void clear() {
        mWrappedCache.clear();
    }

    /**
     * Checks if a timestamped value is older then the configured expiration
     * time.
     *
     * @param ts
     *            The timestamped value to check.
     * @return Whether the value is expired or not.
     */
    private boolean isExpired(TimestampedValue ts) {
        long now = System.currentTimeMillis();
        long diff = now - ts.mTimestamp;
        // The 1000L literal makes the product a long, so the minute-to-millisecond conversion
        // cannot overflow int. For example, 30 minutes gives 1,800,000 ms. An entry exactly that
        // old is still returned; one millisecond older and it expires. A timestamp ahead of the
        // current clock gives a negative difference and is not expired.
        return (diff > mExpirationInMinutes * 1000L * 60);
    }
}
