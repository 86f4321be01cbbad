/*
 * Immutable compressor reading of power, torque and a mode, fixed at construction. Its fields are
 * private and have no accessors, so code outside the class sees them only through the key=value
 * text that toString builds.
 */
package com.sysalio.connected.car.data;

public class ClimateAirConditionerCompressor {

    private final int actualPower;
    private final int actualTorque;
    private final DualMode mode;

    public ClimateAirConditionerCompressor(int actualPower, int actualTorque, DualMode mode) {
        this.actualPower = actualPower;
        this.actualTorque = actualTorque;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "actualPower=" + actualPower + "\nactualTorque=" + actualTorque + "\nmode=" + mode + "\n";
    }

    /**
     * Three mode constants printed by name; a null mode field prints as null.
     */
    public enum DualMode {
        OFF, ON, INVALID
    }
}
