/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;

/**
 * Where the reply to one call arrives.
 */
public final class Mailbox {

    private Message mReply;

    private boolean mClosed;

    public synchronized void message(Message reply) {
        mReply = reply;
        notifyAll();
    }

    /** Ends the wait without a reply, as when the link goes down. */
    public synchronized void close() {
        mClosed = true;
        notifyAll();
    }

    /**
     * Waits for the reply.
     *
     * @return the reply, or null if the mailbox was closed first.
     */
    public synchronized Message read() throws InterruptedException {
        while (mReply == null && !mClosed) {
            wait();
        }
        return mReply;
    }
}
