/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

import java.util.HashMap;

/**
 * The fields of one value of a type. A field put as null is left out, as it is on the wire.
 */
public class StructValue extends HashMap<Field, Object> {

    private static final long serialVersionUID = 1L;

    private final Type mType;

    private final ValueFactory mVf;

    public StructValue(Type type, ValueFactory vf) {
        mType = type;
        mVf = vf;
    }

    public Type type() {
        return mType;
    }

    public ValueFactory vf() {
        return mVf;
    }

    @Override
    public Object put(Field key, Object value) {
        return value == null ? remove(key) : super.put(key, value);
    }
}
