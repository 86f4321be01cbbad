package com.sysalio.connected.calendar.util;

/**
 * String keys passed as Intent extras.
 * 
 */
public class Extra {

    /**
     * Key for an event.
     */
    public static final String EVENT = "com.sysalio.connected.calendar.EVENT";

    /**
     * Key for a contact.
     */
    public static final String CONTACT =
            "com.sysalio.connected.calendar.CONTACT";

    /**
     * List of Event contacts.
     */
    public static final String CONTACT_LIST =
            "com.sysalio.connected.calendar.CONTACT_LIST";

    /**
     * The current day to display as {@link Long} value.
     */
    public static final String CURRENT_DAY_MS =
            "com.sysalio.connected.calendar.view.CURRENT_DAY_MS";

    /**
     * Holds constants only and cannot be instantiated. Each key carries the package prefix so it
     * cannot clash with extras from other senders.
     */
    private Extra() {

    }

}
