package com.sysalio.connected.analyser.util;

import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisConstants;

/** Helper class for conversions used by the driving analysis. **/
public class ConversionHelper {

    /**
     * Every key array must ascend and match its value array in length, because interpolate scans
     * the keys in order and indexes both arrays at the same position.
     */
    static final double[] V_FACTOR_TABLE_B_SPEED    = new double[] { 75, 100, 125, 150, 175, 200, 225, 250 };
    static final double[] V_FACTOR_TABLE_B_V_FACTOR = new double[] { 1.13, 1.38, 1.75, 2.22, 2.85, 3.87, 5.33, 6.57 };

    static final double[] V_FACTOR_TABLE_D_SPEED    = new double[] { 75, 100, 125, 150, 175, 200, 225, 250 };
    static final double[] V_FACTOR_TABLE_D_V_FACTOR = new double[] { 1.11, 1.34, 1.7, 2.0, 2.32, 2.91, 3.77, 4.75 };
    static final double[] TABLE_RATIO_G_PERCENT     = new double[] { 0, 0.919, 0.927, 0.934, 0.942, 0.949, 0.957,
            0.965, 0.972, 0.98, 0.987, 0.997, 1 };
    static final double[] TABLE_RATIO_G_RATIO       = new double[] { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4, 4.5, 5, 5 };

    static final double[] TABLE_RATIO_B_PERCENT     = new double[] { 0, 0.919, 0.927, 0.934, 0.942, 0.949, 0.957,
            0.965, 0.972, 0.98, 0.987, 0.997, 1 };
    static final double[] TABLE_RATIO_B_RATIO       = new double[] { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4, 4.5, 5, 5 };

    static final double[] TABLE_RATIO_L_PERCENT     = new double[] { 0, 0.929, 0.936, 0.943, 0.95, 0.957, 0.964,
            0.97, 0.977, 0.984, 0.991, 0.999, 1 };
    static final double[] TABLE_RATIO_L_RATIO       = new double[] { 0, 0, 0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4, 4.5, 5, 5 };
    /**
     * The key 5 appears twice. interpolate stops at the first key not below the input, so no
     * interval ever spans the two equal keys and no division by zero occurs.
     */
    static final double[] TABLE_RATIO_CHARACTER_2_PERCENT = new double[] { 0, 1, 1.8, 3, 3.9, 5, 5 };
    static final double[] TABLE_RATIO_CHARACTER_2_RATIO = new double[] { 0, 1, 2, 3, 4, 5, 5 };

    /**
     * Speeds below 0 get 2.5 and speeds above 250 get .78, because interpolate clamps to the end
     * values.
     */
    static final double[] MAX_ACCELERATION_X        = new double[] { 0, 5, 10, 30, 50, 80, 100, 120, 150, 250 };
    static final double[] MAX_ACCELERATION_Y        = new double[] { 2.5, 2.5, 2.5, 2.5, 2.0, 1.8, 1.5, 1.5, 1.3, .78 };

    static final double[] KL_VERZ_V                 = new double[] { 0.0, 50, 100, 150, 200, 250 };

    static final double[] KL_VERZ_AVORAUS           = new double[] { -0.7, -0.8, -1.4, -2.0, -2.4, -2.4 };

    static final double[] BONUS_FUEL_G_DATA_X       = new double[] { -20.0, 0, 15, 30, 60, 80, 140, 250 };
    static final double[] BONUS_FUEL_G_DATA_Y       = new double[] { -0.225, -0.225, -0.225, -0.15, -0.12, -0.09, -0.09, -0.09 };

    static final double[] BONUS_FUEL_WINDOW_SUNROOF_X = new double[] { 80, 100, 120, 140, 160, 170, 250 };
    static final double[] BONUS_FUEL_WINDOW_OPEN_Y  = new double[] { -0.0018, -0.0027, -0.0031, -0.0036, -0.0050, -0.0056, -0.0065 };
    static final double[] BONUSFUEL_SUNROOF_OPEN_Y  = new double[] { -0.0028, -0.0040, -0.0046, -0.0054, -0.0074, -0.0084, -0.0097 };

    static final double[] BONUS_FUEL_V_KEYS         = new double[] { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 240, 250
    };
    static final double[] BONUS_FUEL_V_VALUES       = new double[] { 0, 0.0119, 0.0195, 0.0226, 0.0179, 0.0118, 0.0102,
            0.0077, 0.0133, 0.0219, 0.0242, 0.0582, 0 };

    private ConversionHelper() {
    }

    /** Calculates the bonus fuel that the user can visually see. **/
    public static double getDispBonusFuel(final double bonusfuel) {
        // Example: a bonus fuel of 0.22 is shown as 2.0.
        return bonusfuel / DrivingAnalysisConstants.General.DISP_BF_FACTOR;
    }

    /** Calculates the vFactor that corresponds to the speed from table B. **/
    public static double getVFactorB(final int speed) {
        // Example: 110 lies between keys 100 and 125, so the factor is 10/25 = 0.4 and the result
        // is 1.38 + 0.4 * (1.75 - 1.38) = 1.528.
        return interpolate(speed, V_FACTOR_TABLE_B_SPEED, V_FACTOR_TABLE_B_V_FACTOR);
    }

