package com.sysalio.connected.util.net;

import android.content.Context;
import android.provider.Settings;

import com.sysalio.connected.internal.util.Logger;

/**
 * Static helper class for operations on networks.
 */
public class NetworkHelper {

    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    private NetworkHelper() {}

    /**
     * Returns <code>true</code> if airplane mode is enabled.
     * 
     * @param context
     *            the {@link Context} to query the {@link Settings}
     * @return <code>true</code> if airplane mode is enabled, <code>false</code> otherwise
     */
    public static boolean isAirplaneModeOn(Context context) {
        boolean airplaneModeIsOn;
        // Settings.Global needs API level 17. A missing setting reads as 0, meaning off, and any
        // non-zero value counts as on.
        if (Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            airplaneModeIsOn = true;
        } else {
            airplaneModeIsOn = false;
        }
        sLogger.d("Airplane mode is %s.", airplaneModeIsOn ? "on" : "off");
        return airplaneModeIsOn;
    }
}
