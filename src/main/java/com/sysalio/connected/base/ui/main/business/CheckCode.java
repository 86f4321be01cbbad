package com.sysalio.connected.base.ui.main.business;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Diagnosis result codes, each carrying a one-character code string.
 */
public enum CheckCode {
    /** Check Code if connection permission is not available */
    CONNECTION_NOT_AVAILABLE("2"),
    /** Check Code if OAP connection failed */
    OAP_FAILED("3"),
    /** Check Code if connection either lost or suspended */
    CONNECTION_INTERRUPTED("3"),
    /** Check Code if Authentication failed */
    AUTHENTICATION_FAILED("4"),
    /**
     * Check Code after which interface version checking has failed, showing
     * that the HMI of the mobile device is not compatible with the current
     * interface version
     */
    INTERFACE_VERSIONING_FAILED("5"),
    /** Check code if Proxy was not available */
    PROXY_NOT_AVAILABLE("6"),
    /** Check code if Certificate is deficient */
    CERTIFICATE_DEFICIENT("7"),
    /** Check code if action was canceled by user */
    CANCELED_BY_USER("8"),
    /** Check code if audio dependencies are missing */
    AUDIO_FAILED("9"),
    /** Check code if all checks were successful */
    ALL_CHECK_SUCCESSFULL("a"),
    /** Check Code for unknown states */
    UNKNOWN("y");

    /**
     * Map from code string to constant. A later put overwrites an earlier one for the same string.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<String, CheckCode> REVERSE_LOOKUP = new HashMap<String, CheckCode>(
            values().length);

    static {
        // OAP_FAILED and CONNECTION_INTERRUPTED both use "3". The later one wins, so toEnum("3")
        // gives CONNECTION_INTERRUPTED.
        for (CheckCode e : values()) {
            REVERSE_LOOKUP.put(e.getCodeString(), e);
        }
    }

    private final String mCodeString;

    CheckCode(String name) {
        mCodeString = name;
    }

    public String getCodeString() {
        return mCodeString;
    }

    /**
     * Unmatched or null strings give UNKNOWN, so this never returns null.
     */
    public static CheckCode toEnum(String name) {
        CheckCode type = REVERSE_LOOKUP.get(name);
        if (type == null) {
            type = UNKNOWN;
        }
        return type;
    }
}
