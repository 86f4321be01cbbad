package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version as the user sees it.
 */
public class VersionHelper {

    /**
     * @return the version name of the app's package, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
