package com.sysalio.connected.core.util;

/**
 * Preference keys and their defaults for the accessory settings, including the Ethernet
 * accessory's IP and port.
 */
public class Preferences {

    /**
     * Maintains default values.
     */
    public static class DefaultValues {

        /** The default IP to be used by the Ethernet accessory */
        public static String ACCESSORY_ETHERNET_IP = "";

        /** The default port to be used by the Ethernet accessory */
        public static int ACCESSORY_ETHERNET_PORT = 4004;

    }

    /** Key used to access preference data related to the selected accessory. */
    public static final String KEY_ACCESSORY_MODE = "accessory.mode";

    /**
     * Key used to access preference data related to the IP used by the
     * Ethernet accessory
     */
    public static final String KEY_ACCESSORY_ETHERNET_IP = "accessory.ethernet.ip";

}
