package com.sysalio.connected.internal.security;

import android.os.RemoteException;

/**
 * Simple wrapper around RemoteException to indicate problems with the connected security service.
 */
public class RemoteSecurityException extends RemoteException {

    private static final long serialVersionUID = -7641848430483037206L;

    public RemoteSecurityException(String s) {
        super(s);
    }

    public RemoteSecurityException(String s, Throwable t) {
        // Only the cause's message is kept, appended to s as text; t itself is not chained. A null
        // t throws NullPointerException.
        super(s + " Throwable ErrorMessage: " + t.getMessage());
    }

}
