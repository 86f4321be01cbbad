/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

/**
 * A named field of a struct or message. It travels as the hash of its name, so two fields are
 * equal when their names are.
 */
public final class Field {

    private final String mName;

    public Field(String name) {
        mName = name;
    }

    public int getId() {
        return mName.hashCode();
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Field && ((Field) o).mName.equals(mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    @Override
    public String toString() {
        return mName;
    }
}
