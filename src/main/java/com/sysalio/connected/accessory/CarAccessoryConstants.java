/*
 * Collects the string constants shared by the code that tracks a car accessory connection: state
 * names, broadcast action names, a permission name and the keys of intent extras. Sender and
 * receiver must use these same values, since a single differing character leaves an intent
 * unmatched or an extra unread.
 */
package com.sysalio.connected.accessory;

/**
 * Holds only static final String fields, so it is never instantiated for state.
 */
public class CarAccessoryConstants
{
    
    /**
     * States are plain strings, not an enum, so receivers compare them with equals and a misspelt
     * state fails silently instead of at compile time.
     */
    public static final String STATE_WORKING             = "WORKING";
    public static final String STATE_ATTACHED            = "ATTACHED";
    public static final String STATE_GOT_HANDSHAKE       = "GOT_HANDSHAKE";
    public static final String STATE_UNKNOWN             = "UNKNOWN";
    public static final String STATE_DETACHED            = "DETACHED";
    public static final String STATE_HANDSHAKE_FAILED    = "HANDSHAKE_FAILED";
    public static final String STATE_SELECT_PROTOCOL     = "SELECT_PROTOCOL";
    public static final String STATE_INITIAL     = "INITIAL";
    public static final String STATE_SESSION_INIT_BYTES_SEND     = "SESSION_INIT_BYTES_SEND";
    
    /**
     * Actions carry the package prefix, which keeps them distinct from platform actions and those
     * of other apps.
     */
    public static final String ACTION_CAR_ACCESSORY_ATTACHED = "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED";
    public static final String ACTION_CAR_ACCESSORY_DETACHED = "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED";
    public static final String ACTION_CAR_ACCESSORY_QUERY = "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY";
    public static final String ACTION_CAR_ACCESSORY_INFO = "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO";

    /**
     * Signature permission of the app's own broadcasts: the actions above and the car data (CDS)
     * queries, answers and updates. Their senders and receivers name it, so no other app can send
     * them to the app or receive them.
     */
    public static final String PERMISSION_INTERNAL_BROADCAST = "com.sysalio.connected.permission.INTERNAL_BROADCAST";
    
    
    /**
     * Extra keys carry no package prefix; they only have to be unique within one intent.
     */
    public static final String EXTRA_BRAND = "EXTRA_BRAND";
    public static final String EXTRA_STATE = "EXTRA_STATE";
    
    
    /**
     * Connection statistics; the value type of each key is fixed by whoever puts it, and readers
     * must use the matching getter.
     */
    public static final String EXTRA_NUM_CONNECTIONS = "EXTRA_NUM_CONNECTIONS";
    public static final String EXTRA_NUM_BYTES_READ = "EXTRA_NUM_BYTES_READ";
    public static final String EXTRA_NUM_BYTES_WRITTEN = "EXTRA_NUM_BYTES_WRITTEN";
    public static final String EXTRA_REMAINING_ACK_BYTES = "EXTRA_REMAINING_ACK_BYTES";
    public static final String EXTRA_WATCHDOG_RTT= "EXTRA_WATCHDOG_RTT";
    public static final String EXTRA_START_TIMESTAMP = "EXTRA_START_TIMESTAMP";
    
    /**
     * Keys describing the attached accessory and its network endpoint and buffer sizes.
     */
    public static final String EXTRA_ACCESSORY_BRAND = "EXTRA_ACCESSORY_BRAND";
    public static final String EXTRA_USB_PORT_ID = "EXTRA_USB_PORT_ID";
    public static final String EXTRA_HOST = "EXTRA_HOST";
    public static final String EXTRA_PORT = "EXTRA_PORT";
    public static final String EXTRA_BUFFER_SIZE = "EXTRA_BUFFER_SIZE";
    public static final String EXTRA_HU_BUFFER_SIZE = "EXTRA_HU_BUFFER_SIZE";
    
    public static final String EXTRA_SERVICE_MODE = "EXTRA_SERVICE_MODE";
}
