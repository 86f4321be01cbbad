package com.sysalio.connected.audioplayer.models;

/**
 * The internal model class for Files (represents folder and file entries).
 * 
 */
public class File implements Comparable<File> {

    private final String mId;
    private final String mName;
    private final boolean mIsFolder;
    private final String mPath;

    public File(String id, String name, boolean isFolder, String path) {
        mId = id;
        mName = name;
        mIsFolder = isFolder;
        mPath = path;
    }

    /**
     * Returns the id of this {@link File} item.
     * 
     * @return The id of this {@link File} item.
     */
    public String getId() {
        return mId;
    }

    /**
     * Returns the path of this {@link File} item.
     * 
     * @return The path of this {@link File} item.
     */
    public String getPath() {
        return mPath;
    }

    /**
     * Returns the name of this {@link File} item.
     * 
     * @return the name of this {@link File} item.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns true if this {@link File} item represents a folder, else false (all remaining cases expect to represent
     * a file).
     * 
     * @return true if this {@link File} item represents a folder, else false.
     */
    public boolean isFolder() {
        return mIsFolder;
    }

    /**
     * Uses the same fields as equals (folder flag, name, path), so equal entries hash alike. 1231
     * and 1237 are the constants Boolean.hashCode uses.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (mIsFolder ? 1231 : 1237);
        result = prime * result + ((mName == null) ? 0 : mName.hashCode());
        result = prime * result + ((mPath == null) ? 0 : mPath.hashCode());
        return result;
    }

    /**
     * The id is not compared: two entries with the same folder flag, name and path are equal even
     * if their ids differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        File other = (File) obj;
        if (mIsFolder != other.mIsFolder) {
            return false;
        }
        if (mName == null) {
            if (other.mName != null) {
                return false;
            }
        } else if (!mName.equals(other.mName)) {
            return false;
        }
        if (mPath == null) {
            if (other.mPath != null) {
                return false;
            }
        } else if (!mPath.equals(other.mPath)) {
            return false;
        }
        return true;
    }

    /**
     * Orders by name only, so entries in different paths with the same name compare as 0 while not
     * being equal. mName must be non-null.
     */
    @Override
    public int compareTo(File another) {
        return mName.compareTo(another.getName());
    }

}
