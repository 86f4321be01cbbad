/*
 * Immutable wrapper for one nullable Boolean flag, printed as a single isEnabled=<value> line.
 */
package com.sysalio.connected.car.data;

public class ControlDippedHeadlights {

    public final Boolean isEnabled;

    public ControlDippedHeadlights(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + isEnabled + "\n";
    }
}
