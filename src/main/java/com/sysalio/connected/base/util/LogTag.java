package com.sysalio.connected.base.util;

/**
 * This class provides a single entry point for all log tags used in this app.
 */
public final class LogTag {

    /**
     * Hide default constructor to avoid instantiation.
     */
    private LogTag() {

    }

    /**
     * Used to log events from the main application.
     */
    public static final String MAIN_APPLICATION = "connected.base.main";

    /**
     * Used to log events from the PIA.
     */
    public static final String PIA_APPLICATION = "connected.base.pia";

    /**
     * Used to log the UI.
     */
    public static final String UI = "connected.base.ui";
}
