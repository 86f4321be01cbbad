/*
 * Immutable wrapper for one int vehicle system time; the field is private and has no getter, so
 * toString is the only way the value leaves the object.
 */
package com.sysalio.connected.car.data;

/**
 * VehicleSystemTime object.
 */
public class VehicleSystemTime {

    private final int systemTime;

    /**
     * Constructor
     *
     * @param systemTimeValue
     *            System time of the vehicle
     */
    public VehicleSystemTime(final int systemTimeValue) {
        super();
        this.systemTime = systemTimeValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Yields a single line, for example "systemTime=42\n".
        StringBuilder sb = new StringBuilder();
        sb.append("systemTime=");
        sb.append(systemTime);
        sb.append("\n");
        return sb.toString();
    }

}
