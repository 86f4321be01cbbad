/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The types of a service by name and by id.
 */
public final class TypeMap {

    private final Map<String, Type> mByName = new LinkedHashMap<String, Type>();

    private final Map<Integer, Type> mById = new HashMap<Integer, Type>();

    private boolean mLocked;

    /**
     * @return the type of that name, made on first use until the map is locked.
     */
    public synchronized Type get(String name) {
        Type type = mByName.get(name);
        if (type == null) {
            if (mLocked) {
                throw new IllegalStateException("type map is locked, no type " + name);
            }
            type = new Type(name);
            if (mById.containsKey(type.getId())) {
                throw new IllegalArgumentException(name + " has the id of " + mById.get(type.getId()));
            }
            mByName.put(name, type);
            mById.put(type.getId(), type);
        }
        return type;
    }

    public synchronized Type get(int id) {
        return mById.get(id);
    }

    public synchronized Collection<Type> values() {
        return mByName.values();
    }

    public synchronized void lock() {
        mLocked = true;
    }
}
