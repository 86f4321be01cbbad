/*
 * Holds a calendar's id, display name and account name, all fixed at construction. The account
 * name has no getter and appears only in toString.
 */
package com.sysalio.connected.calendar.model;

/**
 * One of the phone's calendars (a CalendarContract.Calendars row).
 */
public class Calendar {

    private final String mId;

    private final String mName;

    private final String mAccountName;

    /**
     * The display name is what getName returns.
     */
    public Calendar(String id, String displayName, String accountName) {
        mId = id;
        mName = displayName;
        mAccountName = accountName;
    }

    public String getId() {
        return mId;
    }

    /**
     * @return the display name
     */
    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return "Calendar [id=" + mId + ", name=" + mName + ", account=" + mAccountName + "]";
    }
}
