/*
 * Immutable wrapper for one double; the constructor argument ecoRangeWon is stored and printed as
 * range.
 */
package com.sysalio.connected.car.data;

public class DrivingECORangeWon {

    public final double range;

    public DrivingECORangeWon(double ecoRangeWon) {
        this.range = ecoRangeWon;
    }

    @Override
    public String toString() {
        return "range=" + range + "\n";
    }
}
