/*
 * Checks ContactDao against the phone data that PhoneData.setUp installs: finding contacts and
 * phone numbers mentioned in free text, finding an event's attendees, and reading one contact's
 * numbers with their types. Each test gets a new DAO on that prepared context from setUp, so no
 * state carries between tests.
 */
package com.sysalio.connected.calendar.business;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sysalio.connected.calendar.PhoneData;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.PhoneNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactDaoTest {

    private ContactDao mContactDao;

    @Before
    public void setUp() throws Exception {
        Context context = PhoneData.setUp();
        mContactDao = new ContactDao(context);
    }

    @Test
    public void findsTheContactsAndNumbersNamedInAText() {
        // Contacts 1 and 2 keep their stored ids, while the number that matches no stored contact
        // comes back with id -1 and the number itself as its name. Contact 2 is not named in the
        // text, so it is found through one of the numbers in it. The time 10.30 yields no entry,
        // since only three are expected.
        assertEquals("[Contact [id=1, name=Anna Smith], Contact [id=-1, name=+49 30 7654321], "
                + "Contact [id=2, name=Bob Brown]]", mContactDao.getContacts(
                        "Ask Anna Smith, or call +49 30 7654321 or 0171-555555 at 10.30")
                        .toString());
        // A null text gives an empty list, not an exception.
        assertEquals("[]", mContactDao.getContacts((String) null).toString());
    }

    @Test
    public void findsTheAttendeesByEmailOrName() {
        // The event carries only an id, a title and two times, with no attendee data of its own,
        // so both expected contacts come from what the prepared phone data holds for it.
        Event dentist = new Event("3", null, "Dentist", new DateTime(0), new DateTime(1), null,
                null, 0);
        assertEquals("[Contact [id=1, name=Anna Smith], Contact [id=2, name=Bob Brown]]",
                mContactDao.getContacts(dentist).toString());
    }

    @Test
    public void readsAContactsPhoneNumbers() {
        ContactDetails details = mContactDao.getContactDetails(new Contact("1", "Anna Smith"));
        StringBuilder numbers = new StringBuilder(details.getName());
        for (PhoneNumber number : details.getNumbers()) {
            numbers.append(", ").append(number.getNumber()).append(' ').append(number.getType());
        }
        // Each number is followed by its raw type code, in the order the DAO returns them; the
        // expected string pins both that order and the codes 2 and 1.
        assertEquals("Anna Smith, +49 171 1234567 2, 030 999888 1", numbers.toString());
    }
}
