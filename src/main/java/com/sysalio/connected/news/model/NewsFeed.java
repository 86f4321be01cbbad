package com.sysalio.connected.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * A downloaded news feed: its items, newest first, and the time the feed was published (null if
 * the feed gives none). Parcelable, because the feed cache stores it as a parcel.
 */
public class NewsFeed implements Parcelable {

    /**
     * Marks a null timestamp in the parcel, as in NewsItem.
     */
    private static final long TIMESTAMP_INVALID = -1;

    private final List<NewsItem> mNewsItems;

    private final Date mTimestamp;

    public NewsFeed(List<NewsItem> newsItems, Date timestamp) {
        mNewsItems = newsItems;
        mTimestamp = timestamp;
    }

    /**
     * Reads the items, then the timestamp millis, in the order writeToParcel writes them.
     */
    public NewsFeed(Parcel source) {
        mNewsItems = source.createTypedArrayList(NewsItem.CREATOR);
        long millis = source.readLong();
        mTimestamp = millis != TIMESTAMP_INVALID ? new Date(millis) : null;
    }

    public List<NewsItem> getNewsItems() {
        return mNewsItems;
    }

    public Date getTimestamp() {
        return mTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mNewsItems);
        dest.writeLong(mTimestamp != null ? mTimestamp.getTime() : TIMESTAMP_INVALID);
    }

    public static final Creator<NewsFeed> CREATOR = new Creator<NewsFeed>() {
        public NewsFeed createFromParcel(Parcel source) {
            return new NewsFeed(source);
        }

        public NewsFeed[] newArray(int size) {
            return new NewsFeed[size];
        }
    };
}
