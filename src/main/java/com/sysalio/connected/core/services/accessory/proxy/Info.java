/*
 * Reads the fields of an INFO payload at fixed offsets: a version short at byte 0, an instance id
 * short at byte 2 and a buffer size int at byte 4, all in ByteBuffer's default big-endian order.
 */
package com.sysalio.connected.core.services.accessory.proxy;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;

public class Info {
    private static int VERSION_OFFSET = 0;
    private static int INSTANCE_ID_OFFSET = VERSION_OFFSET + Packet.SHORT_LEN;
    /**
     * The offsets are derived from field sizes: 0 + 2 = 2 for the instance id, then 2 + 2 = 4 for
     * the buffer size.
     */
    private static int BUFSIZE_OFFSET = INSTANCE_ID_OFFSET + Packet.SHORT_LEN;

    public static short decodeVersion(byte[] data) {
        final ByteBuffer bb = ByteBuffer.wrap(data, VERSION_OFFSET,
                Packet.SHORT_LEN);
        return bb.getShort();
    }

    public static short decodeInstanceId(byte[] data) {
        final ByteBuffer bb = ByteBuffer.wrap(data, INSTANCE_ID_OFFSET,
                Packet.SHORT_LEN);
        return bb.getShort();
    }

    public static int decodeBuffersize(byte[] data) {
        final ByteBuffer bb = ByteBuffer.wrap(data, BUFSIZE_OFFSET,
                Packet.INT_LEN);
        return bb.getInt();
    }

    @SuppressLint("DefaultLocale")
    public static String getPacketInfo(byte[] data) {
        // Decodes the three fields again from the same array to build one log line.
        return String.format("BCL[INFO:version=%d:instanceId=0x0%X:buflen=%d]",
                decodeVersion(data), decodeInstanceId(data), decodeBuffersize(data));
    }
}
