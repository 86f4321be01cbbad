package com.sysalio.connected.calendar.util;

/**
 * Exception thrown when error occurs while handling a date.
 * 
 */
public class DateException extends Exception {

    /** Generated serial Version UID. */
    private static final long serialVersionUID = -4004821072220616921L;

    /**
     * Constructor.
     * 
     * @param msg
     *            message to include in the exception
     */
    public DateException(String msg) {
        // Carries only a message; no cause is chained.
        super(msg);
    }

}
