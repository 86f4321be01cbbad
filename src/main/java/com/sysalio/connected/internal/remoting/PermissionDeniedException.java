/*
 * Declared, together with ConnectionException, by the adapter calls; each of its three
 * constructors passes its message, cause or both unchanged to the matching CarException
 * constructor.
 */
package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarException;

/**
 * Thrown if permission was not granted.
 *
 */
public class PermissionDeniedException extends CarException {

    /**
     * @see CarException#CarException(String, Throwable)
     */
    public PermissionDeniedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * @see CarException#CarException(String)
     */
    public PermissionDeniedException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @see CarException#CarException(Throwable)
     */
    public PermissionDeniedException(Throwable throwable) {
        super(throwable);
    }

}
