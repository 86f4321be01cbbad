/*
 * Stores the chosen update interval index in a private SharedPreferences file chosen by the
 * network type, so each type keeps its own file. Only the index is saved; it is a position in
 * STANDARDINTERVAL, and an unset value reads as 0.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.internal.util.Logger;

public class SocialPreferences {

    private static final Logger sLogger                     = Logger.getLogger("connected.socialsettings");

    public static final String  TYPE_KEY                    = "com.sysalio.connected.social.util.TYPE";

    public static final String  INTERVAL_KEY                = "interval";

    public static final int     LIST_ITEMS_LIMIT            = 25;

    static final int            INTERVAL_DEFAULT_INDEX      = 0;
    /**
     * Interval values addressed by the stored index; UpdateIntervalHelper labels them with a
     * minute plural resource.
     */
    static final int[]          STANDARDINTERVAL            = new int[] { 1, 2, 5, 10, 15 };

    private final String        mPrefsFile;

    private final Context       mContext;

    public static enum Type {

        /**
         * Each constant names the preferences file used for that network.
         */
        FACEBOOK("facebook.preferences"), TWITTER("twitter.preferences");

        private final String mPreferencesFile;

        private Type(final String preferencesFile) {
            this.mPreferencesFile = preferencesFile;
        }

        public String getPreferencesFile() {
            return this.mPreferencesFile;
        }
    }

    public SocialPreferences(final Context context, final Type type) {
        this.mContext = context;
        this.mPrefsFile = type.getPreferencesFile();
    }

    private SharedPreferences getSharedPreferences() {
        return this.mContext.getSharedPreferences(this.mPrefsFile, Context.MODE_PRIVATE);
    }

    public int getIntervalIndex() {
        final int retval = this.getSharedPreferences().getInt(INTERVAL_KEY, INTERVAL_DEFAULT_INDEX);
        sLogger.v("returning INTERVAL_KEY: " + retval);
        return retval;
    }

    public void setIntervalIndex(int interval) {
        final SharedPreferences.Editor editor = this.getSharedPreferences().edit();
        // Any int is accepted without a range check; commit writes synchronously, and its success
        // flag is not checked.
        editor.putInt(INTERVAL_KEY, interval);
        editor.commit();
    }

}
