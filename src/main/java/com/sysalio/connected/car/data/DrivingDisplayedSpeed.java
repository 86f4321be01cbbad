package com.sysalio.connected.car.data;

/**
 * DrivingDisplayedSpeed object.
 * <p>
 * Speed shown on the speedometer.
 * </p>
 */
public class DrivingDisplayedSpeed {
    public final int value;

    public DrivingDisplayedSpeed(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
