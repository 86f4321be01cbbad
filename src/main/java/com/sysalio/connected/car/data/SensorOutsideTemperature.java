package com.sysalio.connected.car.data;

/**
 * SensorOutsideTemperature object.
 * <p>
 * Temperature outside the vehicle.
 * </p>
 */
public class SensorOutsideTemperature {
    public final double value;

    public SensorOutsideTemperature(final double valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
