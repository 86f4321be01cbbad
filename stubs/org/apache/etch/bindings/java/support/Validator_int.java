/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A int field: any integral number in range, returned as Integer.
 */
public final class Validator_int implements Validator {

    private static final Validator_int INSTANCE = new Validator_int();

    public static Validator_int get(int nDims) {
        if (nDims != 0) {
            throw new UnsupportedOperationException("arrays of int");
        }
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        long v = (Long) Validator_long.get(0).validateValue(value);
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("not a int: " + value);
        }
        return (int) v;
    }
}
