package com.sysalio.connected.calendar.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An RFC 2445 duration as stored in CalendarContract.Events.DURATION, e.g. "PT1H30M", "P1D" or
 * "-P1W"; as Android writes "P3600S", the "T" before hours, minutes and seconds may be left out.
 */
public class Duration {

    private static final Pattern DURATION = Pattern.compile(
            "([+-]?)P(?:(\\d+)W)?(?:(\\d+)D)?(?:T?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");

    /** Milliseconds of one unit, in the order of the pattern's number groups: W, D, H, M, S. */
    private static final long[] UNIT_MILLIS = { 604800000L, 86400000L, 3600000L, 60000L, 1000L };

    private long mMillis;

    /**
     * Reads a duration.
     * 
     * @param rfc2445Duration
     *            the duration text
     * @throws DateException
     *             if the text is not a duration
     */
    public void parse(String rfc2445Duration) throws DateException {
        Matcher matcher = rfc2445Duration == null ? null : DURATION.matcher(rfc2445Duration.trim());
        if (matcher == null || !matcher.matches() || rfc2445Duration.trim().endsWith("P")
                || rfc2445Duration.trim().endsWith("T")) {
            throw new DateException("Not a duration: " + rfc2445Duration);
        }
        long millis = 0;
        for (int i = 0; i < UNIT_MILLIS.length; i++) {
            String value = matcher.group(i + 2);
            if (value != null) {
                millis += Long.parseLong(value) * UNIT_MILLIS[i];
            }
        }
        mMillis = "-".equals(matcher.group(1)) ? -millis : millis;
    }

    /**
     * @return the parsed duration in milliseconds
     */
    public long getMillis() {
        return mMillis;
    }
}
