package com.sysalio.connected.util.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Two-level cache for Parcelable values.
 */
public class TwoLevelLruCacheParcelable extends TwoLevelLruCache<Parcelable> {

    /** Converter used to transform objects to/from a stream. */
    private static final Converter<Parcelable> mConverter = new Converter<Parcelable>() {

        /** {@inheritDoc} */
        @Override
        public Parcelable fromStream(InputStream stream) throws IOException {
            // The whole entry is read into memory, because a Parcel unmarshalls only from a byte
            // array.
            byte[] data = ByteStreams.toByteArray(stream);
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(data, 0, data.length);
                // Unmarshalling leaves the position at the end of the data, so it is rewound before
                // reading.
                parcel.setDataPosition(0);
                // getClass() is the anonymous converter class here. Its class loader resolves the
                // class name stored with the parcelable.
                return parcel.readParcelable(getClass().getClassLoader());
            } finally {
                parcel.recycle();
            }
        }

        /** {@inheritDoc} */
        @Override
        public void toStream(Parcelable value, OutputStream stream) throws IOException {
            Parcel parcel = Parcel.obtain();
            byte[] data;
            try {
                // writeParcelable records the class name ahead of the contents. readParcelable needs
                // that name to rebuild the object.
                parcel.writeParcelable(value, 0);
                data = parcel.marshall();
            } finally {
                parcel.recycle();
            }
            // The stream is not closed here, because the cache closes it after this call.
            stream.write(data);
        }
    };

    /**
     * Instantiates a new cache.
     * 
     * @param context
     *            The context of the application.
     * @param name
     *            String identifier of the cache.
     * @param appVersion
     *            Version of the cache elements. Can be used to invalidate the
     *            cache.
     */
    public TwoLevelLruCacheParcelable(Context context, String name, int appVersion) {
        super(context, name, appVersion, mConverter);
    }

    /**
     * Instantiates a new cache.
     * 
     * @param context
     *            The context of the application.
     * @param name
     *            String identifier of the cache.
     * @param appVersion
     *            Version of the cache elements. Can be used to invalidate the
     *            cache.
     * @param maxSizeDisk
     *            The maximum objects to be hold in disk stored cache (in
     *            bytes).
     */
    public TwoLevelLruCacheParcelable(Context context, String name, int appVersion, long maxSizeDisk) {
        super(context, name, appVersion, maxSizeDisk, mConverter);
    }

    /**
     * Instantiates a new cache.
     * 
     * @param context
     *            The context of the application.
     * @param name
     *            String identifier of the cache.
     * @param appVersion
     *            Version of the cache elements. Can be used to invalidate the
     *            cache.
     * @param maxSizeMem
     *            The maximum objects to be hold in memory.
     * @param maxSizeDisk
     *            The maximum objects to be hold in disk stored cache (in
     *            bytes).
     */
    public TwoLevelLruCacheParcelable(Context context, String name, int appVersion, int maxSizeMem,
            long maxSizeDisk) {
        super(context, name, appVersion, maxSizeMem, maxSizeDisk, mConverter);
    }
}
