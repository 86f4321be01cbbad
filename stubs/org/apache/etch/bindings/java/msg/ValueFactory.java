/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

/**
 * The types that one side of a link knows, by id and by the class they carry.
 */
public interface ValueFactory {

    /** The type of the message that answers a failed one-way message. */
    Type get_mt__exception();

    /** @return the type with this id, or null. */
    Type getType(int id);

    /** @return the type that carries values of this class as structs, or null. */
    Type getCustomStructType(Class<?> c);
}
