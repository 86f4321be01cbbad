package com.sysalio.connected.util.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Simple caching mechanism using a disk based LRU cache for {@link Bitmap}
 * objects.
 */
public class ImageDiskCache extends TwoLevelLruCache<Bitmap> {

    /** The maximum size of the disk based cache in MB. */
    private final static int MAX_DISK_CACHE_SIZE_IN_MB = 20;

    /** The cache name. */
    private static final String CACHE_NAME = "com.sysalio.connected.util.ImageDiskCache";

    /** The instance. */
    private static ImageDiskCache sInstance = null;

    /** The converter used to transform the image from/to streams. */
    private static final Converter<Bitmap> mConverter = new Converter<Bitmap>() {

        /** {@inheritDoc} */
        @Override
        public void toStream(Bitmap value, OutputStream stream) throws IOException {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            value.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }

        /** {@inheritDoc} */
        @Override
        public Bitmap fromStream(InputStream stream) throws IOException {
            // decodeStream returns null for data it cannot decode, and the cache treats that as a
            // miss.
            return BitmapFactory.decodeStream(stream);
        }
    };

    /**
     * Gets the instance.
     * 
     * @param context
     *            Context of the application.
     * @return the instance.
     */
    public static synchronized ImageDiskCache getInstance(Context context) {

        // The lock is on the class, so only one instance is ever built. The context of the first
        // caller is kept, and later contexts are ignored.
        if (sInstance == null) {
            // Version 1 and a disk limit of 1024 * 1024 * 20 = 20,971,520 bytes. The constructor
            // used here creates no memory level, so every read decodes from disk.
            sInstance = new ImageDiskCache(context, CACHE_NAME, 1, 1024 * 1024
                    * MAX_DISK_CACHE_SIZE_IN_MB);
        }

        return sInstance;
    }

    /**
     * Instantiates a new disk cache.
     * 
     * @param context
     *            Context of the application.
     * @param name
     *            String identifier of the cache.
     * @param appVersion
     *            Version of the cache elements. Can be used to invalidate the
     *            cache.
     * @param maxSizeDisk
     *            The maximum objects to be hold in disk stored cache (in
     *            bytes).
     */
    protected ImageDiskCache(Context context, String name, int appVersion, long maxSizeDisk) {
        super(context, name, appVersion, maxSizeDisk, mConverter);
    }
}
