package com.sysalio.connected.core.services.accessory.proxy;

/**
 * Commands used for BCL.
 * 
 * The commands which are used to identify client to client data exchange
 * messages.
 */
public enum Command {
    /** Open a connection for the client */
    OPEN(0x01),

    /**
     * Send user data to the client of the command
     */
    DATA(0x02),

    /**
     * Close the connection for the specified client
     */
    CLOSE(0x03),

    /**
     * Handshake packet
     */
    HANDSHAKE(0x04),

    /**
     * Select the protocol for usb communication
     */
    SELECTPROTO(0x05),

    /**
     * Acknowledge a DATA message
     */
    DATAACK(0x06),

    /**
     * Acknowledge a HANDSHAKE
     */
    ACK(0x07);

    /**
     * Code written to and read from the packet header as a short.
     */
    final int mCode;

    Command(int val) {
        mCode = val;
    }

    @Override
    public String toString() {
        final String repr;

        // Each name matches its constant, so the default branch is never taken.
        switch (this) {
            case OPEN:
                repr = "OPEN";
                break;
            case DATA:
                repr = "DATA";
                break;
            case CLOSE:
                repr = "CLOSE";
                break;
            case HANDSHAKE:
                repr = "HANDSHAKE";
                break;
            case SELECTPROTO:
                repr = "SELECTPROTO";
                break;
            case DATAACK:
                repr = "DATAACK";
                break;
            case ACK:
                repr = "ACK";
                break;
            default:
                repr = "<unknown>";
                break;
        }

        return repr;
    }

    /**
     * Returns null for any code without a constant, so callers must check for null.
     */
    public static Command init(int code) {
        return (code == OPEN.mCode) ? OPEN
                : (code == DATA.mCode) ? DATA
                        : (code == CLOSE.mCode) ? CLOSE
                                : (code == HANDSHAKE.mCode) ? HANDSHAKE
                                        : (code == SELECTPROTO.mCode) ? SELECTPROTO
                                                : (code == DATAACK.mCode) ? DATAACK
                                                        : (code == ACK.mCode) ? ACK
                                                                : null;
    }
}
