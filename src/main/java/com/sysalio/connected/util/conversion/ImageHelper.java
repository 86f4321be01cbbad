package com.sysalio.connected.util.conversion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;

/**
 * To help with different image conversions. Is not made to be instantiated.
 * 
 */
public class ImageHelper {
    /**
     * Not to be instantiated.
     */
    private ImageHelper() {
    }

    /**
     * Scales an image to the given width and height, without keeping the
     * aspect ratio.
     * 
     * @param image
     *            to resize.
     * @param height
     *            to resize.
     * @param width
     *            to resize.
     * @return Bitmap resized, or the original image if scaling failed.
     */
    public static Bitmap resizeImage(Bitmap image, int height, int width) {
        Preconditions.checkNotNull(image, "image must not be null.");
        Bitmap result = image;
        try {
            Matrix matrix = new Matrix();
            // Note that height comes before width in the parameters. Float division keeps
            // fractional scales. For example, a 200 wide, 100 high image with height 50 and width
            // 50 gives scaleHeight 0.5 and scaleWidth 0.25, so the 50x50 result is distorted.
            float scaleHeight = ((float) height / image.getHeight());
            float scaleWidth = ((float) width / image.getWidth());
            matrix.postScale(scaleWidth, scaleHeight);
            // If createBitmap rejects the computed size, the RuntimeException is swallowed and the
            // input bitmap itself is returned, so callers must compare by identity before
            // recycling.
            result = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                    image.getHeight(), matrix, false);
        } catch (RuntimeException e) {
            // scaling failed, the original image is returned
        }
        return result;
    }

    /**
     * Scales an image, changes width and height, but keeps the original aspect
     * ratio of the image. The rest of the new space is filled with transparent
     * rows/columns.
     * 
     * @param image
     *            to resize.
     * @param height
     *            to get.
     * @param width
     *            to get.
     * @return Bitmap resized.
     */
    public static Bitmap resizeImageSameRatio(Bitmap image, int height,
            int width) {
        Preconditions.checkNotNull(image, "image must not be null.");
        Bitmap result = image;
        try {
            boolean sameRatio = false;
            Matrix matrix = new Matrix();
            float scaleHeight = ((float) height / image.getHeight());
            float scaleWidth = ((float) width / image.getWidth());
            // Ratios within 1e-7 count as equal. The scaled image then fills the target and no
            // padding bitmap is created.
            if (Math.abs(scaleHeight - scaleWidth) < 1e-7) {
                sameRatio = true;
                scaleWidth = ((float) height / image.getHeight());
            }

            // The smaller factor makes the whole image fit. With the 200x100 example and a 50x50
            // target, scale is 0.25, giving 50 wide and 25 high, which overlay pads to 50x50.
            float scale = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;
            matrix.postScale(scale, scale);
            result = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                    image.getHeight(), matrix, false);

            if (!sameRatio) {
                result = overlay(result, height, width);
            }

        } catch (RuntimeException e) {
            // scaling failed, the original image is returned
        }
        return result;
    }

    /**
     * Returns jpeg with 90% quality.
     * 
     * @param image
     *            to convert
     * @return bitmap as byte.
     */
    public static byte[] bitmapToByteArray(Bitmap image) {
        Preconditions.checkNotNull(image, "image must not be null.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent padding from resizeImageSameRatio is not kept
        // in these bytes.
        image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Scales the image to the given size and returns it as jpeg with 90%
     * quality.
     * 
     * @param image
     *            to resize.
     * @param height
     *            to get.
     * @param width
     *            to get.
     * @return bytes of bitmap.
     */
    public static byte[] bitmapToByteArray(Bitmap image, int height, int width) {
        Preconditions.checkNotNull(image, "image must not be null.");
        Bitmap modImage = resizeImage(image, height, width);
        byte[] modBytes = bitmapToByteArray(modImage);
        // the caller's bitmap must stay usable
        if (modImage != image) {
            modImage.recycle();
        }
        return modBytes;
    }

    /**
     * Draws the input box as it would fit into the output box. Means: if input
     * height is smaller than output height, the input is centered to vertical.
     * Otherwise, if input width is smaller than output width, the input is
     * centered to horizontal. If both are not the case, the input is drawn at
     * the top left corner.
     * 
     * @param input
     *            drawn to output.
     * @param heigth
     *            needed to put overlay into correct size.
     * @param width
     *            needed to put overlay into correct size.
     * @return drawn bitmap.
     */
    private static Bitmap overlay(Bitmap input, int heigth, int width) {
        Bitmap output = Bitmap.createBitmap(width, heigth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.TRANSPARENT);
        int top = 0;
        int left = 0;
        if (input.getHeight() < heigth) {
            // Only one axis is centred, with vertical taking precedence. Integer division floors,
            // so a gap of 25 rows gives top 12 and leaves 13 below.
            top = (heigth - input.getHeight()) / 2;
        } else if (input.getWidth() < width) {
            left = (width - input.getWidth()) / 2;
        }
        canvas.drawBitmap(input, left, top, null);
        return output;
    }
}
