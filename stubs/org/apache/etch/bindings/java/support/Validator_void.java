/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * The result of a call that returns nothing: only null passes.
 */
public final class Validator_void implements Validator {

    private static final Validator_void INSTANCE = new Validator_void();

    public static Validator_void get(int nDims) {
        return INSTANCE;
    }

    @Override
    public Object validateValue(Object value) {
        if (value == null) {
            return null;
        }
        throw new IllegalArgumentException("a void result carries " + value);
    }
}
