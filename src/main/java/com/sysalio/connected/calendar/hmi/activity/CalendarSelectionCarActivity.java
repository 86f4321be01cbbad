/*
 * Lets the user pick which calendars to use, with up to twenty checkbox rows. onCreate gathers the
 * twenty checkbox widgets, in order, into mCheckboxes and gives all of them one shared listener.
 * onStart reads the stored comma-separated id string, and setCalendars labels and ticks one row
 * per calendar from the DAO. onStop rebuilds the id string from the visible, checked rows; if it
 * differs from the string read at start, it sends a local broadcast and stores the new string. It
 * then hides every row. Row i always pairs checkbox i with calendar i, so both lists must be
 * walked with the same index and bound.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.business.CalendarDao;
import com.sysalio.connected.calendar.model.Calendar;
import com.sysalio.connected.calendar.util.CalendarPreferences;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CalendarSelectionCarActivity extends CarActivity {
    private static final Logger sLogger = Logger.getLogger("connected.calendar");

    /**
     * Caps the rows at the number of checkbox widgets. With 25 calendars, only the first 20 get a
     * row and only those can be selected or saved.
     */
    private static final int MAX_CALENDARS = 20;

    /**
     * Passed as the second argument of the preference read and then tested as a token in
     * setCalendars. If the read string contains it, every listed calendar starts checked.
     */
    private static final String INITIAL_VALUE = "initial_value";

    private List<Calendar> mCalendars;
    /**
     * Exact string read in onStart. onStop compares against it with equals, so the same ids in a
     * different order, such as "3,1" against "1,3", count as a change.
     */
    private String mInitialCalendarIds;

    /**
     * List position is the row index used by setCalendars and getSelectedCalendarIds. The add
     * order below must therefore follow widget numbering 1 to 20.
     */
    private final List<CarCheckbox> mCheckboxes = new ArrayList<CarCheckbox>(MAX_CALENDARS);
    private CalendarDao mCalendarDao;
    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize checkboxes
        final CarCheckbox checkbox1 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_1);
        final CarCheckbox checkbox2 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_2);
        final CarCheckbox checkbox3 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_3);
        final CarCheckbox checkbox4 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_4);
        final CarCheckbox checkbox5 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_5);
        final CarCheckbox checkbox6 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_6);
        final CarCheckbox checkbox7 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_7);
        final CarCheckbox checkbox8 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_8);
        final CarCheckbox checkbox9 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_9);
        final CarCheckbox checkbox10 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_10);
        final CarCheckbox checkbox11 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_11);
        final CarCheckbox checkbox12 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_12);
        final CarCheckbox checkbox13 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_13);
        final CarCheckbox checkbox14 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_14);
        final CarCheckbox checkbox15 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_15);
        final CarCheckbox checkbox16 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_16);
        final CarCheckbox checkbox17 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_17);
        final CarCheckbox checkbox18 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_18);
        final CarCheckbox checkbox19 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_19);
        final CarCheckbox checkbox20 = (CarCheckbox) findWidgetById(CarR.Components.CHB_CALENDAR_OPTION_SOURCE_20);

        mCheckboxes.add(checkbox1);
        mCheckboxes.add(checkbox2);
        mCheckboxes.add(checkbox3);
        mCheckboxes.add(checkbox4);
        mCheckboxes.add(checkbox5);
        mCheckboxes.add(checkbox6);
        mCheckboxes.add(checkbox7);
        mCheckboxes.add(checkbox8);
        mCheckboxes.add(checkbox9);
        mCheckboxes.add(checkbox10);
        mCheckboxes.add(checkbox11);
        mCheckboxes.add(checkbox12);
        mCheckboxes.add(checkbox13);
        mCheckboxes.add(checkbox14);
        mCheckboxes.add(checkbox15);
        mCheckboxes.add(checkbox16);
        mCheckboxes.add(checkbox17);
        mCheckboxes.add(checkbox18);
        mCheckboxes.add(checkbox19);
        mCheckboxes.add(checkbox20);

        // Every row shares one listener. A toggle only marks the result as OK; the actual
        // selection is read from the checkboxes in onStop.
        for (final CarCheckbox checkbox : mCheckboxes) {
            checkbox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }

        // Context used for both the preference read in onStart and the write in onStop.
        mContext = getCarApplication().getAndroidContext();
        mCalendarDao = new CalendarDao(
                getCarApplication().getAndroidContext());
    }

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_SELECT_SOURCE;
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // The stored selection is kept as-is, so onStop can detect whether anything changed during
        // this visit.
        mInitialCalendarIds = CalendarPreferences.getPreferences(mContext,
                INITIAL_VALUE);
        setCalendars(mInitialCalendarIds);
    }

    private void setCalendars(String calendarIds) {

        sLogger.d("setCalendars: %s", calendarIds);
        // Calendars are reloaded on each start. onStop reuses this list to map checked rows back
        // to ids, so onStop depends on onStart having filled it.
        mCalendars = mCalendarDao.getCalendars();
        // Splitting "4,9" gives the set {"4","9"}, so calendars with ids 4 and 9 start checked and
        // the rest unchecked.
        final Set<String> ids = Sets.newHashSet(calendarIds.split(","));

        sLogger.d("for over : %d elements", mCalendars.size());
        // Only rows with a calendar are made visible. Rows past the calendar count stay hidden
        // because clearCalendars hides all twenty at each stop.
        for (int i = 0; i < mCalendars.size() && i <= MAX_CALENDARS - 1; i++) {
            CarCheckbox checkbox = mCheckboxes.get(i);
            checkbox.setText(mCalendars.get(i).getName());
            checkbox.setChecked(ids.contains((mCalendars.get(i).getId()))
                    || ids.contains(INITIAL_VALUE));
            checkbox.setVisible(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must run before clearCalendars. getSelectedCalendarIds skips invisible boxes, so reading
        // after hiding would always give an empty string.
        final String finalCalendarIds = getSelectedCalendarIds();

        // Example: start "1,3", user unchecks calendar 3, result "1". The strings differ, so
        // listeners are notified and "1" is stored. An untouched selection sends nothing.
        if (!finalCalendarIds.equals(mInitialCalendarIds)) {
            sLogger.i("Selected calendars have changed.");
            LocalBroadcastManager.getInstance(
                    getCarApplication().getAndroidContext())
                    .sendBroadcast(new Intent(
                            "com.sysalio.connected.calendar.ACTION_CALENDARS_CHANGED"));
            CalendarPreferences.setPreferences(mContext, finalCalendarIds);
        }

        clearCalendars();
    }

    private String getSelectedCalendarIds() {
        final List<String> selectedIds = Lists.newArrayList();

        // Uses the same bound as setCalendars so indexes stay aligned. With calendars 4, 7, 9 and
        // rows 0 and 2 checked, the result is "4,9"; with nothing checked it is an empty string.
        for (int i = 0; i < mCalendars.size() && i <= MAX_CALENDARS - 1; i++) {
            if (mCheckboxes.get(i).isVisible() && mCheckboxes.get(i).isChecked()) {
                selectedIds.add(mCalendars.get(i).getId());
            }
        }

        return Joiner.on(",").join(selectedIds);
    }

    /**
     * Hides all twenty rows, not just the used ones, so the next setCalendars starts from a blank
     * screen.
     */
    private void clearCalendars() {
        for (final CarCheckbox checkbox : mCheckboxes) {
            checkbox.setVisible(false);
        }
    }

    /**
     * Sets RESULT_OK whenever any checkbox toggles, whether it is being checked or unchecked.
     */
    private final CarCheckbox.OnCheckedChangeListener mOnCheckedChangeListener = new CarCheckbox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CarCheckbox checkbox, boolean isChecked) {
            sLogger.d("onCheckedChanged() - setting CarActivity result");
            setCarActivityResult(Activity.RESULT_OK);
        }
    };
}
