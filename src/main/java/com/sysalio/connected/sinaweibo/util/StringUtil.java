package com.sysalio.connected.sinaweibo.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing helpers return null instead of throwing when no format matches.
 */
public class StringUtil {
    public static Date parseDate(String dateString) {
        Date parsedDate = null;
        // Matches dates like "Tue Oct 14 08:00:00 +0800 2014". Here kk is the hour 1–24, and the
        // English locale lets day and month names parse on any device language.
        DateFormat df = new SimpleDateFormat("EEE MMM dd kk:mm:ss z yyyy",
                Locale.ENGLISH);
        try {
            parsedDate = df.parse(dateString);
        } catch (ParseException e) {
        }

        if (parsedDate == null) {
            try {
                // when a valid date string is like "1413359169", parse it as
                // seconds since the epoch
                parsedDate = new java.util.Date(Long.parseLong(dateString) * 1000L);
            } catch (NumberFormatException e) {
            }
        }

        return parsedDate;
    }

    public static Date parseWeiboUserLastUpdate(String dateString) {
        Date parsedDate = null;
        // This pattern has no zone, so the device's default time zone applies.
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            parsedDate = df.parse(dateString);
        } catch (ParseException e) {
        }

        if (parsedDate == null) {
            try {
                // when a valid date string is like "1413359169", parse it as
                // seconds since the epoch
                parsedDate = new java.util.Date(Long.parseLong(dateString) * 1000L);
            } catch (NumberFormatException e) {
            }
        }

        return parsedDate;
    }

    /**
     * Filters the HTML tags from the server response.
     *
     * @param srcStr The source String
     * @return html tags filtered string if srcStr is not empty, empty string if srcStr is null or empty
     */
    public static String filterHTMLTags(String srcStr) {
        // The non-greedy match removes each tag separately, and (.|\n) lets a tag span lines. For
        // example, "a<b>c</b>" becomes "ac".
        return srcStr == null || srcStr.length() == 0 ? "" : srcStr.replaceAll(
                "<(.|\n)*?>", "");
    }

}
