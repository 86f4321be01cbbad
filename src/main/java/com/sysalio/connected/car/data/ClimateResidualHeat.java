/*
 * Immutable wrapper for one Boolean flag that may be true, false or null; toString yields a line
 * such as isEnabled=null.
 */
package com.sysalio.connected.car.data;

public class ClimateResidualHeat {

    public final Boolean isEnabled;

    public ClimateResidualHeat(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + isEnabled + "\n";
    }
}
