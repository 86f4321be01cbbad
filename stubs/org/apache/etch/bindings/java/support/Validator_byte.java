/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A byte field (any integral number in range, returned as Byte) or, with one dimension, a byte
 * array.
 */
public final class Validator_byte implements Validator {

    private static final Validator_byte SCALAR = new Validator_byte(0);

    private static final Validator_byte ARRAY = new Validator_byte(1);

    private final int mDims;

    private Validator_byte(int nDims) {
        mDims = nDims;
    }

    public static Validator_byte get(int nDims) {
        if (nDims > 1) {
            throw new UnsupportedOperationException("byte arrays of " + nDims + " dimensions");
        }
        return nDims == 0 ? SCALAR : ARRAY;
    }

    @Override
    public Object validateValue(Object value) {
        if (mDims == 1) {
            if (value instanceof byte[]) {
                return value;
            }
            throw new IllegalArgumentException("not a byte array: " + value);
        }
        long v = (Long) Validator_long.get(0).validateValue(value);
        if (v != (byte) v) {
            throw new IllegalArgumentException("not a byte: " + value);
        }
        return (byte) v;
    }
}
