/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.msg.Type;

/**
 * Which type carries values of a class.
 */
public final class Class2TypeMap {

    private final Map<Class<?>, Type> mTypes = new HashMap<Class<?>, Type>();

    private boolean mLocked;

    public synchronized void put(Class<?> c, Type type) {
        if (mLocked) {
            throw new IllegalStateException("class map is locked, no type for " + c.getName());
        }
        mTypes.put(c, type);
    }

    public synchronized Type get(Class<?> c) {
        return mTypes.get(c);
    }

    public synchronized void lock() {
        mLocked = true;
    }
}
