/*
 * Scales images given as streams, byte arrays or Bitmaps to a target width and height, re-encodes
 * them as JPEG at quality 90 and hands back either bytes or an in-memory stream. Each resizing
 * entry point decodes or accepts a Bitmap and funnels it through resizeBitmap2Baos. The plain
 * conversions skip scaling, and getImageWidth reads only the image header.
 */
package com.sysalio.connected.sinaweibo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtil {
    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    /**
     * Scales each axis independently, so aspect ratio is not kept: a 400x200 source with a 100x100
     * target gets factors 0.25 and 0.5 and becomes 100x100.
     */
    private static ByteArrayOutputStream resizeBitmap2Baos(Bitmap originalBitmap, float destWidth, float destHeight) {

        Bitmap resizedBItmap = null;
        int w = originalBitmap.getWidth();
        int h = originalBitmap.getHeight();
        // calculate the scale
        float scaleWidth = destWidth / w;
        // Float division; a factor above 1 enlarges, and the filter flag passed to createBitmap
        // smooths the result.
        float scaleHeight = destHeight / h;
        // createa matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        resizedBItmap =
                Bitmap.createBitmap(originalBitmap, 0, 0, w, h, matrix, true);

        // The caller keeps ownership of originalBitmap; only the temporary scaled copy is released
        // here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resizedBItmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        // createBitmap can return the source itself when no change is needed, and recycling it
        // then would invalidate the caller's bitmap.
        if (resizedBItmap != originalBitmap) {
            resizedBItmap.recycle();
        }
        return baos;
    }

    /**
     * Returns null for a null stream or data that cannot be decoded.
     * The input stream is not closed here.
     */
    private static InputStream resize(InputStream originalImageInputStream, float destWidth, float destHeight) {
        // Decoding reads the stream to the end, so a stream passed here cannot be decoded again
        // without being reset.
        ByteArrayInputStream bais = null;
        if (originalImageInputStream == null) {
            return null;
        }

        Bitmap originalBitmap = BitmapFactory.decodeStream(originalImageInputStream);
        if (originalBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = resizeBitmap2Baos(originalBitmap, destWidth, destHeight);

        bais = new ByteArrayInputStream(baos.toByteArray());
        return bais;
    }

    /**
     * Wraps the array in a stream and delegates; undecodable bytes also give null.
     */
    public static InputStream resize(byte[] originalImage, float destWidth, float destHeight) {
        if (originalImage == null) {
            return null;
        }

        InputStream is = new ByteArrayInputStream(originalImage);

        return resize(is, destWidth, destHeight);
    }

    /**
     * Same decode-and-scale path as the stream resize, but returns the JPEG bytes directly; the
     * caller still owns and closes the stream.
     */
    public static byte[] resizeToByteArray(InputStream originalImageInputStream, float destWidth, float destHeight) {

        if (originalImageInputStream == null) {
            return null;
        }

        Bitmap originalBitmap = BitmapFactory.decodeStream(originalImageInputStream);
        if (originalBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = resizeBitmap2Baos(originalBitmap, destWidth, destHeight);

        return baos.toByteArray();
    }

    /**
     * The given Bitmap is neither modified nor recycled; a null Bitmap gives null.
     */
    public static InputStream bitmapToInputStream(Bitmap originalBitmap, float destWidth, float destHeight) {
        ByteArrayInputStream bais = null;
        if (originalBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = resizeBitmap2Baos(originalBitmap, destWidth, destHeight);

        bais = new ByteArrayInputStream(baos.toByteArray());
        return bais;
    }

    /**
     * Byte-array counterpart of the method above; the result is the JPEG encoding of the scaled
     * copy.
     */
    public static byte[] bitmapToByteArray(Bitmap originalBitmap, float destWidth, float destHeight) {
        if (originalBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = resizeBitmap2Baos(originalBitmap, destWidth, destHeight);

        return baos.toByteArray();

    }

    /**
     * 将Bitmap转换成字节流
     */
    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        // Defaults to recycling, so the passed Bitmap can no longer be drawn after this returns.
        return bitmapToInputStream(bitmap, true);
    }

    /**
     * 将Bitmap转换成字节流
     */
    public static InputStream bitmapToInputStream(Bitmap bitmap, boolean recycle) {
        // No scaling and no null check; a null bitmap throws NullPointerException.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        // Recycling happens after compress, because compress needs the pixel data.
        if (recycle) {
            bitmap.recycle();
        }
        return new ByteArrayInputStream(bos.toByteArray());
    }

    /**
     * 将Bitmap转换成byte数组
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        // Encodes at full size without recycling, leaving the bitmap usable to the caller.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    public static int getImageWidth(InputStream is) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With this flag only the header is parsed and no pixel memory is allocated; decodeStream
        // then returns null and fills the out fields.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opts);
        // BitmapFactory sets -1 here when the header cannot be decoded; the stream has been read
        // from either way.
        return opts.outWidth;
    }
}
