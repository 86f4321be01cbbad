/*
 * Converts a bitmap to JPEG bytes at quality 100 after ImageHelper scales it to 75 by 75; only a
 * separate scaled copy is recycled, never the caller's bitmap.
 */
package com.sysalio.connected.socialsettings.util;

import android.graphics.Bitmap;

import com.sysalio.connected.util.conversion.ImageHelper;

import java.io.ByteArrayOutputStream;

public class ResourceHelper {

    public static byte[] bitmapToByteArray(Bitmap image) {
        Bitmap scaledImg = ImageHelper.resizeImage(image, 75, 75);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // the caller's bitmap must stay usable
        if (scaledImg != image) {
            scaledImg.recycle();
        }

        return baos.toByteArray();
    }
}
