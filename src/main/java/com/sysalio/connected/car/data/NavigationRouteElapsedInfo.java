/*
 * Immutable record of an elapsed distance and time, set once in the constructor and printed by
 * toString as newline-terminated name=value lines.
 */
package com.sysalio.connected.car.data;

/**
 * NavigationRouteElapsedInfo object.
 */
public class NavigationRouteElapsedInfo {

    public final long distance;
    public final int time;


    /**
     * Constructor.
     *
     * @param distance
     *            Distance value to set
     * @param time
     *            Time to set
     */
    public NavigationRouteElapsedInfo(final long distance, final int time) {
        super();
        this.distance = distance;
        this.time = time;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Example: distance 1200 and time 90 give "distance=1200\ntime=90\n", with the trailing
        // newline included.
        StringBuilder sb = new StringBuilder();
        sb.append("distance=");
        sb.append(distance);
        sb.append("\n");
        sb.append("time=");
        sb.append(time);
        sb.append("\n");
        return sb.toString();
    }
}
