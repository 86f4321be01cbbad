/*
 * Gives UI failures their own exception type, whose three constructors hand a message, a cause, or
 * both unchanged to the superclass constructor.
 */
package com.sysalio.connected.ui;

import com.sysalio.connected.CarException;

/**
 * Exception description for UI errors.
 */
public class CarUiException extends CarException {

    /** Constructor. */
    public CarUiException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /** Constructor. */
    public CarUiException(String message) {
        super(message);
    }

    /** Constructor. */
    public CarUiException(Throwable throwable) {
        super(throwable);
    }

}
