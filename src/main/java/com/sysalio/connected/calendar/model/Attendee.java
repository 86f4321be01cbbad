/*
 * Holds one attendee's five text fields, fixed at construction. Only the name and email have
 * getters; relationship, identity and namespace can be read only through toString.
 */
package com.sysalio.connected.calendar.model;

/**
 * An attendee of an event (a CalendarContract.Attendees row).
 */
public class Attendee {

    private final String mName;

    private final String mEmail;

    private final String mRelationship;

    private final String mIdentity;

    private final String mIdNamespace;

    /**
     * Each argument is stored as given, null included.
     */
    public Attendee(String name, String email, String relationship, String identity,
            String idNamespace) {
        mName = name;
        mEmail = email;
        mRelationship = relationship;
        mIdentity = identity;
        mIdNamespace = idNamespace;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    @Override
    public String toString() {
        return "Attendee [name=" + mName + ", email=" + mEmail + ", relationship="
                + mRelationship + ", identity=" + mIdentity + ", idNamespace=" + mIdNamespace
                + "]";
    }
}
