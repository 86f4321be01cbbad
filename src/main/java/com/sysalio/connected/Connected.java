package com.sysalio.connected;

import android.content.Context;

/**
 * This class is responsible for holding global values like the context or the
 * brand.
 */
public class Connected {

    private static final boolean isDebug = false;

    /**
     * Written by CarContext.setAndroidContext; each call replaces it.
     */
    public static Context sAndroidContext;

    /**
     * Null until init is called.
     */
    public static CarBrand sBrand;

    /**
     * Stays UNKNOWN unless the three-argument init is used.
     */
    public static AppType sAppType = AppType.UNKNOWN;

    public static String sAccessoryBrand;

    public static String sLauncherAction;

    /**
     * Initialize and configure the framework.
     * <p>
     * Add the application to the launcher menu using the action as the
     * category of an intent-filter.
     *
     * <p class="caution">Needs to be called before the car is connected</p>
     *
     * @param brand the vehicle brand in which the application should appear
     * @param action the launcher action to use
     * @param appType the application type which is used by the Launcher
     */
    public static void init(CarBrand brand, String action, AppType appType) {
        sBrand = brand;
        sLauncherAction = action;
        sAppType = appType;
    }

    /**
     * Initialize and configure the framework.
     * <p>
     * Add the application to the launcher menu using the action as the
     * category of an intent-filter.
     *
     * <p class="caution">Needs to be called before the car is connected</p>
     *
     * @param brand the vehicle brand in which the application should appear
     * @param action the launcher action to use
     */
    public static void init(CarBrand brand, String action) {
        // Leaves sAppType at whatever it was before.
        sBrand = brand;
        sLauncherAction = action;
    }

    /**
     * Helper method to determine whether debugging features should be used.
     *
     * @return whether debug features are enabled.
     */
    public static final boolean isDebug() {
        // Always false, whatever the isDebug field holds.
        return false;
    }
}