    /** Calculates the vFactor that corresponds to the speed from table D. **/
    public static double getVFactorD(final int speed) {
        return interpolate(speed, V_FACTOR_TABLE_D_SPEED, V_FACTOR_TABLE_D_V_FACTOR);
    }

    /** Calculates the ratioG from percent from table G. **/
    public static double getTableRatioG(final double percent) {
        return interpolate(percent, TABLE_RATIO_G_PERCENT, TABLE_RATIO_G_RATIO);
    }

    /** Calculates the ratioB from percent from table B. **/
    public static double getTableRatioB(final double percent) {
        return interpolate(percent, TABLE_RATIO_B_PERCENT, TABLE_RATIO_B_RATIO);
    }

    /** Calculates the ratioL from percent from table L. **/
    public static double getTableRatioL(final double percent) {
        return interpolate(percent, TABLE_RATIO_L_PERCENT, TABLE_RATIO_L_RATIO);
    }

    public static double getTableRatioCharacter2(final double percent) {
        return interpolate(percent, TABLE_RATIO_CHARACTER_2_PERCENT, TABLE_RATIO_CHARACTER_2_RATIO);
    }

    /** Calculates the maximum acceleration form table MAX_ACC. **/
    public static double getMaxAccelerationEco(final int speed) {
        return interpolate(speed, MAX_ACCELERATION_X, MAX_ACCELERATION_Y);
    }

    public static double getAVoraus(final double speed) {
        return interpolate(speed, KL_VERZ_V, KL_VERZ_AVORAUS);
    }

    public static double getBonusFuelG(final int acceleration) {
        return interpolate(acceleration, BONUS_FUEL_G_DATA_X, BONUS_FUEL_G_DATA_Y);
    }

    public static double getBonusFuelWindow(final int speed) {
        return interpolate(speed, BONUS_FUEL_WINDOW_SUNROOF_X, BONUS_FUEL_WINDOW_OPEN_Y);
    }

    public static double getBonusFuelSunroof(final int speed) {
        return interpolate(speed, BONUS_FUEL_WINDOW_SUNROOF_X, BONUSFUEL_SUNROOF_OPEN_Y);
    }

    public static double getBonusFuelV(final int speed) {
        return interpolate(speed, BONUS_FUEL_V_KEYS, BONUS_FUEL_V_VALUES);
    }

    /**
     * Interpolates a passed number between two passed keys using the passed values.
     * 
     * @param number
     *            The number that should be interpolated
     * @param keys
     *            An increasing array of keys.
     * @param values
     *            The array of values. Must have the same number of elements as the keys array.
     * @return An interpolated value.
     */
    private static double interpolate(final double number, final double[] keys, final double[] values) {
        // This is only checked when assertions are enabled. Otherwise a values array shorter than
        // keys can fail with an ArrayIndexOutOfBoundsException further down.
        assert keys.length == values.length;

        int index = 0;
        // The loop stops at the first key that is not below number, so an input equal to a key
        // returns that key's value exactly.
        while ((index != keys.length) && (number > keys[index])) {
            index++;
        }

        // Also reached when number equals the first key or is NaN, since NaN never compares
        // greater.
        if (index == 0) { // Smaller than the first keys
            return values[0];
        }
        // Inputs above the last key clamp to the last value. Nothing is extrapolated.
        if (values.length == index) { // Bigger than the last key
            return values[index - 1];
        }

        final double upperKey = keys[index];
        final double lowerKey = keys[index - 1];
        // fraction lies in (0, 1]. upperKey > lowerKey holds as long as the keys ascend within
        // every interval that can be reached.
        final double fraction = (number - lowerKey) / (upperKey - lowerKey);
        final double upperValue = values[index];
        final double lowerValue = values[index - 1];
        return lowerValue + fraction * (upperValue - lowerValue);
    }

    /**
     **************************************************************************************
     *
     * Rounds a drivingIndex down to the next half step value, capped at 5.
     *
     * @param index
     *            the index to round
     * @return the rounded index
     **************************************************************************************
     */
    public static double roundCategoryRatio(double index) {
        // Example: 3.7 gives 3.5, 3.2 gives 3.0, 4.99 gives 4.5 and 5.9 gives 5.0. There is no
        // lower bound, so -0.3 gives -0.5.
        double floor = Math.floor(index);
        if (floor >= 5.0) {
            floor = 5.0;
        } else if (!(index < (floor + 0.5))) {
            floor += 0.5;
        }
        return floor;
    }

    /**
     **************************************************************************************
     *
     * Rounds a drivingIndex down to the next integer step, capped at 5.
     *
     * @param index
     *            the index to round
     * @return the rounded index
     **************************************************************************************
     */
    public static double roundCharacterRatio(double index) {
        // Example: 3.9 gives 3.0 and 7.2 gives 5.0. Negative inputs are floored with no lower
        // bound.
        double floor = Math.floor(index);
        if (floor >= 5.0) {
            floor = 5.0;
        }
        return floor;
    }
}
