/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.transport;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.util.core.Who;

/**
 * Numbers the messages of a link and matches replies to the calls they answer.
 */
public interface MailboxManager {

    void transportMessage(Who recipient, Message msg) throws Exception;

    /** Sends a call and returns the mailbox its reply will arrive in. */
    Mailbox transportCall(Who recipient, Message msg) throws Exception;

    void start(int maxDelay) throws Exception;

    void stop(int maxDelay) throws Exception;

    /** The delivery service that gets the messages that are not replies. */
    void setSession(DeliveryService session);

    void sessionMessage(Who sender, Message msg) throws Exception;

    void sessionNotify(Object event);
}
