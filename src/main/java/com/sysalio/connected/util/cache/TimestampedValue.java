package com.sysalio.connected.util.cache;

/**
 * The Class TimestampedValue. Capsules values with an additional timestamp
 * value. This class solely acts as value storage and does not provide means of
 * comparison.
 * 
 * @param <V>
 *            the type of wrapped objects.
 * @deprecated Use
 *             {@link com.sysalio.connected.util.cache.TwoLevelLruCache TwoLevelLruCache} instead.
 */
@Deprecated
class TimestampedValue<V> {

    /** The value. */
    private final V mValue;

    /** The timestamp. */
    private final long mTimestamp;

    /**
     * Instantiates a new timestamped value.
     * 
     * @param aEntry
     *            the value to cache.
     * @param aTimestamp
     *            the timestamp of the respective value.
     */
    TimestampedValue(V aEntry, long aTimestamp) {
        // Both fields are final. The timestamp is kept exactly as passed, and no unit or clock is
        // imposed here.
        this.mValue = aEntry;
        this.mTimestamp = aTimestamp;
    }

    /**
     * Value.
     * 
     * @return the value to cache
     */
    V getValue() {
        return mValue;
    }

    /**
     * Timestamp.
     * 
     * @return the timestamp of the respective value.
     */
    long getTimestamp() {
        return mTimestamp;
    }
}
