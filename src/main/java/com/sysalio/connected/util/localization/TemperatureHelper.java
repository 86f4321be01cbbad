package com.sysalio.connected.util.localization;

import android.content.Context;
import android.content.res.Resources;

import com.sysalio.connected.util.R;

import java.text.DecimalFormat;

/**
 *
 * This class will format a given temprature value (in celsius) into country and
 * language specific output string.
 */
class TemperatureHelper {

    /**
     * Set by getLocationBasedTemperature and read by getTemperatureAppendix, so the appendix needs
     * a prior format call.
     */
    private static Resources mResources;

    /**
     * Static and shared. LocalizationManager sets it before every format call.
     */
    private static boolean mIsInDegreesCelcius = true;

    /**
     * Whole numbers with grouping. Both conversion paths already round to an integer.
     */
    private static final DecimalFormat mDigitFomater = new DecimalFormat("#,##0");

    /**
     *
     * @param temperature the temperature in degrees celsius as {@code Double}
     * @param context a context for the unit resources
     * @return the formated temperature as {@code String}
     */
    static String getLocationBasedTemperature(double temperature, Context context) {
        // The context must not be null, because its resources are used for the unit appendix.
        assert (context != null);
        mResources = context.getResources();

        double temperatureValue = 0;
        StringBuilder temprature = new StringBuilder();

        // Fahrenheit rounds during conversion. Celsius rounds directly below.
        if (!isTemperatureInDegreesCelcius()) {
            temperatureValue = celsius2fahrenheit(temperature);
        }
        else
        {
            // Math.round rounds half up. So -0.5 becomes 0 and -3.6 becomes -4.
            temperatureValue = Math.round(temperature);
        }

        // Only positive values get an explicit plus. Negatives get their minus from the formatter,
        // and zero gets no sign.
        if (temperatureValue > 0) {
            temprature.append("+");
        }

        temprature.append(mDigitFomater.format(temperatureValue));
        temprature.append(getTemperatureAppendix());
        return temprature.toString();
    }


    /**
     * Converts the given {@code fahrenheit} into degrees celsius without any
     * decimal places.
     *
     * @param fahrenheit the degrees in fahrenheit as {@code Double} value
     * @return the degree in celsius as {@code Double} value
     */
    private static double fahrenheit2celsius(double fahrenheit) {
        return Math.round((fahrenheit - 32) * 5 / 9);
    }

    /**
     * Converts the given {@code celsius} into degrees fahrenheit without any
     * decimal places.
     *
     * @param celsius the degrees in celsius as {@code Double} value
     * @return the degree in fahrenheit as {@code Double} value
     */
    private static double celsius2fahrenheit(double celsius) {
        // The product is rounded before 32 is added. For example, 21.5 °C gives round(38.7) = 39,
        // then 39 + 32 = 71, which is shown as "+71".
        return Math.round(celsius * 9 / 5) + 32;
    }


    /**
     * Returns an appendix for the temperature value
     *
     * @return an appendix
     */
    private static String getTemperatureAppendix() {
        String result;

        if (mIsInDegreesCelcius) {
            result = mResources
                    .getString(R.string.SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV);
        } else {
            result = mResources
                    .getString(R.string.SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV);
        }
        return result;
    }

    static void setIsTemperatureInDegreesCelcius(boolean inDegreeCelcius) {
        mIsInDegreesCelcius = inDegreeCelcius;
    }

    static boolean isTemperatureInDegreesCelcius () {
        return mIsInDegreesCelcius;
    }
}
