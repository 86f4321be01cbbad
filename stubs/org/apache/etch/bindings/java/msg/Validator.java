/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

/**
 * Checks a value that arrived for a field and turns it into the kind the field declares (an int
 * field receives Integer whatever size the number travelled in).
 */
public interface Validator {

    /**
     * @return the value as the field's kind.
     * @throws IllegalArgumentException if the value does not fit the field.
     */
    Object validateValue(Object value);
}
