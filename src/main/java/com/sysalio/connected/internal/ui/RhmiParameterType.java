/*
 * Byte codes that key the argument maps RHMI events carry, as read by RhmiEventDispatcher through
 * toByte. Each constant stores its code, and readFromInt maps an int back to the constant by an
 * explicit switch. Codes are not contiguous: 0x09, 0x0E to 0x13, 0x22 to 0x27 and 0x2C to 0xFE
 * have no constant and decode to null.
 */
package com.sysalio.connected.internal.ui;

public enum RhmiParameterType {

    PARAM_VALUE((byte) 0x00),
    ACTION_PARAM_LISTINDEX((byte) 0x01),
    ACTION_PARAM_SELECTEDVALUE((byte) 0x02),
    ACTION_PARAM_CHECKED((byte) 0x03),
    HMIEVENT_PARAM_FOCUS((byte) 0x04),
    HMIEVENT_PARAM_REQUESTDATA_FROM((byte) 0x05),
    HMIEVENT_PARAM_REQUESTDATA_SIZE((byte) 0x06),
    HMIEVENT_PARAM_SPLITSCREEN((byte) 0x07),
    ACTION_PARAM_SPELLER_INPUT((byte) 0x08),
    ACTION_PARAM_SKIP((byte) 0x0A),
    ACTION_PARAM_KEYCODE_VALUE((byte) 0x0B),
    ACTION_PARAM_KEYCODE_PRESSED((byte) 0x0C),
    ACTION_PARAM_KEYCODE_LONG((byte) 0x0D),
    ACTION_PARAM_KEYCODE((byte) 0x14),
    HMIEVENT_PARAM_CHANNELSTATUS((byte) 0x15),
    HMIEVENT_PARAM_CONNECTION_STATUS((byte) 0x16),
    HMIEVENT_PARAM_VISIBLE((byte) 0x17),
    HMIEVENT_PARAM_MOVIES_PERMISSION((byte) 0x18),
    HMIEVENT_PARAM_TUIMODE((byte) 0x19),
    SETPROPERTY_PARAM_X((byte) 0x1A),
    SETPROPERTY_PARAM_Y((byte) 0x1B),
    SETPROPERTY_PARAM_WIDTH((byte) 0x1C),
    SETPROPERTY_PARAM_HEIGHT((byte) 0x1D),
    SETPROPERTY_PARAM_BEGIN((byte) 0x1E),
    SETPROPERTY_PARAM_END((byte) 0x1F),
    AUDIOMODEPROPERTY_PARAM_ACTIVE((byte) 0x20),
    AUDIOMODEPROPERTY_PARAM_INSTID((byte) 0x21),
    ACTION_LOCATION_INPUT((byte) 0x28),
    HMIEVENT_PARAM_LISTINDEX((byte) 0x29),
    ACTION_PARAM_SELECTIONTEXT((byte) 0x2A),
    ACTION_PARAM_INVOKEDBY((byte) 0x2B),
    /**
     * (byte) 0xFF is stored as -1, so toByte, toInteger and toShort all report -1 for this
     * constant, while readFromInt recognises it only as 255.
     */
    PARAM_INVALID((byte) 0xFF);

    /**
     * Signed byte code; every value except PARAM_INVALID's is positive.
     */
    private byte mId;

    RhmiParameterType(byte id) {
        mId = id;
    }

    /**
     * Get the id for the enum
     * 
     * @return The id
     */
    public Byte toByte() {
        // Boxed so the result works directly with Map<Byte, Object>.get; an Integer key with the
        // same numeric value would not equal a Byte key and would find nothing.
        return mId;
    }

    /**
     * Get the id for the enum
     * 
     * @return The id
     */
    public int toInteger() {
        // Unboxes and widens with sign extension: 0x17 gives 23, PARAM_INVALID gives -1.
        return toByte();
    }

    /**
     * Get the id for the enum
     * 
     * @return The id
     */
    public short toShort() {
        // Same sign-extending widening as toInteger, to short.
        return toByte();
    }

