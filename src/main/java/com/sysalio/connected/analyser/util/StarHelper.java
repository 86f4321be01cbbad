package com.sysalio.connected.analyser.util;

/**
 * Helper class for stars. Calculates and rounds different kinds of stars.
 * 
 */
public class StarHelper {

    /**
     **************************************************************************************
     *
     * Calculates road stars.
     *
     * @param ratioL the ratio L stars
     * @param ratioB the ratio B stars
     * @param ratioG the ratio G stars, only used with a manual gearbox
     * @param hasManualGearbox flag whether the car has a manual gearbox
     * 
     * @return the rounded road stars
     **************************************************************************************
     */
    public static double calculateRoadStars(double ratioL, double ratioB, double ratioG, boolean hasManualGearbox) {
        double ratio;
        if (hasManualGearbox) {
            // ratioG counts only with a manual gearbox. Example: a mean of 3.45 maps to 3 + 0.45 /
            // 0.9 = 3.5 on the character table, which rounds down to 3.0 stars.
            ratio = ConversionHelper.getTableRatioCharacter2((ratioB + ratioG + ratioL) / 3);
        } else {
            ratio = ConversionHelper.getTableRatioCharacter2((ratioB + ratioL) / 2);
        }
        return ConversionHelper.roundCharacterRatio(ratio);
    }
}
