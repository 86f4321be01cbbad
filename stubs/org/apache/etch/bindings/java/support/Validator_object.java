/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import java.lang.reflect.Array;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A field of any value or, with dimensions, an array of them. Arrays arrive as Object[] and are
 * rebuilt with their dimensions (Object[][] for two).
 */
public final class Validator_object implements Validator {

    private final int mDims;

    private Validator_object(int nDims) {
        mDims = nDims;
    }

    public static Validator_object get(int nDims) {
        return new Validator_object(nDims);
    }

    @Override
    public Object validateValue(Object value) {
        if (mDims == 0 || value == null) {
            return value;
        }
        if (!(value instanceof Object[])) {
            throw new IllegalArgumentException("not an array: " + value);
        }
        Object[] in = (Object[]) value;
        Class<?> component = mDims == 1 ? Object.class
                : Array.newInstance(Object.class, new int[mDims - 1]).getClass();
        Object[] out = (Object[]) Array.newInstance(component, in.length);
        Validator element = get(mDims - 1);
        for (int i = 0; i < in.length; i++) {
            out[i] = element.validateValue(in[i]);
        }
        return out;
    }
}
