package com.sysalio.connected.car.data;

/**
 * NavigationRouteGuidance object.
 */
public class NavigationRouteGuidance {

    /**
     * This is a Boolean wrapper, so it may be null. Unboxing a null value in a condition throws
     * NullPointerException.
     */
    public final Boolean isEnabled;

    /**
     * Constructor.
     *
     * @param value
     *            Flag indicating whether route guidance is enabled or not
     */
    public NavigationRouteGuidance(final Boolean value) {
        super();
        isEnabled = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("isEnabled=");
        sb.append(isEnabled);
        sb.append("\n");
        return sb.toString();
    }

}
