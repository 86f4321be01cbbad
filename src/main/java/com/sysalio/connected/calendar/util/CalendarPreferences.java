package com.sysalio.connected.calendar.util;

import android.content.Context;

/**
 * Manage CalendarPreferences.
 * 
 */
public class CalendarPreferences {

    /**
     * Setter and getter both open this file, so renaming it leaves a stored selection unreadable.
     */
    private static final String PREFERENCES_FILE = "calendar.preferences";

    /**
     * Shared by setter and getter; the stored value is one string of comma-separated calendar ids.
     */
    private static final String CALENDAR_IDS = "calendarIds";

    /**
     * Stores user specified calendarIds.
     * 
     * @param context
     *            of this application
     * @param calendarIds
     *            the calendars to show as selected by user (calendarIds comma
     *            separated)
     */
    public static void setPreferences(Context context, String calendarIds) {
        // commit() writes synchronously and its success result is ignored. A null calendarIds
        // removes the key, so the getter returns its initialValue again.
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .edit().putString(CALENDAR_IDS, calendarIds).commit();
    }

    /**
     * Retrieves user specified calendarIds.
     * 
     * @param context
     *            of the application
     * @param initialValue
     *            value returned when nothing is stored yet
     * @return calendarIds comma separated
     */
    public static String getPreferences(Context context, String initialValue) {
        // initialValue comes back only when the key is absent; a stored empty string is returned
        // as is.
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .getString(CALENDAR_IDS, initialValue);
    }
}
