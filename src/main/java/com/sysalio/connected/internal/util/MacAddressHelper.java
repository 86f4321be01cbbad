package com.sysalio.connected.internal.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns a MAC address such as "00:11:22:33:44:55" into the 8 bytes of its unsigned 64-bit value.
 */
public class MacAddressHelper {

    public static byte[] macToUInt64AsByteArray(String mac, ByteOrder order) {
        long value = 0;
        if (mac != null) {
            for (String part : mac.split("[:-]")) {
                if (!part.isEmpty()) {
                    value = (value << 8) | (Integer.parseInt(part, 16) & 0xff);
                }
            }
        }
        return ByteBuffer.allocate(8).order(order).putLong(value).array();
    }
}
