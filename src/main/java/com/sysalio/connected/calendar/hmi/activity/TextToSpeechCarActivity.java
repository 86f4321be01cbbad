/*
 * Shows one event on a speech screen and builds the text that is read out. onStart takes the Event
 * from the extras and gives each of the three lists a new adapter: the title, a start row and an
 * end row, and the location. It then calls updateReadout, which joins the title, the formatted
 * start time and the description, skipping any that are null. Without the event key, onStart
 * changes nothing.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.hmi.adapter.DateCarListAdapter;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.EventDate;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.SpeechCarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;

/**
 * The SpeechReadout for event.
 */
public class TextToSpeechCarActivity extends SpeechCarActivity {

    private static final Logger logger = Logger.getLogger("connected.calendar");

    private Event mEvent;

    private CarListAdapter<EventDate> mDateAdapter;

    private CarListAdapter<String> mLocationAdapter;

    private CarListAdapter<String> mTitleAdapter;

    private CarList mDateList;

    private CarList mLocationList;

    private CarList mTitleList;

    @Override
    public void onCreate() {
        super.onCreate();
        mTitleList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_TTS_VIEW_EVENT_TITLE);
        mDateList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_TTS_VIEW_EVENT_DATE);
        mLocationList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_TTS_VIEW_EVENT_LOCATION);
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);
        if (extras != null && extras.containsKey("com.sysalio.connected.calendar.EVENT")) {
            mEvent = extras.getParcelable("com.sysalio.connected.calendar.EVENT");
            // Fresh adapters on every start, so items from a previously shown event do not remain.
            mTitleAdapter = new TextCarListAdapter();
            if (mEvent.getTitle() != null) {
                mTitleAdapter.addItem(mEvent.getTitle());
            }
            mTitleList.setAdapter(mTitleAdapter);

            mDateAdapter = new DateCarListAdapter(getCarApplication()
                    .getAndroidContext());
            // Start row first and end row second, each paired with the text id of its label.
            mDateAdapter.addItem(new EventDate(CarR.Text.SID_ADDRESSBOOK_OFFICE_CALENDAR_APPOINTMENT_CONTENT_START_TIME,
                    mEvent.getStartTimeAsDateTime()));
            mDateAdapter.addItem(new EventDate(CarR.Text.SID_ADDRESSBOOK_OFFICE_CALENDAR_APPOINTMENT_CONTENT_END_TIME,
                    mEvent.getEndTimeAsDateTime()));
            mDateList.setAdapter(mDateAdapter);

            mLocationAdapter = new TextCarListAdapter();
            if (mEvent.getLocation() != null) {
                mLocationAdapter.addItem(mEvent.getLocation());
            }
            mLocationList.setAdapter(mLocationAdapter);
            updateReadout();
        }
    }

    private void updateReadout() {
        // Parts are joined with ". ". For example, title "Review", a start time and description
        // "Notes" give "Review. <formatted start>. Notes". The location is shown but not read out.
        StringBuilder builder = new StringBuilder();
        if (mEvent.getTitle() != null) {
            builder.append(mEvent.getTitle());
            builder.append(". ");
        }
        if (mEvent.getStartTimeAsDateTime() != null) {
            // The start instant is converted to a Date because the localisation formatter takes
            // one, and the format follows the Android context.
            String dateTime = LocalizationManager.getFormattedTTSDateTime(
                    getCarApplication().getAndroidContext(),
                    new Date(mEvent.getStartTimeAsDateTime().getMillis()));
            logger.d("start datetime for TTS: %s", dateTime);
            builder.append(dateTime);
            builder.append(". ");
        }
        if (mEvent.getDescription() != null) {
            builder.append(mEvent.getDescription());
        }
        setReadoutValues(builder.toString(), 0, 1);
    }

}
