package com.sysalio.connected.util.cache;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Extension of {@link FileBackedCache} implementing the {@link Serializable}
 * interface.
 * 
 * @deprecated Use
 *             {@link com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable
 *             TwoLevelLruCacheSerializable} instead.
 */
@Deprecated
public class FileBackedCacheSerializable extends FileBackedCache<Serializable> {

    /** The logger */
    private static final Logger sLogger = Logger
            .getLogger("connected.util.cache");

    /**
     * Creates a new file backed cache.
     * 
     * @param context
     *            Context of the application to determine storage location.
     * @param cacheID
     *            String identifier of the cache name.
     */
    public FileBackedCacheSerializable(Context context, String cacheID) {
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
    public FileBackedCacheSerializable(Context context, String cacheID, int expireIn) {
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
    public void write(File file, Serializable value) throws IOException {
        // Opening the FileOutputStream creates or truncates the file before anything is written.
        ObjectOutput out = new ObjectOutputStream(new BufferedOutputStream(
                new FileOutputStream(file)));
        try {
            out.writeObject(value);
        } finally {
            out.close();
        }
    }

    /**
     * Returns a serliazable object from the provided file.
     * 
     * @param file
     *            The file to read the object from.
     * 
     * @throws java.io.IOException
     *             Exception. May be caused by unaccessible file.
     */
    @Override
    public Serializable read(File file) throws IOException {
        // This stays null when the stored class cannot be loaded. In that case the caller gets
        // null rather than an exception.
        Serializable object = null;
        // The ObjectInputStream constructor reads the stream header at once. An empty or
        // non-serialized file therefore fails here with an IOException.
        FileInputStream fileIn = new FileInputStream(file);
        ObjectInput in;
        try {
            in = new ObjectInputStream(new BufferedInputStream(fileIn));
        } catch (IOException e) {
            fileIn.close();
            throw e;
        }
        try {
            object = (Serializable) in.readObject();
        } catch (ClassNotFoundException e) {
            sLogger.e(e, "Class for read value not found.");
        } finally {
            // Closing the object stream also closes the buffered and file streams it wraps.
            in.close();
        }

        return object;
    }
}
