package com.sysalio.connected.kaixin.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utility {

    /**
     * Returns the MD5 digest of the UTF-8 bytes of the text, as 32 lower-case hex digits.
     */
    public static String EncoderByMd5(String str) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
