package com.sysalio.connected.car.data;

/**
 * EntertainmentRadioFrequency object.
 * <p>
 * Frequency of the tuned radio station.
 * </p>
 */
public class EntertainmentRadioFrequency {
    public final int value;

    public EntertainmentRadioFrequency(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
