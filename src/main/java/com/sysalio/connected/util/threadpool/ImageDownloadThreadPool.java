/*
 * Turns each successful HTTP response of the shared download pool into a Bitmap by decoding the
 * body stream.
 */
package com.sysalio.connected.util.threadpool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * This class builds the downloading platform.
 *
 */

public class ImageDownloadThreadPool extends AsyncDownloadThreadPool<Bitmap> {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Bitmap getContent(InputStream in, String contentType) throws IOException {
    // The content type is ignored; decodeStream yields null for undecodable bytes, and that null
    // reaches onDownloadSucceeded.
    return BitmapFactory.decodeStream(in);
  }

}
