package com.sysalio.connected.analyser.util;

import android.content.Context;

import java.text.DateFormat;
import java.util.Locale;

public class FormatHelper {

	private FormatHelper() {
		// Private Constructor.
	}

	/**
	 * Converts the passed seconds to minutes and seconds. This does NOT include the number of hours! The output will
	 * thus sometimes contain really big minute counts.
	 * 
	 * @param seconds
	 *            The number of seconds
	 * @return The formatted number of seconds, like: "MM:SS"
	 */
	public static String convertSeconds(int seconds) {
		// Example: 3725 seconds give "62:05".
		final int min = seconds / 60;
		final int sec = seconds % 60;
		return String.format("%02d:%02d", min, sec);
	}

	public static DateFormat getDefaultDateFormat(Context context) {
		// This follows the user's device date setting, unlike getDefaultDateShortFormat, which
		// uses only the default locale.
		return android.text.format.DateFormat.getDateFormat(context);
	}

	public static DateFormat getDefaultTimeFormat(Context context) {
		return android.text.format.DateFormat.getTimeFormat(context);
	}

	/**
	 * Gets Time duration in Format hh:mm.
	 * 
	 * @param seconds
	 *            duration in seconds.
	 * @return String hh:mm
	 */
	public static String getTimer(long seconds) {
		String finalTimerString = "";
		String minutesString = "";
		String hoursString = "";

		// Convert total duration into time
		int minutes = 0;
		if (seconds >= 60) {
			// seconds / 60 is already integer division, so the round never rounds up. 119 seconds
			// count as 1 minute, and leftover seconds are dropped. Example: 3725 seconds give
			// "01:02".
			minutes = Math.round(seconds / 60);
		}

		int hours = 0;
		if (minutes >= 60) {
			hours = Math.round(minutes / 60);
			minutes = minutes - (hours * 60);
		}

		// Prepending 0 to hours if it is single digit
		if (hours < 10) {
			// Hours of 100 or more print with three digits, so the width is not fixed.
			hoursString = "0" + hours;
		} else {
			hoursString = "" + hours;
		}
		finalTimerString = finalTimerString + hoursString + ":";

		// Prepending 0 to minutes if it is one digit
		if (minutes < 10) {
			minutesString = "0" + minutes;
		} else {
			minutesString = "" + minutes;
		}
		finalTimerString = finalTimerString + minutesString;

		// return timer string
		return finalTimerString;
	}
	
	public static DateFormat getDefaultDateShortFormat() {
	    return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
	}
}
