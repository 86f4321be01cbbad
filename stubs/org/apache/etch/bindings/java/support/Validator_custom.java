/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/**
 * A field of a given class (a struct, an enum, an exception or a map): exactly that class, or
 * with subclassOk also a subclass.
 */
public final class Validator_custom implements Validator {

    private final Class<?> mClass;

    private final boolean mSubclassOk;

    private Validator_custom(Class<?> c, boolean subclassOk) {
        mClass = c;
        mSubclassOk = subclassOk;
    }

    public static Validator_custom get(Class<?> c, int nDims, boolean subclassOk) {
        if (nDims != 0) {
            throw new UnsupportedOperationException("arrays of " + c.getName());
        }
        return new Validator_custom(c, subclassOk);
    }

    @Override
    public Object validateValue(Object value) {
        if (mSubclassOk ? mClass.isInstance(value) : value != null && value.getClass() == mClass) {
            return value;
        }
        throw new IllegalArgumentException("not a " + mClass.getName() + ": " + value);
    }
}
