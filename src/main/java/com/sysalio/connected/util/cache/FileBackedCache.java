/*
 * Stores string-keyed values as one file per key in a per-cache directory chosen at construction,
 * with a soft-reference in-memory layer in front that holds each value with a timestamp. A key is
 * normalized into a file name, and get tries memory first, then falls back to reading the listed
 * file, which puts the value back into memory. put writes the file first and updates memory only
 * if the write succeeds. When expiration is on, entries are deleted lazily as they are read, and
 * in bulk by sanitize, which the constructor runs when the directory already held files.
 * Subclasses supply the read and write, and every file operation goes through mFileSystemAccess,
 * which tests can replace.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.LogTag;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Deprecated
public abstract class FileBackedCache<V> implements Cache<String, V>, FileReaderWriter<V> {

	private static final Logger sLogger = Logger.getLogger(LogTag.CACHE);

	public static final String SPECIAL_CHARACTERS = ".:/,%?&=";

	private final String mName;

	/**
	 * True only when expiration was requested and the limit is positive, so a limit of 0 or below
	 * turns expiry off instead of making every entry expire at once.
	 */
	private final boolean mUsesExpiration;

	private final int mExpirationInMinutes;

	/**
	 * The set of files this instance knows about. It is seeded from the directory listing at
	 * start-up, gains a file on each successful write and loses one on each successful delete. get
	 * and remove consult this set, not the file system, so an unlisted file is never read.
	 */
	private final Set<File> mCacheFiles = Sets.newHashSet();

	private final Context mContext;

	private File mCacheDirectory;
	/**
	 * Soft references let the garbage collector reclaim values under memory pressure, while the
	 * key stays in the map. In that case contains still reports true but get returns null, and the
	 * file then serves as the backing copy.
	 */
	private Cache<String, TimestampedValue<V>> mInMemoryCache = new Cache<String, TimestampedValue<V>>() {

        private final Map<String, SoftReference<TimestampedValue<V>>> mCache = Maps.newHashMap();

        @Override
        public String getName() {
            return "";
        }

        @Override
        public boolean contains(String key) {
            return mCache.containsKey(key);
        }

        @Override
        public TimestampedValue<V> get(String key) {
            TimestampedValue<V> value = null;
            SoftReference<TimestampedValue<V>> valueRef = mCache.get(key);
            if (valueRef != null) {
                value = valueRef.get();
            }
            return value;
        }

        @Override
        public void put(String key, TimestampedValue<V> value) {
            mCache.put(key, new SoftReference<TimestampedValue<V>>(value));
        }

        @Override
        public boolean remove(String key) {
            return mCache.remove(key) != null;
        }

        @Override
        public void clear() {
            mCache.clear();
        }
    };
	/**
	 * Routes read and write to the subclass's own methods, and delete and the expiry check to the
	 * File itself.
	 */
	private FileSystemAccess<V> mFileSystemAccess = new FileSystemAccess<V>() {

        @Override
        public void write(File file, V value) throws IOException {
            FileBackedCache.this.write(file, value);
        }

        @Override
        public V read(File file) throws IOException {
            return FileBackedCache.this.read(file);
        }

        @Override
        public boolean delete(File file) {
            return file.delete();
        }

        @Override
        public boolean isExpired(File file) {
            // A file that no longer exists counts as expired; for one that does exist, its
            // last-modified time is its age.
            return !file.exists() || FileBackedCache.this.isExpired(file.lastModified());
        }
    };

	private FileBackedCache(Context context, String name, boolean usesExpiration,
			int expirationInMinutes) {
		Preconditions.checkNotNull(context, "context may not be null.");
		Preconditions.checkNotNull(name, "name may not be null.");

		mContext = context;
		mName = name;
		mUsesExpiration = usesExpiration && expirationInMinutes > 0;
		mExpirationInMinutes = expirationInMinutes;

		// The directory must be set up and its files listed before sanitize runs, because sanitize
		// only walks mCacheFiles.
		initCacheDirectory();

		if (!mCacheFiles.isEmpty()) {
			sanitize();
		}
	}

	protected FileBackedCache(Context context, String name, int expirationInMinutes) {
		this(context, name, true, expirationInMinutes);
	}

	protected FileBackedCache(Context context, String name) {
		this(context, name, false, 0);
	}

	@Override
	public String getName() {
		return mName;
	}

	/**
	 * Goes through get, so it may read a file from disk and may delete an expired entry as a side
	 * effect.
	 */
	@Override
	public synchronized boolean contains(String key) {
		return get(key) != null;
	}

	@Override
	public synchronized V get(String key) {
		Preconditions.checkNotNull(key, "key may not be null.");

		V value = null;
		String normalizedKey = normalizeKey(key);

		// The entry is fetched again on the next line. If the soft reference is cleared between
		// these two calls, the branch below that reloads from file handles it.
		if (mInMemoryCache.get(normalizedKey) != null) {
			TimestampedValue<V> timestampedValue = mInMemoryCache.get(normalizedKey);

			if (timestampedValue != null) {
				// The timestamp is the write time for values stored by put, and the file's
				// last-modified time for values loaded from disk.
				if (mUsesExpiration && isExpired(timestampedValue)) {
					sLogger.d("Value for normalized key '%s' is expired and therefore going to be deleted.",
							normalizedKey);
					// An expired entry is dropped from both memory and disk, and null is returned.
					mInMemoryCache.remove(normalizedKey);
					File cacheFile = getFileForKey(normalizedKey);
					deleteFile(cacheFile);
				} else {
					sLogger.d("Found value for normalized key '%s' in in-memory cache.",
							normalizedKey);
					value = timestampedValue.getValue();
				}
			} else {
				sLogger.d("Value for normalized key '%s' was contained in in-memory cache, but has been evicted to recover memory. "
						+ "Trying to load it from cache file.", normalizedKey);
				value = loadValueForKey(normalizedKey);
			}
		} else {
			sLogger.d("Value for normalized key '%s' was not contained in in-memory cache. "
					+ "Trying to load it from cache file.", normalizedKey);
			value = loadValueForKey(normalizedKey);
		}

		return value;
	}

	@Override
	public synchronized void put(String key, V value) {
		Preconditions.checkNotNull(key, "key may not be null.");
		Preconditions.checkNotNull(value, "value may not be null.");

		String normalizedKey = normalizeKey(key);
		File cacheFile = getFileForKey(normalizedKey);

		sLogger.d("Writing value for normalized key '%s' to cache file '%s'.", normalizedKey,
				cacheFile.getAbsolutePath());

		// On IOException the error is only logged: the caller is not told, the file is not listed,
		// and any older in-memory value for the key stays.
		try {
			mFileSystemAccess.write(cacheFile, value);
			mCacheFiles.add(cacheFile);

			TimestampedValue<V> timestampedValue = new TimestampedValue<V>(value,
					System.currentTimeMillis());
			mInMemoryCache.put(normalizedKey, timestampedValue);
		} catch (IOException e) {
			sLogger.e(e, "Error writing value for normalized key '%s' to cache file '%s'.",
					normalizedKey, cacheFile.getAbsolutePath());
		}
	}

	@Override
	public synchronized boolean remove(String key) {
		Preconditions.checkNotNull(key, "key may not be null.");

		boolean removed = false;
		String normalizedKey = normalizeKey(key);
		File cacheFile = getFileForKey(normalizedKey);

		// Only a listed file is acted on. The result is true if either the file delete or the
		// memory removal succeeded.
		if (mCacheFiles.contains(cacheFile)) {
			removed = deleteFile(cacheFile);
			removed |= mInMemoryCache.remove(normalizedKey);
		}

		return removed;
	}

	@Override
	public synchronized void clear() {
		sLogger.d("Clearing cache '%s'.", mName);

		mInMemoryCache.clear();
		// Iterates over a copy because deleteFile removes entries from mCacheFiles; looping over
		// the live set would throw ConcurrentModificationException. Files whose delete fails stay
		// listed.
		for (File cacheFile : new HashSet<File>(mCacheFiles)) {
			deleteFile(cacheFile);
		}
	}

	public synchronized void sanitize() {
		if (mUsesExpiration) {
			sLogger.d("Deleting all expired values of cache '%s'.", mName);
			for (File cacheFile : new HashSet<File>(mCacheFiles)) {
				if (mFileSystemAccess.isExpired(cacheFile)) {
					deleteFile(cacheFile);
					// The in-memory key matches the file name, because getFileForKey appends the
					// normalized key directly to the directory path.
					mInMemoryCache.remove(cacheFile.getName());
				}
			}
		}
	}

	/**
	 * This method is visible for testing only! It may not be used for other
	 * purposes!
	 */
	/* package */void setFileSystemAccessForTest(FileSystemAccess<V> fileSystemAccess) {
		assert fileSystemAccess != null;
		mFileSystemAccess = fileSystemAccess;
	}

	/**
	 * This method is visible for testing only! It may not be used for other
	 * purposes!
	 */
	/* package */void setInMemoryCacheForTest(
			Cache<String, TimestampedValue<V>> inMemoryCache) {
		assert inMemoryCache != null;
		mInMemoryCache = inMemoryCache;
	}

	/**
	 * Reads a listed file, unless expiry is on and the file is expired, in which case it is
	 * deleted. It caches what it reads under the file's last-modified time, so memory and disk
	 * give the same age. Returns null when the file is missing, expired or unreadable.
	 */
	private V loadValueForKey(String key) {
		assert key != null;

		V value = null;
		File cacheFile = getFileForKey(key);

		if (mCacheFiles.contains(cacheFile)) {

			if (mUsesExpiration && mFileSystemAccess.isExpired(cacheFile)) {
				sLogger.d("Cache file for normalized key '%s' is expired and therefore going to be deleted.",
						key);
				deleteFile(cacheFile);
			} else {
				sLogger.d("Reading value for normalized key '%s' from cache file '%s'.", key,
						cacheFile.getAbsolutePath());

				try {
					value = mFileSystemAccess.read(cacheFile);

					TimestampedValue<V> timestampedValue = new TimestampedValue<V>(value,
							cacheFile.lastModified());
					mInMemoryCache.put(key, timestampedValue);
				} catch (IOException e) {
					sLogger.e(e,
							"Error reading value for normalized key '%s' from cache file '%s'.",
							key, cacheFile.getAbsolutePath());
				}
			}
		} else {
			sLogger.d("Cache file for normalized key '%s' does not exist.",
					key);
		}

		return value;
	}

	private File getFileForKey(String key) {
		assert key != null;
		// A normalized key contains no separator characters, so it always names a file directly
		// inside the cache directory.
		return new File(mCacheDirectory + File.separator + key);
	}

	/**
	 * Chooses the root in this order: the external cache dir, if storage is mounted and write
	 * permission is granted; else the internal cache dir; else an app directory from getDir. The
	 * cache name has its whitespace stripped, so "My Cache" becomes "/MyCache".
	 */
	private void initCacheDirectory() {
		sLogger.d("Initializing cache directory for cache '%s'.", mName);
		File cacheRootDirectory = null;
		String pathPostfix = File.separator + removeWhitespace(mName);

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (isWriteExternalStoragePermissionGranted()) {
				try {
					cacheRootDirectory = mContext.getExternalCacheDir();
				} catch (Exception e) {
					sLogger.e("Failed to initialize cache root directory '%s' : " +
                            "'%s'.", this.mName, e.getMessage());
					return;
				}
			} else {
				sLogger.w("External storage is mounted, but permission "
						+ "WRITE_EXTERNAL_STORAGE is not granted. Please declare this "
						+ "permission in your AndroidManifest.xml if you would like to "
						+ "write the cache files to the external storage.");
			}
		} else {
			sLogger.i("External storage is not mounted.");
		}

		if (cacheRootDirectory != null) {
			sLogger.d("Using external cache directory.");
			mCacheDirectory = new File(cacheRootDirectory.getAbsolutePath() + pathPostfix);

		} else {
			cacheRootDirectory = mContext.getCacheDir();

			if (cacheRootDirectory != null) {
				sLogger.d("Using internal cache directory.");
				mCacheDirectory = new File(cacheRootDirectory.getAbsolutePath() + pathPostfix);

			} else {
				cacheRootDirectory = mContext.getDir("cache" + pathPostfix, Context.MODE_PRIVATE);

				if (cacheRootDirectory != null) {
					sLogger.d("Using application directory.");
					mCacheDirectory = cacheRootDirectory;
				} else {
					throw new RuntimeException("Unable to access cache directory.");
				}
			}
		}

		if (mCacheDirectory.exists() && mCacheDirectory.isDirectory()) {
			sLogger.d("Cache directory %s already exists.", mCacheDirectory);

			// listFiles can return null when the directory cannot be read, so the null check keeps
			// start-up going with an empty file set.
			File[] cacheFiles = mCacheDirectory.listFiles();
			if (cacheFiles != null) {
				mCacheFiles.addAll(Arrays.asList(cacheFiles));
			}

			if (!mCacheFiles.isEmpty()) {
				sLogger.d("Found already existing cache files: %s", mCacheFiles);
			} else {
				sLogger.d("No existing cache files found.");
			}
		} else {
			sLogger.d("Cache directory %s does not exist. Creating it.", mCacheDirectory);
			// If the directory cannot be created, the constructor fails with this exception and no
			// cache object is produced.
			if (!mCacheDirectory.mkdirs()) {
				throw new RuntimeException("Unable to create cache directory.");
			}
		}

		sLogger.d("Cache directory '%s' initialized.", mCacheDirectory);
	}

	private boolean isExpired(long timestamp) {
		assert timestamp > 0;
		long now = System.currentTimeMillis();
		// Age is truncated to whole minutes. With a limit of 10, an entry 9 min 59 s old gives 9
		// and is kept, while one 10 min old gives 10 and has expired.
		long ageInMinutes = (now - timestamp) / (60 * 1000);
		return (ageInMinutes >= mExpirationInMinutes);
	}

	private boolean isExpired(TimestampedValue<V> value) {
		return isExpired(value.getTimestamp());
	}

	private boolean deleteFile(File cacheFile) {
		assert cacheFile != null;

		boolean deleted = true;

		sLogger.d("Deleting cache file '%s'.", cacheFile.getAbsolutePath());

		// A file whose delete fails stays in mCacheFiles, so a later clear or sanitize tries it
		// again.
		if (mFileSystemAccess.delete(cacheFile)) {
			mCacheFiles.remove(cacheFile);
		} else {
			sLogger.e("Error deleting cache file %s.",
					cacheFile.getAbsolutePath());
			deleted = false;
		}

		return deleted;
	}

	private String removeWhitespace(String name) {
		assert name != null;
		return name.replaceAll("\\s", "");
	}

	private String normalizeKey(String key) {
		assert key != null;
		return key.replaceAll("\\W++", "+");
	}

	private boolean isWriteExternalStoragePermissionGranted() {
		// checkCallingOrSelfPermission passes if either the calling process or this app holds the
		// permission.
		return mContext.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}
}
