package com.sysalio.connected;

/**
 * This exception class encapsulates other exceptions in order to be able to
 * convey more detailed error information when using the public methods of the
 * SDK.
 */
public abstract class CarException extends RuntimeException {
    /**
     * Constructor for CarException.
     *
     * @param message
     *            error message
     * @param cause
     *            nested exception
     */
    public CarException(String message, Throwable cause) {
        // Abstract, so only subclasses are thrown; unchecked, so public methods need not declare
        // it.
        super(message, cause);
    }

    /**
     * Constructor for CarException.
     *
     * @param message
     *            error message
     */
    public CarException(String message) {
        super(message);
    }

    /**
     * Constructor for CarException.
     *
     * @param cause
     *            nested exception
     */
    public CarException(Throwable cause) {
        super(cause);
    }
}
