package com.sysalio.connected.base.util;

import android.content.Context;

import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * Converts Aunit output into string and formats for target locale
 * 
 */
public class FormatHelper {

    /**
     * Retrieves quantity of fuel
     *
     * @param context the calling context, includes locale information
     * @param fuelLevel string amount of fuel in tank
     */
    public static String getFormattedFuel(Context context, String fuelLevel) {
        // Only whole numbers are formatted. "42" is converted, while "42.5", "--" or null come
        // back unchanged.
        String value = fuelLevel; // assume string input is valid
        try {
            value = getFormattedFuel(context, Integer.parseInt(fuelLevel));
        }
        catch (NumberFormatException nfe) {
            // return string value as is
        }
        return value;
    }

    /**
     * Retrieves quantity of fuel
     *
     * @param context the calling context, includes locale information
     * @param fuelLevel numeric amount of fuel in tank
     */
    public static String getFormattedFuel(Context context, int fuelLevel) {
        return String.valueOf(LocalizationManager.getLocationBasedTankRange(context, fuelLevel));
    }

    /**
     * Retrieves distance covered
     *
     * @param context the calling context, includes locale information
     * @param distance string distance in km
     * @return formatted string for distance, or the input itself if it is not numeric
     */
    public static String getFormattedDistance(final Context context, final String distance) {
        // Non-numeric text such as "--" is returned unchanged.
        String value = distance;  // assume input is already valid
        try {
            if (distance != null) {
                value = getFormattedDistance(context, Double.parseDouble(distance));
            }
        } catch (NumberFormatException nfe) {
            // return original input
        }
        return value;
    }

    /**
     * Retrieves distance covered
     *
     * @param context the calling context, includes locale information
     * @param distance the distance in km, call must ensure valid numeric
     * @return formatted string for distance without decimal places and abbreviation
     */
    public static String getFormattedDistance(Context context, double distance) {

        // Aunit delivers KM, no decimals
        return String.valueOf(LocalizationManager.getLocationBasedDistance(1000d * distance,
                3, context));
    }


}
