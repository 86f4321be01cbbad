/*
 * Holds a news feed's title and URL as an immutable value that can be Java-serialized and also
 * passed through an Android Parcel. Equality and the hash code look only at the URL, so two feeds
 * with the same address and different titles count as the same feed. The parcel constructor reads
 * the fields in the order writeToParcel writes them, title then URL, and CREATOR connects that
 * constructor to Parcelable unmarshalling.
 */
package com.sysalio.connected.news.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NewsFeedDescription implements Serializable, Parcelable {
    /**
     * A fixed value keeps stored serialized instances readable while the class stays
     * serialization-compatible.
     */
    private static final long serialVersionUID = 8153550681915687744L;
    private final String mTitle;
    private final String mUrl;

    public NewsFeedDescription(String title, String url) {
        mTitle = title;
        mUrl = url;
    }

    /**
     * Creates a new NewsFeedDescription from a {@link Parcel}.
     * 
     * @param source
     *            must not be null.
     */
    public NewsFeedDescription(Parcel source) {
        // Java evaluates arguments left to right, so the first string read becomes the title,
        // matching the write order.
        this(source.readString(), source.readString());
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only mUrl enters the hash, which keeps it consistent with equals; a null URL gives 31 *
        // 1 + 0 = 31.
        result = prime * result + ((mUrl == null) ? 0 : mUrl.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof lets a subclass instance compare equal to a base instance that has the same
        // URL.
        if (!(obj instanceof NewsFeedDescription))
            return false;
        NewsFeedDescription other = (NewsFeedDescription) obj;
        if (mUrl == null) {
            if (other.mUrl != null)
                return false;
        } else if (!mUrl.equals(other.mUrl))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "NewsFeedDescription [" + "mTitle=" + mTitle + ", mUrl=" + mUrl + "]";
    }

    /**
     * Is this instance a dummy? Always false for regular descriptions.
     */
    public boolean isDummy(Context context) {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mUrl);
    }

    public static final Creator<NewsFeedDescription> CREATOR = new Creator<NewsFeedDescription>() {
        /**
         * Create a new NewsFeedDescription from a parcel
         */
        public NewsFeedDescription createFromParcel(Parcel source) {
            return new NewsFeedDescription(source);
        }

        public NewsFeedDescription[] newArray(int size) {
            return new NewsFeedDescription[size];
        }
    };
}
