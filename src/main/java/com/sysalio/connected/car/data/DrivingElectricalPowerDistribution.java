/*
 * Immutable record of four integer power-distribution values, fixed at construction and printed by
 * toString as four key=value lines in declaration order.
 */
package com.sysalio.connected.car.data;

public class DrivingElectricalPowerDistribution {

    public final int rangeBoostAirConditioner;
    public final int rangeBoostSeatHeater;
    public final int power;
    public final int powerAirConditioner;

    /**
     * All four parameters are int, so a swapped argument compiles unnoticed. The order must stay:
     * air-conditioner boost, seat-heater boost, power, then air-conditioner power.
     */
    public DrivingElectricalPowerDistribution(int rangeBoostAirConditioner, int rangeBoostSeatHeater, int power,
            int powerAirConditioner) {
        this.rangeBoostAirConditioner = rangeBoostAirConditioner;
        this.rangeBoostSeatHeater = rangeBoostSeatHeater;
        this.power = power;
        this.powerAirConditioner = powerAirConditioner;
    }

    @Override
    public String toString() {
        return "rangeBoostAirConditioner=" + rangeBoostAirConditioner + "\nrangeBoostSeatHeater=" + rangeBoostSeatHeater
                + "\npower=" + power + "\npowerAirConditioner=" + powerAirConditioner + "\n";
    }
}
