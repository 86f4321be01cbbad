package com.sysalio.connected.calendar.business;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Attendees;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;

import com.sysalio.connected.calendar.model.Attendee;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.internal.util.Logger;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Data access object that reads event attendees and their matching contacts and transforms them to objects.
 */
public class AttendeeDao {

    /**
     * Logger instance.
     */
    private static final Logger sLogger = Logger.getLogger("connected.calendar");

    /**
     * Projection for advanced per instance sql query on attendees table.
     */
    private static final String[] ATTENDEES_PROJECTION = { Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_EMAIL,
            Attendees.ATTENDEE_RELATIONSHIP, Attendees.ATTENDEE_IDENTITY, Attendees.ATTENDEE_ID_NAMESPACE };

    /**
     * Projection for advacned per instance sql query on contacts table.
     */
    private static final String[] CONTACT_PROJECTION = { ContactsContract.Contacts._ID,
            ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME };

    /**
     * Projection for advanced per instance sql query to retrieve contact display name via e-mail address.
     */
    private static final String[] EMAIL_PROJECTION = { Email._ID, ContactsContract.Contacts.DISPLAY_NAME,
            Email.DATA, };

    private final Context mContext;
    private final ContentResolver mContentResolver;

    /**
     * Creates a new AttendeeDao.
     * 
     * @param context
     *            the context to use to get the contrnet resolver.
     */
    public AttendeeDao(final Context context) {
        mContext = context;
        // The resolver is taken from the application context and reused for every query this
        // object makes.
        mContentResolver = mContext.getApplicationContext().getContentResolver();
    }

    /**
     * @param eventId
     *            the event uid to get contacts for.
     * @return a list of contacts whoes name and phone number could be retrieved.
     */
    public List<Contact> getContacts(final String eventId) {
        // Contacts from all attendees go into one list without de-duplication, so a person matched
        // for two attendees appears twice.
        List<Contact> contactList = new ArrayList<Contact>();
        List<Attendee> attendeeList = new ArrayList<Attendee>();
        // for each attendee try to find name and phone numbers
        for (Attendee attendee : getAttendees(eventId)) {
            sLogger.d("attendee: processing %s", attendee.getName());
            boolean foundByMail = false;
            Cursor emailCur = null;
            try {
                // First try to find contact for the attedee identified by e-mail address; the
                // column is compared in lower case, so the address is too.
                emailCur = mContentResolver.query(Email.CONTENT_URI, null, "LOWER(data1) =?",
                        new String[] { Strings.nullToEmpty(attendee.getEmail()).toLowerCase(Locale.ROOT) }, null);
                if (emailCur != null && emailCur.getCount() > 0) {
                    while (emailCur.moveToNext()) {

                        // The query uses a null projection, so every column, including CONTACT_ID,
                        // can be read from this cursor.
                        String contactUID = emailCur.getString(emailCur.getColumnIndex(Email.CONTACT_ID));
                        String name = getDisplayName(contactUID);
                        sLogger.d("attendee: found contact via email %s name:%s", contactUID, name);
                        // getDisplayName returns "" for a contact without phone numbers, so only
                        // contacts that have a number count as a mail match.
                        if (!"".equals(name)) {
                            Contact contact = new Contact(contactUID, name);
                            contactList.add(contact);
                            // One usable mail match is enough to skip the name lookup below for
                            // this attendee.
                            foundByMail = true;
                        }

                    }
                } else {
                    sLogger.d("attendee: found no contact via email %s", attendee.getName() + " " + attendee.getEmail());
                }
            } finally {
                if (emailCur != null) {
                    emailCur.close();
                }
            }

            // found no contact via e-mail address lets try via name
            if (attendee.getName() != null && !foundByMail) {
                sLogger.d("attendee: trying to find attendee via name %s", attendee.getName());
                Cursor cur = mContentResolver.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_PROJECTION,
                        ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[] { attendee.getName() }, null);
                try {
                    if (cur != null && cur.getCount() > 0) {
                        while (cur.moveToNext()) {
                            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            // The flag is parsed from its string form, and any value above zero
                            // counts as having phone numbers.
                            int hasPhoneNums = Integer.parseInt(cur.getString(cur
                                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                            sLogger.d("attendee: found contact name %s, num phone numbers %d", name, hasPhoneNums);
                            if (hasPhoneNums > 0) {
                                Contact contact = new Contact(id, name);
                                sLogger.d("attendee: adding contact via name %s", name);
                                contactList.add(contact);
                            } else {
                                sLogger.d("attendee:" + cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                                        + " has no numbers");
                            }

                        }
                    }
                } finally {
                    // cursors are nullable we have to check for null explicitly
                    if (cur != null) {
                        cur.close();
                    }
                }
            }

        }
        return contactList;
    }

    /**
     * Get the display name of a function of the contact id.
     * 
     * @param contactId
     *            the id of the contact
     * @return the display name or an empty string if it has no phone numbers
     */
    private String getDisplayName(final String contactId) {
        // Stays empty unless a matching row has a phone number; if several rows match, the last
        // such row wins.
        String result = "";
        Cursor cur = mContentResolver.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_PROJECTION,
                ContactsContract.Contacts._ID + "=?", new String[] { contactId }, null);
        try {
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    int hasPhoneNums = Integer.parseInt(cur.getString(cur
                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                    if (hasPhoneNums > 0) {
                        result = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    } else {
                        sLogger.d("getDisplayName no phonenumbers %s", contactId);
                    }
                }
            }
        } finally {
            // cursors are nullable we have to check for null explicitly
            if (cur != null) {
                cur.close();
            }
        }
        return result;
    }

    /**
     * Get a list of attendess for a specific event.
     * 
     * @param eventId
     *            the event uid for which to retrieve the attendees.
     * @return a list of attendees, or an empty list if non could be found.
     */
    public List<Attendee> getAttendees(final String eventId) {
        List<Attendee> result = new ArrayList<Attendee>();
        Cursor cur = mContentResolver.query(Attendees.CONTENT_URI, ATTENDEES_PROJECTION, Attendees.EVENT_ID
                + "=?", new String[] { eventId }, null);
        // A null cursor yields an empty list rather than an error.
        if (cur != null) {
            sLogger.d("found: %s attendees for %s", cur.getCount(), eventId);
            try {
                while (cur.moveToNext()) {
                    // Columns are read by position, so this order must match ATTENDEES_PROJECTION:
                    // name, e-mail, relationship, identity, id namespace.
                    result.add(new Attendee(cur.getString(0), cur.getString(1), cur.getString(2), cur.getString(3), cur
                            .getString(4)));
                    sLogger.d(result.get(result.size() - 1).toString());
                }
            } finally {
                cur.close();
            }
        }
        return result;
    }
}
