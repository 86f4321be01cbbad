package com.sysalio.connected.car.data;

/**
 * SensorBatteryTemperature object.
 * <p>
 * Sensor providing data about battery temperature.
 * </p>
 */
public class SensorBatteryTemperature {

    /**
     * Stored as a plain int with no unit conversion or bounds check. Negative values pass through
     * unchanged.
     */
    public final int batteryTemperature;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about battery temperature.
     * </p>
     *
     * @param batteryTemperatureValue
     *            Battery temperature to set
     */
    public SensorBatteryTemperature(final int batteryTemperatureValue) {
        super();
        this.batteryTemperature = batteryTemperatureValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints a single line, e.g. "batteryTemperature=25\n".
        StringBuilder sb = new StringBuilder();
        sb.append("batteryTemperature=");
        sb.append(batteryTemperature);
        sb.append("\n");
        return sb.toString();
    }
}
