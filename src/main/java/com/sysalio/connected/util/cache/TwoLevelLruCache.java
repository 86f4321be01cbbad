package com.sysalio.connected.util.cache;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.LruCache;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.io.Closeables;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Caching mechanism using a two-level LRU cache. Basically, there is a
 * String-key based cache {@link LruCache} wrapping another String-key based disk
 * cache {@link DiskLruCache}. When retrieving a value from the cache, first the
 * in-memory cache is checked (a.k.a. the L1 cache). On a miss there, the
 * {@link #create(String)} method is called which may load the value from an
 * external resource; a created value is stored in the disk and memory cache.
 * If no value results, the disk cache (a.k.a. the L2 cache) is checked.
 * Values can also be manually added/removed.
 * <p>
 * The values {@link #get(Object) returned from the cache} must <b>not be
 * modified</b> in any way since there is no defensive copying.
 * </p>
 * 
 * @param <V>
 *            Base type of objects to be stored in the cache.
 * 
 * @see DiskLruCache
 * @see LruCache
 */
public class TwoLevelLruCache<V> implements Cache<String, V>, ComponentCallbacks2 {
    /**
     * Interface used to convert objects to streams and the other way around.
     * 
     * @param <V>
     *            Base type of objects that can be converted by this converter.
     */
    public static interface Converter<V> {
        /**
         * Writes the passed value to the passed output stream.
         * 
         * @param value
         *            The value to write.
         * @param stream
         *            The stream to write to.
         * @throws IOException
         *             Thrown if writing to the stream fails.
         */
        public void toStream(V value, OutputStream stream) throws IOException;

        /**
         * Reads the object from the passed stream.
         * 
         * @param stream
         *            The stream to read from.
         * @return The reconstructed object.
         * @throws IOException
         *             Thrown if reading from the stream fails.
         */
        public V fromStream(InputStream stream) throws IOException;
    }

    /** The number of values per entry. */
    private static final int VALUES_PER_ENTRY = 1;

    /** The zero-based index of the value within an entry. */
    private static final int ENTRY_INDEX = 0;

    /** The logger. */
    private static final Logger sLogger = Logger.getLogger("connected.util.cache");

    /** The default size of the memory cache. */
    public static final int DEFAULT_MAX_SIZE_MEMORY = 10;

    /** The default size of the disk cache. */
    public static final long DEFAULT_MAX_SIZE_DISK = 5242880L;

    /** The context of the application. */
    private final Context mContext;

    /** The cache name. */
    private final String mName;

    /** The first-level cache elements, identified by their unique String key. */
    private final LruCache<String, V> mMemCache;

    /** The second-level cache elements, identified by their unique String key. */
    private DiskLruCache mDiskCache;

    /** The cache directory used to store L2 cache elements. */
    private final File mCacheDirectory;

    /** The unique application version number required by the disk cache. */
    private final int mAppVersion;

    /** The maximum size of the disk cache in bytes. */
    private final long mMaxSizeDisk;

    /**
     * The converter for transforming objects of type V to and from an output
     * stream.
     */
    private final Converter<V> mConverter;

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
     * @param converter
     *            The converter.
     */
    public TwoLevelLruCache(Context context, String name, int appVersion, Converter<V> converter) {
        // Defaults: up to 10 memory units (one per entry unless sizeOf is overridden) and
        // 5,242,880 bytes (5 MB) on disk.
        this(context, name, appVersion, DEFAULT_MAX_SIZE_MEMORY, DEFAULT_MAX_SIZE_DISK, converter);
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
     * @param converter
     *            The converter.
     */
    public TwoLevelLruCache(Context context, String name, int appVersion, long maxSizeDisk,
            Converter<V> converter) {
        Preconditions.checkNotNull(context, "context may not be null.");
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkNotNull(converter, "converter may not be null.");
        Preconditions.checkArgument(maxSizeDisk > 0, "maxSizeDisk must be greater than 0.");

        mContext = context;
        mName = name;
        mConverter = converter;
        mAppVersion = appVersion;
        mMaxSizeDisk = maxSizeDisk;
        // This variant has no memory level. get and put go straight to disk, and create(String) is
        // never called, because only the memory cache calls it. This instance is also not
        // registered for memory callbacks.
        mMemCache = null;

        try {
            // The directory has to exist before DiskLruCache.open can use it. A failure in either
            // step is rethrown unchecked, so construction fails instead of yielding a cache with
            // no disk level.
            mCacheDirectory = initCacheDirectory();
            mDiskCache = DiskLruCache.open(mCacheDirectory, appVersion, VALUES_PER_ENTRY,
                    maxSizeDisk);
        } catch (IOException e) {
            sLogger.e(e, "Error initializing cache %s.", name);
            throw new RuntimeException(e);
        }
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
     * @param converter
     *            The converter.
     */
    public TwoLevelLruCache(Context context, String name, int appVersion, int maxSizeMem,
            long maxSizeDisk, Converter<V> converter) {
        Preconditions.checkNotNull(context, "context may not be null.");
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkArgument(maxSizeMem > 0, "maxSizeMem must be greater than 0.");
        Preconditions.checkArgument(maxSizeDisk > 0, "maxSizeDisk must be greater than 0.");
        // maxSizeMem is counted in sizeOf units while maxSizeDisk is in bytes. This check only
        // requires the disk number to be at least as large. The defaults give 10 <= 5,242,880.
        Preconditions.checkArgument(maxSizeDisk >= maxSizeMem,
                "Second-level disk cache should be larger than first-level memory cache.");
        Preconditions.checkNotNull(converter, "converter may not be null.");

        mContext = context;
        mName = name;
        mConverter = converter;
        mAppVersion = appVersion;
        mMaxSizeDisk = maxSizeDisk;
        // The LruCache callbacks are forwarded to overridable hooks. Subclasses customize
        // behaviour through entryRemoved, create and sizeOf.
        mMemCache = new LruCache<String, V>(maxSizeMem) {
            @Override
            protected void entryRemoved(boolean evicted, String key, V oldValue, V newValue) {
                wrapEntryRemoved(evicted, key, oldValue, newValue);
            }

            @Override
            protected V create(String key) {
                return wrapCreate(key);
            }

            @Override
            protected int sizeOf(String key, V value) {
                return wrapSizeOf(key, value);
            }
        };

        try {
            mCacheDirectory = initCacheDirectory();
            mDiskCache = DiskLruCache.open(mCacheDirectory, appVersion, VALUES_PER_ENTRY,
                    maxSizeDisk);
        } catch (IOException e) {
            sLogger.e(e, "Error initializing cache %s.", name);
            throw new RuntimeException(e);
        }

        // Registration makes onTrimMemory reach this cache. From then on the context holds a
        // reference to it.
        mContext.registerComponentCallbacks(this);
    }

    /**
     * Tries to locate/create a directory used by this cache to store its
     * elements.
     * 
     * @return The cache directory.
     * @throws IOException
     *             If neither the internal or external cache directory could be
     *             found or created.
     */
    private File initCacheDirectory() throws IOException {
        sLogger.d("Initializing cache directory for cache '%s'.", mName);

        // Check if external storage is available
        File rootDirExt = null;
        File rootDirInt = null;
        // Whitespace is removed from the cache name. For example, "My Cache" becomes the
        // subdirectory "/MyCache".
        String postfix = "" + File.separator + removeWhitespace(mName);
        // Lookup order: the external cache dir (mounted and permitted), then the internal cache
        // dir, then a private app directory.
        boolean isExtMounted = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (isExtMounted) {
            if (isWriteExternalStoragePermissionGranted()) {
                try {
                    // getExternalCacheDir may return null or throw. In both cases rootDirExt stays
                    // null and the internal directory is used.
                    rootDirExt = mContext.getExternalCacheDir();
                } catch (Exception e) {
                    sLogger.e(e, "Failed to initialize cache root directory '%s'.", mName);
                }
            } else {
                sLogger.w("External storage is mounted, but permission WRITE_EXTERNAL_STORAGE is not granted. "
                        + "Please declare this permission in your AndroidManifest.xml if you would like to use the external storage"
                        + " for the L2 disk cache.");
            }
        } else {
            sLogger.i("External storage is not mounted.");
        }

        // 1. Try to use the external cache directory.
        File cacheDirectory = null;
        if (rootDirExt != null) {
            sLogger.d("Using external cache directory.");
            cacheDirectory = new File(rootDirExt.getAbsolutePath() + postfix);
        } else {
            // Or the internal cache directory.
            rootDirInt = mContext.getCacheDir();
            if (rootDirInt != null) {
                sLogger.d("Using internal cache directory.");
                cacheDirectory = new File(rootDirInt.getAbsolutePath() + postfix);
            } else {
                // Or use the application directory.
                rootDirInt = mContext.getDir("cache", Context.MODE_PRIVATE);
                if (rootDirInt == null) {
                    // 2. Give up.
                    throw new IOException("Unable to access cache directory.");
                } else {
                    sLogger.d("Using application directory.");
                    cacheDirectory = new File(rootDirInt.getAbsolutePath() + postfix);
                }
            }
        }

        // Now that we have a root directory, initialize the specific cache
        // directory inside of it.
        if (cacheDirectory.exists() && cacheDirectory.isDirectory()) { // Exists
                                                                       // and
                                                                       // is a
                                                                       // directory.
            sLogger.d("Cache directory %s already exists.", cacheDirectory);
        } else {
            // Not available, create it.
            sLogger.d("Cache directory %s does not exist. Creating it.", cacheDirectory);
            // mkdirs also returns false when the directory already exists, which is why existence
            // is checked first.
            if (!cacheDirectory.mkdirs()) {
                throw new IOException("Unable to create cache directory.");
            }
        }

        sLogger.d("Cache directory '%s' initialized.", cacheDirectory);
        return cacheDirectory;
    }

    /**
     * Removes any whitespace from the passed string.
     * 
     * @param str
     *            The string to remove the whitespace from.
     * @return The string without whitespace.
     */
    private String removeWhitespace(String str) {
        assert str != null;
        // "\\s" matches spaces, tabs and line breaks.
        return str.replaceAll("\\s", "");
    }

    /**
     * Checks if is write external storage permission granted.
     * 
     * @return true, if is write external storage permission granted
     */
    private boolean isWriteExternalStoragePermissionGranted() {
        int hasPermission = mContext.checkCallingOrSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE");
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return mName;
    }

    /** {@inheritDoc} */
    @Override
    @Deprecated
    public boolean contains(String key) throws UnsupportedOperationException {
        // Use get(key) != null instead. Note that get may call create and write to disk.
        throw new UnsupportedOperationException("Use get(key) != null instead.");
    }

    /** {@inheritDoc} */
    @Override
    public synchronized V get(String key) {
        Preconditions.checkNotNull(key, "converter may not be null.");

        // Access L1 cache first.
        V value = null;
        // The key is hashed before either level is touched, so memory and disk always share the
        // same normalized key.
        String normKey = normalizeKey(key);
        if (mMemCache != null) {
            // On a memory miss, LruCache calls wrapCreate. A value created there is written to
            // disk and kept in memory, and the disk is not read.
            value = mMemCache.get(normKey);
        }

        // Not found in L1, check L2.
        if (value == null) {
            InputStream in = null;
            DiskLruCache.Snapshot snapshot = null;
            try {
                // A null snapshot means a disk miss. The stream and snapshot are closed in finally
                // on every path.
                snapshot = mDiskCache.get(normKey);
                if (snapshot != null) {
                    in = snapshot.getInputStream(ENTRY_INDEX);
                    // A converter may return null for an entry it cannot read. That is treated as
                    // a miss and not promoted to memory.
                    value = mConverter.fromStream(in);
                }
            } catch (IOException e) {
                // Read errors are only logged, and the caller sees a miss.
                sLogger.e(e, "Error reading entry for key %s from disk cache.", key);
            } finally {
                try {
                    // Closeables.close accepts null, and with true it swallows IOExceptions on
                    // close.
                    Closeables.close(in, true);
                    Closeables.close(snapshot, true);
                } catch (IOException ignore) {
                }
            }

            // In case it was located in the L2, store the L1 entry now.
            if (mMemCache != null && value != null) {
                // This promotes the value to memory. Any entries it evicts stay on disk, because
                // evictions skip the disk removal in wrapEntryRemoved.
                mMemCache.put(normKey, value);
            }
        }

        return value;
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void put(String key, V value) {
        Preconditions.checkNotNull(key, "key may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        String normKey = normalizeKey(key);
        if (mMemCache != null) {
            // If a value replaces an existing one, LruCache reports entryRemoved with
            // evicted=false, which deletes the disk entry for this key. The disk write must
            // therefore come after this line, or the new entry would be removed.
            mMemCache.put(normKey, value);
        }
        // Disk failures are only logged. The value may then live in memory only.
        putToDiskQuietly(normKey, value);
    }

    /**
     * Tries to remove an object from the L2 (on disk) cache. Does not throw any
     * exceptions.
     * 
     * @param normKey
     *            The key of the object to remove.
     */
    private boolean removeFromDiskQuietly(String normKey) {
        boolean state = false;
        try {
            // Returns false when the key had no disk entry.
            state = mDiskCache.remove(normKey);
        } catch (IOException e) {
            sLogger.e(e, "Error removing entry from disk cache. key: " + normKey);
        }
        return state;
    }

    /**
     * Tries to write an object to the L2 (on disk cache). Does not throw any
     * exceptions.
     * 
     * @param normKey
     *            The key of the object to store in the cache.
     * @param value
     *            The value to store.
     */
    private void putToDiskQuietly(String normKey, V value) {
        // Key and value were already verified to be not null at this point.
        DiskLruCache.Editor editor = null;
        OutputStream out = null;
        try {
            // edit returns null while another edit for the same key is open. The value is then not
            // written to disk.
            editor = mDiskCache.edit(normKey);
            if (editor != null) {
                out = editor.newOutputStream(ENTRY_INDEX);
                mConverter.toStream(value, out);
                // Commit publishes the entry. If anything before it throws, the finally block
                // aborts the edit so the key is not left locked.
                editor.commit();
            }
        } catch (IOException e) {
            sLogger.e(e, "Error writing entry to disk cache. key: " + normKey);
        } finally {
            try {
                Closeables.close(out, true);
            } catch (IOException ignore) {
            }
            // It is fine to NOT check the Editor's state since the method
            // aborts anyway if the Editor has already been aborted/committed.
            quietlyAbortUnlessCommitted(editor);
        }
    }

    /**
     * Calls {@link DiskLruCache.Editor#abortUnlessCommitted()} but doesn't throw any
     * exceptions.
     * 
     * @param editor
     *            The editor object.
     */
    private static void quietlyAbortUnlessCommitted(DiskLruCache.Editor editor) {
        if (editor != null) {
            try {
                // After a successful commit this does nothing.
                editor.abortUnlessCommitted();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public synchronized boolean remove(String key) {
        Preconditions.checkNotNull(key, "key may not be null.");

        // Remove from L2
        String normKey = normalizeKey(key);
        // The disk is cleared first. Removing from memory afterwards fires entryRemoved with
        // evicted=false, which tries the disk again and finds nothing.
        boolean state = removeFromDiskQuietly(normKey);

        // Remove from L1
        if (mMemCache != null) {
            // Both removals always run, and the result is true if either level held the key.
            state |= mMemCache.remove(normKey) != null;
        }

        return state;
    }

    /**
     * Gets the cache directory.
     * 
     * @return The cache directory of this cache.
     */
    public synchronized File getDirectory() {
        return mDiskCache.getDirectory();
    }

    /** Callback method defined from {@link LruCache}. */
    private void wrapEntryRemoved(boolean evicted, String key, V oldValue, V newValue) {
        // The subclass hook runs before the disk entry is removed.
        entryRemoved(evicted, key, oldValue, newValue);

        // Also remove from L2, unless the entry was evicted to make room.
        if (!evicted) {
            // The key here is already normalized, since LruCache only ever sees normalized keys.
            removeFromDiskQuietly(key);
        }
    }

    /** Callback method defined from {@link LruCache}. */
    protected void entryRemoved(boolean evicted, String key, V oldValue, V newValue) {
        // do nothing.
    }

    /** Callback method defined from {@link LruCache}; the key is already normalized. */
    private V wrapCreate(String key) {
        // Called by LruCache on a memory miss. The created value is written to disk here, and
        // LruCache stores it in memory afterwards.
        V entry = create(key);
        if (entry != null) {
            // Put this value in cache, as well (on disk)
            putToDiskQuietly(key, entry);
        }
        return entry;
    }

    /** Callback method defined from {@link LruCache}. */
    protected V create(String key) {
        // The default creates nothing, so a memory miss falls through to the disk lookup.
        return null;
    }

    /** Callback method defined from {@link LruCache}. */
    private int wrapSizeOf(String key, V value) {
        final V storedValue = value;
        return sizeOf(key, storedValue);
    }

    /** Callback method defined from {@link LruCache}. */
    protected int sizeOf(String key, V value) {
        // Each entry counts as 1, so maxSizeMem is an entry count. An override must return a value
        // that does not change for a stored entry and is never negative, because LruCache rejects
        // negative sizes.
        return 1;
    }

    /**
     * Returns the size of the in-memory cache.
     * 
     * @return The number of elements in the in-memory cache.
     */
    public synchronized int sizeMem() {
        // Returns 0 when the cache was built without a memory level.
        return mMemCache == null ? 0 : mMemCache.size();
    }

    /**
     * Returns the size of the disk cache.
     * 
     * @return The number of bytes used by the disk cache.
     */
    public synchronized long sizeDisk() {
        return mDiskCache.size();
    }

    /**
     * Returns the maximum size of the in-memory cache.
     * 
     * @return The maximum number of supported entries.
     */
    public synchronized int maxSizeMem() {
        return mMemCache == null ? 0 : mMemCache.maxSize();
    }

    /**
     * Returns the maximum size of the disk cache.
     * 
     * @return The maximum number of bytes the disk cache may use.
     */
    public synchronized long maxSizeDisk() {
        return mDiskCache.getMaxSize();
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void clear() {
        // Memory is cleared first. evictAll reports evicted=true, so it does not delete disk
        // entries, and the disk is wiped separately afterwards.
        clearMemCache();
        clearDiskCache();
    }

    /** Clears the memory cache. */
    public void clearMemCache() {
        // Not synchronized here, because LruCache locks internally.
        if (mMemCache != null) {
            mMemCache.evictAll();
        }
    }

    /** Clears the disk cache. */
    public synchronized void clearDiskCache() {
        try {
            // delete closes the cache and removes its files. It is reopened with the original
            // parameters so that later calls do not hit a closed cache.
            mDiskCache.delete();

            // Re-initialize the disk cache.
            mDiskCache = DiskLruCache.open(mCacheDirectory, mAppVersion, VALUES_PER_ENTRY,
                    this.mMaxSizeDisk);
        } catch (IOException e) {
            sLogger.e(e, "Error clearing disk cache.");
        }
    }

    /**
     * Checks if is closed.
     * 
     * @return true, if is closed
     */
    public synchronized boolean isClosed() {
        return mDiskCache == null ? true : mDiskCache.isClosed();
    }

    /** Safely flushes the disk cache, re-throws an IOException as RuntimeException. */
    public synchronized void flush() {
        try {
            mDiskCache.flush();
        } catch (IOException e) {
            sLogger.e(e, "Error flushing the disk cache.");
            throw new RuntimeException(e);
        }
    }

    /** Safely closes the disk cache, re-throws an IOException as RuntimeException. */
    public synchronized void close() {
        if (mMemCache != null) {
            mContext.unregisterComponentCallbacks(this);
        }
        try {
            mDiskCache.close();
        } catch (IOException e) {
            sLogger.e(e, "Error closing the disk cache.");
            throw new RuntimeException(e);
        }
    }

    /**
     * Normalize key. The key is converted to a MD5 hash.
     * 
     * @param key
     *            Key of the value to store/access in/from the cache.
     * @return Normalized identifier of the value (e.g. the MD5 hash value).
     */
    private String normalizeKey(String key) {
        assert key != null;
        HashFunction hashFunction = Hashing.md5();
        // MD5 gives 32 lowercase hex characters. That is a fixed length and uses only characters
        // DiskLruCache accepts in keys.
        Hasher hasher = hashFunction.newHasher().putUnencodedChars(key);
        return hasher.hash().toString();
    }

    /** {@inheritDoc} */
    @Override
    public void onTrimMemory(int level) {
        synchronized (this) {
            if (mMemCache == null) {
                return;
            }

            synchronized (this) {
                // MODERATE and above (including COMPLETE) empty memory. BACKGROUND up to MODERATE
                // halves it, for example 10 units down to 5. Lower levels keep everything.
                if (level >= TRIM_MEMORY_MODERATE) {
                    mMemCache.evictAll();
                } else if (level >= TRIM_MEMORY_BACKGROUND) {
                    mMemCache.trimToSize(mMemCache.size() / 2);
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** {@inheritDoc} */
    @Override
    public void onLowMemory() {
    }
}
