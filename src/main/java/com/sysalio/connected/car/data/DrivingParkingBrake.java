/*
 * Immutable wrapper for one nullable Boolean, printed as a single isPutOn=<value> line.
 */
package com.sysalio.connected.car.data;

public class DrivingParkingBrake {

    public final Boolean isPutOn;

    public DrivingParkingBrake(Boolean isPutOn) {
        this.isPutOn = isPutOn;
    }

    @Override
    public String toString() {
        return "isPutOn=" + isPutOn + "\n";
    }
}
