package com.sysalio.connected.car.data;

/**
 * SensorPdc object.
 */
public class SensorPdc {

    /**
     * Holds null as well as true or false. Test it with Boolean.TRUE.equals instead of unboxing.
     */
    public final Boolean isEnabled;

    /**
     * Constructor.
     * <p>
     * Sensor providing data about Park Distance Control
     * </p>
     *
     * @param isEnabledValue
     *            Flag indicating whether Park Distance Control is enabled or not
     */
    public SensorPdc(final Boolean isEnabledValue) {
        super();
        this.isEnabled = isEnabledValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Yields one line, e.g. "isEnabled=false\n".
        StringBuilder sb = new StringBuilder();
        sb.append("isEnabled=");
        sb.append(isEnabled);
        sb.append("\n");
        return sb.toString();
    }
}
