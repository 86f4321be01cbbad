package com.sysalio.connected.car.data;

/**
 * SensorFuel object.
 * <p>
 * Sensor providing data about fuel status.
 * </p>
 */
public class SensorFuel {
    /**
     * level and remainingRange are stored as given. Nothing checks that they are non-negative or
     * consistent with each other.
     */
    public final int level;
    public final int remainingRange;
    /**
     * May be null. Unboxing a null value throws NullPointerException.
     */
    public final Boolean isOnReserve;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about fuel status.
     * </p>
     * @param levelValue Fuel level.
     * @param remainingRangeValue Remaining range.
     * @param isOnReserveValue Flag indicating whether car is running on reserve or not.
     */
    public SensorFuel(final int levelValue, final int remainingRangeValue,
            final Boolean isOnReserveValue) {
        super();
        this.level = levelValue;
        this.remainingRange = remainingRangeValue;
        this.isOnReserve = isOnReserveValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Example: 40, 350 and false give "level=40\nremainingRange=350\nisOnReserve=false\n".
        StringBuilder sb = new StringBuilder();
        sb.append("level=");
        sb.append(level);
        sb.append("\n");
        sb.append("remainingRange=");
        sb.append(remainingRange);
        sb.append("\n");
        sb.append("isOnReserve=");
        sb.append(isOnReserve);
        sb.append("\n");
        return sb.toString();
    }
}
