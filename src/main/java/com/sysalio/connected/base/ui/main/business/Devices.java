/*
 * Maps a phone's display name to a known device entry and its two-character code, with UNKNOWN as
 * fallback.
 */
package com.sysalio.connected.base.ui.main.business;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum Devices {

    SamsungGalaxyS4("Galaxy S4", "11"),
    LGNexus4("Nexus 4", "12"),
    UNKNOWN("Unknown", "yy");

    @SuppressLint("UseSparseArrays")
    private static final Map<String, Devices> REVERSE_LOOKUP = new HashMap<String, Devices>(
            values().length);

    static {
        // Keys are display names, not codes, so toEnum("Nexus 4") gives LGNexus4 while
        // toEnum("12") or null gives UNKNOWN.
        for (Devices e : values()) {
            REVERSE_LOOKUP.put(e.getName(), e);
        }
    }

    private String mName;
    private String mCode;

    Devices(String name, String code) {
        mName = name;
        mCode = code;
    }

    /**
     * The short code, for example "11" for SamsungGalaxyS4 and "yy" for UNKNOWN.
     */
    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public static Devices toEnum(String name) {
        Devices type = REVERSE_LOOKUP.get(name);
        if (type == null) {
            type = UNKNOWN;
        }
        return type;
    }
}
