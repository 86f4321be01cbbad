package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.CarException;

/**
 * Base class for exceptions concerning connection to remote BMW Connected.
 */
public class ConnectionException extends CarException {

    /**
     * @see CarException#CarException(String, Throwable)
     */
    public ConnectionException(String detailMessage, Throwable throwable) {
        // Adapters declare this next to PermissionDeniedException, so callers can tell a failed
        // link from a refused request.
        super(detailMessage, throwable);
    }

    /**
     * @see CarException#CarException(String)
     */
    public ConnectionException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @see CarException#CarException(Throwable)
     */
    public ConnectionException(Throwable throwable) {
        super(throwable);
    }
}
