package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.util.app.ConnectedAppHelper;

/**
 * This Helper checks if there is an update of Confirm & Accept resources
 * is available. In case the details differs to the current shared preferences,
 * the shared preference gets updated and the disclaimer will be treated as
 * not accepted.
 */
public class DisclaimerCheckHelper {

	// APP Specific
    public static final String DISCLAIMER_MINI_POSTFIX = "_mini";

	// Shared Preferences
    public static final String CONNECTED_BASE_PREFS = "CONNECTED_BASE_PREFS";

    public static final String DISCLAIMER = "disclaimer";

    public static final String AGB_TEXT = "AGB_TEXT";

    public static final String PRIVACY_TEXT = "PRIVACY_TEXT";
    
    /**
     * Returns if DisclaimerApp is accepted and current AGB-Texts are the same
     * against the given md5 hash against the saved.
     */
    public static boolean isLegalDisclaimerAccepted(Context androidContext) {

        boolean isMini = false;
        String packageName = ConnectedAppHelper.getPackageName(androidContext);
        // MINI packages use their own preferences file, "CONNECTED_BASE_PREFS_mini", so acceptance
        // is tracked per brand.
        isMini = packageName.contains("mini");

        // By default it's BMW Shared Preferences
        String sharedPreferenceKey = CONNECTED_BASE_PREFS;

        if (isMini) {
            // If Application is MINI
            sharedPreferenceKey += DISCLAIMER_MINI_POSTFIX;
        }

        final SharedPreferences prefs = androidContext.getSharedPreferences(
                sharedPreferenceKey, Context.MODE_MULTI_PROCESS);

        // The hash check must come first. On a mismatch it stores the new hashes and clears the
        // accepted flag, so the stale flag is never returned. An asset read failure also yields
        // false.
        if (!MD5Helper.areMD5Equal(androidContext, prefs)) {
            return false;
        }

        // No changes on the disclaimer -> return previous result
        return prefs.getBoolean(DISCLAIMER, false);
    }

}
