/*
 * Identifies RHMI properties by int id and tells which Java class a property's value has. getType
 * returns Boolean unless a constant overrides it in its own body with Integer or String, so a
 * caller can check or convert a value before setting the property. readFromInt maps an id back to
 * its constant through an explicit switch and returns null for unknown ids. Ids run 0x01 to 0x1A
 * and 0x23 to 0x35; 0x1B to 0x22 are unused.
 */
package com.sysalio.connected.internal.ui;

import java.lang.reflect.Type;

/**
 * Types which can be used for direct calling a RHMI-Property.
 * 
 */
public enum RhmiPropertyType {

    /**
     * Constants without a body, like this one, take the default Boolean type from getType.
     */
    ENABLED(0x01),
    SELECTABLE(0x02),
    VISIBLE(0x03),
    VALID(0x04),
    TOOLBARHMISTATE_PAGING(0x05),
    /**
     * A constant with a body is an anonymous subclass, so getClass() on it is not
     * RhmiPropertyType.class; use getDeclaringClass() when comparing types, while == and switch
     * work as usual.
     */
    LIST_COLUMNWIDTH(0x06) {
        @Override
        public Type getType() {
            return String.class;
        }
    },
    LIST_HASIDCOLUMN(0x07),
    LABEL_WAITINGANIMATION(0x08),
    /**
     * WIDTH and HEIGHT carry Integer values, unlike the Boolean default.
     */
    WIDTH(0x09) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    HEIGHT(0x0A) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TERMINALUI_VIDEOVIEWPORT(0x0B),
    TERMINALUI_SCREENVIEWPORT(0x0C),
    TERMINALUI_FULLSCREEN(0x0D),
    TERMINALUI_AUDIOMODE(0x0E),
    TERMINALUI_VIDEOMODE(0x0F),
    TERMINALUI_LEAVE(0x10),
    /**
     * ALIGNMENT is one of three String-typed properties, with LIST_COLUMNWIDTH and
     * HMISTATE_TABLELAYOUT.
     */
    ALIGNMENT(0x11) {
        @Override
        public Type getType() {
            return String.class;
        }
    },
    OFFSET_X(0x12) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    OFFSET_Y(0x13) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    POSITION_X(0x14) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    POSITION_Y(0x15) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    BOOKMARKABLE(0x16),
    /**
     * SPEAKABLE is typed Integer, not Boolean, so callers must pass a number here.
     */
    SPEAKABLE(0x17) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    HMISTATE_TABLETYPE(0x18) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    CURSOR_WIDTH(0x19) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    HMISTATE_TABLELAYOUT(0x1A) {
        @Override
        public Type getType() {
            return String.class;
        }
    },
    /**
     * Ids jump from 0x1A to 0x23; readFromInt returns null for 0x1B to 0x22.
     */
    TOOLBARHMISTATE_PAGING_LIMITED(0x23),
    SPEEDLOCK(0x24),
    CUTTYPE(0x25) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TABSTOPOFFSET(0x26) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    BACKGROUND(0x27) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    TERMINALUI_REGISTER_INPUTEVENT(0x28),
    TERMINALUI_DEREGISTER_INPUTEVENT(0x29),
    LIST_RICHTEXT_MAX_ROWCOUNT(0x2A) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS(0x2B) {
        @Override
        public Type getType() {
            return Integer.class;
        }
    },
    /**
     * The four TERMINALUI_SET_ picture properties have no body and so report Boolean from getType.
     */
    TERMINALUI_SET_CONTRAST(0x2C),
    TERMINALUI_SET_BRIGHTNESS(0x2D),
    TERMINALUI_SET_COLOR(0x2E),
    TERMINALUI_SET_TINT(0x2F),
    TERMINALUI_STATUSBAR(0x30),
    TERMINALUI_VIDEOVISIBLE(0x31),
    TERMINALUI_SET_TUIMODE(0x32),
    GET_VALUES(0x33),
    TERMINALUI_SET_TUIUSER(0x34),
    /**
     * CHECKED, at 0x35, is the highest id; readFromInt returns null above it.
     */
    CHECKED(0x35);

    /**
     * The declared id, independent of the ordinal: ENABLED has ordinal 0 and id 1,
     * TOOLBARHMISTATE_PAGING_LIMITED has ordinal 26 and id 0x23 (35).
     */
    private final int mId;

    RhmiPropertyType(int id) {
        mId = id;
    }

