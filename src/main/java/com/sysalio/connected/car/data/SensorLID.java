package com.sysalio.connected.car.data;

/**
 * SensorLID object.
 */
public class SensorLID {

    /**
     * May be null when no value was given. Unboxing a null value throws NullPointerException.
     */
    public final Boolean isBonnetOpen;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about vehicle LID.
     * </p>
     *
     * @param isBonnetOpenValue
     *            Flag indicating whether bonnet is opened or not
     */
    public SensorLID(final Boolean isBonnetOpenValue) {
        super();
        this.isBonnetOpen = isBonnetOpenValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints "isBonnetOpen=" followed by true, false or null and a newline.
        StringBuilder sb = new StringBuilder();
        sb.append("isBonnetOpen=");
        sb.append(isBonnetOpen);
        sb.append("\n");
        return sb.toString();
    }
}
