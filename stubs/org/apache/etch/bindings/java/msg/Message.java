/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * A message: the struct of a call, a reply or a one-way event. The mailbox manager numbers it in
 * the field _messageId; a reply names the message it answers in _inReplyTo.
 */
public final class Message extends StructValue {

    private static final long serialVersionUID = 1L;

    public Message(Type type, ValueFactory vf) {
        super(type, vf);
    }

    /**
     * @return a message of type rType that answers this one.
     */
    public Message reply(Type rType) {
        Message reply = new Message(rType, vf());
        reply.put(DefaultValueFactory._mf__inReplyTo, get(DefaultValueFactory._mf__messageId));
        return reply;
    }

    /**
     * @return a message of this call's result type that answers this one.
     */
    public Message reply() {
        if (type().getResult() == null) {
            throw new IllegalStateException("no result type for " + type());
        }
        return reply(type().getResult());
    }
}
