package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.base.R;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Helper {

    protected static final Logger sLogger = Logger.getLogger(MD5Helper.class.getSimpleName());

    /**
     * Hashes the AGB and privacy assets and compares them with the hashes stored in prefs. On a
     * mismatch, including when nothing was stored yet, it stores the new hashes, clears the
     * disclaimer flag and returns false. A later call with unchanged assets then returns true.
     */
    public static boolean areMD5Equal(Context context, SharedPreferences prefs) {
        String agb = context.getResources().getString(R.string.ID_CE_CA_AGB_BMW_BASE_ASSET);
        String privacy = context.getResources().getString(R.string.ID_CE_CA_PRIVACY_DISCLOSURE_BMW_BASE_ASSET);

        try {

            // get the AGB-Text and calculate hash
            InputStream agbs = context.getAssets().open(agb);
            String calculatedMD5StringAGB = calculateMD5(agbs);
            sLogger.d("Calculated AGB Hash %s", calculatedMD5StringAGB);

            // get the PrivacyDisclosure-Text and calculate hash
            InputStream privacyStream = context.getAssets().open(privacy);
            String calculatedMd5StringPrivacy = calculateMD5(privacyStream);
            sLogger.d("Calculated Privacy Hash %s", calculatedMd5StringPrivacy);

            // get saved AGB and Privacy MD5-Hashes
            String savedMD5StringAGB = prefs.getString(DisclaimerCheckHelper.AGB_TEXT, "");
            String saveMD5StringPrivacy = prefs.getString(DisclaimerCheckHelper.PRIVACY_TEXT, "");
            sLogger.d("Saved AGB Hash %s", savedMD5StringAGB);
            sLogger.d("Saved Privacy Hash %s", saveMD5StringPrivacy);

            // The comparison ignores case. Freshly calculated hashes are lower-case hex.
            if (!savedMD5StringAGB.equalsIgnoreCase(calculatedMD5StringAGB)
                    || !saveMD5StringPrivacy.equalsIgnoreCase(calculatedMd5StringPrivacy)) {
                // Save calculated AGB Text
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(DisclaimerCheckHelper.AGB_TEXT, calculatedMD5StringAGB);
                // Save calculated Privacy Text
                editor.putString(DisclaimerCheckHelper.PRIVACY_TEXT, calculatedMd5StringPrivacy);

                // Disclaimer Accept has to be updated as well
                // basically if text is not the same disclaimer was not
                // yet accepted
                editor.putBoolean(DisclaimerCheckHelper.DISCLAIMER, false);
                // Committed synchronously, so the cleared flag is on disk before the caller reads
                // it.
                editor.commit();
                return false;
            } else {
                return true;
            }

        } catch (IOException e) {
            sLogger.e(e.getMessage());
        }

        // Reached only when an asset cannot be read. The result is false and prefs are left
        // unchanged.
        return false;
    }

    /**
     * Calculates the MD5 checksum of an InputStream.
     * 
     * @param fis
     *            the input stream, closed afterwards
     * 
     * @return the MD5 checksum as a {@link String}
     */
    public static String calculateMD5(final InputStream fis) {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            return null;
        }

        final byte[] buffer = new byte[8192];
        int read = 0;
        try {
            // The digest is fed in 8 KB chunks until read() reports no more data.
            while ((read = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 makes the digest a positive number, so the hex text carries no minus sign.
            // Leading zero bytes, however, produce no digits.
            BigInteger bigInt = new BigInteger(1, md5sum);
            final String output = bigInt.toString(16);
            // Left-padded to 32 hex digits. For example, 31 digits "a3..." become "0a3...".
            return String.format("%32s", output).replace(' ', '0');
        } catch (IOException ioe) {
            /*
             * Exception must be rethrown as we can't recover
             */
            throw new RuntimeException("Unable to process file for MD5", ioe);
        } finally {
            try {
                // The stream is closed whether reading succeeded or not. A failure to close is
                // ignored.
                fis.close();
            } catch (IOException ioe) {
            }
        }
    }
}
