package com.sysalio.connected.util.cache;

/**
 * A named store of values by key.
 */
public interface Cache<K, V> {

    String getName();

    boolean contains(K key);

    /**
     * @return the value, or null if none is stored under the key.
     */
    V get(K key);

    void put(K key, V value);

    /**
     * @return true if a value was removed.
     */
    boolean remove(K key);

    void clear();
}