    /**
     * Gives a RhmiParameterType enum for a given id
     * 
     * @param id
     *            The id of the type
     * @return The enum
     */
    public static RhmiParameterType readFromInt(int id) {

        // Returns null for codes in the gaps, negative numbers and anything above 0xFF.
        RhmiParameterType type = null;

        // Cases compare against the unsigned int value, so passing PARAM_INVALID.toInteger() (-1)
        // returns null; for every other constant the round trip gives the same constant back, e.g.
        // 0x05 gives HMIEVENT_PARAM_REQUESTDATA_FROM.
        switch (id) {

            // Code 0x00 is PARAM_VALUE, the key RESTORE_HMI events use for their comma-separated
            // state ids.
            case 0x00:
                type = RhmiParameterType.PARAM_VALUE;
                break;

            case 0x01:
                type = RhmiParameterType.ACTION_PARAM_LISTINDEX;
                break;

            case 0x02:
                type = RhmiParameterType.ACTION_PARAM_SELECTEDVALUE;
                break;

            case 0x03:
                type = RhmiParameterType.ACTION_PARAM_CHECKED;
                break;

            case 0x04:
                type = RhmiParameterType.HMIEVENT_PARAM_FOCUS;
                break;

            case 0x05:
                type = RhmiParameterType.HMIEVENT_PARAM_REQUESTDATA_FROM;
                break;

            case 0x06:
                type = RhmiParameterType.HMIEVENT_PARAM_REQUESTDATA_SIZE;
                break;

            case 0x07:
                type = RhmiParameterType.HMIEVENT_PARAM_SPLITSCREEN;
                break;

            case 0x08:
                type = RhmiParameterType.ACTION_PARAM_SPELLER_INPUT;
                break;

            // No case for 0x09: it falls to default and returns null.
            case 0x0A:
                type = RhmiParameterType.ACTION_PARAM_SKIP;
                break;

            case 0x0B:
                type = RhmiParameterType.ACTION_PARAM_KEYCODE_VALUE;
                break;

            case 0x0C:
                type = RhmiParameterType.ACTION_PARAM_KEYCODE_PRESSED;
                break;

            case 0x0D:
                type = RhmiParameterType.ACTION_PARAM_KEYCODE_LONG;
                break;

            // Codes jump from 0x0D to 0x14 here; 0x0E to 0x13 return null.
            case 0x14:
                type = RhmiParameterType.ACTION_PARAM_KEYCODE;
                break;

            case 0x15:
                type = RhmiParameterType.HMIEVENT_PARAM_CHANNELSTATUS;
                break;

            case 0x16:
                type = RhmiParameterType.HMIEVENT_PARAM_CONNECTION_STATUS;
                break;

            case 0x17:
                type = RhmiParameterType.HMIEVENT_PARAM_VISIBLE;
                break;

            case 0x18:
                type = RhmiParameterType.HMIEVENT_PARAM_MOVIES_PERMISSION;
                break;

            case 0x19:
                type = RhmiParameterType.HMIEVENT_PARAM_TUIMODE;
                break;

            case 0x1A:
                type = RhmiParameterType.SETPROPERTY_PARAM_X;
                break;

            case 0x1B:
                type = RhmiParameterType.SETPROPERTY_PARAM_Y;
                break;

            case 0x1C:
                type = RhmiParameterType.SETPROPERTY_PARAM_WIDTH;
                break;

            case 0x1D:
                type = RhmiParameterType.SETPROPERTY_PARAM_HEIGHT;
                break;

            case 0x1E:
                type = RhmiParameterType.SETPROPERTY_PARAM_BEGIN;
                break;

            case 0x1F:
                type = RhmiParameterType.SETPROPERTY_PARAM_END;
                break;

            case 0x20:
                type = RhmiParameterType.AUDIOMODEPROPERTY_PARAM_ACTIVE;
                break;

            case 0x21:
                type = RhmiParameterType.AUDIOMODEPROPERTY_PARAM_INSTID;
                break;

            // Codes 0x22 to 0x27 have no constant.
            case 0x28:
                type = RhmiParameterType.ACTION_LOCATION_INPUT;
                break;

            case 0x29:
                type = RhmiParameterType.HMIEVENT_PARAM_LISTINDEX;
                break;

            case 0x2A:
                type = RhmiParameterType.ACTION_PARAM_SELECTIONTEXT;
                break;

            case 0x2B:
                type = RhmiParameterType.ACTION_PARAM_INVOKEDBY;
                break;

            case 0xFF:
                type = RhmiParameterType.PARAM_INVALID;
                break;

            default:
                break;
        }
        return type;
    }
}
