/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

/**
 * A served object that wants to hear of its link: errors and the string "DOWN" when the link
 * ends.
 */
public interface ObjSession {

    void _sessionControl(Object control, Object value) throws Exception;

    void _sessionNotify(Object event) throws Exception;

    Object _sessionQuery(Object query) throws Exception;
}
