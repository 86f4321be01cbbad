/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.transport;

import java.io.IOException;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;

/**
 * The delivery service over a mailbox manager.
 */
public class DefaultDeliveryService implements DeliveryService {

    private final MailboxManager mMailboxManager;

    private StubBase<?> mStub;

    /**
     * The uri and resources are ignored in this stub, and the URL constructor passes null for
     * them; Etch's delivery service instead reads its URI for the
     * DefaultDeliveryService.disableTimeout term.
     */
    public DefaultDeliveryService(MailboxManager mailboxManager, String uri, Resources resources) {
        mMailboxManager = mailboxManager;
        mailboxManager.setSession(this);
    }

    public DefaultDeliveryService(MailboxManager mailboxManager, URL uri, Resources resources) {
        this(mailboxManager, (String) null, resources);
    }

    @Override
    public void transportMessage(Who recipient, Message msg) throws Exception {
        mMailboxManager.transportMessage(recipient, msg);
    }

    @Override
    public Mailbox begincall(Message msg) throws Exception {
        return mMailboxManager.transportCall(null, msg);
    }

    @Override
    public Object endcall(Mailbox mb, Type responseType) throws Exception {
        Message reply = mb.read();
        if (reply == null) {
            throw new IOException("link closed before the reply " + responseType);
        }
        if (reply.type() != responseType && reply.type() != reply.vf().get_mt__exception()) {
            throw new IOException("expected " + responseType + ", got " + reply.type());
        }
        Object result = reply.get(reply.type().getResponseField());
        if (result instanceof Exception) {
            throw (Exception) result;
        }
        return result;
    }

    @Override
    public void start(int maxDelay) throws Exception {
        mMailboxManager.start(maxDelay);
    }

    @Override
    public void stop(int maxDelay) throws Exception {
        mMailboxManager.stop(maxDelay);
    }

    @Override
    public void setSession(StubBase<?> stub) {
        mStub = stub;
    }

    @Override
    public void sessionMessage(Who sender, Message msg) throws Exception {
        if (mStub != null) {
            mStub.sessionMessage(sender, msg);
        }
    }

    @Override
    public void sessionNotify(Object event) {
        if (mStub != null) {
            mStub.sessionNotify(event);
        }
    }
}
