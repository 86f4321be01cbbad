package com.velmeto.api.maps;

import android.location.Location;

/**
 * Supplies the locations a map shows as "my location".
 */
public interface LocationSource {
    public void activate(OnLocationChangedListener listener);

    public void deactivate();

    public interface OnLocationChangedListener {
        public void onLocationChanged(Location location);
    }
}
