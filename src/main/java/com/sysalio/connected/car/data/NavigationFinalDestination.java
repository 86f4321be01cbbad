/*
 * Immutable holder of the final navigation destination's latitude and longitude, both set once by
 * the constructor.
 */
package com.sysalio.connected.car.data;

/**
 * NavigationFinalDestination object.
 * <p>
 * Coordinates of the final navigation destination.
 * </p>
 */
public class NavigationFinalDestination {
    public final double latitude;
    public final double longitude;

    public NavigationFinalDestination(final double latitudeValue, final double longitudeValue) {
        this.latitude = latitudeValue;
        this.longitude = longitudeValue;
    }

    @Override
    public String toString() {
        // Prints each coordinate as its own name=value line ending in a newline, the same layout
        // as the other car data classes.
        return "latitude=" + latitude + "\n" + "longitude=" + longitude + "\n";
    }
}
