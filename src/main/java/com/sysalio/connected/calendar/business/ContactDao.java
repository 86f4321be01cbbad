package com.sysalio.connected.calendar.business;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;

import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.PhoneNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Data access object that finds the contacts of an event in the phone's address book
 * (ContactsContract).
 */
public class ContactDao {

    /** A run of characters counts as a phone number only with at least this many digits. */
    private static final int MIN_PHONE_DIGITS = 6;

    private static final String[] CONTACT_PROJECTION = { Contacts._ID, Contacts.DISPLAY_NAME,
            Contacts.HAS_PHONE_NUMBER };

    private static final String[] PHONE_PROJECTION = { Phone.CONTACT_ID, Phone.DISPLAY_NAME,
            Phone.NUMBER, Phone.TYPE };

    private final Context mContext;

    private final ContentResolver mContentResolver;

    public ContactDao(final Context context) {
        mContext = context;
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * Finds the contacts a free text names: contacts with phone numbers whose display name occurs
     * in the text, and the phone numbers in the text, each as the contact it belongs to or, if it
     * belongs to none, as a contact with id "-1" whose name is the number.
     * 
     * @param text
     *            e.g. an event's description, may be null
     * @return the contacts, empty if none
     */
    public ArrayList<Contact> getContacts(final String text) {
        ArrayList<Contact> result = new ArrayList<Contact>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        Cursor cur = mContentResolver.query(Contacts.CONTENT_URI, CONTACT_PROJECTION, null, null,
                null);
        if (cur != null) {
            try {
                while (cur.moveToNext()) {
                    String name = cur.getString(1);
                    if (cur.getInt(2) > 0 && !TextUtils.isEmpty(name) && text.contains(name)) {
                        addContact(result, new Contact(cur.getString(0), name));
                    }
                }
            } finally {
                cur.close();
            }
        }
        Matcher matcher = Patterns.PHONE.matcher(text);
        while (matcher.find()) {
            String number = matcher.group().trim();
            if (number.replaceAll("\\D", "").length() >= MIN_PHONE_DIGITS) {
                addContact(result, findContactByNumber(number));
            }
        }
        return result;
    }

    /**
     * @param event
     *            the event
     * @return the contacts of the event's attendees that have phone numbers
     */
    public ArrayList<Contact> getContacts(final Event event) {
        return new ArrayList<Contact>(new AttendeeDao(mContext).getContacts(event.getId()));
    }

    /**
     * @param contact
     *            a contact of the address book
     * @return its name and phone numbers
     */
    public ContactDetails getContactDetails(final Contact contact) {
        List<PhoneNumber> numbers = new ArrayList<PhoneNumber>();
        Cursor cur = mContentResolver.query(Phone.CONTENT_URI, PHONE_PROJECTION,
                Phone.CONTACT_ID + "=?", new String[] { contact.getId() }, null);
        if (cur != null) {
            try {
                while (cur.moveToNext()) {
                    numbers.add(new PhoneNumber(cur.getString(2), cur.getInt(3)));
                }
            } finally {
                cur.close();
            }
        }
        return new ContactDetails(contact.getName(), numbers);
    }

    private Contact findContactByNumber(final String number) {
        Cursor cur = mContentResolver.query(Phone.CONTENT_URI, PHONE_PROJECTION, null, null, null);
        if (cur != null) {
            try {
                while (cur.moveToNext()) {
                    if (PhoneNumberUtils.compare(number, cur.getString(2))) {
                        return new Contact(cur.getString(0), cur.getString(1));
                    }
                }
            } finally {
                cur.close();
            }
        }
        return new Contact("-1", number);
    }

    private static void addContact(final List<Contact> contacts, final Contact contact) {
        for (Contact existing : contacts) {
            if (existing.getId().equals(contact.getId())
                    && existing.getName().equals(contact.getName())) {
                return;
            }
        }
        contacts.add(contact);
    }
}
