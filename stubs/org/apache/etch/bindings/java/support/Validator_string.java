/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A string field.
 */
public final class Validator_string implements Validator {

    private static final Validator_string INSTANCE = new Validator_string();

    public static Validator_string get(int nDims) {
        if (nDims != 0) {
            throw new UnsupportedOperationException("arrays of string");
        }
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        if (value instanceof String) {
            return value;
        }
        throw new IllegalArgumentException("not a string: " + value);
    }
}
