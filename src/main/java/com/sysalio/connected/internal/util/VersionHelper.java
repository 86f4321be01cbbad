/*
 * Reads this app's own PackageInfo through the PackageManager and returns its version code or
 * name, with fixed fallbacks when the package lookup fails.
 */
package com.sysalio.connected.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version code and name from its package info.
 */
public class VersionHelper {

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static int getVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback code is 1, and the fallback name below is an empty string, not null.
            return 1;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
