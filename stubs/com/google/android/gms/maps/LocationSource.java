/*
 * Stand-in for Google Maps Android API v2's LocationSource (com.google.android.gms.maps), which no registry
 * serves at the version the code calls.
 */
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
