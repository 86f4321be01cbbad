/*
 * Holds the logger tag strings for the core layer as constants, each starting with the
 * connected.core prefix. The private constructor keeps the holder from being instantiated.
 */
package com.sysalio.connected.core.util;

public final class LogTag {

    private LogTag() { /* Do not instantiate. */
    }

    public static final String CORE = "connected.core";
    public static final String APP_MANAGER = "connected.core.appmanager";
    public static final String CAR = "connected.core.car";
    public static final String CDS_MONITOR = "connected.core.car";
    public static final String CONNECTION_CHECKER = "connected.core.connectionchecker";
    public static final String USB_ACCESSORY = "connected.core.accessory.usb";
    public static final String BCL = "connected.core.accessory.usb.bcl";
    public static final String ETH_ACCESSORY = "connected.core.accessory.eth";
    public static final String SAS_MANAGER = "connected.core.securitymanager";

}
