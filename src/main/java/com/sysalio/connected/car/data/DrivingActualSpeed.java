package com.sysalio.connected.car.data;

/**
 * DrivingActualSpeed object.
 * <p>
 * Actual speed of the vehicle.
 * </p>
 */
public class DrivingActualSpeed {
    public final int value;

    public DrivingActualSpeed(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
