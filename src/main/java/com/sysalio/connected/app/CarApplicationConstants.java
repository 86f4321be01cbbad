package com.sysalio.connected.app;

/**
 * These are action strings and Intent extra keys shared between senders and receivers. Intent
 * filters match an action by exact string, and extras are looked up by exact key. Changing any
 * value therefore breaks the other side, while renaming a constant does not.
 */
public class CarApplicationConstants {

    /**
     * Intent action signalling that the car applications have been updated.
     */
    public static final String ACTION_CAR_APPLICATIONS_UPDATED =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED";
    
    /**
     * Intent action to query the car applications.
     */
    public static final String ACTION_CAR_APPLICATION_QUERY =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY";
    
    public static final String EXTRA_QUERY_REQUESTOR_ACTION =
            "EXTRA_QUERY_REQUESTOR_ACTION";

    /**
     * Intent action signalling that a car application has been started.
     */
    public static final String ACTION_CAR_APPLICATION_STARTED =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED";

    /**
     * Extra specifying the application ID.
     * {@code STRING}
     */
    public static final String EXTRA_APPLICATION_ID =
            "EXTRA_APPLICATION_ID";

    /**
     * Intent action signalling that a car application has been stopped.
     */
    public static final String ACTION_CAR_APPLICATION_STOPPED =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED";
    
    /**
     * The diagnose actions carry the package prefix. EXTRA_DIAGNOSE_STATE below is a bare key, so
     * the two must not be swapped.
     */
    public static final String ACTION_DIAGNOSE_STATE =
            "com.sysalio.connected.app.ACTION_DIAGNOSE_STATE";
    
    public static final String ACTION_TTS_STATE_UPDATE =
            "com.sysalio.connected.app.ACTION_TTS_STATE_UPDATE";
    
    public static final String ACTION_DIAGNOSE_FORCE_STOP =
            "com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP";

    /**
     * Extra specifying the relevant information about car applications.
     */
    public static final String EXTRA_APPLICATION_INFO =
            "EXTRA_APPLICATION_INFO";

    /**
     * Extra specifying the accessory brand.
     */
    public static final String EXTRA_ACCESSORY_BRAND =
            "EXTRA_ACCESSORY_BRAND";

    /**
     * Each key from here to EXTRA_APPLICATION_STATUS uses its own constant name as its value. A
     * new key must keep its string unique among the extras of the same Intent.
     */
    public static final String EXTRA_KNOWN_APPS =
            "EXTRA_KNOWN_APPS";

    public static final String EXTRA_APPLICATION_ICON =
            "EXTRA_APPLICATION_ICON";

    public static final String EXTRA_APPLICATION_APP_ICON =
            "EXTRA_APPLICATION_APP_ICON";

    public static final String EXTRA_APPLICATION_HASHVALUE =
            "EXTRA_APPLICATION_HASHVALUE";

    public static final String EXTRA_APPLICATION_TIMESTAMP =
            "EXTRA_APPLICATION_TIMESTAMP";
    
    public static final String EXTRA_APPLICATION_MAIN_ACTION =
            "EXTRA_APPLICATION_MAIN_ACTION";
    
    public static final String EXTRA_APPLICATION_LAUNCH_ACTION =
            "EXTRA_APPLICATION_LAUNCH_ACTION";
    
    public static final String EXTRA_APPLICATION_SETTINGS_ACTION =
            "EXTRA_APPLICATION_SETTINGS_ACTION";
    
    public static final String EXTRA_APPLICATION_STATUS =
            "EXTRA_APPLICATION_STATUS";
    
    /**
     * Key of extra containing the self-diagnose status of a car app.
     */
    public static final String EXTRA_SELF_DIAGNOSE_STATE = "EXTRA_SELF_DIAGNOSE_STATE";
    
    /**
     * Defines application has not been installed.
     */
    public static final String STATUS_NOT_INSTALLED = "NOT_INSTALLED";
    
    /**
     * Defines application has not been configured.
     */
    public static final String STATUS_NOT_CONFIGURED = "NOT_CONFIGURED";
    
