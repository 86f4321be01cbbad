/*
 * Converts a consumption value given in l/100 km into the unit chosen by setConsumptionUnit, which
 * starts as L_PER_100KM and ignores null.
 */
package com.sysalio.connected.analyser.util;

import com.sysalio.connected.internal.car.Unit;

/**
 * This class converts consumption from l/100 km to common in US/UK units.
 */
public class ConsumptionConverter {
    private static final double MPG_US_TO_L = 235.214583;
    private static final double MPG_UK_TO_L = 282.481053;
    private Unit.Consumption mConsumptionUnit = Unit.Consumption.L_PER_100KM;

    public void setConsumptionUnit(Unit.Consumption consumptionUnit) {
        if (consumptionUnit != null) {
            mConsumptionUnit = consumptionUnit;
        }
    }

    public double consumptionFromL100km(double data) {

        // Zero skips conversion to avoid dividing by zero. For example, 5 l/100 km gives
        // 235.214583 / 5 ≈ 47.04 MPG US, or 100 / 5 = 20 km/l.
        if (data != 0) {
            switch (mConsumptionUnit) {
                case MPG_US:
                    data = MPG_US_TO_L / data;
                    break;
                case MPG_UK:
                    data = MPG_UK_TO_L / data;
                    break;
                case KM_PER_L:
                    data = 100 / data;
                default:
                    break;
            }
        }
        return data;
    }

}
