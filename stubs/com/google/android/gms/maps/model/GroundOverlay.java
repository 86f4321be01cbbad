/*
 * Stand-in for Google Maps Android API v2's GroundOverlay (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls. The code passes it through only.
 */
package com.google.android.gms.maps.model;

public final class GroundOverlay {
}
