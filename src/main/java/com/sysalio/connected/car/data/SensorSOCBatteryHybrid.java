package com.sysalio.connected.car.data;

/**
 * SensorSOCBatteryHybrid object.
 * <p>
 * Sensor providing data socBattery.
 * </p>
 */
public class SensorSOCBatteryHybrid {

    /**
     * Stored as a raw int. Nothing limits it to a percentage range.
     */
    public final int socBattery;

    /**
     * Constructor.
     * <p>
     * Sensor providing data socBattery.
     * </p>
     *
     * @param socBatteryValue
     *            StateOfCharge of battery to set
     */
    public SensorSOCBatteryHybrid(final int socBatteryValue) {
        super();
        this.socBattery = socBatteryValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints a single line, e.g. "socBattery=80\n".
        StringBuilder sb = new StringBuilder();
        sb.append("socBattery=");
        sb.append(socBattery);
        sb.append("\n");
        return sb.toString();
    }

}
