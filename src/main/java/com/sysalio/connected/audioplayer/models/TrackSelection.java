/*
 * Records a drill-down media selection on five levels (genre, artist, composer, album and track),
 * each as an int id, where -1 means unselected, plus a display name. Each setter takes a
 * MediaItem's id and name and resets every level below it, so levels must be set from genre
 * downward. The selection can be written to a Parcel or to a delimited string: toSharedPrefs
 * produces the string and valueOf rebuilds a selection from it by replaying the setters in level
 * order.
 */
package com.sysalio.connected.audioplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.internal.util.Logger;

/**
 * The helperclass to hold the made trackselection of Genre/Artist/Composer/Album/Track entries.
 * 
 */
public class TrackSelection implements Parcelable {

    private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    /**
     * Required to make this class parcelable by Android.
     */
    public static final Parcelable.Creator<TrackSelection> CREATOR = new Parcelable.Creator<TrackSelection>() {
        @Override
        public TrackSelection createFromParcel(Parcel in) {
            return new TrackSelection(in);
        }

        @Override
        public TrackSelection[] newArray(int size) {
            return new TrackSelection[size];
        }
    };

    /**
     * Every is...Selected check and isEmpty test against -1, the unselected marker; names start as
     * the empty string.
     */
    private int mGenreId = -1;
    private String mGenreName = "";

    private int mArtistId = -1;
    private String mArtistName = "";

    private int mComposerId = -1;
    private String mComposerName = "";

    private int mAlbumId = -1;
    private String mAlbumName = "";

    private int mTrackId = -1;
    private String mTrackName = "";

    /**
     * Constructor.
     */
    public TrackSelection() {

    }

    /**
     * Constructor.
     * 
     * @param genreId
     *            the genre id.
     * @param genreName
     *            the genre name.
     * @param artistId
     *            the artist id.
     * @param artistName
     *            the artist name.
     * @param composerId
     *            the composer id.
     * @param composerName
     *            the composer name.
     * @param albumId
     *            the album id.
     * @param albumName
     *            the album name.
     * @param trackId
     *            the track id.
     * @param trackName
     *            the track name.
     */
    public TrackSelection(int genreId, String genreName, int artistId, String artistName,
            int composerId, String composerName, int albumId, String albumName, int trackId,
            String trackName) {
        // Unlike the setters, this constructor assigns all ten values as given with no downward
        // reset, so a lower level may be set while a higher one is -1.
        this.mGenreId = genreId;
        this.mGenreName = genreName;
        this.mArtistId = artistId;
        this.mArtistName = artistName;
        this.mComposerId = composerId;
        this.mComposerName = composerName;
        this.mAlbumId = albumId;
        this.mAlbumName = albumName;
        this.mTrackId = trackId;
        this.mTrackName = trackName;
    }

    /**
     * Mirrors writeToParcel: a string array, then an int array, both sized 5, with indexes 0 to 4
     * meaning genre, artist, composer, album and track; reading in any other order would mix up
     * the fields.
     */
    private TrackSelection(Parcel in) {
        String[] nameValuesArray = new String[5];
        int[] idValuesArray = new int[5];

        in.readStringArray(nameValuesArray);
        in.readIntArray(idValuesArray);

        mGenreId = idValuesArray[0];
        mArtistId = idValuesArray[1];
        mComposerId = idValuesArray[2];
        mAlbumId = idValuesArray[3];
        mTrackId = idValuesArray[4];

        mGenreName = nameValuesArray[0];
        mArtistName = nameValuesArray[1];
        mComposerName = nameValuesArray[2];
        mAlbumName = nameValuesArray[3];
        mTrackName = nameValuesArray[4];
    }

    /**
     * A new genre clears artist, composer, album and track, so no pick made under an earlier genre
     * survives.
     */
    public void setGenre(MediaItem mediaItem) {
        mGenreId = mediaItem.getItemId();
        mGenreName = mediaItem.getItemName();

        resetArtist();
        resetComposer();
        resetAlbum();
        resetTrack();
    }

    /**
     * Keeps the genre and clears the three levels below it.
     */
    public void setArtist(MediaItem mediaItem) {
        mArtistId = mediaItem.getItemId();
        mArtistName = mediaItem.getItemName();

        resetComposer();
        resetAlbum();
        resetTrack();
    }

    /**
     * Composer sits under artist here: genre and artist stay, while album and track are cleared.
     */
    public void setComposer(MediaItem mediaItem) {
        mComposerId = mediaItem.getItemId();
        mComposerName = mediaItem.getItemName();
        resetAlbum();
        resetTrack();
    }

    public void setAlbum(MediaItem mediaItem) {
        mAlbumId = mediaItem.getItemId();
        mAlbumName = mediaItem.getItemName();

        resetTrack();
    }

    /**
     * Track is the lowest level, so nothing below it needs resetting.
     */
    public void setTrack(MediaItem mediaItem) {
        mTrackId = mediaItem.getItemId();
        mTrackName = mediaItem.getItemName();
    }

    public int getGenreId() {
        return mGenreId;
    }

