/*
 * Stand-in for AutoNavi's AMap SDK's LocationSource (com.amap.api.maps), which no registry
 * serves at the version the code calls.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
