package com.sysalio.connected.car.data;

/**
 * SensorTrunk object.
 */
public class SensorTrunk {

    /**
     * The value is true, false or null. Unboxing null throws NullPointerException.
     */
    public final Boolean isOpen;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about vehicle trunk.
     * </p>
     *
     * @param isOpenValue
     *            Flag indicating whether vehicle trunk is open or not
     */
    public SensorTrunk(final Boolean isOpenValue) {
        super();
        this.isOpen = isOpenValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints one line, e.g. "isOpen=true\n".
        StringBuilder sb = new StringBuilder();
        sb.append("isOpen=");
        sb.append(isOpen);
        sb.append("\n");
        return sb.toString();
    }
}
