/*
 * Static accessors for two boolean flags, analyser active and terms accepted, kept in one private
 * preferences file; each call looks the file up again through the given context, and a flag never
 * set reads as false.
 */
package com.sysalio.connected.analyser.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences for the EcoPro application.
 */
public class AnalyserPreferences {
    private static final String TERMS_AND_CONDITIONS_ACCEPTED = "com.sysalio.connected.analyser.TERMS_AND_CONDITIONS_ACCEPTED";
    private static final String ANALYSER_ACTIVE = "com.sysalio.connected.analyser.ANALYSER_ACTIVE";

    private static final String PREFERENCES_FILE = "analyser.preferences";

    private AnalyserPreferences() {
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static boolean isAnalyserActive(Context context) {
        return getSharedPreferences(context).getBoolean(ANALYSER_ACTIVE, false);
    }

    public static void setAnalyserActive(Context context, boolean active) {
        // commit() writes synchronously before returning, so a read straight after sees the new
        // value; its success result is discarded.
        getSharedPreferences(context).edit().putBoolean(ANALYSER_ACTIVE, active).commit();
    }

    public static boolean isTermsAndConditionsAccepted(Context context) {
        return getSharedPreferences(context).getBoolean(TERMS_AND_CONDITIONS_ACCEPTED, false);
    }

    public static void setTermsAndConditionsAccepted(Context context, boolean accepted) {
        getSharedPreferences(context).edit().putBoolean(TERMS_AND_CONDITIONS_ACCEPTED, accepted)
                .commit();
    }

    public static int getAllstarModusStarCount(Context context) {
        return 0;
    }
}
