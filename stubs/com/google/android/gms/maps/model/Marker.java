/*
 * Stand-in for Google Maps Android API v2's Marker (com.google.android.gms.maps.model), which no registry
 * serves at the version the code calls. It is a marker on a GoogleMap stand-in, which draws nothing.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mMarkers;
    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(List<Marker> markers, MarkerOptions options) {
        mMarkers = markers;
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public String getTitle() {
        return mOptions.mTitle;
    }

    public String getSnippet() {
        return mOptions.mSnippet;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

    public void hideInfoWindow() {
        mInfoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    public void remove() {
        mMarkers.remove(this);
    }
}
