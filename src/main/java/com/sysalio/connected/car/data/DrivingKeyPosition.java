/*
 * Immutable record of three independent nullable Boolean key-position flags, printed as three
 * key=value lines. The constructor does not check how many are true, so combinations such as all
 * true or all null are stored as given.
 */
package com.sysalio.connected.car.data;

public class DrivingKeyPosition {

    public final Boolean isRunning;
    public final Boolean isStarting;
    public final Boolean isAccessory;

    public DrivingKeyPosition(Boolean isRunning, Boolean isStarting, Boolean isAccessory) {
        this.isRunning = isRunning;
        this.isStarting = isStarting;
        this.isAccessory = isAccessory;
    }

    @Override
    public String toString() {
        return "isRunning=" + isRunning + "\nisStarting=" + isStarting + "\nisAccessory=" + isAccessory + "\n";
    }
}
