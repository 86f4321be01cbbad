/*
 * Encodes and decodes a packet header made of four big-endian shorts: command, source port,
 * destination port and payload length, 8 bytes in all. A header may be preceded by a 4-byte
 * marker, and every decoder shifts its offsets by the size decodeSopOffset detects. encode writes
 * the header without the marker and appends the payload.
 */
package com.sysalio.connected.core.services.accessory.proxy;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;

public final class Packet {
    public static final int HDR_SIZE = 8;
    static final int INT_LEN = 4;
    public static final int SHORT_LEN = 2;

    /**
     * Start-of-packet marker. When the first int of a header equals it, the fields begin 4 bytes
     * later.
     */
    private static final int SOP = 0xcafec0de;
    private static final int COMMAND_OFFSET = 0;
    private static final int SRCPORT_OFFSET = COMMAND_OFFSET + SHORT_LEN;
    private static final int DESTPORT_OFFSET = SRCPORT_OFFSET + SHORT_LEN;
    private static final int DATALEN_OFFSET = DESTPORT_OFFSET + SHORT_LEN;
    private static final int DATA_OFFSET = DATALEN_OFFSET + SHORT_LEN;
    public Command mCommand;
    public short mSrcPort;
    public short mDestPort;
    public short mDataLen;
    public byte[] mData;

    /**
     * Returns 4 when the array starts with the marker and 0 otherwise. For example, with the
     * marker present the source port is read from bytes 6-7 instead of 2-3.
     */
    public static int decodeSopOffset(byte[] hdr) {
        final ByteBuffer bb = ByteBuffer.wrap(hdr, 0,
                INT_LEN);
        return (bb.getInt() != SOP) ? 0 : INT_LEN;
    }

    public static Command decodeCommand(byte[] hdr) {
        final ByteBuffer bb = ByteBuffer.wrap(hdr,
                decodeSopOffset(hdr) + COMMAND_OFFSET, SHORT_LEN);
        // The short code is widened to int for Command.init, which returns null for an unknown
        // code.
        return Command.init(bb.getShort());
    }

    public static short decodeSrcPort(byte[] hdr) {
        final ByteBuffer bb = ByteBuffer.wrap(hdr,
                decodeSopOffset(hdr) + SRCPORT_OFFSET, SHORT_LEN);
        return bb.getShort();
    }

    public static short decodeDestPort(byte[] hdr) {
        final ByteBuffer bb = ByteBuffer.wrap(hdr,
                decodeSopOffset(hdr) + DESTPORT_OFFSET, SHORT_LEN);
        return bb.getShort();
    }

    public static short decodeDataLen(byte[] hdr) {
        final ByteBuffer bb = ByteBuffer.wrap(hdr,
                decodeSopOffset(hdr) + DATALEN_OFFSET, SHORT_LEN);
        return bb.getShort();
    }

    @SuppressLint("DefaultLocale")
    public static String getPacketInfo(byte[] hdr) {
        return String.format("BCL[%d:%s:src=%d:dst=%d:len=%d]",
                decodeSopOffset(hdr), decodeCommand(hdr).toString(),
                decodeSrcPort(hdr), decodeDestPort(hdr), decodeDataLen(hdr));
    }

    public static byte[] encode(Command cmd, short src, short dst,
            short payloadLen, byte[] payload) {
        // The buffer size is header plus payload, for example 8 + 100 = 108 bytes. The payload is
        // copied only when its length is positive, and the backing array is returned.
        final ByteBuffer bb = ByteBuffer.allocate(HDR_SIZE + payloadLen);
        bb.putShort((short) cmd.mCode);
        bb.putShort(src);
        bb.putShort(dst);
        bb.putShort(payloadLen);
        if (payloadLen > 0) {
            bb.put(payload, 0, payloadLen);
        }
        return bb.array();
    }
}
