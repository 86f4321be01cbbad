package com.sysalio.connected.audioplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for list of tracks.
 * 
 */
public class TrackList implements Parcelable {

    /**
     * Required to make this class parcelable by Android.
     */
    public static final Parcelable.Creator<TrackList> CREATOR = new Parcelable.Creator<TrackList>() {
        @Override
        public TrackList createFromParcel(Parcel in) {
            return new TrackList(in);
        }

        @Override
        public TrackList[] newArray(int size) {
            return new TrackList[size];
        }
    };

    private ArrayList<Track> mTrackList;
    private boolean mShowFileName;

    /**
     * Constructor.
     */
    public TrackList() {
        mTrackList = new ArrayList<Track>();
    }

    /**
     * Constructor.
     * 
     * @param trackList
     *            the list of tracks to display.
     */
    public TrackList(List<Track> trackList) {
        // A null list yields an empty TrackList instead of an exception.
        if (trackList == null) {
            mTrackList = new ArrayList<Track>();
        } else {
            mTrackList = new ArrayList<Track>(trackList);
        }
    }

    /**
     * Constructor.
     * 
     * @param trackList
     *            the list of tracks to display.
     * @param showFileName
     *            flag to indicate if filenames should be displayed.
     */
    public TrackList(List<Track> trackList, boolean showFileName) {
        // trackList must be non-null here. Its elements are copied into a new list, so later
        // changes to the argument do not show here.
        mTrackList = new ArrayList<Track>(trackList);
        mShowFileName = showFileName;
    }

    /**
     * Accepts only 0 through size()-1, matching the indexing of get(int).
     */
    public boolean isValidTrackNumber(int number) {
        return number >= 0 && number < mTrackList.size();
    }

    public void addTrack(Track track) {
        if (track != null) {
            mTrackList.add(track);
        }
    }

    public void addAll(List<Track> trackList) {
        if (trackList != null) {
            mTrackList.addAll(trackList);
        }
    }

    public boolean isEmpty() {
        return mTrackList.isEmpty();
    }

    public int size() {
        return mTrackList.size();
    }

    public Track get(int number) {
        return mTrackList.get(number);
    }

    public void setShowFileName(boolean showFileName) {
        mShowFileName = showFileName;
    }

    public boolean isShowFileName() {
        return mShowFileName;
    }

    /**
     * Returns the backing list itself, so callers' changes alter this TrackList.
     */
    public ArrayList<Track> getList() {
        return mTrackList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag goes first, in a one-element array; the constructor below reads the parts in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] { mShowFileName });
        dest.writeList(mTrackList);
    }

    /**
     * Returns the creator of this TrackList used for CREATOR-field.
     * 
     * @return the creator of this TrackList.
     */
    public static Parcelable.Creator<TrackList> getCreator() {
        return CREATOR;
    }

    /**
     * The boolean array must be read with the same length it was written with (one). Track's class
     * loader is passed so the list entries can be unparcelled as Track.
     */
    private TrackList(Parcel in) {
        boolean[] showFileNameArray = new boolean[1];
        in.readBooleanArray(showFileNameArray);
        mShowFileName = showFileNameArray[0];
        mTrackList = new ArrayList<Track>();
        in.readList(mTrackList, Track.class.getClassLoader());
    }

    @Override
    public String toString() {
        return mTrackList.toString() + "  " + mShowFileName;
    }

}
