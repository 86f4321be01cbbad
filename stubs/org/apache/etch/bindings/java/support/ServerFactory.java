/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;

/**
 * What a listener calls for each client that connects.
 */
public interface ServerFactory {

    /** Builds the server side of a new link; its resources hold "Transport.valueFactory". */
    void newServer(TransportMessage t, String uri, Resources resources) throws Exception;

    ValueFactory newValueFactory(String uri);
}
