/*
 * Stand-in for Google Maps Android API v2's VisibleRegion (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls. The code reads its fields only.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public LatLng nearLeft;
    public LatLng nearRight;
    public LatLng farLeft;
    public LatLng farRight;
    public LatLngBounds latLngBounds;
}
