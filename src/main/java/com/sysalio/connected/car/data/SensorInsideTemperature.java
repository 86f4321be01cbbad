package com.sysalio.connected.car.data;

/**
 * SensorInsideTemperature object.
 * <p>
 * Temperature inside the vehicle.
 * </p>
 */
public class SensorInsideTemperature {
    public final double value;

    public SensorInsideTemperature(final double valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
