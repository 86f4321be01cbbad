package com.sysalio.connected.calendar.util;

/**
 * Common tag for all logs. Using this allows you to filter logs only by the
 * calendar.
 * 
 */
public final class LogTag {

    /**
     * Common tag for all logs.
     */
    public static final String CALENDAR = "connected.calendar";

    /**
     * Holds a constant only and cannot be instantiated.
     */
    private LogTag() {
    }

}
