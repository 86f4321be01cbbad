package com.sysalio.connected.car.data;

/**
 * SensorSeatBelt object.
 */
public class SensorSeatBelt {

    /**
     * Each flag may be null as well as true or false. Unboxing a null one throws
     * NullPointerException.
     */
    public final Boolean isFastenedDriver;
    public final Boolean isFastenedPassenger;
    public final Boolean isFastenedDriverRear;
    public final Boolean isFastenedPassengerRear;
    public final Boolean isFastenedCenterRear;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about vehicle seat belts.
     * </p>
     *
     * @param isFastenedDriverValue
     *            Flag indicating whether driver seat belt is fastened or not
     * @param isFastenedPassengerValue
     *            Flag indicating whether passenger seat belt is fastened or not
     * @param isFastenedDriverRearValue
     *            Flag indicating whether rear driver seat belt is fastened or not
     * @param isFastenedPassengerRearValue
     *            Flag indicating whether rear passenger seat belt is fastened or not
     * @param isFastenedCenterRearValue
     *            Flag indicating whether rear center seat belt is fastened or not
     */
    public SensorSeatBelt(final Boolean isFastenedDriverValue, final Boolean isFastenedPassengerValue,
            final Boolean isFastenedDriverRearValue, final Boolean isFastenedPassengerRearValue,
            final Boolean isFastenedCenterRearValue) {
        super();
        // There are five Boolean parameters of one type, so a swapped argument compiles silently.
        // Keep the driver, passenger, driver rear, passenger rear, center rear order.
        this.isFastenedDriver = isFastenedDriverValue;
        this.isFastenedPassenger = isFastenedPassengerValue;
        this.isFastenedDriverRear = isFastenedDriverRearValue;
        this.isFastenedPassengerRear = isFastenedPassengerRearValue;
        this.isFastenedCenterRear = isFastenedCenterRearValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Lines follow field order. A null flag prints as "null", e.g.
        // "isFastenedCenterRear=null\n".
        StringBuilder sb = new StringBuilder();
        sb.append("isFastenedDriver=");
        sb.append(isFastenedDriver);
        sb.append("\n");
        sb.append("isFastenedPassenger=");
        sb.append(isFastenedPassenger);
        sb.append("\n");
        sb.append("isFastenedDriverRear=");
        sb.append(isFastenedDriverRear);
        sb.append("\n");
        sb.append("isFastenedPassengerRear=");
        sb.append(isFastenedPassengerRear);
        sb.append("\n");
        sb.append("isFastenedCenterRear=");
        sb.append(isFastenedCenterRear);
        sb.append("\n");
        return sb.toString();
    }
}
