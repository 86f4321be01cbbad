/*
 * Exception type for security failures; each of the three constructors hands its message, cause or
 * both unchanged to the matching CarException constructor.
 */
package com.sysalio.connected.internal.security;

import com.sysalio.connected.CarException;

public class CarSecurityException extends CarException {

    /**
     * @see CarException#CarException(String, Throwable)
     */
    public CarSecurityException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * @see CarException#CarException(String)
     */
    public CarSecurityException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @see CarException#CarException(Throwable)
     */
    public CarSecurityException(Throwable throwable) {
        super(throwable);
    }
}
