package com.sysalio.connected.voice;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * These values are all possible values which the voice session state can have
 * e.g. the value VOICE_SESSION_STATE_TERMINATED means that the voice-session
 * was terminated.
 * 
 */
public enum VoiceStateType {

    /** A voice session was established. */
    VOICE_SESSION_STATE_ESTABLISHED(0),

    /** A voice session was terminated. */
    VOICE_SESSION_STATE_TERMINATED(1),

    /** A voice session has been rejected. */
    VOICE_SESSION_STATE_REJECTED(2)

    ;

    final int mValue;

    /**
     * Sized to the constant count; the lint suppression keeps a HashMap instead of a SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, VoiceStateType> REVERSE_LOOKUP = new HashMap<Integer, VoiceStateType>(
    // just an optimization
            VoiceStateType.values().length);
    static {
        // ask each known enum to add itself to the reverse lookup collection
        for (final VoiceStateType e : VoiceStateType.values()) {
            // Values must be unique; a duplicate would replace the earlier constant in the map.
            REVERSE_LOOKUP.put(e.mValue, e);
        }
    }

    VoiceStateType(int value) {
        mValue = value;
    }

    /**
     * Returns null for a value with no constant, e.g. 3, and for null.
     */
    static VoiceStateType toEnum(Integer value) {
        return VoiceStateType.REVERSE_LOOKUP.get(value);
    }

}
