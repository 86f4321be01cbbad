package com.sysalio.connected.car.data;

/**
 * SensorBattery object.
 * <p>
 * Charge of the vehicle battery.
 * </p>
 */
public class SensorBattery {
    public final int value;

    public SensorBattery(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
