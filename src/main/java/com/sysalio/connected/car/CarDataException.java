package com.sysalio.connected.car;

import com.sysalio.connected.CarException;

/**
 * Exception thrown when accessing Car Data properties.
 * 
 */
public class CarDataException extends CarException {

    /**
     * @param detailMessage
     *            exception's details
     * @param throwable
     *            exception's cause
     */
    public CarDataException(String detailMessage, Throwable throwable) {
        // None of the constructors adds state; each only delegates. Since this extends
        // CarException, a handler for CarException also catches it.
        super(detailMessage, throwable);
    }

    /**
     * @param detailMessage
     *            exception's details
     */
    public CarDataException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @param throwable
     *            exception's cause
     */
    public CarDataException(Throwable throwable) {
        super(throwable);
    }

}
