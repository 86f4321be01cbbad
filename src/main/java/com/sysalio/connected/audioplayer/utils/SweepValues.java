package com.sysalio.connected.audioplayer.utils;

/**
 * Constants to identify the values for sweep operations the audio player is
 * able to process
 */
public class SweepValues {
    /**
     * The class holds only constants and cannot be instantiated.
     */
    private SweepValues() {
    }

    /**
     * Values are compared as exact strings, so spelling and case must match wherever they are
     * read.
     */
    public final static String STOP_FASTFORWARD =
            "Audioplayer.stopFastForward";
    public final static String START_FASTFORWARD =
            "Audioplayer.startFastForward";
    public final static String STOP_FASTBACKWARD =
            "Audioplayer.stopFastBackward";
    public final static String START_FASTBACKWARD =
            "Audioplayer.startFastBackward";
}
