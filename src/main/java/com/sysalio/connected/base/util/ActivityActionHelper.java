package com.sysalio.connected.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

/**
 * This Helper is useful to set the correct action of an Activity you want to start.
 */
public class ActivityActionHelper {

    protected static final Logger sLogger = Logger.getLogger(LogTag.MAIN_APPLICATION);

    /**
     * Starts an activity named either by a fully qualified class name or by an intent action
     * string. A null or empty value does nothing.
     */
    public static void startActivityByAction(final Context context, final String action) {
        if (!TextUtils.isEmpty(action)) {
            Class clazz = null;
            try {
                // If the value loads as a class, that class is started explicitly. Otherwise the
                // whole value is used as the intent action.
                clazz = Class.forName(action);
            } catch (ClassNotFoundException e) {
                // not a class name, the value is used as an intent action
            }
            
            Intent intent;
            if (clazz != null) {
                intent = new Intent(context, clazz);
            } else {
                intent = new Intent(action);
            }
            
            // This flag is needed because the context may not be an Activity, and starting an
            // activity from a non-activity context requires it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A missing target is only logged and never reaches the caller.
                sLogger.e("Activity Helper Exception - not valid Action Intent: ' %s ' ", action);
            }
        }
    }
}
