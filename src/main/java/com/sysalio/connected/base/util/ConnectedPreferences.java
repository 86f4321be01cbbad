package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility class to quickly access several connected specific preferences.
 */
public class ConnectedPreferences {
    
    private static final String PREFERENCES_FILE = "com.sysalio.connected.base.preferences";

    private static final String EPROFILE_AUTOIMPORT = "com.sysalio.connected.base.eprofile.autoimport";

    private static final String EPROFILE_RESET = "com.sysalio.connected.base.eprofile.reset";

    private static final String EPROFILE_NAME = "com.sysalio.connected.base.eprofile.name";
    
    private static final String TUTORIAL_ABSOLVED = "com.sysalio.connected.base.tutorial.absolved";
    
    private static final String TUTORIAL_HIGHLIGHTED = "com.sysalio.connected.base.tutorial.highlighted";

    private ConnectedPreferences() {
        // private constructor
    }

    /**
     * All values share one private preferences file. Keys are fully qualified so they stay
     * distinct within it.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Determines if automatic import of e-profiles is active in this app.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @return <code>true</code> if auto import of profiles is requested, <code>false</code> otherwise.
     */
    public static boolean isEProfileAutoImportActive(Context context) {
        // False until setEProfileAutoImport has stored a value, e.g. on a fresh install or after
        // app data is cleared.
        return getSharedPreferences(context).getBoolean(EPROFILE_AUTOIMPORT, false);
    }

    /**
     * Sets the auto import flag to a specific value.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @param active
     *            <code>true</code> enables auto import of profiles, <code>false</code> otherwise.
     */
    public static void setEProfileAutoImport(Context context, boolean active) {
        // commit() blocks until the write is done, so a read right after this call sees the new
        // value. Its success result is ignored.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(EPROFILE_AUTOIMPORT, active);
        editor.commit();
    }

    /**
     * Determines if the e-profile should be reset.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @return <code>true</code> if a reset is requested, <code>false</code> otherwise.
     */
    public static boolean isEProfileResetActive(Context context) {
        // False until setEProfileReset has stored a value.
        return getSharedPreferences(context).getBoolean(EPROFILE_RESET, false);
    }

    /**
     * Sets the e-profile reset flag to a specific value.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @param reset
     *            <code>true</code> enables resetting of profiles, <code>false</code> otherwise.
     */
    public static void setEProfileReset(Context context, boolean reset) {
        // Written synchronously via commit(), like the other setters.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(EPROFILE_RESET, reset);
        editor.commit();
    }

    /**
     * Returns the last valid name of the PIA profile stored under
     * {@link #setEProfileName(Context, String)}.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @return the profile name or "ProfileName" if no profile name is present.
     */
    public static String getPiaProfileName(Context context) {
        // This reads the key written by setEProfileName. "ProfileName" is returned only when that
        // key was never written.
        return getSharedPreferences(context).getString(EPROFILE_NAME, "ProfileName");
    }
    
    /**
     * Sets the name of the eProfile to the given value.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @param name
     *            the name of the PIA profile.
     */
    public static void setEProfileName(Context context, String name) {
        // A null name is stored as given.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EPROFILE_NAME, name);
        editor.commit();
    }
    
    /**
     * Determines if tutorial already was absolved.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @return <code>true</code> if the Tutorial was absolved, <code>false</code> otherwise.
     */
    public static boolean isTutorialAbsolved(Context context) {
        // False until setTutorialAbsolved has stored a value.
        return getSharedPreferences(context).getBoolean(TUTORIAL_ABSOLVED, false);
    }
    
    /**
     * Sets whether the tutorial was absolved.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @param absolved <code>true</code> when absolved, <code>false</code> otherwise.
     */
    public static void setTutorialAbsolved(Context context, boolean absolved) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TUTORIAL_ABSOLVED, absolved);
        editor.commit();
    }
    
    /**
     * Determines if tutorial entry point was highlighted.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @return <code>true</code> if the Tutorial entry point was highlighted, <code>false</code> otherwise.
     */
    public static boolean tutorialWasHighlighted(Context context) {
        // False until setTutorialWasHighlighted has stored a value.
        return getSharedPreferences(context).getBoolean(TUTORIAL_HIGHLIGHTED, false);
    }
    
    /**
     * Set the tutorial entry point highlighting state.
     * 
     * @param context
     *            a context used to access the shared preferences.
     * @param highlighted <code>true</code> when highlighted, <code>false</code> otherwise.
     */
    public static void setTutorialWasHighlighted(Context context, boolean highlighted) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(TUTORIAL_HIGHLIGHTED, highlighted);
        editor.commit();
    }
}
