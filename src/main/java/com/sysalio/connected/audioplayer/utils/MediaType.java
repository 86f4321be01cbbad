package com.sysalio.connected.audioplayer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum to identify the media type in an Intent the audio player is reacting to
 */
public enum MediaType {
    GENRE(0),
    ARTIST(1),
    COMPOSER(2),
    ALBUM(3),
    TRACK(4),
    AUDIOBOOK(5);

    private final int type;

    /**
     * Filled once by the static block with the codes 0 to 5. Codes must stay unique or a later
     * constant replaces an earlier one.
     */
    private static Map<Integer, MediaType> LOOKUP = new HashMap<Integer, MediaType>();

    static {
        for (MediaType pType :
                MediaType.values()) {
            LOOKUP.put(pType.getType(), pType);
        }
    }

    private MediaType(int pType) {
        this.type = pType;
    }

    /**
     * @return media type as integer
     */
    public int getType() {
        return type;
    }

    /**
     * @param pType
     * @return media type for given integer value
     */
    public static MediaType lookup(int pType) {
        // Returns null for any integer outside the codes above.
        return LOOKUP.get(pType);
    }
}
