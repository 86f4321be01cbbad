/*
 * Immutable wrapper for one nullable Boolean flag, printed as a single isEngaged=<value> line.
 */
package com.sysalio.connected.car.data;

public class DrivingClutchPedal {

    public final Boolean isEngaged;

    public DrivingClutchPedal(Boolean isEngaged) {
        this.isEngaged = isEngaged;
    }

    @Override
    public String toString() {
        return "isEngaged=" + isEngaged + "\n";
    }
}
