/*
 * Stand-in for AutoNavi's AMap SDK's BitmapDescriptorFactory (com.amap.api.maps.model), which no
 * registry serves at the version the code calls.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
