/*
 * Shows one week of appointments across seven day widgets and links to month, detail and calendar
 * selection screens. Its state is the focused day and the start and end of the shown week.
 * onStart, the today and previous/next buttons, the month screen's result and the
 * calendars-changed broadcast all update that state, then call setData and setFocus. setData
 * clears every day widget, writes the seven date headers from the week start, then loads, sorts
 * and groups the week's events by weekday into the widgets. The broadcast receiver is registered
 * in onStart and unregistered in onStop.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.calendar.business.CalendarDao;
import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarCalendarAppointment;
import com.sysalio.connected.ui.widget.CarCalendarDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This activity shows the layout for weekly View.
 */
public class WeeklyCarActivity extends CarActivity {

    /**
     * Passed to startCarActivityForResult for the month screen and matched again in
     * onCarActivityResult.
     */
    private static final int REQUEST_CODE_MONTHLY = 0;

    private static final Logger sLogger = Logger
            .getLogger("connected.calendar");

    private CalendarDao mCalendarDao;

    /**
     * Seven day widgets in fixed order. The index is getDayOfWeek() - 1, so day 1 is index 0
     * (CLD_CALENDAR_DAY_1) and day 7 is index 6 (CLD_CALENDAR_DAY_7).
     */
    private ArrayList<CarCalendarDay> mDays;

    /**
     * Shown week range. setHeaders starts from mStartOfWeek, and getEvents queries this range.
     */
    private DateTime mStartOfWeek;

    private DateTime mEndOfWeek;

    private CarButton mSelectCalendar;

    private CarButton mGoToNextWeek;

    private CarButton mGoToPreviousWeek;

    private CarButton mGoToToday;

    /**
     * Day that receives focus after a refresh. onStart, the today button, the month result and day
     * or appointment taps set it. The previous and next buttons do not, so a later broadcast
     * refocuses this day.
     */
    private DateTime mCurrentDay;

    /**
     * Public so that other code can send it. It reaches this screen only through the local
     * broadcast manager.
     */
    public static final String ACTION_CALENDARS_CHANGED =
            "com.sysalio.connected.calendar.ACTION_CALENDARS_CHANGED";

