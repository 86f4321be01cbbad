/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.util.core.Who;

/**
 * Sends messages and calls for a remote stub, and hands what arrives to the local stub.
 */
public interface DeliveryService {

    /** Sends a message that expects no reply (a one-way call or a reply). */
    void transportMessage(Who recipient, Message msg) throws Exception;

    /** Sends a call; its reply arrives in the mailbox. */
    Mailbox begincall(Message msg) throws Exception;

    /**
     * Waits for the reply to a call.
     *
     * @return the value of the reply's response field; an exception there is thrown.
     */
    Object endcall(Mailbox mb, Type responseType) throws Exception;

    /** Connects, waiting at most maxDelay ms (0: no limit). */
    void start(int maxDelay) throws Exception;

    /** Closes the link, waiting at most maxDelay ms for it to end. */
    void stop(int maxDelay) throws Exception;

    /** The stub that gets the calls and events that arrive. */
    void setSession(StubBase<?> stub);

    void sessionMessage(Who sender, Message msg) throws Exception;

    void sessionNotify(Object event);
}
