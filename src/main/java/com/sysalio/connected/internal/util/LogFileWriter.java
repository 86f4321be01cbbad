package com.sysalio.connected.internal.util;

/**
 * Names the process whose log lines are written, such as "usb" for the USB service's process.
 */
public class LogFileWriter {

    private static String sLogFileContext;

    public static void setLogFileContext(String context) {
        sLogFileContext = context;
    }
}
