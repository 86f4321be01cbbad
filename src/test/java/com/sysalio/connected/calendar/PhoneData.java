/*
 * Prepares a test context whose calendar and contacts providers are filled from
 * calendar/phone-data.json. The default time zones of both java.util and Joda-Time are set to UTC,
 * so event times read the same on any machine. Call setUp before building anything that queries
 * those providers.
 */
package com.sysalio.connected.calendar;

import android.content.Context;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import com.google.common.io.Resources;

import org.joda.time.DateTimeZone;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import standin.calendar.PhoneDataProvider;

/**
 * The phone's calendars, events and contacts of calendar/phone-data.json, in UTC.
 */
public final class PhoneData {

    private PhoneData() {
    }

    public static Context setUp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateTimeZone.setDefault(DateTimeZone.UTC);
        // One provider class serves both the calendar and the contacts authorities.
        Robolectric.setupContentProvider(PhoneDataProvider.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneDataProvider.class, ContactsContract.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        PhoneDataProvider.load(context.getContentResolver(), Resources.toString(
                Resources.getResource("calendar/phone-data.json"), StandardCharsets.UTF_8));
        return context;
    }
}
