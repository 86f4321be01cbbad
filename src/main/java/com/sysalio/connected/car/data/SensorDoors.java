package com.sysalio.connected.car.data;

/**
 * SensorDoors object.
 * <p>
 * Sensor providing data about vehicle doors.
 * </p>
 */
public class SensorDoors {

    /**
     * Each door flag is a Boolean wrapper and may be null when no state was given. Test with
     * Boolean.TRUE.equals(...) rather than unboxing, which throws on null.
     */
    public final Boolean isDriversDoorOpen;
    public final Boolean isPassengerDoorOpen;
    public final Boolean isDriversDoorRearOpen;
    public final Boolean isPassengerDoorRearOpen;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about vehicle doors.
     * </p>
     *
     * @param isDriversDoorOpenValue
     *            Flag indicating whether drivers door is opened or not
     * @param isPassengerDoorOpenValue
     *            Flag indicating whether front passenger door is opened or not
     * @param isDriversDoorRearOpenValue
     *            Flag indicating whether rear driver door is opened or not
     * @param isPassengerDoorRearOpenValue
     *            Flag indicating whether rear passenger door is opened or not
     */
    public SensorDoors(final Boolean isDriversDoorOpenValue, final Boolean isPassengerDoorOpenValue,
            final Boolean isDriversDoorRearOpenValue, final Boolean isPassengerDoorRearOpenValue) {
        super();
        // These are four Boolean parameters in a row, so a swapped front/rear or driver/passenger
        // argument compiles silently. Keep this order at call sites.
        this.isDriversDoorOpen = isDriversDoorOpenValue;
        this.isPassengerDoorOpen = isPassengerDoorOpenValue;
        this.isDriversDoorRearOpen = isDriversDoorRearOpenValue;
        this.isPassengerDoorRearOpen = isPassengerDoorRearOpenValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // A null flag prints as "null", so the text shows all three states of each door.
        StringBuilder sb = new StringBuilder();
        sb.append("isDriversDoorOpen=");
        sb.append(isDriversDoorOpen);
        sb.append("\n");
        sb.append("isPassengerDoorOpen=");
        sb.append(isPassengerDoorOpen);
        sb.append("\n");
        sb.append("isDriversDoorRearOpen=");
        sb.append(isDriversDoorRearOpen);
        sb.append("\n");
        sb.append("isPassengerDoorRearOpen=");
        sb.append(isPassengerDoorRearOpen);
        sb.append("\n");
        return sb.toString();
    }
}
