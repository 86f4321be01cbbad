package com.sysalio.connected.util.localization;

import android.content.Context;

import com.sysalio.connected.util.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Contains util function for distance handling.
 */
public class DistanceHelper {

    /** Metric constant used to convert kilometers to miles. */
    private static final double KILOMETERS_TO_MILES = 0.621371192;

    /** Metric constant used to convert feet to miles. */
    private static final double FEET_PER_MILE = 5280.0;

    /** Metric constant used to convert meters to feet. */
    private static final double METERS_TO_FEET = 3.2808399;

    /** Metric constant used to convert meters to feet. */
    private static final double METERS_PER_FEET = 0.3048;

    /** Metric constant used to convert meters to kilometers. */
    private static final double METERS_PER_KILOMETERS = 1000.0;

    private static final DecimalFormat ZERO_DIGIT_DECIMAL_FORMAT = new DecimalFormat("###");

    /**
     * US symbols force a dot as the decimal separator whatever the default locale is. The
     * zero-digit format prints no separator, so its locale does not matter there.
     */
    private static final DecimalFormat ONE_DIGIT_DECIMAL_FORMAT = new DecimalFormat("##0.0",
            new DecimalFormatSymbols(Locale.US));

    /**
     * A process-wide flag read at call time, so setting it switches the unit for all later output.
     */
    private static boolean sIsDistanceUnitMiles = false;

    /**
     * Returns a formated distance as string.
     * The formatting depends on the metric type and the maxDigit parameter.
     * If the distance in the small unit (meters or feet) reaches ten to the power of maxDigit,
     * it is converted to the large unit (kilometers or miles); it is then printed with one
     * decimal if it rounds to less than ten to the power of maxDigit - 2, otherwise without
     * decimals. Smaller distances are printed in the small unit without decimals.
     * 
     * @param distanceInMetric
     *            distance as value with unit in meters
     * @param maxDigit
     *            the number of digits always printed on the screen
     * @param context
     *            the application context
     * @return formatted distance [+unit]
     */
    static String getLocationBasedDistance(double distanceInMetric, int maxDigit, Context context) {
        assert context != null;

        final DecimalFormat formater;
        String returnUnit = "";
        // In miles mode this value is in feet, so the threshold compares feet with 10^maxDigit
        // before switching to miles.
        double returnValue = getDistance(distanceInMetric);

        // check if the distance exceeds the maximal allowed digits
        if (returnValue >= Math.pow(10, maxDigit)) {
            // if yes, change the returnValue to the large distance and get
            // the large formating string, also set the distance appendix to km or mile
            returnValue = getLargeDistance(distanceInMetric);
            returnUnit = getLargeDistanceAppendix(context);
            if (Math.round(returnValue) < Math.pow(10, maxDigit - 1)) {
                if (Math.round(returnValue) >= Math.pow(10, maxDigit - 2)) {
                    formater = new DecimalFormat(",###");
                } else {
                    formater = new DecimalFormat(",##0.0");
                }
            } else {
                formater = new DecimalFormat(",###");
            }
        } else {
            formater = new DecimalFormat("##0");
            returnUnit = getDistanceAppendix(context);
        }
        return formater.format(returnValue) + " " + returnUnit;
    }

    /**
     * Returns the distance String for the large distance unit only.
     * The unit is returned to the callers as well as the distance.
     * 
     * @param distanceInMetric
     *            the distance (from current location), in meters.
     * @param context
     *            the application context.
     * @return — distance without decimals followed by the kilometers or miles unit.
     */
    static String getLocationBasedDistance(double distanceInMetric, Context context) {
        assert context != null;
        // Whole units with grouping. For example, 1234567 m prints as "1,235" km in a locale that
        // groups with commas.
        final DecimalFormat formater = new DecimalFormat(",##0");
        final double returnValue = getLargeDistance(distanceInMetric);
        String returnUnit = getLargeDistanceAppendix(context);
        return formater.format(returnValue) + " " + returnUnit;
    }

    /**
     * Returns a formatted distance string according to the distance unit setting.
     * 
     * @param distanceInMetric
     *            the distance.
     * @param context
     *            the application context.
     * @return — distance as string in short version.
     */
    static String getShortLocationBasedDistance(double distanceInMetric, Context context) {
        String shortDistance;
        if (isMiles()) {
            double distanceInFeets = feetFromMeters(distanceInMetric);
            // 52800 ft is 10 miles. From 10 miles up, whole miles are printed, and from 1000 ft
            // up, miles with one decimal. Below that, whole feet are printed. The rounded value is
            // compared, so 999.6 ft already counts as 1000.
            if (Math.round(distanceInFeets) >= 52800) {
                shortDistance = ZERO_DIGIT_DECIMAL_FORMAT.format(milesFromFeet(distanceInFeets))
                        + context.getString(R.string.SID_CE_UNIT_DISTANCE_MILE);
            } else if (Math.round(distanceInFeets) >= 1000) {
                shortDistance = ONE_DIGIT_DECIMAL_FORMAT.format(milesFromFeet(distanceInFeets))
                        + context.getString(R.string.SID_CE_UNIT_DISTANCE_MILE);
            } else {
                shortDistance = ZERO_DIGIT_DECIMAL_FORMAT.format(distanceInFeets)
                        + context.getString(R.string.SID_CE_UNIT_DISTANCE_FEET);
            }
        } else {
            // 10000 m is 10 km. From there up, whole kilometers are printed, and between 1 and 10
            // km one decimal, so 2345 m gives "2.3". Below that, whole meters are printed. No
            // space goes before the unit here, unlike getLocationBasedDistance.
            if (Math.round(distanceInMetric) >= 10000) {
                shortDistance = ZERO_DIGIT_DECIMAL_FORMAT
                        .format(kilometersFromMeters(distanceInMetric))
                        + context.getString(R.string.SID_CE_UNIT_DISTANCE_KILOMETER);
            } else if (Math.round(distanceInMetric) >= 1000) {
                shortDistance = ONE_DIGIT_DECIMAL_FORMAT
                        .format(kilometersFromMeters(distanceInMetric))
                        + context.getString(R.string.SID_CE_UNIT_DISTANCE_KILOMETER);
            } else {
                shortDistance = ZERO_DIGIT_DECIMAL_FORMAT.format(distanceInMetric)
                        + context.getString(R.string.SID_CE_UNIT_DISTANCE_METER);
            }
        }

        return shortDistance;
    }