    /**
     * Gives the type of the property as Class instance.
     * 
     * @return The type
     */
    public Type getType() {
        // Default for every constant without an overriding body; the returned Class objects
        // implement java.lang.reflect.Type.
        return Boolean.class;
    }

    /**
     * Gives the RhmiPropertyType for a given id.
     * 
     * @param id
     *            The id
     * @return The type related to the given id or null if no type was found.
     */
    public static RhmiPropertyType readFromInt(int id) {

        // Declared without a value; every branch including default assigns it, which the compiler
        // requires before the return.
        RhmiPropertyType type;
        switch (id) {
            // Example: readFromInt(0x09) returns WIDTH, whose getType is Integer, while
            // readFromInt(0x1B) falls to default and returns null.
            case 0x01:
                type = ENABLED;
                break;

            case 0x02:
                type = SELECTABLE;
                break;

            case 0x03:
                type = VISIBLE;
                break;

            case 0x04:
                type = VALID;
                break;

            case 0x05:
                type = TOOLBARHMISTATE_PAGING;
                break;

            case 0x06:
                type = LIST_COLUMNWIDTH;
                break;

            case 0x07:
                type = LIST_HASIDCOLUMN;
                break;

            case 0x08:
                type = LABEL_WAITINGANIMATION;
                break;

            case 0x09:
                type = WIDTH;
                break;

            case 0x0A:
                type = HEIGHT;
                break;

            case 0x0B:
                type = TERMINALUI_VIDEOVIEWPORT;
                break;

            case 0x0C:
                type = TERMINALUI_SCREENVIEWPORT;
                break;

            case 0x0D:
                type = TERMINALUI_FULLSCREEN;
                break;

            case 0x0E:
                type = TERMINALUI_AUDIOMODE;
                break;

            case 0x0F:
                type = TERMINALUI_VIDEOMODE;
                break;

            case 0x10:
                type = TERMINALUI_LEAVE;
                break;

            case 0x11:
                type = ALIGNMENT;
                break;

            case 0x12:
                type = OFFSET_X;
                break;

            case 0x13:
                type = OFFSET_Y;
                break;

            case 0x14:
                type = POSITION_X;
                break;

            case 0x15:
                type = POSITION_Y;
                break;

            case 0x16:
                type = BOOKMARKABLE;
                break;

            case 0x17:
                type = SPEAKABLE;
                break;

            case 0x18:
                type = HMISTATE_TABLETYPE;
                break;

            case 0x19:
                type = CURSOR_WIDTH;
                break;

            case 0x1A:
                type = HMISTATE_TABLELAYOUT;
                break;

            // First case after the gap; ids 0x1B through 0x22 fall to default.
            case 0x23:
                type = TOOLBARHMISTATE_PAGING_LIMITED;
                break;

            case 0x24:
                type = SPEEDLOCK;
                break;

            case 0x25:
                type = CUTTYPE;
                break;

            case 0x26:
                type = TABSTOPOFFSET;
                break;

            case 0x27:
                type = BACKGROUND;
                break;

            case 0x28:
                type = TERMINALUI_REGISTER_INPUTEVENT;
                break;

            case 0x29:
                type = TERMINALUI_DEREGISTER_INPUTEVENT;
                break;

            case 0x2A:
                type = LIST_RICHTEXT_MAX_ROWCOUNT;
                break;

            case 0x2B:
                type = LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS;
                break;

            case 0x2C:
                type = TERMINALUI_SET_CONTRAST;
                break;

            case 0x2D:
                type = TERMINALUI_SET_BRIGHTNESS;
                break;

            case 0x2E:
                type = TERMINALUI_SET_COLOR;
                break;

            case 0x2F:
                type = TERMINALUI_SET_TINT;
                break;

            case 0x30:
                type = TERMINALUI_STATUSBAR;
                break;

            case 0x31:
                type = TERMINALUI_VIDEOVISIBLE;
                break;

            case 0x32:
                type = TERMINALUI_SET_TUIMODE;
                break;

            case 0x33:
                type = GET_VALUES;
                break;

            case 0x34:
                type = TERMINALUI_SET_TUIUSER;
                break;

            case 0x35:
                type = CHECKED;
                break;

            default:
                // Explicit null keeps type definitely assigned for unknown ids such as 0 or 0x36.
                type = null;
                break;
        }

        return type;
    }

    /**
     * @return The id of the property enum.
     */
    public int toInteger() {
        // Returns the declared id, so readFromInt(p.toInteger()) gives p back for every constant.
        return mId;
    }
}
