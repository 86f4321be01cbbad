/*
 * Immutable pair of double acceleration values, lateral and longitudinal, fixed at construction
 * and printed by toString as two key=value lines.
 */
package com.sysalio.connected.car.data;

public class DrivingAcceleration {

    public final double lateral;
    public final double longitudinal;

    public DrivingAcceleration(double lateral, double longitudinal) {
        this.lateral = lateral;
        this.longitudinal = longitudinal;
    }

    @Override
    public String toString() {
        return "lateral=" + lateral + "\nlongitudinal=" + longitudinal + "\n";
    }
}
