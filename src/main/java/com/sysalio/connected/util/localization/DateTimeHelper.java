package com.sysalio.connected.util.localization;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleUnits.DateUnit;
import com.sysalio.connected.car.data.VehicleUnits.TimeUnit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.R;
import com.sysalio.connected.util.conversion.DateFormatHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helper class for DateTime format.
 */
@SuppressLint("DefaultLocale")
public class DateTimeHelper {

    private static final String TTS_TIME_DEFAULT_REPRESENTATION_STRING = "--:--";

    private static final String TTS_TWENTY_FOUR_HOUR_TIME_FORMAT = "HH:mm";

    private static final String TTS_TWELVE_HOUR_TIME_FORMAT = "h:mm a";

    private static final String TTS_DEFAULT_DATE_FORMAT = "dd.MM.yyyy";

    private static final String TTS_DASHED_DD_MM_YYYY_DATE_FORMAT = "dd-MM-yyyy";

    private static final String TTS_DASHED_YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd";

    private static final String TTS_DOTTED_DD_MM_YYYY_ECE_DATE_FORMAT = "dd.MM.yyyy";

    private static final String TTS_DOTTED_YYYY_MM_DD_ARABIC_DATE_FORMAT = "yyyy.MM.dd";

    private static final String TTS_SLASHED_DD_MM_YYYY_DATE_FORMAT = "dd/MM/yyyy";

    private static final String TTS_SLASHED_MM_DD_YYYY_US_DATE_FORMAT = "MM/dd/yyyy";

    private static final String TTS_SLASHED_YYYY_MM_DD_ASIA_DATE_FORMAT = "yyyy/MM/dd";

