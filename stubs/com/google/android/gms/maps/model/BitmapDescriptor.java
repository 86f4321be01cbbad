/*
 * Stand-in for Google Maps Android API v2's BitmapDescriptor (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls. It names the image a marker would show.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
