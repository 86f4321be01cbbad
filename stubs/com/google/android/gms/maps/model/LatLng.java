/*
 * Stand-in for Google Maps Android API v2's LatLng (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
