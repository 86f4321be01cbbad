/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Base of the generated remote stubs: builds messages and sends them through the delivery
 * service.
 */
public class RemoteBase {

    private final DeliveryService mSvc;

    private final ValueFactory mVf;

    public RemoteBase(DeliveryService svc, ValueFactory vf) {
        mSvc = svc;
        mVf = vf;
    }

    public final Message _newMessage(Type type) {
        return new Message(type, mVf);
    }

    public final Mailbox _begincall(Message msg) {
        try {
            return mSvc.begincall(msg);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final Object _endcall(Mailbox mb, Type responseType) throws Exception {
        return mSvc.endcall(mb, responseType);
    }

    public final void _send(Message msg) throws Exception {
        mSvc.transportMessage(null, msg);
    }

    /** Starts the link without waiting for a connect to time out. */
    public final void _start() throws Exception {
        mSvc.start(0);
    }

    public final void _startAndWaitUp(int maxDelay) throws Exception {
        mSvc.start(maxDelay);
    }

    public final void _stopAndWaitDown(int maxDelay) throws Exception {
        mSvc.stop(maxDelay);
    }
}
