/*
 * Immutable wrapper for one nullable Boolean, printed by toString as isEnabled=<value>.
 */
package com.sysalio.connected.car.data;

public class DrivingDsc {

    public final Boolean isEnabled;

    public DrivingDsc(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + isEnabled + "\n";
    }
}
