/*
 * Stand-in for AutoNavi's AMap location SDK's AMapLocation (com.amap.api.location), which no registry
 * serves at the version the code calls: a fix of the host's location providers.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
