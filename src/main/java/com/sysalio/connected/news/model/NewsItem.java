/*
 * Models one news entry with a title, an HTML description, an image URL and an optional timestamp,
 * and makes it parcelable, comparable and usable as a hash key. The parcel form writes the three
 * strings and then the timestamp as milliseconds, with -1 for a missing timestamp, and the parcel
 * constructor reads them back in that order. Equality and the hash code use all four fields, while
 * compareTo orders items by timestamp, newest first. EMPTY_NEWS_ITEM is a shared placeholder with
 * empty strings and no timestamp.
 */
package com.sysalio.connected.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.news.util.HtmlUtils;

import java.util.Date;

public class NewsItem implements Parcelable, Comparable<NewsItem> {
    /**
     * The override returns an empty string directly rather than running HTML stripping on the
     * empty description.
     */
    public static final NewsItem EMPTY_NEWS_ITEM = new NewsItem("", "", "", null) {
        @Override
        public String getHMIDescription() {
            return "";
        }
    };
    private final String mTitle;
    private final String mDescription;
    private final String mImageUrl;
    private final Date mTimestamp;
    /**
     * Written in place of the milliseconds when there is no timestamp; a date exactly one
     * millisecond before the epoch would therefore read back as null.
     */
    private static final int TIMESTAMP_INVALID = -1;

    public NewsItem(String title, String description, String imageUrl, Date timestamp) {
        mTitle = title;
        mDescription = description;
        mImageUrl = imageUrl;
        mTimestamp = timestamp;
    }

    public NewsItem(Parcel source) {
        mTitle = source.readString();
        mDescription = source.readString();
        mImageUrl = source.readString();
        long millis = source.readLong();
        // Reads in the same order that writeToParcel writes, with the long coming last.
        mTimestamp = millis != TIMESTAMP_INVALID ? new Date(millis) : null;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * @return the description of this item with HTML markup stripped and surrounding whitespace
     *         trimmed.
     */
    public String getHMIDescription() {
        // The stripping runs on every call, so the adapters and the readout screen each pay for it
        // whenever they fetch the text.
        return HtmlUtils.stripHtml(mDescription).trim();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Date getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "NewsItem [mTitle=" + mTitle + ", mDescription=" + mDescription + ", mImageUrl="
                + mImageUrl + ", mTimestamp=" + mTimestamp + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mImageUrl);
        dest.writeLong(mTimestamp != null ? mTimestamp.getTime() : TIMESTAMP_INVALID);
    }

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        /**
         * Create a new NewsItem from a parcel
         */
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    @Override
    public int compareTo(NewsItem o) {
        // A null timestamp on either side makes the two items compare as equal, and an item always
        // compares equal to itself.
        if ((this == o) || (mTimestamp == null) || (o.mTimestamp == null)) {
            return 0;
        }
        // ordering in reverse
        return -mTimestamp.compareTo(o.mTimestamp);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each null field contributes 0. NewsFeedReadStatus stores this value to mark items as
        // read, so any change to these fields changes an item's read state.
        result = prime * result + ((mDescription == null) ? 0 : mDescription.hashCode());
        result = prime * result + ((mImageUrl == null) ? 0 : mImageUrl.hashCode());
        result = prime * result + ((mTimestamp == null) ? 0 : mTimestamp.hashCode());
        result = prime * result + ((mTitle == null) ? 0 : mTitle.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof lets the anonymous EMPTY_NEWS_ITEM subclass equal a plain NewsItem with empty
        // strings and no timestamp.
        if (!(obj instanceof NewsItem))
            return false;
        NewsItem other = (NewsItem) obj;
        if (mDescription == null) {
            if (other.mDescription != null)
                return false;
        } else if (!mDescription.equals(other.mDescription))
            return false;
        if (mImageUrl == null) {
            if (other.mImageUrl != null)
                return false;
        } else if (!mImageUrl.equals(other.mImageUrl))
            return false;
        if (mTimestamp == null) {
            if (other.mTimestamp != null)
                return false;
        } else if (!mTimestamp.equals(other.mTimestamp))
            return false;
        if (mTitle == null) {
            if (other.mTitle != null)
                return false;
        } else if (!mTitle.equals(other.mTitle))
            return false;
        return true;
    }
}
