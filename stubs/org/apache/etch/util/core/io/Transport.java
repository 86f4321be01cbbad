/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.util.core.io;

/**
 * A transport that hands what it produces (for a listener: new clients) to its session.
 */
public interface Transport<S> {

    void setSession(S session);
}
