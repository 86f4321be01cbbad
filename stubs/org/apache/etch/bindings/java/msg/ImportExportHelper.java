/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

/**
 * Turns a value of a custom type into a struct for the wire and back.
 */
public interface ImportExportHelper {

    StructValue exportValue(ValueFactory vf, Object value);

    Object importValue(StructValue struct);
}
