package com.sysalio.connected.car.data;

/**
 * EngineRpmSpeed object.
 * <p>
 * Engine speed in revolutions per minute.
 * </p>
 */
public class EngineRpmSpeed {
    public final int value;

    public EngineRpmSpeed(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
