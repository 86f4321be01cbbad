/*
 * Immutable wrapper for a single int range value, printed as range=<n>; being primitive, it is
 * never null.
 */
package com.sysalio.connected.car.data;

public class DrivingDisplayedElectricVehicleRange {

    public final int range;

    public DrivingDisplayedElectricVehicleRange(int range) {
        this.range = range;
    }

    @Override
    public String toString() {
        return "range=" + range + "\n";
    }
}
