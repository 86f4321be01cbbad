/*
 * Immutable wrapper for one nullable Boolean, printed as a single isOn=<value> line.
 */
package com.sysalio.connected.car.data;

public class ControlStartStopLED {

    public final Boolean isOn;

    public ControlStartStopLED(Boolean isOn) {
        this.isOn = isOn;
    }

    @Override
    public String toString() {
        return "isOn=" + isOn + "\n";
    }
}
