package com.sysalio.connected.car.data;

/**
 * DrivingOdometer object.
 * <p>
 * Mileage of the vehicle.
 * </p>
 */
public class DrivingOdometer {
    public final int value;

    public DrivingOdometer(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
