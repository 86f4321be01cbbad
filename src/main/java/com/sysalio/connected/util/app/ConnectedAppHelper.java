package com.sysalio.connected.util.app;

import android.content.Context;

/**
 * Helper class that provides methods used during development of mini / bmw
 * shared projects.
 */
public class ConnectedAppHelper {

    /**
     * Get the package name of the current application.
     * 
     * @param context
     *            the context
     * @return the package name of the application.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The update action of the application.
     * 
     * @param context
     *            the context
     * @return the update action.
     */
    public static String getUpdateAction(Context context) {
        // Each action starts with the package name so that installed apps do not share it; package
        // "com.example.app" gives "com.example.app.ACTION_APPLICATION_UPDATE".
        return getPackageName(context) + ".ACTION_APPLICATION_UPDATE";
    }

    /**
     * The action for launching the lock activity.
     * 
     * @param context
     *            the context
     * @return the lock activity action.
     */
    public static String getLockActivityAction(Context context) {
        return getPackageName(context) + ".ACTION_LOCK_ACTIVITY";
    }

    /**
     * The class that represents the activity that is used to display the
     * application settings.
     * 
     * @param context
     *            the context
     * @return the setting activity class, or null if it cannot be found.
     */
    public static Class<?> getSettingsActivityClass(Context context) {
        String packageName = getPackageName(context);
        String className = null;

        // Any package name containing "mini" anywhere selects the mini class; every other package
        // gets the bmw class.
        if (packageName.contains("mini")) {
            className = "com.sysalio.connected.mini.base.ui.main.SettingsActivity";
        } else {
            className = "com.sysalio.connected.bmw.base.ui.main.SettingsActivity";
        }

        Class<?> settingsClass = null;
        try {
            // Returns null when the running app does not include that class, so callers must check
            // for null.
            settingsClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ignore
        }

        return settingsClass;
    }

    /**
     * Get the startup activity action to launch the applications main activity.
     * 
     * @param context
     *            the context
     * @return the startup activity action.
     */
    public static String getStartupActivityAction(Context context) {
        return getPackageName(context) + ".ACTION_STARTUP_ACTIVITY";
    }

    /**
     * Action for starting and binding to the security service.
     * 
     * @param context
     *            the context
     * @return the security service action.
     */
    public static String getSecurityServiceAction(Context context) {
        return getPackageName(context) + ".SECURITY_SERVICE";
    }

    /**
     * Returns the main activity class of the application.
     * 
     * @return the main activity class, or null if it cannot be found.
     */
    public static Class<?> getMainActivityClass() {
        // One fixed class name is used for every package, unlike the settings lookup.
        String className = "com.sysalio.connected.base.ui.main.MainActivity";

        Class<?> mainActivityClass = null;
        try {
            mainActivityClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ignore
        }

        return mainActivityClass;
    }

    /**
     * Returns a callback URL for twitter.
     * 
     * @param context
     *            the context.
     * 
     * @return the url.
     */
    public static String getTwitterCallbackUrl(Context context) {
        return "app://" + getPackageName(context) + ".twitter";
    }

    /**
     * Gets the callback URL used for the online search.
     * 
     * @param context
     *            the context
     * 
     * @return the callback URL.
     */
    public static String getOnlineSearchCallbackUrl(Context context) {
        return "miniconnected://" + getPackageName(context)
                + ".onlinesearch";
    }
}
