package com.sysalio.connected.car.data;

/**
 * EngineTorque object.
 * <p>
 * Raw engine torque (0..2047).
 * </p>
 */
public class EngineTorque {
    public final int value;

    public EngineTorque(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
