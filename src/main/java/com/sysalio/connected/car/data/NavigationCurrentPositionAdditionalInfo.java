package com.sysalio.connected.car.data;

/**
 * NavigationCurrentPositionAdditionalInfo object.
 */
public class NavigationCurrentPositionAdditionalInfo {

    /**
     * All three values are stored exactly as passed. No range or unit check is made, so
     * out-of-range readings go through unchanged.
     */
    public final int altitude;
    public final int heading;
    public final int signalQuality;

    /**
     * Constructor.
     * @param altitude Altitude of current position.
     * @param heading Heading of current position.
     * @param signalQuality Signal quality.
     */
    public NavigationCurrentPositionAdditionalInfo(int altitude, int heading, int signalQuality) {
        this.altitude = altitude;
        this.heading = heading;
        this.signalQuality = signalQuality;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints one "name=value" line per field, each ending in a newline, e.g.
        // "altitude=500\nheading=90\nsignalQuality=3\n".
        StringBuilder sb = new StringBuilder();
        sb.append("altitude=");
        sb.append(altitude);
        sb.append("\n");
        sb.append("heading=");
        sb.append(heading);
        sb.append("\n");
        sb.append("signalQuality=");
        sb.append(signalQuality);
        sb.append("\n");
        return sb.toString();
    }
}
