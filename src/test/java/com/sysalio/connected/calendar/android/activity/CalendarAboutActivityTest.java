/*
 * Robolectric test that builds the calendar about screen and checks its headline against fixed
 * English text and its content view against the string resource.
 */
package com.sysalio.connected.calendar.android.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sysalio.connected.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarAboutActivityTest {

    @Test
    public void showsTheAboutTexts() {
        CalendarAboutActivity activity = Robolectric.buildActivity(CalendarAboutActivity.class)
                .setup().get();
        assertEquals("Your appointments in the car", ((TextView) activity
                .findViewById(R.id.about_app_headline)).getText().toString());
        // Comparing with the resource itself, not a literal, ties the check to the binding rather
        // than to the wording.
        assertEquals(activity.getString(R.string.SID_CE_CA_CALENDAR_INFO_CONTENT),
                ((TextView) activity.findViewById(R.id.about_content)).getText().toString());
    }
}
