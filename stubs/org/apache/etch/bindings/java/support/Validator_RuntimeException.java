/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A result field may carry a RuntimeException that the peer threw.
 */
public final class Validator_RuntimeException implements Validator {

    private static final Validator_RuntimeException INSTANCE = new Validator_RuntimeException();

    public static Validator_RuntimeException get() {
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        if (value instanceof RuntimeException) {
            return value;
        }
        throw new IllegalArgumentException("not a RuntimeException: " + value);
    }
}
