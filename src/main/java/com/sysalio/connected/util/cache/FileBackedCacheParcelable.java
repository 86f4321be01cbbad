package com.sysalio.connected.util.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

/**
 * Extension of {@link FileBackedCache} implementing the {@link Parcelable}
 * interface.
 * 
 * @deprecated Use
 *             {@link com.sysalio.connected.util.cache.TwoLevelLruCacheParcelable
 *             TwoLevelLruCacheParcelable} instead.
 */
@Deprecated
public class FileBackedCacheParcelable extends FileBackedCache<Parcelable> {

    /**
     * Creates a new file backed cache.
     * 
     * @param context
     *            Context of the application to determine storage location.
     * @param cacheID
     *            String identifier of the cache name.
     */
    public FileBackedCacheParcelable(Context context, String cacheID) {
        super(context, cacheID);
    }

    /**
     * Creates a new file backed cache.
     * 
     * @param context
     *            Context of the application to determine storage location.
     * @param cacheID
     *            String identifier of the cache name.
     * @param expireIn
     *            Time in minutes, after which the cache is discarded.
     */
    public FileBackedCacheParcelable(Context context, String cacheID, int expireIn) {
        super(context, cacheID, expireIn);
    }

    /**
     * Stores the passed object to a file denoted by the passed file.
     * 
     * @param file
     *            The file to store the object to.
     * @param value
     *            The object to store on disc.
     * @throws java.io.IOException
     */
    @Override
    public void write(File file, Parcelable value) throws IOException {
        // The value is flattened into a fresh parcel with flags 0. The marshalled bytes then
        // replace the whole content of the file.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            Files.write(parcel.marshall(), file);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Returns an parcelable object from the provided file.
     * 
     * @param file
     *            The file to read the object from.
     */
    @Override
    public Parcelable read(File file) throws IOException {
        byte[] data = Files.toByteArray(file);
        Parcel parcel = Parcel.obtain();
        try {
            // The data is unmarshalled from the full array, offset 0 to its length. This leaves the
            // read position at the end of the data.
            parcel.unmarshall(data, 0, data.length);
            // The position must be rewound to 0, otherwise readParcelable would start past the data.
            parcel.setDataPosition(0);
            // The stored class is resolved through the class loader of this cache class.
            return parcel.readParcelable(getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

}