    /**
     * Returns true if miles is the desired distance unit.
     * 
     * @return the isMiles
     */
    private static boolean isMiles() {
        return sIsDistanceUnitMiles;
    }

    static void setIsDistanceUnitMiles(boolean isDistanceInMiles) {
        sIsDistanceUnitMiles = isDistanceInMiles;
    }

    /**
     * @param distanceInFeet
     *            the distance as number of feet.
     * @return distance as number of miles.
     */
    private static double milesFromFeet(double distanceInFeet) {
        return distanceInFeet / FEET_PER_MILE;
    }

    /**
     * @param distanceInMeters
     *            the distance as number of meters.
     * @return distance as number of kilometers.
     */
    private static double kilometersFromMeters(double distanceInMeters) {
        return distanceInMeters / METERS_PER_KILOMETERS;
    }

    /**
     * @param distanceInMeters
     *            the distance as number of meters.
     * @return distance as number of feet
     */
    private static double feetFromMeters(double distanceInMeters) {
        return distanceInMeters / METERS_PER_FEET;
    }

    /**
     * Returns the distance value.
     * 
     * @param distance
     *            — the distance value (always provided in meters)
     * @return distance value
     */
    private static double getDistance(double distance) {
        double distanceValue = distance;
        if (isMiles()) {
            // This multiplies by 3.2808399, while feetFromMeters divides by 0.3048. Both give the
            // same feet up to rounding, since 1 / 0.3048 ≈ 3.2808399.
            distanceValue = (distance * METERS_TO_FEET);
        }
        return distanceValue;
    }

    /**
     * calculates the large distance value depends on value of isMiles().
     * 
     * @param distance
     *            — the distance value (always provided in meters).
     * @return large distance value
     */
    private static double getLargeDistance(double distance) {
        double distanceValue = distance / METERS_PER_KILOMETERS;
        if (isMiles()) {
            // For example, 16093 m is 16.093 km, which gives about 10.0 miles.
            distanceValue *= KILOMETERS_TO_MILES;
        }
        return distanceValue;
    }

    /**
     * Returns the appendix of the distance depends on value of isMiles()
     * 
     * @param context
     *            — application context
     * @return appendix of the distance value
     */
    private static String getDistanceAppendix(Context context) {
        String localisedDistanceAppendix;
        if (isMiles()) {
            localisedDistanceAppendix = context.getString(R.string.SID_CE_UNIT_DISTANCE_FEET);
        } else {
            localisedDistanceAppendix = context.getString(R.string.SID_CE_UNIT_DISTANCE_METER);
        }

        return localisedDistanceAppendix;
    }

    /**
     * Returns the appendix of the large (more than km / miles) distance depends on value of
     * isMiles()
     * 
     * @param context
     *            — application context
     * @return appendix of the large (more than km / miles) distance value
     */
    private static String getLargeDistanceAppendix(Context context) {
        String localisedDistanceAppendix;
        if (isMiles()) {
            localisedDistanceAppendix = context.getString(R.string.SID_CE_UNIT_DISTANCE_MILE);
        } else {
            localisedDistanceAppendix = context.getString(R.string.SID_CE_UNIT_DISTANCE_KILOMETER);
        }
        return localisedDistanceAppendix;
    }

    /**
     * Get the geographic location in degrees from the WGS84 coordinate.
     * 
     * @param location
     *            the WGS84 coordinate. It would give minus value if the location in west/south.
     *            Otherwise the location would be in east/north.
     * @return geographic location in degrees.
     */
    public static double getGeoLocationFromWGS84(int location) {
        // A full circle spans 2^32 units, so degrees = location / 2^32 * 360. For example,
        // 1073741824 (2^30) gives 90.0 and -1073741824 gives -90.0. The int range covers -180 up
        // to just below 180.
        final long WGS84 = 4294967296l;
        return ((double)location / WGS84) * 360.0;
    }

    /**
     * Get the WGS84 coordinate from geographic location.
     * 
     * @param location
     *            the geographic location in degrees.
     * @return the WGS84 coordinate.
     */
    public static int getWGS84LocationFromGeo(double location) {
        final long WGS84 = 4294967296l;
        // This is the inverse of getGeoLocationFromWGS84. The cast truncates toward zero, and
        // 180.0 gives 2^31, which the narrowing cast clamps to Integer.MAX_VALUE.
        return (int)((location / 360.0) * WGS84);
    }

}