    /**
     * Receiver for getting notifications on available calendars and calendar
     * selection store.
     */
    private final BroadcastReceiver mCalendarsChangedReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The reload is posted to the car thread, where the other widget updates run.
                    getCarApplication().runOnCarThread(new Runnable() {
                        @Override
                        public void run() {
                            sLogger.i("Selected calendars have changed - updating appointments");
                            setData();
                            setFocus(mCurrentDay);
                        }
                    });
                }
            };

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_LIST_VIEW;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCalendarDao = new CalendarDao(getCarApplication().getAndroidContext());
        initWidgets();
        initListeners();
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode,
            Bundle resultData) {
        super.onCarActivityResult(requestCode, resultCode, resultData);
        sLogger.d("onCarActivityResult() [request code: %d, result code: %d]",
                requestCode, resultCode);
        // Only a RESULT_OK from the month screen that carries a day is applied.
        if (requestCode == REQUEST_CODE_MONTHLY
                && resultCode == RESULT_OK && resultData != null) {
            if (resultData
                    .containsKey("com.sysalio.connected.calendar.view.CURRENT_DAY_MS")) {
                DateTime newValue =
                        new DateTime(
                                resultData
                                        .getLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS"));
                // When the returned value equals the current day, the week is not reloaded.
                if (!mCurrentDay.equals(newValue)) {
                    mCurrentDay = newValue;
                    mStartOfWeek = mCurrentDay.getStartOfWeek();
                    mEndOfWeek = mCurrentDay.getEndOfWeek();
                    setData();
                    setFocus(mCurrentDay);
                }
            }
        }
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);
        // Each start resets the view to today's week, dropping earlier week navigation.
        mCurrentDay = new DateTime(System.currentTimeMillis());
        mStartOfWeek = mCurrentDay.getStartOfWeek();
        mEndOfWeek = mCurrentDay.getEndOfWeek();
        setData();
        setFocus(mCurrentDay);
        // Registered on every start and paired with the unregister in onStop, so only in-process
        // broadcasts sent while the screen is started arrive.
        IntentFilter filter = new IntentFilter(ACTION_CALENDARS_CHANGED);
        LocalBroadcastManager.getInstance(
                getCarApplication().getAndroidContext()).
                        registerReceiver(mCalendarsChangedReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getCarApplication().getAndroidContext())
                .unregisterReceiver(mCalendarsChangedReceiver);
    }

    /**
     * Days 1 to 7 map to CLD_CALENDAR_DAY_1 to CLD_CALENDAR_DAY_7, in the same order as mDays. Any
     * other value is only logged.
     */
    private void setFocus(DateTime day) {
        int dayOfWeek = day.getDayOfWeek();
        switch (dayOfWeek) {
        case 1:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_1);
            break;
        case 2:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_2);
            break;
        case 3:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_3);
            break;
        case 4:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_4);
            break;
        case 5:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_5);
            break;
        case 6:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_6);
            break;
        case 7:
            selectWidget(CarR.Components.CLD_CALENDAR_DAY_7);
            break;
        default:
            sLogger.d("tried to set wrong focus");
        }
    }

    private void setData() {
        // Clearing first keeps appointments from accumulating across refreshes. The headers are
        // set before the events go into the day widgets.
        removeAppointments();
        setHeaders();
        setEvents();
    }

    private void removeAppointments() {
        for (CarCalendarDay day : mDays) {
            day.clear();
        }
    }

    private void setHeaders() {
        // Walks forward one day per widget. For example, if the week starts on the 10th, the seven
        // widgets get the 10th to the 16th.
        DateTime date = mStartOfWeek;
        for (CarCalendarDay day : mDays) {
            sLogger.d("setting header for date: %s ", date
                    .toGregorianCalendar().toString());
            day.setDate(date.toGregorianCalendar());
            date = date.plusDays(1);
        }
    }

    private void setEvents() {
        // Sorted by Event's natural order. The grouping below flushes whenever the weekday
        // changes, so events of one weekday must be adjacent to land in a single group.
        List<Event> events = mCalendarDao.getEvents(mStartOfWeek, mEndOfWeek);
        List<CarCalendarAppointment> eventsDaily =
                new ArrayList<CarCalendarAppointment>();
        Collections.sort(events);

        // -1 matches no weekday index, so the first remaining event always opens a new group.
        int currentDayIndex = -1;
        DateTime today = new DateTime(System.currentTimeMillis());

        // Taken from the current date, not the shown week. For example, if today's getDayOfWeek()
        // is 3, then todayIndex is 2 and index 2 is filled first in every week.
        int todayIndex = today.getDayOfWeek() - 1;
        // add today event
        for (Event event : events) {
            // Events on the same weekday as today are collected in one pass and flushed once,
            // before the others.
            if (event.getStartTimeAsDateTime().getDayOfWeek() - 1 == todayIndex) {
                sLogger.d("setting event: %s ", event);
                eventsDaily.add(event);
            }
        }
        if (eventsDaily.size() > 0) {
            flushEvents(eventsDaily);
            eventsDaily.clear();
        }

        // add other events
        for (Event event : events) {
            // Example: remaining events on weekdays 2, 2 and 5 (indices 1, 1 and 4) flush [2, 2]
            // when the day-5 event arrives, then [5] after the loop. A weekday that turns up again
            // after another one is flushed again as a separate group.
            if (event.getStartTimeAsDateTime().getDayOfWeek() - 1 != todayIndex) {
                sLogger.d("setting event: %s ", event);

                int day = event.getDayOfWeek() - 1;
                if (day != currentDayIndex) {
                    if (eventsDaily.size() > 0) {
                        flushEvents(eventsDaily);
                    }
                    currentDayIndex = day;
                    eventsDaily.clear();
                }
                eventsDaily.add(event);
            }
        }
        if (eventsDaily.size() > 0) {
            flushEvents(eventsDaily);
        }
    }

    private void flushEvents(List<CarCalendarAppointment> eventsDaily) {
        if (eventsDaily.size() > 0) {
            // The target widget comes from the first event's start, so every event in the list
            // goes to that day's widget.
            DateTime firstStart = new DateTime(eventsDaily.get(0).getStartTime()
                    .getTimeInMillis());
            int dayIndex = firstStart.getDayOfWeek() - 1;
            sLogger.d("flush %s events to day[%s]", eventsDaily.size(), dayIndex);
            // getDayOfWeek values 1 to 7 become indices 0 to 6 in mDays.
            CarCalendarDay day = mDays.get(dayIndex);
            day.addAppointments(eventsDaily);
        } else {
            sLogger.w("flush %s events with empty list", eventsDaily.size());
        }
    }

    private void initWidgets() {
        mDays = new ArrayList<CarCalendarDay>();
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_1));
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_2));
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_3));
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_4));
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_5));
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_6));
        mDays.add((CarCalendarDay) findWidgetById(CarR.Components.CLD_CALENDAR_DAY_7));
        mGoToToday = (CarButton) findWidgetById(CarR.Components.BTN_OPTION_CALENDAR_GO_TO_TODAY);
        mGoToToday.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton widget) {
                // Same reset as onStart: back to today's week with today focused.
                mCurrentDay =
                        new DateTime(System.currentTimeMillis());
                mStartOfWeek = mCurrentDay.getStartOfWeek();
                mEndOfWeek = mCurrentDay.getEndOfWeek();
                setData();
                setFocus(mCurrentDay);
            }
        });
        mGoToPreviousWeek = (CarButton) findWidgetById(CarR.Components.BTN_CALENDAR_PREVIOUS_WEEK);
        mGoToPreviousWeek.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton widget) {
                // One day before the current start lies in the previous week, and its start of
                // week gives the new range. Focus goes to that week's last day.
                mStartOfWeek = mStartOfWeek.minusDays(1).getStartOfWeek();
                mEndOfWeek = mStartOfWeek.getEndOfWeek();
                setData();
                setFocus(mEndOfWeek);
            }
        });
        mGoToNextWeek = (CarButton) findWidgetById(CarR.Components.BTN_CALENDAR_NEXT_WEEK);
        mGoToNextWeek.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton widget) {
                // The day after the current end lies in the next week. Focus goes to that week's
                // first day.
                mStartOfWeek = mEndOfWeek.plusDays(1).getStartOfWeek();
                mEndOfWeek = mStartOfWeek.getEndOfWeek();
                setData();
                setFocus(mStartOfWeek);
            }
        });
        mSelectCalendar = (CarButton) findWidgetById(CarR.Components.BTN_OPTION_SHOW_SOURCE_SELECTOR);
        mSelectCalendar.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton widget) {
                sLogger.d("show calendar selection screen...");
                startCarActivity(CalendarSelectionCarActivity.class, null);
            }

        });
    }

    private void initListeners() {
        // Each listener captures its own widget as final, so it can read that widget's date when
        // tapped.
        for (final CarCalendarDay day : mDays) {
            day.setOnAppointmentClickListener(new CarCalendarDay.OnAppointmentClickListener() {

                @Override
                public void onClick(CarCalendarAppointment appointment) {
                    // Storing the tapped day makes a later broadcast refresh focus it.
                    mCurrentDay = new DateTime(day
                            .getDate()
                            .getTimeInMillis());
                    // The cast holds because the appointments handed to the day widgets come from
                    // the Event lists built in setEvents.
                    Event event = (Event) appointment;
                    Bundle extras = new Bundle();
                    extras.putParcelable("com.sysalio.connected.calendar.EVENT", event);
                    startCarActivity(DetailedCarActivity.class, extras);
                    sLogger.d("details called from event: %s", appointment);
                }
            });

            day.setOnClickListener(new CarCalendarDay.OnClickListener() {

                @Override
                public void onClick(CarCalendarDay widget) {
                    mCurrentDay = new DateTime(day.getDate().getTimeInMillis());
                    Bundle extras = new Bundle();
                    extras.putLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS",
                            day.getDate().getTimeInMillis());
                    // The chosen day returns through onCarActivityResult under
                    // REQUEST_CODE_MONTHLY.
                    startCarActivityForResult(MonthlyCarActivity.class,
                            REQUEST_CODE_MONTHLY, extras);
                }
            });
        }
    }
}
