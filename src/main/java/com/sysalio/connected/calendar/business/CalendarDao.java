package com.sysalio.connected.calendar.business;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import com.sysalio.connected.calendar.model.Calendar;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.util.CalendarPreferences;
import com.sysalio.connected.calendar.util.DateException;
import com.sysalio.connected.calendar.util.Duration;
import com.sysalio.connected.internal.util.Logger;
import com.google.ical.compat.jodatime.LocalDateIteratorFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateMidnight;
import org.joda.time.LocalDate;

/**
 * Data access object for call calendar information from the calendar api and
 * transform it to objects.
 */
public class CalendarDao {

    /**
     * all day constant.
     */
    private static final int ALL_DAY = 7;
    /**
     * duration constant.
     */
    private static final int DURATION = 12;
    /**
     * rdate constant.
     */
    private static final int RDATE = 10;
    /**
     * rrule constant.
     */
    private static final int RRULE = 8;
    /**
     * calendar id constant.
     */
    private static final int CALENDAR_ID = 4;
    /**
     * title index constant.
     */
    private static final int TITLE = 1;
    /**
     * location constant.
     */
    private static final int LOCATION = 5;
    /**
     * description constant.
     */
    private static final int DESCRIPTION = 6;
    /**
     * id index constant.
     */
    private static final int ID = 0;
    /**
     * dtdstart index constant.
     */
    private static final int DTSTART = 2;
    /**
     * dtend index constant.
     */
    private static final int DTEND = 3;
    /**
     * The event status index constant.
     */
    private static final int STATUS = 14;
    /**
     * The event original id.
     */
    private static final int ORIGINAL_ID = 16;
    /**
     * The event deleted index constant.
     */
    private static final int DELETED = 15;
    /**
     * The initial values -1 of calendar Ids on first start.
     */
    private static final String INITIAL_VALUE = "-1";

    /**
     * Number of milliseconds in a 24 hour day.
     */
    private static final int m24hMillis = 86400000;

    /**
     * Logger instance.
     */
    private static final Logger sLogger = Logger.getLogger("connected.calendar");

    /**
     * Projection for advanced per instance sql query on events table.
     */
    private static final String[] EVENT_PROJECTION = { Events._ID, Events.TITLE, Events.DTSTART,
            Events.DTEND, Events.CALENDAR_ID, Events.EVENT_LOCATION, Events.DESCRIPTION, Events.ALL_DAY,
            Events.RRULE, Events.EXRULE, Events.RDATE, Events.EXDATE, Events.DURATION, Events.LAST_DATE,
            Events.STATUS, "deleted", Events.ORIGINAL_ID };

    /**
     * Projection for advanced per instance sql query on calendars table.
     */
    private static final String[] CALENDARS_PROJECTION = { Calendars._ID, Calendars.ACCOUNT_NAME,
            Calendars.CALENDAR_DISPLAY_NAME, Calendars.SYNC_EVENTS };

    private final Context mContext;

    /**
     * Creates a new CalendarDao.
     * 
     * @param context
     *            the context to use to get the contrnet resolver.
     */
    public CalendarDao(final Context context) {
        mContext = context;
    }

    /**
     * @param start
     *            get events from.
     * @param end
     *            get events until.
     * @return a list of Events or an empty list.
     */
    public List<Event> getEvents(DateTime start, DateTime end) {
        List<Event> result = new ArrayList<Event>();
        // get selected calendars for cp
        String calendarIds = CalendarPreferences.getPreferences(mContext, INITIAL_VALUE);

        // Order matters: recurring occurrences are first checked against cancelled exceptions from
        // the plain list, and only the merged result is cut into per-day pieces.
        List<Event> rrEvents = getRRuleEvents(start, end, calendarIds);
        List<Event> listEvents = getPlainEvents(start, end, calendarIds);
        result = mergeEvents(rrEvents, listEvents);

        result = splitEventsDaily(result, start, end);

        return result;
    }