    public String getGenreName() {
        return mGenreName;
    }

    public int getArtistId() {
        return mArtistId;
    }

    public String getArtistName() {
        return mArtistName;
    }

    public int getComposerId() {
        return mComposerId;
    }

    public String getComposerName() {
        return mComposerName;
    }

    public int getAlbumId() {
        return mAlbumId;
    }

    public String getAlbumName() {
        return mAlbumName;
    }

    public int getTrackId() {
        return mTrackId;
    }

    public String getTrackName() {
        return mTrackName;
    }

    public boolean isGenreSelected() {
        return mGenreId != -1;
    }

    public boolean isArtistSelected() {
        return mArtistId != -1;
    }

    public boolean isComposerSelected() {
        return mComposerId != -1;
    }

    public boolean isAlbumSelected() {
        return mAlbumId != -1;
    }

    public boolean isTrackSelected() {
        return mTrackId != -1;
    }

    /**
     * True only when all five ids are -1; the names are not checked.
     */
    public boolean isEmpty() {
        return mGenreId == -1
                && mArtistId == -1
                && mComposerId == -1
                && mAlbumId == -1
                && mTrackId == -1;
    }

    /**
     * Returns one level to its unselected state: id -1 and an empty name.
     */
    private void resetArtist() {
        mArtistId = -1;
        mArtistName = "";
    }

    private void resetComposer() {
        mComposerId = -1;
        mComposerName = "";
    }

    private void resetAlbum() {
        mAlbumId = -1;
        mAlbumName = "";
    }

    private void resetTrack() {
        mTrackId = -1;
        mTrackName = "";
    }

    /**
     * Writes five "id,name" groups in genre-to-track order, each closed by ';'; for example, only
     * genre 20 named Rock gives "20,Rock;-1,;-1,;-1,;-1,;". Names must not contain ',' or ';'
     * because valueOf splits on both.
     */
    public String toSharedPrefs() {
        return mGenreId + "," + mGenreName + ";" + mArtistId + "," + mArtistName + ";"
                + mComposerId + "," + mComposerName + ";" + mAlbumId + "," + mAlbumName + ";"
                + mTrackId + "," + mTrackName + ";";
    }

    // 20,Aasss;3380,dfasd;-1,;-1,;-1,
    // 20,Aasss;3380,dfasd;3345,sss;3676,asd;3344,sldskdlsd

    public static TrackSelection valueOf(String sharedPrefsTrackSelection) {

        sLogger.d("selection: %s", sharedPrefsTrackSelection);

        TrackSelection trackSelection = new TrackSelection();
        // String.split drops trailing empty strings, so the closing ';' yields five groups rather
        // than six; a string with fewer groups leaves the missing lower levels at -1.
        String[] groups = sharedPrefsTrackSelection.split(";");
        for (int k = 0; k < groups.length; k++) {

            // "-1," splits to just ["-1"] because the empty name is dropped, and "20,Rock,Pop"
            // splits to three parts, of which only the first two are used.
            String[] values = groups[k].split(",");

            // Levels are restored in index order, genre first, so each setter's downward reset
            // never wipes a level that was already restored.
            switch (k) {
                case 0:
                    trackSelection.setGenre(getMediaItemFromStringArrayValues(values));
                    break;
                case 1:
                    trackSelection.setArtist(getMediaItemFromStringArrayValues(values));
                    break;
                case 2:
                    trackSelection.setComposer(getMediaItemFromStringArrayValues(values));
                    break;
                case 3:
                    trackSelection.setAlbum(getMediaItemFromStringArrayValues(values));
                    break;
                case 4:
                    trackSelection.setTrack(getMediaItemFromStringArrayValues(values));
                    break;
                // Reached only when the string has more than five groups; the extra groups are
                // ignored.
                default:
                    sLogger.e("something wrong, unhandled case");
                    break;
            }

        }

        return trackSelection;
    }

    /**
     * The name is values[1] only when the id is not "-1" and a name part exists, so ["20"] gives
     * id 20 with "" and ["-1"] gives -1 with ""; an empty or non-numeric id makes Integer.valueOf
     * throw NumberFormatException.
     */
    private static MediaItem getMediaItemFromStringArrayValues(String[] values) {
        return new MediaItem(Integer.valueOf(values[0]), !"-1".equals(values[0])
                && values.length != 1 ? values[1] : "");
    }

    @Override
    public String toString() {
        return "TrackSelection [genreId=" + mGenreId + ", genreName=" + mGenreName
                + ", artistId=" + mArtistId + ", artistName=" + mArtistName
                + ", composerId=" + mComposerId + ", composerName=" + mComposerName
                + ", albumId=" + mAlbumId + ", albumName=" + mAlbumName + ", trackId="
                + mTrackId + ", trackName=" + mTrackName + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Names go first, then ids, matching the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] { mGenreName, mArtistName, mComposerName,
                mAlbumName, mTrackName });
        dest.writeIntArray(new int[] { mGenreId, mArtistId, mComposerId, mAlbumId,
                mTrackId });
    }

}
