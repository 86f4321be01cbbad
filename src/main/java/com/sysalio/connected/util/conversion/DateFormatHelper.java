package com.sysalio.connected.util.conversion;

import android.content.Context;

import com.sysalio.connected.car.data.VehicleUnits;

import java.text.DateFormat;

/**
 * Formatting helper class for formatting date and time information into string.
 * 
 */
public interface DateFormatHelper {

    /**
     * Returns the date format applicable for the given units and locale. The
     * date format patterns are taken from the created java.text.DateFormat with
     * units and current locale.
     * 
     * @param units
     *            {@link VehicleUnits} applied.
     * @return date format pattern
     */
    DateFormat getDateFormat(VehicleUnits units);

    /**
     * Same as {@link #getDateFormat(VehicleUnits)} but with the passed
     * context.
     * 
     * @param context
     *            the context used.
     * @param units
     *            {@link VehicleUnits} applied.
     * @return date format pattern
     */
    DateFormat getDateFormat(Context context, VehicleUnits units);

    /**
     * Returns the date format applicable for the given units using a short year
     * format "yy" instead of "yyyy". The date format patterns are taken from
     * the created java.text.DateFormat with units and current locale.
     * 
     * @param units
     *            {@link VehicleUnits} applied.
     * @return date format pattern
     */
    DateFormat getDateShortYearFormat(VehicleUnits units);

    /**
     * @param units
     *            {@link VehicleUnits}.
     * 
     * @return Returns the time format applicable for the given units and
     *         locale.
     */
    DateFormat getTimeFormat(VehicleUnits units);

    /**
     * @param units
     *            {@link VehicleUnits}.
     * @return true, if the 24 hour setting should be used, false otherwise.
     */
    boolean is24HourFormat(VehicleUnits units);
}
