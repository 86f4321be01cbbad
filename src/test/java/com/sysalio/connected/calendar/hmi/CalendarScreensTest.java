/*
 * Drives the calendar's car screens through a CalendarCar built on the prepared phone data, then
 * reads back the rows of its lists and the values of its models. Each step sends an action id with
 * its arguments, then hides the screen being left and shows the one reached, naming the lists that
 * the new screen fills. A shadow Geocoder knows exactly one address, so the location search can
 * succeed or come back empty without any network. The SIM country is set before the car is
 * created, and every test starts with screen 8 already shown.
 */
package com.sysalio.connected.calendar.hmi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.telephony.TelephonyManager;

import com.sysalio.connected.calendar.CalendarCar;
import com.sysalio.connected.calendar.PhoneData;

import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The calendar's car screens on a car: the car shows the screens that the app's actions lead to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CalendarScreensTest.ShadowPlaceGeocoder.class)
public class CalendarScreensTest {

    /** A geocoder that knows one place. */
    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> result = new ArrayList<Address>();
            // Only this exact text matches. Any other name gives an empty list, and the test for
            // an empty search result depends on that.
            if (name.equals("Main Street 1, Berlin")) {
                Address address = new Address(Locale.GERMANY);
                // The returned line adds a postcode that the query lacks, so the tests can tell
                // the geocoder's answer apart from the appointment's own location text.
                address.setAddressLine(0, "Main Street 1, 10115 Berlin");
                address.setLatitude(52.5);
                address.setLongitude(13.4);
                result.add(address);
            }
            return result;
        }
    }

    private CalendarCar mCar;

    @Before
    public void setUp() throws Exception {
        Context context = PhoneData.setUp();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("de");
        mCar = new CalendarCar(context);
        // Every test starts from this screen being shown, as the car would show it first.
        mCar.show(8);
    }

    @Test
    public void weekAndMonthShowTheAppointments() {
        showWeekOf8May();
        // Each row of a day list holds the start hour, the end hour, a resource id and the title;
        // the dentist rows here and the 14:00 and 15:00 details below agree on this.
        assertEquals("[[9, 10, 60460, Team meeting]]", mCar.rows(1141));
        assertEquals("[[14, 15, 60460, Dentist]]", mCar.rows(1143));
        assertEquals("[[0, 15127, 60460, Holiday], [0, 2, 60460, Night shift]]",
                mCar.rows(1145));
        mCar.action(71);
        assertEquals("[]", mCar.rows(1141));

        // Back in the month view: days() collects the day numbers that its list shows.
        mCar.action(86, 0, (byte) 0);
        open(8, 99);
        assertEquals("[6, 8, 9, 10, 20, 27]", days());
        // The third argument packs the date as (year << 16) | (month << 8) | day, so the month
        // sits in bits 8 to 15 and the day in the low byte. Changing only the month refills list
        // 113 for that month.
        mCar.action(150, 0, (2024 << 16) | (6 << 8) | 1);
        assertEquals("[3, 10, 17, 24]", days());
        mCar.action(150, 0, (2024 << 16) | (7 << 8) | 1);
        assertEquals("[1, 8, 15, 22, 29, 31]", days());
    }

    @Test
    public void detailsCallTheAttendees() {
        openDentist();
        assertEquals("[[Dentist]]", mCar.rows(106));
        assertEquals("[[Main Street 1, Berlin]]", mCar.rows(144));
        // Two time rows, start and then end, each with two numbers and the date and time as the
        // car formats them.
        assertEquals("[[60456, 41, 08.05.2024 14:00], [60456, 40, 08.05.2024 15:00]]",
                mCar.rows(107));

        // Action 163 opens the attendee screen, and its list 36 lists the event's contacts in the
        // order the DAO found them.
        mCar.action(163);
        open(104, 250, 251, 358);
        assertEquals("[[Anna Smith], [Bob Brown]]", mCar.rows(36));
        // The last argument is the chosen row: row 0 picks the first attendee, and further down
        // row 1 picks the second phone number.
        mCar.action(276, 1, 0);
        open(250, 274, 146, 281);
        assertEquals("[[60465, Anna Smith]]", mCar.rows(32));
        assertEquals("[[60468, +49 171 1234567], [60466, 030 999888]]", mCar.rows(279));
        mCar.action(277, 1, 1);
        // Choosing a number raises event 260 and leaves that number in model 254.
        assertEquals(260, mCar.lastEvent());
        assertEquals("030 999888", mCar.mModels.get(254));
    }

    @Test
    public void contactsOfTheNotesAreFound() {
        openDentist();
        // Action 256 searches the event's notes instead of its attendees. The named contact
        // appears in list 36, and the number that matches no contact appears in list 357.
        mCar.action(256);
        open(104, 250, 251, 358);
        assertEquals("[[Anna Smith]]", mCar.rows(36));
        assertEquals("[[+49 30 7654321]]", mCar.rows(357));
        mCar.action(258, 1, 0);
        assertEquals("+49 30 7654321", mCar.mModels.get(254));
    }

    @Test
    public void calendarChoiceHidesACalendar() {
        assertEquals("[[9, 10, 60460, Team meeting]]", mCar.rows(1141));
        mCar.action(28);
        open(8, 1);
        // Before the choice, both calendar names are listed and both flags read true.
        assertEquals("Work Family true true", mCar.mModels.get(209) + " "
                + mCar.mModels.get(210) + " " + mCar.mModels.get(54) + " "
                + mCar.mModels.get(103));
        // After action 204 and the return to screen 8, the work calendar's meeting no longer
        // appears in the week.
        mCar.action(204);
        open(1, 8);
        assertEquals("[]", mCar.rows(1141));
    }

    @Test
    public void locationSearchNavigatesToAPlace() throws InterruptedException {
        openDentist();
        mCar.action(14);
        open(104, 242);
        // The geocoder answers off the test thread, so the test polls until model 240 has been
        // set.
        waitFor(240);
        mCar.show(242, 244);
        // The row shows the geocoder's line with its postcode, not the text that was searched for.
        assertEquals("[[60470, Main Street 1, 10115 Berlin]]", mCar.rows(240));
        mCar.action(361, 1, 0);
        assertEquals(246, mCar.lastEvent());
        // After the result is chosen, event 246 is raised, and model 241 holds text that contains
        // the appointment's location as written.
        assertEquals(true, mCar.mModels.get(241).toString().contains("Main Street 1, Berlin"));
    }

    @Test
    public void locationSearchSaysWhenNothingIsFound() throws InterruptedException {
        showWeekOf8May();
        // A different entry is opened here; any location other than the one address the shadow
        // knows gives an empty result.
        mCar.action(80, 0, (byte) 1);
        open(8, 104);
        mCar.action(14);
        open(104, 242);
        waitFor(359);
        // With nothing found, model 359 holds a resource identifier instead of text, and the test
        // checks only its id.
        assertEquals(21, (int) ((RHMIResourceIdentifier) mCar.mModels.get(359)).id);
    }

    @Test
    public void readsTheAppointmentAloud() {
        openDentist();
        mCar.action(167);
        open(104, 4500, 26, 33, 34);
        assertEquals("[[Dentist]]", mCar.rows(4511));
        assertEquals("[[Main Street 1, Berlin]]", mCar.rows(4513));
        // The spoken text joins the title, the start time and date, and then the notes, with
        // periods between the parts.
        assertEquals("[[Dentist. 14:00 08.05.2024. Ask Anna Smith, or call +49 30 7654321 at "
                + "10.30, calendar]]", mCar.rows(184));
    }

    /** Through the month view, to the week of 8 May 2024. */
    private void showWeekOf8May() {
        // Action 80 with 0 opens the month view, action 130 with a packed date picks a day, and
        // showing screen 8 again gives that day's week.
        mCar.action(80, 0, (byte) 0);
        open(8, 99);
        mCar.action(130, 0, (2024 << 16) | (5 << 8) | 8);
        open(99, 8);
    }

    private void openDentist() {
        showWeekOf8May();
        // From the week, action 86 with 1 opens an entry's details on screen 104, which fills the
        // four lists named here.
        mCar.action(86, 0, (byte) 1);
        open(8, 104, 132, 133, 134, 136);
    }

    private void open(int from, int to, int... lists) {
        // The screen being left is hidden before the new one is shown; lists names the list
        // components the new screen fills.
        mCar.hide(from);
        mCar.show(to, lists);
    }

    private String days() {
        TreeSet<Integer> days = new TreeSet<Integer>();
        // Drops every bracket and space so that all rows flatten into one comma-separated string,
        // then parses each number into a sorted set. For example, [[6, 8], [8, 9]] becomes 6,8,8,9
        // and then [6, 8, 9]. An empty list leaves an empty string, which Integer.valueOf rejects,
        // so list 113 must hold at least one row.
        for (String day : mCar.rows(113).replaceAll("[\\[\\] ]", "").split(",")) {
            days.add(Integer.valueOf(day));
        }
        return days.toString();
    }

    private void waitFor(int modelId) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart (about two seconds), running pending main-looper
        // tasks each time so that work posted from other threads can reach the models. On timeout
        // it returns without an error and leaves the next assertion to fail.
        for (int i = 0; i < 100 && !mCar.mModels.containsKey(modelId); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
