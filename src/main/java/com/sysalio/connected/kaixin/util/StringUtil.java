/*
 * Converts date strings for the Kaixin parsers. parseDate accepts an English date text or whole
 * seconds since the epoch, and string2Timestamp turns yyyy-MM-dd HH:mm:ss into epoch milliseconds.
 */
package com.sysalio.connected.kaixin.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
    public static Date parseDate(String s) {
        DateFormat df = new SimpleDateFormat("EEE MMM dd kk:mm:ss z yyyy",
                Locale.ENGLISH);

        Date result = null;

        try {
            result = df.parse(s);
        } catch (ParseException ex) {
            // not in date format, try as a timestamp in seconds below
        }

        if (result == null) {
            try {
                // Seconds become milliseconds: "1700000000" gives 1,700,000,000,000.
                long timestamp = Long.parseLong(s) * 1000;
                result = new Date(timestamp);
            } catch (NumberFormatException e) {
                // neither format matched, return null
            }
        }

        return result;
    }
    
    public static long string2Timestamp(String dateStr) throws ParseException{
	Date date;
	 // The pattern has no zone, so the device's default time zone decides the instant.
	 SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 date = sdf.parse(dateStr); 
	 
	// A non-matching string throws ParseException instead of returning a default.
	return date.getTime();
    }
}
