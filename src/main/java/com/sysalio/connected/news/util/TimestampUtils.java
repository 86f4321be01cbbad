package com.sysalio.connected.news.util;

import android.content.Context;

import com.sysalio.connected.util.localization.LocalizationManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Provides common functionality for formatting and parsing timestamps.
 *
 */
public class TimestampUtils {

    /**
     * Used to parse the publication dates of feeds.
     */
    public static final DateFormat DATE_TIME_FORMATTER_1Z =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

    /**
     * Used to parse the publication dates of feeds.
     */
    public static final DateFormat DATE_TIME_FORMATTER_3Z =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);

    /**
     * Used to parse the publication dates of feeds.
     */
    public static final DateFormat DATE_TIME_FORMATTER_4Z =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzzz", Locale.ENGLISH);

    private TimestampUtils() {
        // Hide the default constructor.
    }

    /**
     * Parses a timestamp.
     *
     * @param timestamp The timestamp to parse.
     * @return The parsed date. If timestamp cannot be parsed null is returned.
     */
    public static Date parseTimestamp(String timestamp) {
        Date result = null;

        if (timestamp != null) {
            // The formats are tried in order: numeric offset (Z, such as +0100), short zone name,
            // then long zone name. The first one that parses wins. All three use Locale.ENGLISH,
            // so day and month names must be English whatever the device locale.
            result = parseTimestamp(timestamp, DATE_TIME_FORMATTER_1Z);
            if (result == null) {
                result = parseTimestamp(timestamp, DATE_TIME_FORMATTER_3Z);

                if (result == null) {
                    result = parseTimestamp(timestamp, DATE_TIME_FORMATTER_4Z);
                }
            }
        }

        return result;
    }

    /**
     * Converts a {@link Date} to a string without time zone information.
     * @param context The context to use for formatting the date. If it is
     *        null, an empty string is returned.
     * @param date The date to convert. If it is null, an empty string is
     *        returned.
     * @return The date as a string.
     */
    public static String formatTimestamp(Context context, Date date) {
        // Date and time are each formatted by LocalizationManager and joined with a single space.
        return (context != null && date != null)
                ? String.format("%s %s",
                        LocalizationManager.getFormattedDate(context, date),
                        LocalizationManager.getFormattedTime(context, date)) : "";
    }

    /*
     * Parses a timestamp using the given date format
     */
    private static Date parseTimestamp(String timestamp, DateFormat formatter) {
        Date date = null;
        try {
            // parse(String) only needs the start of the text to match; anything after the parsed
            // part is ignored. A ParseException leaves null, so the caller moves on to the next
            // format.
            synchronized (formatter) {
                date = formatter.parse(timestamp);
            }
        } catch (ParseException e) {
            // ignore
        }
        return date;
    }
}
