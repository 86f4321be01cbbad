/*
 * Decodes a Bitmap from a drawable resource id or from a byte array, and returns null when the
 * array is null.
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {

    public static Bitmap getBitmap(final Context c, final int drawable) {
        return BitmapFactory.decodeResource(c.getResources(), drawable);
    }

    public static Bitmap getBitmap(final byte[] data) {
        Bitmap result = null;
        if (data != null) {
            // decodeByteArray also yields null when the bytes do not form a decodable image.
            result = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return result;
    }
}
