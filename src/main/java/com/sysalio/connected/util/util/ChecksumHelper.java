package com.sysalio.connected.util.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**Helper class to create checksums.*/
public class ChecksumHelper {
    
    /**
     * Create a MD5 checksum 
     * @param in the data to hash
     * @return the MD5 as String 
     */
    public static String md5sum(byte[] in){
        MessageDigest digest;
        String output = null;

        // Null input gives null, as does a platform without MD5.
        if(in == null){
            output = null;
        }
        else {
            try {
                digest = MessageDigest.getInstance("MD5");
                digest.update(in);
                byte[] messageDigest = digest.digest();
                // Signum 1 reads the digest as positive, so the hex string has no minus sign.
                BigInteger number = new BigInteger(1,messageDigest);
                String md5 = number.toString(16);
                // toString drops leading zeros: a digest starting with byte 0x0f gives 31 digits,
                // padded back to 32.
                while (md5.length() < 32)
                    md5 = "0" + md5;
                output = md5;
            } catch (final NoSuchAlgorithmException e) {
            }
        }
        return output;
    }

}
