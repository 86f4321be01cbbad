/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;

/**
 * Serves one message type: unpacks the message, calls the object, and sends the reply if any.
 */
public abstract class StubHelper<T> {

    public abstract void run(DeliveryService svc, T obj, Who sender, Message msg) throws Exception;
}
