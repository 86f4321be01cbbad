package com.sysalio.connected.audioplayer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum to identify the action in an Intent the audio player is reacting to
 */
public enum Action {
    NEXT_TRACK("Audioplayer.nextTrack"),
    RESUME("Audioplayer.Resume"),
    TIMER_UPDATE("Audioplayer.TimerUpdate"),
    START("Audioplayer.startMediaplayerService"),
    START_FBWD("Audioplayer.startFBWD"),
    SEEK_TO("Audioplayer.seekto"),
    PAUSE("Audioplayer.pause"),
    SWEEP("Audioplayer.sweepCommand"),
    SET_VOLUME("Audioplayer.setVolume"),
    STOP("Audioplayer.stopPlayerService"),
    STOP_FFWD("Audioplayer.stopFFWD"),
    STOP_FBWD("Audioplayer.stopFBWD");

    private final String name;

    /**
     * Filled once by the static block from every constant's name. Matching is exact and
     * case-sensitive, and names must stay unique or a later constant replaces an earlier one here.
     */
    private static Map<String, Action> LOOKUP = new HashMap<String, Action>();

    static {
        for (Action pMapAction: Action.values()) {
            LOOKUP.put(pMapAction.getName(), pMapAction);
        }
    }

    /**
     * @param name
     *            action name
     */
    private Action(String name) {
        this.name = name;
    }

    /**
     * @return exact action name (looks like "Namespace.action")
     */
    public String getName() {
        return name;
    }

    /**
     * @param pMapAction
     * @return action for name
     */
    public static Action lookup(String pMapAction) {
        // Returns null for any string that is not one of the names above, including null itself,
        // so callers must handle a null result.
        return LOOKUP.get(pMapAction);
    }
}
