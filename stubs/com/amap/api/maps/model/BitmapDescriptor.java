/*
 * Stand-in for AutoNavi's AMap SDK's BitmapDescriptor (com.amap.api.maps.model), which no registry
 * serves at the version the code calls. It holds the image a marker would show.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