    /**
     * Defines application has not been activated.
     */
    public static final String STATUS_DEACTIVATED = "DEACTIVATED";
    
    /**
     * Defines application has not provided legal disclaimer.
     */
    public static final String STATUS_READ_DISCLAIMER = "READ_DISCLAIMER";
    
    /**
     * Defines application has not logged in.
     */
    public static final String STATUS_LOGGED_OUT = "LOGGED_OUT";
    
    /**
     * Defines application is ready to use.
     */
    public static final String STATUS_ACTIVATED = "ACTIVATED";
    
    /**
     * Defines application is ready to use, but logged out of account.
     */
    public static final String STATUS_ACTIVATED_AND_LOGGED_OUT = "ACTIVATED_AND_LOGGED_OUT";
    
    /**
     * Defines application is not ready to use and logged out.
     */
    public static final String STATUS_DEACTIVATED_AND_LOGGED_OUT = "DEACTIVATED_AND_LOGGED_OUT";

    
    /**
     * Intent action for the auto-start of car applications.
     */
    public static final String ACTION_CAR_APPLICATION_AUTOSTART =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUTO_START";
    
    /**
     * Key of extra for auto-startup state of car applications.
     */
    public static final String EXTRA_AUTOSTART_STATE = "EXTRA_AUTOSTART_STATE";
    
    /**
     * Intent action to delete applications that are not responding.
     */
    public static String ACTION_DELETE_NOT_RESPONDINGAPPS = "com.sysalio.connected.app.ACTION_DELETE_NOT_RESPONDINGAPPS";
    
    /**
     * These first four keys are lower-case and lack the EXTRA_ prefix, unlike the rest. Anyone
     * putting or reading them must use these exact strings.
     */
    public static final String EXTRA_SECURITY_SERVICE = "security_service";
    public static final String EXTRA_PORT = "port";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_USB_PORT_ID = "usb_port_id";
    public static final String EXTRA_REQUESTED_APP_TYPE = "EXTRA_REQUESTED_APP_TYPE";
    public static final String EXTRA_REQUESTED_BRAND = "EXTRA_REQUESTED_BRAND";
    public static final String EXTRA_TTS_STATE = "EXTRA_TTS_STATE";
    public static final String EXTRA_COMMAND = "EXTRA_COMMAND";
    /**
     * Both of these are values, not keys. Each string equals its constant name.
     */
    public static final String TTS_STATE_ACTIVE = "TTS_STATE_ACTIVE";
    public static final String TTS_STATE_INACTIVE = "TTS_STATE_INACTIVE";
    public static final String EXTRA_DIAGNOSE_STATE = "EXTRA_DIAGNOSE_STATE";
    
    /**
     * These two actions differ only by AUDIO_. Because matching is exact, a filter for one never
     * receives the other.
     */
    public static final String ACTION_CAR_APPLICATION_AUDIO_LUM =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM";
    
    public static final String ACTION_CAR_APPLICATION_LUM =
            "com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM";
    
    public static final String ACTION_MULTIMEDIA_INFO_UPDATE =
            "com.sysalio.connected.app.ACTION_MULTIMEDIA_INFO_UPDATE";
    /**
     * All three multimedia keys follow the EXTRA_ naming used by the other bare keys.
     */
    public static final String EXTRA_MULTIMEDIA_TITLE = "EXTRA_MULTIMEDIA_TITLE";
    public static final String EXTRA_MULTIMEDIA_ARTIST = "EXTRA_MULTIMEDIA_ARTIST";
    public static final String EXTRA_MULTIMEDIA_ALBUM = "EXTRA_MULTIMEDIA_ALBUM";
    
    /**
     * The action and EXTRA_HMI_VERSION_INFO share a suffix but are different strings. Only this
     * one carries the package prefix.
     */
    public static final String ACTION_HMI_VERSION_INFO =
            "com.sysalio.connected.app.ACTION_HMI_VERSION_INFO";
    public static final String EXTRA_HMI_VERSION_INFO = "EXTRA_HMI_VERSION_INFO";
}
