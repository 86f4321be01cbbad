package com.sysalio.connected.audioplayer.utils;

/**
 * Class holding all LogTags used by the application.
 */
public final class LogTag {

    private LogTag() {
    }

    /**
     * Tag passed to Logger.getLogger, e.g. by AudioplayerPreferences.
     */
    public static final String AUDIOPLAYER = "connected.audioplayer";
}
