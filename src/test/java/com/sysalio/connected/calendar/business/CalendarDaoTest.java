/*
 * Tests CalendarDao against the phone data that PhoneData loads again before each test. The week
 * helper queries the week around a day, formats each event as day of week, start-end in 24-hour
 * time and title, then sorts the lines so the expected strings do not depend on query order. The
 * tests cover recurring, all-day and overnight events, a cancelled exception, a deleted event,
 * calendar choice and a whole month.
 */
package com.sysalio.connected.calendar.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract.Events;

import com.sysalio.connected.calendar.PhoneData;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.util.CalendarPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDaoTest {

    /** Wednesday 8 May 2024, 12:00 UTC. */
    private static final DateTime MAY_8 = new DateTime(1715169600000L);

    private Context mContext;

    @Before
    public void setUp() throws Exception {
        // This also sets the default time zones to UTC, which the %tR times in week depend on.
        mContext = PhoneData.setUp();
    }

    @Test
    public void weekHoldsSingleAllDayRecurringAndOvernightEvents() {
        // The overnight event shows once for each day it touches, split at midnight into
        // 22:00-00:00 and 00:00-02:00.
        assertEquals("[1 09:00-10:00 Team meeting, 3 14:00-15:00 Dentist, "
                + "4 22:00-00:00 Night shift, 5 00:00-02:00 Night shift, 5 00:00-23:59 Holiday]",
                week(MAY_8));
    }

    @Test
    public void cancelledExceptionRemovesItsOccurrence() {
        // The next week is empty and the Team meeting returns the week after, so the cancellation
        // removes only its own occurrence.
        assertEquals("[]", week(MAY_8.plusDays(7)));
        assertEquals("[1 09:00-10:00 Team meeting]", week(MAY_8.plusDays(14)));
    }

    @Test
    public void aDeletedEventWithAnEmptyRuleStaysHidden() {
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, 1);
        values.put(Events.TITLE, "Deleted");
        values.put(Events.DTSTART, 1715169600000L);
        values.put(Events.DTEND, 1715173200000L);
        // An empty recurrence rule on a row marked DELETED must still keep the event out; the
        // expected week matches the one without it.
        values.put(Events.RRULE, "");
        values.put(Events.DELETED, 1);
        mContext.getContentResolver().insert(Events.CONTENT_URI, values);
        assertEquals("[1 09:00-10:00 Team meeting, 3 14:00-15:00 Dentist, "
                + "4 22:00-00:00 Night shift, 5 00:00-02:00 Night shift, 5 00:00-23:59 Holiday]",
                week(MAY_8));
    }

    @Test
    public void calendarChoiceHidesTheOtherCalendars() {
        // Choosing calendar "2" limits the events to that calendar, while getCalendars still lists
        // both calendars.
        CalendarPreferences.setPreferences(mContext, "2");
        assertEquals("[3 14:00-15:00 Dentist, 5 00:00-23:59 Holiday]", week(MAY_8));
        assertEquals("[Work, Family]", names(new CalendarDao(mContext).getCalendars()));
    }

    @Test
    public void monthHoldsEveryOccurrence() {
        List<Event> events = new CalendarDao(mContext).getEvents(MAY_8.getStartOfMonth(),
                MAY_8.getEndOfMonth());
        int meetings = 0;
        for (Event event : events) {
            // Every event must start in month 5, so the month bounds keep out the neighbouring
            // months.
            assertTrue(event.getStartTimeAsDateTime().getMonth() == 5);
            meetings += event.getTitle().equals("Team meeting") ? 1 : 0;
        }
        // Mondays 6, 13 (cancelled), 20 and 27 May
        assertEquals(3, meetings);
    }

    private String week(DateTime day) {
        List<String> result = new ArrayList<String>();
        for (Event event : new CalendarDao(mContext).getEvents(day.getStartOfWeek(),
                day.getEndOfWeek())) {
            // %d is the day number as Event reports it and %tR prints each time as HH:MM; with the
            // day number first, the text sort also orders the lines by day.
            result.add(String.format("%d %tR-%tR %s", event.getDayOfWeek(),
                    event.getStartTime(), event.getEndTime(), event.getTitle()));
        }
        Collections.sort(result);
        return result.toString();
    }

    private static String names(List<com.sysalio.connected.calendar.model.Calendar> calendars) {
        List<String> result = new ArrayList<String>();
        for (com.sysalio.connected.calendar.model.Calendar calendar : calendars) {
            result.add(calendar.getName());
        }
        return result.toString();
    }
}
