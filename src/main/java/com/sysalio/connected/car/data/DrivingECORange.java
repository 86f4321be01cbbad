/*
 * Immutable wrapper for a single int value, printed by toString as ecoRange=<n>.
 */
package com.sysalio.connected.car.data;

public class DrivingECORange {

    public final int ecoRange;

    public DrivingECORange(int ecoRange) {
        this.ecoRange = ecoRange;
    }

    @Override
    public String toString() {
        return "ecoRange=" + ecoRange + "\n";
    }
}
