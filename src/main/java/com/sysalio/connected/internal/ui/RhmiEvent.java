/*
 * Decodes integer RHMI event ids into enum constants so RhmiEventDispatcher can switch on them.
 * Ids run from 0x01 to 0x13 and each equals the constant's ordinal plus one. The mapping itself
 * lives only in the explicit switch of readFromInt, so reordering constants changes nothing there,
 * but a new constant needs its own case.
 */
package com.sysalio.connected.internal.ui;

public enum RhmiEvent {
    /**
     * FOCUS, REQUESTDATA, VISIBLE and RESTORE_HMI are the only constants RhmiEventDispatcher acts
     * on; the others decode but fall to its default branch.
     */
    FOCUS,
    REQUESTDATA,
    APPLICATION_INIT,
    INTEGRATION_ERROR,
    AUDIOCHANNEL,
    VIDEOCHANNEL,
    SPLITSCREEN,
    APPLICATION_RELEASE,
    KEYCODE,
    INTERNETCONNECTION,
    VISIBLE,
    RESTORE_HMI,
    RESTORE_AUDIO,
    MOVIES_PERMISION,
    VIDEO_CONTRAST,
    VIDEO_BRIGHTNESS,
    VIDEO_COLOR,
    VIDEO_TINT,
    TUIMODE;

    /**
     * Returns the matching constant or null; for example 0x0C (12) gives RESTORE_HMI, while 0,
     * negatives and anything from 0x14 upward give null, which RhmiEventDispatcher skips.
     */
    public static RhmiEvent readFromInt(int id) {
        RhmiEvent event = null;
        switch (id) {
            case 0x01:
                event = RhmiEvent.FOCUS;
                break;

            case 0x02:
                event = RhmiEvent.REQUESTDATA;
                break;

            case 0x03:
                event = RhmiEvent.APPLICATION_INIT;
                break;

            case 0x04:
                event = RhmiEvent.INTEGRATION_ERROR;
                break;

            case 0x05:
                event = RhmiEvent.AUDIOCHANNEL;
                break;

            case 0x06:
                event = RhmiEvent.VIDEOCHANNEL;
                break;

            case 0x07:
                event = RhmiEvent.SPLITSCREEN;
                break;

            case 0x08:
                event = RhmiEvent.APPLICATION_RELEASE;
                break;

            case 0x09:
                event = RhmiEvent.KEYCODE;
                break;

            case 0x0A:
                event = RhmiEvent.INTERNETCONNECTION;
                break;

            case 0x0B:
                event = RhmiEvent.VISIBLE;
                break;

            case 0x0C:
                event = RhmiEvent.RESTORE_HMI;
                break;

            case 0x0D:
                event = RhmiEvent.RESTORE_AUDIO;
                break;

            case 0x0E:
                event = RhmiEvent.MOVIES_PERMISION;
                break;

            case 0x0F:
                event = RhmiEvent.VIDEO_CONTRAST;
                break;

            case 0x10:
                event = RhmiEvent.VIDEO_BRIGHTNESS;
                break;

            case 0x11:
                event = RhmiEvent.VIDEO_COLOR;
                break;

            case 0x12:
                event = RhmiEvent.VIDEO_TINT;
                break;

            case 0x13:
                event = RhmiEvent.TUIMODE;
                break;

            // Unknown ids leave event as null rather than throwing.
            default:
                break;
        }

        return event;
    }
};
