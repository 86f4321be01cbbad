package com.sysalio.connected.util.cache;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Two-level cache for Serializable values.
 */
public class TwoLevelLruCacheSerializable extends TwoLevelLruCache<Serializable> {

    /** The logger */
    private static final Logger sLogger = Logger
            .getLogger("connected.util.cache");

    /** Converter used to transform objects to/from a stream. */
    private static final Converter<Serializable> mConverter = new Converter<Serializable>() {

        /** {@inheritDoc} */
        @Override
        public Serializable fromStream(InputStream stream) throws IOException {
            // This stays null when the stored class cannot be loaded, and get treats that as a
            // miss.
            Serializable object = null;
            // The constructor reads the header at once. An empty or corrupt entry throws an
            // IOException here, which get logs as a read error.
            ObjectInput in = new ObjectInputStream(stream);
            try {
                object = (Serializable) in.readObject();
            } catch (ClassNotFoundException e) {
                sLogger.e(e, "Class for read value not found.");
            } finally {
                // This also closes the stream passed in by the cache.
                in.close();
            }
            return object;
        }

        /** {@inheritDoc} */
        @Override
        public void toStream(Serializable value, OutputStream stream) throws IOException {
            // The buffer only reaches the editor's stream when out is closed in finally. That
            // close has to happen before the commit in putToDiskQuietly.
            ObjectOutput out = new ObjectOutputStream(new BufferedOutputStream(stream));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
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
    public TwoLevelLruCacheSerializable(Context context, String name, int appVersion) {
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
    public TwoLevelLruCacheSerializable(Context context, String name, int appVersion,
            long maxSizeDisk) {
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
    public TwoLevelLruCacheSerializable(Context context, String name, int appVersion, int maxSizeMem,
            long maxSizeDisk) {
        super(context, name, appVersion, maxSizeMem, maxSizeDisk, mConverter);
    }
}
