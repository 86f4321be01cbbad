/*
 * Holds fixed label strings for individual checks of a connection self-test, such as cable
 * connection, authentication, accessory mode and audio output, plus the text used when the user
 * cancels.
 */
package com.sysalio.connected.core.selfdiagnose;

public class DiagnoseConstants {
    public static final String CABLE_CONNECTION_AVAILABLE = "Kabelverbindung";
    public static final String COMMUNICATION_AVAILABLE = "Kommunikationsweg";
    public static final String SOFTWARE_COMPATIBILITY = "Softwarekompatibilit\uFFFDt";
    public static final String AUTHENTICATION = "Authentifizierung";
    public static final String COMMUNICATION_PROTOCOL = "Kommunikationsprotokoll";
    public static final String ACCESSORY_MODE = "Zubeh\uFFFDrmodus";
    public static final String AUDIO_PLAYING = "Audioausgabe";
    public static final String USER_CANCELLATION = "User canceled";
}