    /**
     * Static and shared by every caller, and replaceable only through setDateFormatterForTest.
     * Each method builds a new SimpleDateFormat per call, so no formatter instance is shared
     * between calls.
     */
    private static DateFormatHelper mDateFormatter = new DateFormatHelper() {
        @Override
        public boolean is24HourFormat(VehicleUnits vehicleUnits) {
            VehicleUnits.TimeUnit timeUnit = vehicleUnits.timeUnit;
            if (timeUnit == null) {
                timeUnit = VehicleUnits.DEFAULT.timeUnit;
            }
            // A null time unit falls back to the one in VehicleUnits.DEFAULT. Any unit other than
            // FORMAT_24h selects the 12-hour format.
            return timeUnit.equals(TimeUnit.FORMAT_24h);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public DateFormat getTimeFormat(VehicleUnits vehicleUnits) {
            SimpleDateFormat dateFormat = null;
            if (is24HourFormat(vehicleUnits)) {
                dateFormat = new SimpleDateFormat(TTS_TWENTY_FOUR_HOUR_TIME_FORMAT);
            } else {
                // The 12-hour pattern is pinned to English so that "a" prints AM/PM. The 24-hour
                // pattern uses the default locale. For example, 14:05 becomes "2:05 PM" or
                // "14:05".
                dateFormat = new SimpleDateFormat(TTS_TWELVE_HOUR_TIME_FORMAT, Locale.ENGLISH);
            }
            return dateFormat;
        }

        private String getDateFormatString(VehicleUnits vehicleUnits) {
            DateUnit dateUnit = vehicleUnits.dateUnit;
            if (dateUnit == null) {
                dateUnit = VehicleUnits.DEFAULT.dateUnit;
            }
            // An unmatched date unit falls through to dd.MM.yyyy. This is the same string as the
            // ECE format.
            return dateUnit.equals(DateUnit.FORMAT_DASHED_DD_MM_YYYY) ? TTS_DASHED_DD_MM_YYYY_DATE_FORMAT
                    : dateUnit.equals(DateUnit.FORMAT_DASHED_YYYY_MM_DD) ? TTS_DASHED_YYYY_MM_DD_DATE_FORMAT
                            : dateUnit.equals(DateUnit.FORMAT_DOTTED_DD_MM_YYYY_ECE) ? TTS_DOTTED_DD_MM_YYYY_ECE_DATE_FORMAT
                                    : dateUnit.equals(DateUnit.FORMAT_DOTTED_YYYY_MM_DD_ARABIC) ? TTS_DOTTED_YYYY_MM_DD_ARABIC_DATE_FORMAT
                                            : dateUnit.equals(DateUnit.FORMAT_SLASHED_DD_MM_YYYY) ? TTS_SLASHED_DD_MM_YYYY_DATE_FORMAT
                                                    : dateUnit.equals(DateUnit.FORMAT_SLASHED_MM_DD_YYYY_US) ? TTS_SLASHED_MM_DD_YYYY_US_DATE_FORMAT
                                                            : dateUnit.equals(DateUnit.FORMAT_SLASHED_YYYY_MM_DD_ASIA) ? TTS_SLASHED_YYYY_MM_DD_ASIA_DATE_FORMAT
                                                                    : TTS_DEFAULT_DATE_FORMAT;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public DateFormat getDateFormat(VehicleUnits vehicleUnits) {
            String dateFormat = getDateFormatString(vehicleUnits);
            return new SimpleDateFormat(dateFormat);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public DateFormat getDateFormat(Context context, VehicleUnits vehicleUnits) {
            String dateFormat = null;
            DateFormat simpleDateFormat = null;
            Logger logger = Logger.getLogger("DateTimeHelper");
            logger.d("the VehicleLanguage is %s", LocalizationManager.getVehicleLanguage(context));
            // This overload ignores vehicleUnits. Only the vehicle language decides: simplified or
            // traditional Chinese get yyyy/MM/dd, and every other language gets dd.MM.yyyy.
            if (LocalizationManager.getVehicleLanguage(context) == VehicleLanguage.ZH_CN
                    || LocalizationManager.getVehicleLanguage(context) == VehicleLanguage.ZH_TW) {
                dateFormat = "yyyy/MM/dd";
                simpleDateFormat = new SimpleDateFormat(dateFormat);
            } else {
                dateFormat = TTS_DEFAULT_DATE_FORMAT;
                simpleDateFormat = new SimpleDateFormat(dateFormat);
            }
            return simpleDateFormat;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public DateFormat getDateShortYearFormat(VehicleUnits vehicleUnits) {
            String dateFormat = getDateFormatString(vehicleUnits);
            // Shortens only the year. For example, "MM/dd/yyyy" becomes "MM/dd/yy".
            dateFormat = dateFormat.replace("yyyy", "yy");
            return new SimpleDateFormat(dateFormat);
        }
    };

    /**
     * Returns formated DateTime string (Part of the TTS string)
     * 
     * @param date
     *            the date to be formated
     * @return formated DateTime string
     */
    public static String getFormattedTTSDateTime(Context context, Date date,
            VehicleUnits vehicleUnits) {
        // Time comes first, then the date chosen by vehicle language, separated by one space.
        return mDateFormatter.getTimeFormat(vehicleUnits).format(date) + " "
                + mDateFormatter.getDateFormat(context, vehicleUnits).format(date);
    }

    public static String getFormattedDate(Date date, VehicleUnits vehicleUnits) {
        return mDateFormatter.getDateFormat(vehicleUnits).format(date);
    }

    public static String getFormattedShortYearDate(Date date, VehicleUnits vehicleUnits) {
        return mDateFormatter.getDateShortYearFormat(vehicleUnits).format(date);
    }

    /**
     * Returns formatted time string.
     * 
     * @param date
     *            the date
     * @return formatted date
     */
    public static String getFormattedTime(VehicleUnits vehicleUnits, Context context, Date date) {
        String formattedTime = TTS_TIME_DEFAULT_REPRESENTATION_STRING;
        if (date != null) {
            // The result is lowercased, so 12-hour output reads "2:05 pm". A null date returns
            // "--:--" without touching the formatter.
            formattedTime = mDateFormatter.getTimeFormat(vehicleUnits).format(date).toLowerCase();

        }
        return formattedTime;
    }

    /**
     * Method to help insert a mock DateTimeHelper for testing.
     * 
     * @param dateFormatter
     *            DateFormatter to use.
     */
    static void setDateFormatterForTest(DateFormatHelper dateFormatter) {
        // The assert runs only when assertions are enabled. Otherwise a null is stored, and later
        // formatting calls fail on it.
        assert dateFormatter != null;
        mDateFormatter = dateFormatter;
    }

    /**
     * Method to format the given date to short time update string. if date not in past then time
     * only
     * if in past then the date only
     * 
     * @param application
     *            the context to be used
     * @param date
     *            the date to be formated
     * @return short time update string
     */
    public static String createShortUpdateTimeFromDate(Context application, Date date) {
        String formatedDate = LocalizationManager.getFormattedTime(application, date);
        // Shows the date only when it is at least one day old, and the time otherwise. The null
        // check keeps null on the time path, although isDateInPast(null) is true.
        if (date != null && isDateInPast(date)) {
            formatedDate = LocalizationManager.getFormattedDate(application, date);
        }
        return formatedDate;
    }

    /**
     * Creates date time string of the given date.
     * 
     * @param application
     *            the context to be used
     * @param date
     *            the date
     * @return date as string
     */
    public static String createFullUpdateTimeFromDate(Context application, Date date) {
        return LocalizationManager.getFormattedDate(application, date) + " "
                + LocalizationManager.getFormattedTime(application, date);
    }

    /**
     * checks if the given date lies at least one day before now
     * 
     * @param date
     *            the date to be checked
     * @return true if the given date is not after the current time minus one day, or if it is null.
     * 
     */
    public static boolean isDateInPast(Date date) {
        // A null date counts as in the past. The cutoff is the same clock time one calendar day
        // ago. A date exactly at the cutoff is not after it and returns true, while one 23 hours
        // old returns false.
        boolean result = true;
        final Calendar actualDate = Calendar.getInstance();
        actualDate.add(Calendar.DAY_OF_MONTH, -1);
        final Calendar controlDate = Calendar.getInstance();

        if (date != null) {
            controlDate.setTime(date);
            if (controlDate.after(actualDate)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * prepare the string for the update refresh interval
     * 
     * @param context
     *            the application context
     * @param minutes
     *            the number of minutes, used to refresh data
     * @return — update interval string as 2min or 1 min
     */
    public static String buildUpdateIntervalText(Context context, int minutes) {
        // minutes both selects the plural form and fills the format argument. For example, 1 picks
        // the singular form and 2 the plural.
        return context.getResources().getQuantityString(
                R.plurals.SID_CE_UNIT_TIME_DURATION_MINUTE, minutes, minutes);
    }
}
