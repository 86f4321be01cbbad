/*
 * Unchecked exception whose constructors pass a message, a cause, or both straight to
 * RuntimeException.
 */
package com.sysalio.connected;

public class CalledFromWrongCarThreadException extends RuntimeException {

    public CalledFromWrongCarThreadException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public CalledFromWrongCarThreadException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * RuntimeException takes the message from the cause's toString, or null for a null cause.
     */
    public CalledFromWrongCarThreadException(Throwable throwable) {
        super(throwable);
    }
}
