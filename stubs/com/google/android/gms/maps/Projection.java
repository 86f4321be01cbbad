/*
 * Stand-in for Google Maps Android API v2's Projection (com.google.android.gms.maps), which no registry
 * serves at the version the code calls. The code passes it through only.
 */
package com.google.android.gms.maps;

public final class Projection {
}
