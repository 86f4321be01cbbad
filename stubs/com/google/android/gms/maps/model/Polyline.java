/*
 * Stand-in for Google Maps Android API v2's Polyline (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls. It is a line on a GoogleMap stand-in, which draws nothing.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> mPolylines;
    private final PolylineOptions mOptions;

    public Polyline(List<Polyline> polylines, PolylineOptions options) {
        mPolylines = polylines;
        mOptions = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(mOptions.mPoints);
    }

    public void remove() {
        mPolylines.remove(this);
    }
}
