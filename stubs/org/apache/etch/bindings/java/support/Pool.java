/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

/**
 * The thread pools that the stubs' constructors take. This stand-in serves every message on the
 * thread that reads the link, in the order they arrive, so it needs no pool; the helpers pass
 * whatever the resources hold, which is null.
 */
public interface Pool {
}
