package com.sysalio.connected.util.db;

import java.io.Serializable;

/**
 * Represents a database entry with a unique ID. Every database entry should have a unique ID.
 *
 * @param <K>
 *            the ID type
 */
public abstract class IdentifieableEntity<K> implements Serializable {

    /**
     * Serial version ID.
     */
    private static final long serialVersionUID = 2256048562847719886L;

    /**
     * The unique ID.
     */
    private final K mId;

    /**
     * Default constructor.
     *
     * @param id The unique ID
     */
    public IdentifieableEntity(K id) {
        mId = id;
    }

    /**
     * @return The unique ID.
     */
    public K getId() {
        return mId;
    }

}
