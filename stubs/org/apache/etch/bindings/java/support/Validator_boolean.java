/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A boolean field.
 */
public final class Validator_boolean implements Validator {

    private static final Validator_boolean INSTANCE = new Validator_boolean();

    public static Validator_boolean get(int nDims) {
        if (nDims != 0) {
            throw new UnsupportedOperationException("arrays of boolean");
        }
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        if (value instanceof Boolean) {
            return value;
        }
        throw new IllegalArgumentException("not a boolean: " + value);
    }
}
