/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.util.core.Who;

/**
 * Base of the generated stubs: serves each message that arrives with the stub helper of its type,
 * on the thread that reads the link.
 */
public class StubBase<T> {

    private final DeliveryService mSvc;

    private final T mObj;

    public StubBase(DeliveryService svc, T obj, Pool queued, Pool free) {
        mSvc = svc;
        mObj = obj;
        svc.setSession(this);
    }

    @SuppressWarnings("unchecked")
    public void sessionMessage(Who sender, Message msg) {
        StubHelper<T> helper = (StubHelper<T>) msg.type().getStubHelper();
        try {
            if (helper == null) {
                throw new UnsupportedOperationException("nothing serves " + msg.type());
            }
            helper.run(mSvc, mObj, sender, msg);
        } catch (Exception e) {
            sessionNotify(e);
        }
    }

    public void sessionNotify(Object event) {
        try {
            sessionNotify(mObj, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the object of an event of its link if it is an ObjSession; else an exception is
     * printed.
     */
    public static void sessionNotify(Object obj, Object event) throws Exception {
        if (obj instanceof ObjSession) {
            ((ObjSession) obj)._sessionNotify(event);
        } else if (event instanceof Throwable) {
            ((Throwable) event).printStackTrace();
        }
    }
}
