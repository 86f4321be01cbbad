/*
 * Shows a month grid that marks the days with events and hands a tapped day back to the screen
 * that opened it. onStart turns a millisecond day from the extras into the view's date and into
 * start and end bounds for the month, then highlights. When the view changes month, the listener
 * shifts the bounds by one month and highlights again. highlightDays asks CalendarDao for the
 * events between the bounds and gives the view one Calendar per event start.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.business.CalendarDao;
import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCalendarMonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This activity shows the layout for Monthly View.
 */
public class MonthlyCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.calendar");

    private CarCalendarMonthView mMonthView;

    private CalendarDao mCalendarDao;

    /**
     * First and last instant of the shown month. onStart sets them, and the month listener moves
     * them. The listener compares against them, so onStart must run before any month change.
     */
    private DateTime mStartOfMonth;

    private DateTime mEndOfMonth;

    /**
     * Reused across calls and cleared each time. A HashSet folds together only Calendars that are
     * equal, which in practice means events with the same start instant.
     */
    private Set<Calendar> mHighlighted;

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_MONTH_VIEW;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMonthView = (CarCalendarMonthView) findWidgetById(CarR.Components.HST_CALENDAR_MONTH_VIEW);
        mCalendarDao = new CalendarDao(getCarApplication().getAndroidContext());
        mHighlighted = new HashSet<Calendar>();
        mMonthView
                .setOnMonthChangedListener(new CarCalendarMonthView.OnMonthChangedListener() {

                    @Override
                    public void onMonthChanged(Calendar newDate) {
                        // The view reports only the new date, so the direction is inferred from
                        // the tracked bounds. After the end moves one month forward, and before
                        // the start moves one month back. A date inside the bounds is only logged.
                        // The end is taken from the new start, as months differ in length.
                        if (newDate.getTime().after(
                                mEndOfMonth.toGregorianCalendar().getTime())) {
                            mStartOfMonth = mStartOfMonth.plusMonth(1);
                            mEndOfMonth = mStartOfMonth.getEndOfMonth();
                            highlightDays();
                        } else if (newDate.getTime().before(
                                mStartOfMonth.toGregorianCalendar().getTime())) {
                            mStartOfMonth = mStartOfMonth.minusMonths(1);
                            mEndOfMonth = mStartOfMonth.getEndOfMonth();
                            highlightDays();
                        } else {
                            sLogger.d(
                                    "got wrong calendar value from OnMonthChangedListener",
                                    newDate);
                        }

                    }
                });
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);
        if (extras != null) {
            // The same extras value is read twice, once as a Calendar for the view and once as a
            // DateTime for the bounds. A missing key makes Bundle.getLong return 0.
            Calendar day = new GregorianCalendar();
            day.setTimeInMillis(extras
                    .getLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS"));
            DateTime now = new DateTime(extras
                    .getLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS"));
            mStartOfMonth = now.getStartOfMonth();
            mEndOfMonth = now.getEndOfMonth();
            mMonthView.setDate(day);
            highlightDays();
            // The click listener is only installed when extras were given, so a start without
            // extras leaves a tap unhandled.
            mMonthView.setOnClickListener(new CarCalendarMonthView.OnClickListener() {

                @Override
                public void onClick(Calendar day) {
                    Bundle extras = new Bundle();
                    extras.putLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS",
                            day.getTimeInMillis());
                    // Hands the clicked day back to the caller with RESULT_OK, the result code
                    // WeeklyCarActivity checks for.
                    setCarActivityResult(RESULT_OK, extras);
                }
            });
        }
    }

    private void highlightDays() {
        sLogger.i("start %s , end: %s", mStartOfMonth, mEndOfMonth);
        List<Calendar> listDays = new ArrayList<Calendar>();
        // Clears the view's highlights with an empty list before the query runs.
        mMonthView.setHighlightedDays(listDays);
        List<Event> events = mCalendarDao.getEvents(mStartOfMonth,
                mEndOfMonth);
        mHighlighted.clear();
        for (Event event : events) {
            Calendar eventDay = new GregorianCalendar();
            sLogger.i("found event: %s ", event);
            // The Calendar keeps the event's full start instant, not the start of its day.
            eventDay.setTimeInMillis(event.getStartTimeAsDateTime().getMillis());
            mHighlighted.add(eventDay);
        }
        // Passes a new list copied from the set, so later clears of the set do not touch what the
        // view holds.
        mMonthView.setHighlightedDays(new ArrayList<Calendar>(mHighlighted));
    }
}
