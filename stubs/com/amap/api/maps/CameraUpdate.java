/*
 * Stand-in for AutoNavi's AMap SDK's CameraUpdate (com.amap.api.maps), which no registry
 * serves at the version the code calls. It moves the camera to a point or around a box.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
    }

    /** A box is centred, at the highest zoom (up to 21) whose 360/2^zoom degrees span it. */
    CameraPosition apply(CameraPosition current) {
        if (mBounds == null) {
            return new CameraPosition(mTarget, mZoom, current.tilt, current.bearing);
        }
        LatLng ne = mBounds.northeast;
        LatLng sw = mBounds.southwest;
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        float zoom = span <= 0 ? 21 : (float) Math.min(21, Math.log(360 / span) / Math.log(2));
        LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        return new CameraPosition(centre, zoom, current.tilt, current.bearing);
    }
}
