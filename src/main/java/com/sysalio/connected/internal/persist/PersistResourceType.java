package com.sysalio.connected.internal.persist;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum PersistResourceType {

    /** The resource bundle consists of string resources. */
    TEXTDB(0),

    /** The resource bundle consists of image resources. */
    IMAGEDB(1);

    /**
     * Built once at class load from the constants; each value must be unique, as a duplicate would
     * replace the earlier entry.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, PersistResourceType> REVERSE_LOOKUP =
            new HashMap<Integer, PersistResourceType>(values().length);

    static {
        for (PersistResourceType e : values()) {
            REVERSE_LOOKUP.put(e.getValue(), e);
        }
    }

    int mValue;

    /**
     * Constructor for PersistResourceType
     * 
     * @param value
     *            The int value of this enum type.
     */
    PersistResourceType(int value) {
        mValue = value;
    }

    /**
     * Gets the int representation of this enum type.
     * 
     * @return The int value of that enum type.
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns null for an unknown or null code instead of throwing.
     */
    static PersistResourceType toEnum(Integer code) {
        return REVERSE_LOOKUP.get(code);
    }
}
