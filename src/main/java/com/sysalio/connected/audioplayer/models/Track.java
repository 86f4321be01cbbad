package com.sysalio.connected.audioplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.util.db.IdentifieableEntity;

/**
 * The model class for Tracks.
 * 
 */
public class Track extends IdentifieableEntity<String> implements Parcelable,
        Comparable<Track> {

    /**
     * The version of this class used for serialization.
     */
    private static final long serialVersionUID = 1L;

    private final String mName;
    private final String mTrackNumber;
    private final String mDuration;
    private final String mArtistId;
    private final String mArtist;
    private final String mAlbum;
    private final String mAlbumId;
    private final String mComposerName;
    private final String mGenreId;
    private final String mGenreName;
    private final String mData;
    private final String mIsPodcast;
    private final String mIsAudiobook;

    /**
     * Required to make this class parcelable by Android.
     */
    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
    

    /**
     * Constructor.
     * 
     * @param trackId
     *            the id of this track.
     * @param name
     *            the name of this track.
     * @param trackNumber
     *            the track number of this track.
     * @param duration
     *            the duration string of this track.
     * @param artistId
     *            the artist id of this track.
     * @param artist
     *            the artist name of this track.
     * @param albumId
     *            the album id of this track.
     * @param album
     *            the album name of this track.
     * @param composerName
     *            the composer name of this track.
     * @param genreId
     *            the genre id of this track.
     * @param genreName
     *            the genre name of this track.
     * @param data
     *            the file data with the path.
     * @param isPodcast
     *            the isPodcast tag of this track.
     * @param isAudiobook
     *            the isAudiobook tag of this track.
     */
    public Track(String trackId, String name, String trackNumber, String duration,
            String artistId, String artist, String albumId, String album,
            String composerName, String genreId, String genreName, String data,
            String isPodcast, String isAudiobook) {
        super(trackId);
        this.mName = name;
        this.mTrackNumber = trackNumber;
        this.mDuration = duration;
        this.mArtistId = artistId;
        this.mArtist = artist;
        this.mAlbum = album;
        this.mAlbumId = albumId;
        this.mComposerName = composerName;
        this.mGenreId = genreId;
        this.mGenreName = genreName;
        this.mData = data;
        this.mIsPodcast = isPodcast;
        this.mIsAudiobook = isAudiobook;
    }

    /**
     * Returns the name of this {@link Track} item.
     * 
     * @return the name of this {@link Track} item.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the track number of this {@link Track} item.
     * 
     * @return the track number of this {@link Track} item.
     */
    public String getTrackNumber() {
        return mTrackNumber;
    }

    /**
     * Returns the duration string of this {@link Track} item.
     * 
     * @return the duration string of this {@link Track} item.
     */
    public String getDuration() {
        return mDuration;
    }

    /**
     * Returns the artist id of this {@link Track} item.
     * 
     * @return the artist id of this {@link Track} item.
     */
    public String getArtistId() {
        return mArtistId;
    }

    /**
     * Returns the artist name of this {@link Track} item.
     * 
     * @return the artist name of this {@link Track} item.
     */
    public String getArtist() {
        return mArtist;
    }

    /**
     * Returns the album name of this {@link Track} item.
     * 
     * @return the album name of this {@link Track} item.
     */
    public String getAlbum() {
        return mAlbum;
    }

    /**
     * Returns the album id of this {@link Track} item.
     * 
     * @return the album id of this {@link Track} item.
     */
    public String getAlbumId() {
        return mAlbumId;
    }

    public String getComposerName() {
        return mComposerName;
    }

    /**
     * Returns the genre id of this {@link Track} item.
     * 
     * @return the genre id of this {@link Track} item.
     */
    public String getGenreId() {
        return mGenreId;
    }

    /**
     * Returns the genre name of this {@link Track} item.
     * 
     * @return the genre name of this {@link Track} item.
     */
    public String getGenreName() {
        return mGenreName;
    }

    /**
     * Returns the path of this {@link Track} item-file.
     * 
     * @return the path of this {@link Track} item-file.
     */
    public String getData() {
        return mData;
    }

    /**
     * Returns the isPodcast tag of this {@link Track} item.
     * 
     * @return the isPodcast tag of this {@link Track} item.
     */
    public String getIsPodcast() {
        return mIsPodcast;
    }

    /**
     * Returns the isAudiobook tag of this {@link Track} item.
     * 
     * @return the isAudiobook tag of this {@link Track} item.
     */
    public String getIsAudiobook() {
        return mIsAudiobook;
    }

    /**
     * Returns the creator of this Track used for CREATOR-field.
     * 
     * @return the creator of this Track.
     */
    public static Parcelable.Creator<Track> getCreator() {
        return CREATOR;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Note that albumId comes before
     * album here too. Any change to one method must be mirrored in the other.
     */
    private Track(Parcel in) {
        super(in.readString());
        mName = in.readString();
        mTrackNumber = in.readString();
        mDuration = in.readString();
        mArtistId = in.readString();
        mArtist = in.readString();
        mAlbumId = in.readString();
        mAlbum = in.readString();
        mComposerName = in.readString();
        mGenreId = in.readString();
        mGenreName = in.readString();
        mData = in.readString();
        mIsPodcast = in.readString();
        mIsAudiobook = in.readString();
    }

    /**
     * Writes the id first, then the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(mName);
        dest.writeString(mTrackNumber);
        dest.writeString(mDuration);
        dest.writeString(mArtistId);
        dest.writeString(mArtist);
        dest.writeString(mAlbumId);
        dest.writeString(mAlbum);
        dest.writeString(mComposerName);
        dest.writeString(mGenreId);
        dest.writeString(mGenreName);
        dest.writeString(mData);
        dest.writeString(mIsPodcast);
        dest.writeString(mIsAudiobook);
    }

    @Override
    public String toString() {
        return "Track [" + "mId=" + getId() + ", mName=" + mName + ", mTrackNumber="
                + mTrackNumber + "," + "mDuration=" + mDuration + ", mArtistId=" + mArtistId + ", mArtist="
                + mArtist + ", mAlbum=" + mAlbum + ", mAlbumId=" + mAlbumId + ", mComposerName="
                + mComposerName + ", mGenreId=" + mGenreId + ", mGenreName=" + mGenreName
                + ", mData=" + mData + ", mIsPodcast=" + mIsPodcast + ", mIsAudiobook="
                + mIsAudiobook + "]";
    }

    /**
     * Sorts by name, not id, so different tracks with the same name compare as 0. mName must be
     * non-null.
     */
    @Override
    public int compareTo(Track another) {
        return mName.compareTo(another.getName());
    }

    /**
     * Hashes only the id, matching equals.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getId() == null ? 0 : getId().hashCode());
        return result;
    }

    /**
     * Identity is the id alone; name and the other metadata are not compared.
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
        Track other = (Track) obj;
        if (getId() == null) {
            if (other.getId() != null) {
                return false;
            }
        } else if (!getId().equals(other.getId())) {
            return false;
        }
        return true;
    }

}
