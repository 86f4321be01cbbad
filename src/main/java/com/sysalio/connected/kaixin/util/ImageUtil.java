package com.sysalio.connected.kaixin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Helpers that scale images and re-encode them as JPEG at quality 90, always to an in-memory
 * buffer.
 */
public class ImageUtil {
	private static final Logger sLogger = Logger.getLogger("connected.kaixin");

	/**
	 * Scales each axis on its own, so aspect ratio is kept only if the target sizes keep it:
	 * 200x100 to 50x50 gives factors 0.25 and 0.5. Returns null for a null or undecodable stream. The stream
	 * is read but not closed here.
	 */
	public static InputStream resize(InputStream originalImageInputStream,
			float destWidth, float destHeight) {
		if (originalImageInputStream == null) {
			return null;
		}

		// create bitmap from inputstream
		Bitmap originalBitmap = BitmapFactory
				.decodeStream(originalImageInputStream);
		if (originalBitmap == null) {
			return null;
		}

		// get the width of bitmap
		int originalWidth = originalBitmap.getWidth();
		// get the height of bitmap
		int originalHeight = originalBitmap.getHeight();

		// create a matrix for the manipulation
		Matrix profileImageMatrix = new Matrix();

		// resize the bit map
		profileImageMatrix
				.postScale(destWidth / originalWidth, destHeight
						/ originalHeight);

		// recreate the new Bitmap
		Bitmap resizedBItmap = Bitmap.createBitmap(originalBitmap, 0, 0,
				originalWidth, originalHeight, profileImageMatrix, true);

		// convert result bitmap to InputStream
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// compress grade of resized bitmap to 90%
		resizedBItmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(
				baos.toByteArray());
		return inputStream;
	}

	/**
	 * Same scaling as resize, but returns the encoded bytes rather than wrapping them in a stream.
	 */
	public static byte[] resizeToByteArray(InputStream originalImageInputStream,
			float destWidth, float destHeight) {
		if (originalImageInputStream == null) {
			return null;
		}

		// create bitmap from inputstream
		Bitmap originalBitmap = BitmapFactory
				.decodeStream(originalImageInputStream);
		if (originalBitmap == null) {
			return null;
		}

		// get the width of bitmap
		int originalWidth = originalBitmap.getWidth();
		// get the height of bitmap
		int originalHeight = originalBitmap.getHeight();

		// create a matrix for the manipulation
		Matrix profileImageMatrix = new Matrix();

		// resize the bit map
		profileImageMatrix
				.postScale(destWidth / originalWidth, destHeight
						/ originalHeight);

		// recreate the new Bitmap
		Bitmap resizedBItmap = Bitmap.createBitmap(originalBitmap, 0, 0,
				originalWidth, originalHeight, profileImageMatrix, true);

		// convert result bitmap to byte array
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// compress grade of resized bitmap to 90%
		resizedBItmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		return baos.toByteArray();
	}

	/**
	 * Re-encodes without scaling. Unlike the scaling overloads, this one has no null check on the
	 * bitmap.
	 */
	public static InputStream bitmapToInputStream(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// compress grade of bitmap to 90%
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		return new ByteArrayInputStream(baos.toByteArray());
	}

	/**
	 * Scales an already decoded bitmap; returns null when the bitmap is null.
	 */
	public static InputStream bitmapToInputStream(Bitmap originalBitmap,
			float destWidth, float destHeight) {

		if (originalBitmap == null) {
			return null;
		}

		// get the width of bitmap
		int originalWidth = originalBitmap.getWidth();
		// get the height of bitmap
		int originalHeight = originalBitmap.getHeight();

		// create a matrix for the manipulation
		Matrix profileImageMatrix = new Matrix();

		// resize the bit map
		profileImageMatrix.postScale(destWidth / originalWidth, destHeight
				/ originalHeight);

		// recreate the new Bitmap
		Bitmap resizedBItmap = Bitmap.createBitmap(originalBitmap, 0, 0,
				originalWidth, originalHeight, profileImageMatrix, true);

		// convert result bitmap to InputStream
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// compress grade of resized bitmap to 90%
		resizedBItmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		return new ByteArrayInputStream(baos.toByteArray());
	}

	/**
	 * Byte-array form of the scaling overload above; returns null when the bitmap is null.
	 */
	public static byte[] bitmapToByteArray(Bitmap originalBitmap,
			float destWidth, float destHeight) {

		if (originalBitmap == null) {
			return null;
		}

		// get the width of bitmap
		int originalWidth = originalBitmap.getWidth();
		// get the height of bitmap
		int originalHeight = originalBitmap.getHeight();

		// create a matrix for the manipulation
		Matrix profileImageMatrix = new Matrix();

		// resize the bit map
		profileImageMatrix.postScale(destWidth / originalWidth, destHeight
				/ originalHeight);

		// recreate the new Bitmap
		Bitmap resizedBItmap = Bitmap.createBitmap(originalBitmap, 0, 0,
				originalWidth, originalHeight, profileImageMatrix, true);

		// convert result bitmap to byte array
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// compress grade of resized bitmap to 90%
		resizedBItmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		return baos.toByteArray();
	}

	/**
	 * Returns null for a null or empty URL, or when opening fails, which is logged. The caller
	 * owns and must close the returned stream.
	 */
	public static InputStream getInputStreamFromUrl(String imageUrl) {
		InputStream inputStream = null;
		if (imageUrl != null && imageUrl.length() != 0) {
			try {
				URL profileImgUrl = new URL(imageUrl);
				URLConnection connection = profileImgUrl.openConnection();
				inputStream = connection.getInputStream();
			} catch (IOException e) {
				sLogger.e(e.toString());
			}
		}

		return inputStream;
	}
	
	 /**
	  * Encodes at full size as JPEG quality 90, the same setting as the other helpers.
	  */
	 public static byte[] Bitmap2Bytes(Bitmap bm) {  
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);  
	        return baos.toByteArray();  
	    }  
}
