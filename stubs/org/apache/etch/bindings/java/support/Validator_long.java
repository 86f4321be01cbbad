/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A long field. Numbers travel in the fewest bytes that hold them, so any integral number is
 * accepted and returned as Long.
 */
public final class Validator_long implements Validator {

    private static final Validator_long INSTANCE = new Validator_long();

    public static Validator_long get(int nDims) {
        if (nDims != 0) {
            throw new UnsupportedOperationException("arrays of long");
        }
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer
                || value instanceof Long) {
            return ((Number) value).longValue();
        }
        throw new IllegalArgumentException("not an integral number: " + value);
    }
}
