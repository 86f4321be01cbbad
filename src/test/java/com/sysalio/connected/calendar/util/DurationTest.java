/*
 * Checks that Duration.parse reads seconds-only, time-only, day-plus-time and negative week forms
 * into milliseconds, and that it throws DateException for null, empty and malformed texts.
 */
package com.sysalio.connected.calendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DurationTest {

    @Test
    public void readsTheFormsAndroidStores() throws DateException {
        assertEquals(3600000L, millis("P3600S"));
        assertEquals(5400000L, millis("PT1H30M"));
        // One day and two hours: 86,400,000 + 7,200,000 ms.
        assertEquals(86400000L + 7200000L, millis("P1DT2H"));
        assertEquals(-604800000L, millis("-P1W"));
    }

    @Test
    public void refusesWhatIsNoDuration() {
        // Each of these must throw: null or empty, a P or T with no amount, a missing P, an
        // unknown unit, or a T with nothing after it.
        for (String text : new String[] { null, "", "P", "PT", "1H", "P1X", "P1DT" }) {
            try {
                millis(text);
                fail(text);
            } catch (DateException expected) {
                // refused
            }
        }
    }

    private static long millis(String text) throws DateException {
        Duration duration = new Duration();
        duration.parse(text);
        return duration.getMillis();
    }
}
