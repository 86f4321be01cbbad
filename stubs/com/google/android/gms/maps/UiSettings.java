/*
 * Stand-in for Google Maps Android API v2's UiSettings (com.google.android.gms.maps), which no registry
 * serves at the version the code calls. It keeps the settings of a map that takes no gestures.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mRotateGestures = true;
    private boolean mScrollGestures = true;
    private boolean mZoomControls = true;
    private boolean mMyLocationButton = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }
}
