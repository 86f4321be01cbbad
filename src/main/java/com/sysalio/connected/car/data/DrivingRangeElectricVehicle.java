/*
 * Immutable wrapper for a single int range value, printed by toString as range=<n>.
 */
package com.sysalio.connected.car.data;

public class DrivingRangeElectricVehicle {

    public final int range;

    public DrivingRangeElectricVehicle(int range) {
        this.range = range;
    }

    @Override
    public String toString() {
        return "range=" + range + "\n";
    }
}
