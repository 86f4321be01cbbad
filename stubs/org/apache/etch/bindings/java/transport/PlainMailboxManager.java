/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.transport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DefaultValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;

/**
 * Gives each message sent a new _messageId, keeps a mailbox per call until the message whose
 * _inReplyTo names it arrives, and closes the open mailboxes when the link goes down.
 */
public class PlainMailboxManager implements MailboxManager {

    private final TransportMessage mTransport;

    private final AtomicLong mIds = new AtomicLong();

    private final Map<Long, Mailbox> mMailboxes = new ConcurrentHashMap<Long, Mailbox>();

    private DeliveryService mSession;

    public PlainMailboxManager(TransportMessage transport, String uri, Resources resources) {
        mTransport = transport;
        transport.setSession(this);
    }

    public PlainMailboxManager(TransportMessage transport, URL uri, Resources resources) {
        this(transport, (String) null, resources);
    }

    @Override
    public void transportMessage(Who recipient, Message msg) throws Exception {
        msg.put(DefaultValueFactory._mf__messageId, mIds.incrementAndGet());
        mTransport.send(msg);
    }

    @Override
    public Mailbox transportCall(Who recipient, Message msg) throws Exception {
        long id = mIds.incrementAndGet();
        msg.put(DefaultValueFactory._mf__messageId, id);
        Mailbox mb = new Mailbox();
        mMailboxes.put(id, mb);
        try {
            mTransport.send(msg);
        } catch (Exception e) {
            mMailboxes.remove(id);
            throw e;
        }
        return mb;
    }

    @Override
    public void start(int maxDelay) throws Exception {
        mTransport.start(maxDelay);
    }

    @Override
    public void stop(int maxDelay) throws Exception {
        mTransport.stop(maxDelay);
    }

    @Override
    public void setSession(DeliveryService session) {
        mSession = session;
    }

    @Override
    public void sessionMessage(Who sender, Message msg) throws Exception {
        Long inReplyTo = (Long) msg.get(DefaultValueFactory._mf__inReplyTo);
        if (inReplyTo == null) {
            mSession.sessionMessage(sender, msg);
            return;
        }
        Mailbox mb = mMailboxes.remove(inReplyTo);
        if (mb != null) {
            mb.message(msg);
        } else {
            // the answer to a one-way message: what failed at the peer
            mSession.sessionNotify(msg.get(msg.type().getResponseField()));
        }
    }

    @Override
    public void sessionNotify(Object event) {
        if ("DOWN".equals(event)) {
            for (Long id : mMailboxes.keySet()) {
                Mailbox mb = mMailboxes.remove(id);
                if (mb != null) {
                    mb.close();
                }
            }
        }
        mSession.sessionNotify(event);
    }
}