    /**
     * Merges a list of events which have been split list of planned events with
     * the occurrence of the then events. The nbrs of occurrences are
     * calculated, the created exceptions will be added.
     * 
     * @param rrEvents
     *            list of planned events with a reccurrent rule.
     * @param listEvents
     *            list of single occurrences of this then event.
     * @return the merged list.
     */
    private List<Event> mergeEvents(List<Event> rrEvents, List<Event> listEvents) {
        List<Event> result = new ArrayList<Event>();
        // for each event based on rrule
        for (Event event : rrEvents) {
            // An occurrence is dropped when a cancelled exception names it as original id and
            // starts at the same millisecond.
            boolean skip = isEventCanceled(event, listEvents);
            // does has been canceled
            if (!skip) {
                result.add(event);
            }
        }
        // now add all exceptions and changed
        for (Event event : listEvents) {
            // skip deleted and excluded
            if (event.getStatus() != Events.STATUS_CANCELED) {
                result.add(event);
            }

        }
        return result;
    }

    /**
     * Checks if the event has been canceled by a exception.
     * 
     * @param event
     *            which has to be checked.
     * @param listEvents
     *            list of all potential exception rules and occurrences
     * @return true if canceled
     */
    private boolean isEventCanceled(Event event, List<Event> listEvents) {
        // The scan does not stop at the first hit; the result is true if any cancelled exception
        // matches.
        boolean result = false;
        // check for deleted, exception events
        for (Event exceptionEvent : listEvents) {
            // match by id
            if (exceptionEvent.getStatus() == Events.STATUS_CANCELED
                    && event.getId().equals(exceptionEvent.getOriginalId())) {
                // match by time
                if (event.getStartTime().getTimeInMillis() == exceptionEvent.getStartTime()
                        .getTimeInMillis()) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Splits events into a daily event to be easier displayed on the cp.
     * 
     * @param events
     *            to be split.
     * @return the split events.
     */
    private List<Event> splitEventsDaily(List<Event> events, DateTime rrStart, DateTime rrEnd) {
        List<Event> resultEvents = new ArrayList<Event>();
        boolean toDo = false;
        for (Event event : events) {
            // get date only from event start
            DateTime valueDate = event.getStartTimeAsDateTime();
            // The next midnight comes from the start's calendar date: a start at 22:00 on the 3rd
            // gives midnight at the start of the 4th.
            LocalDate ldate = new LocalDate(valueDate.getYear(), valueDate.getMonth(),
                    valueDate.getDayOfMonth());
            // add 1 day
            DateMidnight startOfNextDay = ldate.plusDays(1).toDateMidnight();

            // doesnt need to be split already midnight
            if (event.isAllDay()) {
                if (isEventInRange(event, rrStart, rrEnd)) {
                    resultEvents.add(event);
                }
                // if the event goes til next midnight or less it not needs to be
                // split
            } else if (startOfNextDay.getMillis() >= event.getEndTimeAsDateTime().getMillis()) {
                if (isEventInRange(event, rrStart, rrEnd)) {
                    resultEvents.add(event);
                }

            } else {
                toDo = true;
                // find event end which have to be in the following day
                Event lastEvent;
                Event firstEvent;
                // A start exactly at midnight leaves 86 400 000 ms until the next midnight; that
                // first piece is built with the constructor that takes no end time.
                if (startOfNextDay.getMillis() - event.getStartTimeAsDateTime().getMillis() == m24hMillis) {
                    // a full 24 hour time slot needs no end time
                    firstEvent = new Event(event.getId(), event.getOriginalId(), event.getTitle(),
                            event.getStartTimeAsDateTime(), event.getLocation(),
                            event.getDescription(), event.getStatus());
                } else {
                    firstEvent = new Event(event.getId(), event.getOriginalId(), event.getTitle(),
                            event.getStartTimeAsDateTime(),
                            new DateTime(startOfNextDay.getMillis()), event.getLocation(),
                            event.getDescription(), event.getStatus());
                }
                resultEvents.add(firstEvent);

                // add the rest of the event
                lastEvent = new Event(event.getId(), event.getOriginalId(), event.getTitle(),
                        new DateTime(startOfNextDay.getMillis()), event.getEndTimeAsDateTime(),
                        event.getLocation(), event.getDescription(), event.getStatus());
                resultEvents.add(lastEvent);

            }
        }
        // make sure there are no more unsplitted days remaining
        if (toDo) {
            // Each pass cuts at most one midnight per event, so the recursion repeats until
            // nothing crosses midnight. For example, 3rd 22:00 to 5th 02:00 first becomes 3rd
            // 22:00 to 4th 00:00 plus 4th 00:00 to 5th 02:00, and the second piece is cut on the
            // next pass. Pieces are range-checked only once they fit in a day.
            resultEvents = splitEventsDaily(resultEvents, rrStart, rrEnd);
        }

        return resultEvents;
    }

    /**
     * Check if the event is between the to dates.
     * 
     * @param event
     *            check for.
     * @param rrStart
     *            low range.
     * @param rrEnd
     *            upper range.
     * @return true if is in range.
     */
    private boolean isEventInRange(Event event, DateTime rrStart, DateTime rrEnd) {
        boolean result = true;
        // One second of slack is allowed on each side. Otherwise an event must lie entirely inside
        // the window, and one that only overlaps it is dropped.
        if (event.getStartTimeAsDateTime().getMillis() + 1000 < rrStart.getMillis()) {
            result = false;
        }
        if (event.getEndTimeAsDateTime().getMillis() - 1000 > rrEnd.getMillis()) {
            result = false;
        }
        return result;
    }

    /**
     * Getting events in an interval without reccurring rules. So this get one
     * timers an exceptions.
     * 
     * @param rrStart
     *            the start of the events.
     * @param rrEnd
     *            the end of the events.
     * @param calendarIds
     *            a comma separated list of calendars to include. If its equal -1 which
     *            means all.
     * @return a list of events.
     */
    private List<Event> getPlainEvents(DateTime rrStart, DateTime rrEnd, String calendarIds) {
        List<Event> result = new ArrayList<Event>();
        // Overlap test: the row starts before the window ends and ends after the window starts.
        String select = Events.DTSTART + " < " + rrEnd.getMillis() + " AND "
                + Events.DTEND + " > " + rrStart.getMillis()
                + " AND (" + Events.RRULE + " = '' OR " + Events.RRULE
                + " is null) and deleted" + "!= 1"
                + (calendarIds.equals(INITIAL_VALUE) ? "" : (" and calendar_id in ("
                + calendarIds + ")"));

        Cursor cur = mContext.getContentResolver().query(Events.CONTENT_URI, EVENT_PROJECTION,
                select,
                null, null);

        if (cur != null) {
            try {
                while (cur.moveToNext()) {
                    Event appointment = null;

                    // The indexes follow EVENT_PROJECTION. Reordering the projection breaks
                    // them.
                    int status = cur.getInt(STATUS);
                    DateTime periodStart = new DateTime(cur.getLong(DTSTART));
                    DateTime periodEnd = new DateTime(cur.getLong(DTEND));

                    boolean allDay = false;
                    if (cur.getInt(ALL_DAY) == 1) {
                        allDay = true;
                    }

                    // All-day rows are built without an end time.
                    if (allDay) {
                        appointment = new Event(cur.getString(ID), cur.getString(ORIGINAL_ID),
                                cur.getString(TITLE), periodStart, cur.getString(LOCATION),
                                cur.getString(DESCRIPTION), cur.getInt(STATUS));
                    } else {
                        appointment = new Event(cur.getString(ID), cur.getString(ORIGINAL_ID),
                                cur.getString(TITLE), periodStart, periodEnd,
                                cur.getString(LOCATION), cur.getString(DESCRIPTION),
                                cur.getInt(STATUS));
                    }
                    sLogger.d("getPlainEvents %s %s %s", calendarIds,
                            cur.getString(CALENDAR_ID), appointment);
                    result.add(appointment);
                }
            } finally {
                cur.close();
            }
        }
        return result;
    }

    /**
     * Get all events with a reccurance rule.
     * 
     * @param rrStart
     *            the start date of the events.
     * @param rrEnd
     *            the end date of the events.
     * @param calendarIds
     *            a komapratedlist of calendars to use or if -1 all.
     * @return a list of the occurrences computed from the parsed rules and durations.
     */
    private List<Event> getRRuleEvents(DateTime rrStart, DateTime rrEnd, String calendarIds) {
        // Cursor with recurrent appointments
        List<Event> result = new ArrayList<Event>();

        // Recurring rows are selected by DTSTART only; each expanded occurrence is range-checked
        // below.
        String select = Events.DTSTART + " < " + rrEnd.getMillis() + " AND "
                + Events.RRULE + " != '' and " + "deleted" +
                "!=1"
                + (calendarIds.equals(INITIAL_VALUE) ? "" : (" and calendar_id in ("
                        + calendarIds + ")"));

        Cursor cur = mContext.getContentResolver().query(Events.CONTENT_URI, EVENT_PROJECTION,
                select, null, null);
        if (cur != null) {
            try {
                while (cur.moveToNext()) {
                    Event appointment = null;

                    DateTime periodStart = new DateTime(cur.getLong(DTSTART));

                    String rruleString = "";
                    if (cur.isNull(RRULE)) {
                        // The property name is prefixed so the iCal iterator can parse the stored
                        // value as a content line.
                        rruleString = "RDATE:" + cur.getString(RDATE);
                    } else {
                        rruleString = "RRULE:" + cur.getString(RRULE);
                    }

                    // DURATION holds the length of one occurrence; each occurrence ends that long
                    // after its start.
                    String rduration = cur.getString(DURATION);

                    boolean allDay = false;
                    if (cur.getInt(ALL_DAY) == 1) {
                        allDay = true;
                    }
                    try {
                        // Now compute every appearance of recurrent appointment in current range
                        Duration duration = new Duration();
                        duration.parse(rduration);

                        LocalDate eventStart = new LocalDate(periodStart.getYear(),
                                periodStart.getMonth(), periodStart.getDayOfMonth());

                        // Formatting and then parsing the date gives local midnight of the start
                        // day, and subtracting that leaves the time of day. For example, a start
                        // at 09:30 gives an offset of 34 200 000 ms.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale
                                .getDefault());
                        String dateStr = sdf.format(new Date(cur.getLong(DTSTART)));
                        long eventStartDailyOffset = sdf.parse(dateStr).getTime();
                        // get the offset between the date and the time
                        eventStartDailyOffset = cur.getLong(DTSTART) - eventStartDailyOffset;

                        // Occurrences are expanded as plain dates from the series' first day, and
                        // the time of day is added back for each one.
                        Iterable<LocalDate> iterable = LocalDateIteratorFactory
                                .createLocalDateIterable(
                                        rruleString, eventStart, false);

                        for (LocalDate date : iterable) {
                            // abort if rule has been processed over the timeframe
                            if (date.toDate().getTime() > rrEnd.getMillis()) {
                                sLogger.d("date: %s leave", date);
                                break;
                            }

                            // only put in the occurrence if its in range of
                            // the timframe
                            if ((date.toDate().getTime() + eventStartDailyOffset + duration.getMillis()) > rrStart
                                    .getMillis()) {
                                sLogger.d("date: %s ", date);
                                DateTime periodStartSingle = new DateTime(date.toDate().getTime()
                                        + eventStartDailyOffset);
                                DateTime periodEndSingle = new DateTime(date.toDate().getTime()
                                        + eventStartDailyOffset + duration.getMillis());

                                if (allDay) {
                                    appointment = new Event(cur.getString(ID),
                                            cur.getString(ORIGINAL_ID), cur.getString(TITLE),
                                            periodStartSingle, cur.getString(LOCATION),
                                            cur.getString(DESCRIPTION), cur.getInt(STATUS));
                                } else {
                                    appointment = new Event(cur.getString(ID),
                                            cur.getString(ORIGINAL_ID), cur.getString(TITLE),
                                            periodStartSingle, periodEndSingle,
                                            cur.getString(LOCATION), cur.getString(DESCRIPTION),
                                            cur.getInt(STATUS));
                                }
                                sLogger.d("getRuleEvents %s %s %s", calendarIds,
                                        cur.getString(CALENDAR_ID),
                                        appointment);
                                result.add(appointment);
                            }
                        }
                    } catch (ParseException e) {
                        sLogger.e(e, "cannt parse appointment from rrule: %s", rruleString);
                    } catch (DateException e) {
                        sLogger.e(e, "cannt parse appointment from duration: %s",
                                rduration);
                    }
                }
            } finally {
                cur.close();
            }
        }
        return result;

    }

    /**
     * @return A list of all selected calendars on the phone.
     */
    public List<Calendar> getCalendars() {
        List<Calendar> result = new ArrayList<Calendar>();
        Cursor cur = mContext.getApplicationContext().getContentResolver()
                .query(Calendars.CONTENT_URI, CALENDARS_PROJECTION, null,
                        null, null);
        if (cur != null) {
            sLogger.d("found: %s calendars", cur.getCount());
            try {
                while (cur.moveToNext()) {

                    // Column 3 is SYNC_EVENTS, and only calendars with the value "1" are returned.
                    // The model is built from id, display name and account name, in that order.
                    if ("1".equals(cur.getString(3))) {
                        result.add(new Calendar(cur.getString(0), cur.getString(2), cur.getString(1)));
                    }

                }
            } finally {
                cur.close();
            }
        }
        return result;

    }

}
