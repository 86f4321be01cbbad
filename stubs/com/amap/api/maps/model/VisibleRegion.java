/*
 * Stand-in for AutoNavi's AMap SDK's VisibleRegion (com.amap.api.maps.model), which no registry
 * serves at the version the code calls. The code reads its fields only.
 */
package com.amap.api.maps.model;

public final class VisibleRegion {
    public LatLng nearLeft;
    public LatLng nearRight;
    public LatLng farLeft;
    public LatLng farRight;
    public LatLngBounds latLngBounds;
}
