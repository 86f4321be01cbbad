/*
 * Stand-in for Google Maps Android API v2's BitmapDescriptorFactory (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
