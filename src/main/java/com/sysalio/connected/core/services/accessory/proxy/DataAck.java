package com.sysalio.connected.core.services.accessory.proxy;

import java.nio.ByteBuffer;

/**
 * Decodes the payload of a DATAACK packet.
 */
public class DataAck {
    /** Offset of number of accepted bytes in byte buffer. */
    private static int BYTES_ACCEPTED_OFFSET = 0;

    /**
     * Decodes the number of bytes accepted for DATAACK reponse.
     * 
     * @param data
     *            The byte array to be decoded.
     * @return Number of bytes accepted by usbwidget.
     */
    public static final int decodeAcceptedBytes(byte[] data) {
        // Reads a big-endian int from bytes 0 to 3. An array shorter than four bytes throws
        // IndexOutOfBoundsException.
        final ByteBuffer bb = ByteBuffer.wrap(data,
                BYTES_ACCEPTED_OFFSET, Packet.INT_LEN);
        return bb.getInt();
    }
}
