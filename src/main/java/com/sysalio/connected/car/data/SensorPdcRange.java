package com.sysalio.connected.car.data;

/**
 * SensorPdcRange object.
 */
public class SensorPdcRange {

    /**
     * Fields run left to right across the sensor row, and the constructor and toString keep that
     * same order.
     */
    public final int farLeft;
    public final int left;
    public final int middleLeft;
    public final int middleRight;
    public final int right;
    public final int farRight;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about Park Distance Control range
     * </p>
     *
     * @param farLeftValue
     *            Distance from the farLeft sensor position
     * @param leftValue
     *            Distance from the left sensor position
     * @param middleLeftValue
     *            Distance from the middleLeft sensor position
     * @param middleRightValue
     *            Distance from the middleRight sensor position
     * @param rightValue
     *            Distance from the right sensor position
     * @param farRightValue
     *            Distance from the farRight sensor position
     */
    public SensorPdcRange(final int farLeftValue, final int leftValue, final int middleLeftValue,
            final int middleRightValue, final int rightValue, final int farRightValue) {
        super();
        // There are six int parameters of one type, so a shifted argument compiles and silently
        // moves a distance to the wrong position. Keep the farLeft to farRight order.
        this.farLeft = farLeftValue;
        this.left = leftValue;
        this.middleLeft = middleLeftValue;
        this.middleRight = middleRightValue;
        this.right = rightValue;
        this.farRight = farRightValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // No range check is made, so any int, negatives included, prints as given, e.g.
        // "farLeft=30\n" through "farRight=120\n".
        StringBuilder sb = new StringBuilder();
        sb.append("farLeft=");
        sb.append(farLeft);
        sb.append("\n");
        sb.append("left=");
        sb.append(left);
        sb.append("\n");
        sb.append("middleLeft=");
        sb.append(middleLeft);
        sb.append("\n");
        sb.append("middleRight=");
        sb.append(middleRight);
        sb.append("\n");
        sb.append("right=");
        sb.append(right);
        sb.append("\n");
        sb.append("farRight=");
        sb.append(farRight);
        sb.append("\n");
        return sb.toString();
    }
}
