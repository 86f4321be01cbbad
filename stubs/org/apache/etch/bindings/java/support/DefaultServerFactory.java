/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.util.core.io.Transport;

/**
 * A server factory that a listener serves: clients are accepted once it is built.
 */
public abstract class DefaultServerFactory implements ServerFactory {

    protected DefaultServerFactory(Transport<ServerFactory> listener, Object implFactory) {
        listener.setSession(this);
    }
}
