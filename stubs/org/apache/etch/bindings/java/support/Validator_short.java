/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A short field: any integral number in range, returned as Short.
 */
public final class Validator_short implements Validator {

    private static final Validator_short INSTANCE = new Validator_short();

    public static Validator_short get(int nDims) {
        if (nDims != 0) {
            throw new UnsupportedOperationException("arrays of short");
        }
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        long v = (Long) Validator_long.get(0).validateValue(value);
        if (v < Short.MIN_VALUE || v > Short.MAX_VALUE) {
            throw new IllegalArgumentException("not a short: " + value);
        }
        return (short) v;
    }
}
