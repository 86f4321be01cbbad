/*
 * Saves and restores the audio player's playback state in Android SharedPreferences: the playlist,
 * the current index and time, the last track id, the shuffle flag and the browse selection. Each
 * method is static and reopens the preference file on every call, so no state is held in memory
 * here. The file name and every key are built by prefixing the application name from CarContext,
 * which keeps separate applications apart even when they use the same keys. Store methods commit
 * synchronously before returning. Get methods fall back to defaults when nothing has been stored.
 */
package com.sysalio.connected.audioplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.audioplayer.business.database.MediaStoreDao;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.Map;

/**
 * Class to handle access to SharedPreferences.
 */
public class AudioplayerPreferences {
    /**
     * Used only to log values as they are read back, at debug level.
     */
    private static final Logger sLogger = Logger
            .getLogger(LogTag.AUDIOPLAYER);

    /**
     * Suffix appended to the application name to form the preference file name, so each
     * application gets its own file.
     */
    private static final String SHARED_PREFERENCES = "_Sharedprefs";
    /**
     * Key suffixes below are never used alone; each is prefixed with the application name when
     * read or written, and a store and its matching get must build the same key.
     */
    private static final String LAST_TRACK_LIST = "_LastTrackList";
    private static final String LAST_TRACK = "_LastTrack";
    private static final String LAST_TRACK_TIME = "_LastTrackPosition";
    private static final String LAST_TRACK_ID = "_LastTrackId";
    private static final String SHUFFLE_STATE = "_ShuffleState";
    /**
     * The ten selection keys mirror the five id/name pairs of TrackSelection, and
     * storeTrackSelection and getTrackSelection must use the same set.
     */
    private static final String SELECTION_GENREID = "_TrackSelection_genreId";
    private static final String SELECTION_GENRENAME = "_TrackSelection_genreName";
    private static final String SELECTION_ARTISTID = "_TrackSelection_artistId";
    private static final String SELECTION_ARTISTNAME = "_TrackSelection_artistName";
    private static final String SELECTION_COMPOSERID = "_TrackSelection_composerId";
    private static final String SELECTION_COMPOSERNAME = "_TrackSelection_composerName";
    private static final String SELECTION_ALBUMID = "_TrackSelection_albumId";
    private static final String SELECTION_ALBUMNAME = "_TrackSelection_albumName";
    private static final String SELECTION_TRACKID = "_TrackSelection_trackId";
    private static final String SELECTION_TRACKNAME = "_TrackSelection_trackName";

    /**
     * Store last track position.
     *
     * @param pCarContext
     *            CarContext
     * @param pValue
     *            last track position
     */
    public static void storeLastTrackTime(CarContext pCarContext, int pValue) {
        // The file name and key are rebuilt on every call from the application name, so a store
        // and a later get hit the same entry only while that name stays the same.
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String timeName =
                pCarContext.getApplicationName() + LAST_TRACK_TIME;

        // MODE_PRIVATE keeps the file readable only by this app's own user id.
        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(timeName, pValue);
        // commit() writes to disk before returning, so a get called right afterwards sees the new
        // value.
        editor.commit();
    }

    /**
     * Get last track position.
     *
     * @param pCarContext
     *            CarContext
     * @return last track position
     */
    public static int getLastTrackTime(CarContext pCarContext) {
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String timeName =
                pCarContext.getApplicationName() + LAST_TRACK_TIME;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        // Falls back to 0 when no time has been stored yet.
        int lastTrackTime = sharedPref.getInt(timeName, 0);

        sLogger.d("getLastTrackTime() -> %d", lastTrackTime);
        return lastTrackTime;
    }

    /**
     * Store position of last track in playlist.
     *
     * @param pCarContext
     *            CarContext
     * @param pPos
     *            position of last track
     */
    public static void storeLastTrackListPosition(CarContext pCarContext,
            int pPos) {
        // The LAST_TRACK key holds an index into the stored track list, not a track id.
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String trackName =
                pCarContext.getApplicationName() + LAST_TRACK;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(trackName, pPos);
        editor.commit();
    }

    /**
     * Get position of last track in playlist.
     *
     * @param pCarContext
     *            CarContext
     * @return position of last track
     */
    public static int getLastTrackListPosition(CarContext pCarContext) {
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String trackName =
                pCarContext.getApplicationName() + LAST_TRACK;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        // Falls back to 0, the first entry, when nothing has been stored.
        int lastTrackListPosition = sharedPref.getInt(trackName, 0);
        sLogger.d("getLastTrack() -> %s", lastTrackListPosition);
        return lastTrackListPosition;
    }

    /**
     * Store id of the last track played.
     *
     * @param pCarContext
     *            CarContext
     * @param pTrack
     *            last track played
     */
    public static void storeLastTrackId(CarContext pCarContext, Track pTrack) {
        // A null track writes nothing, so the id stored earlier stays in place.
        if (pTrack != null) {
            String sharedName =
                    pCarContext.getApplicationName() + SHARED_PREFERENCES;
            String trackName =
                    pCarContext.getApplicationName() + LAST_TRACK_ID;

            SharedPreferences sharedPref =
                    pCarContext.getAndroidContext()
                            .getSharedPreferences(sharedName,
                                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(trackName, pTrack.getId());
            editor.commit();
        }
    }

    /**
     * Get id of the last track played.
     *
     * @param pCarContext
     *            CarContext
     * @return last track played
     */
    public static String getLastTrackId(CarContext pCarContext) {
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String trackName =
                pCarContext.getApplicationName() + LAST_TRACK_ID;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        // Returns an empty string when no id has been stored.
        String lastTrackId = sharedPref.getString(trackName, "");
        sLogger.d("getLastTrackId() -> %s", lastTrackId);
        return lastTrackId;
    }

    /**
     * Store shuffle state.
     *
     * @param pCarContext
     *            CarContext
     * @param pOn
     *            shuffle on or off
     */
    public static void storeShuffleState(CarContext pCarContext,
            boolean pOn) {
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String shuffleStateName =
                pCarContext.getApplicationName() + SHUFFLE_STATE;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(shuffleStateName, pOn);
        editor.commit();
    }

    /**
     * Get shuffle state.
     *
     * @param pCarContext
     *            CarContext
     * @return shuffle on or off
     */
    public static boolean getShuffleState(CarContext pCarContext) {
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String shuffleStateName =
                pCarContext.getApplicationName() + SHUFFLE_STATE;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        // Shuffle reads as off when never stored; the log prints it as 1 or 0.
        boolean shuffleState = sharedPref.getBoolean(shuffleStateName, false);
        sLogger.d("getShuffleState() -> %d", shuffleState ? 1 : 0);
        return shuffleState;
    }

    /**
     * Store selection of tracks.
     *
     * @param pCarContext
     *            CarContext
     * @param pTrackSelection
     *            selection of tracks
     */
    public static void storeTrackSelection(CarContext pCarContext,
            TrackSelection pTrackSelection) {
        // A null selection writes nothing and keeps the previous selection.
        if (pTrackSelection != null) {
            String sharedName =
                    pCarContext.getApplicationName() + SHARED_PREFERENCES;

            SharedPreferences sharedPref =
                    pCarContext.getAndroidContext()
                            .getSharedPreferences(sharedName,
                                    Context.MODE_PRIVATE);

            // All ten values go through one editor and a single commit, so they are written
            // together and a reader never sees only some of them updated.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(pCarContext.getApplicationName() + SELECTION_GENREID,
                    pTrackSelection.getGenreId());
            editor.putInt(
                    pCarContext.getApplicationName() + SELECTION_ARTISTID,
                    pTrackSelection.getArtistId());
            editor.putInt(
                    pCarContext.getApplicationName() + SELECTION_COMPOSERID,
                    pTrackSelection.getComposerId());
            editor.putInt(pCarContext.getApplicationName() + SELECTION_ALBUMID,
                    pTrackSelection.getAlbumId());
            editor.putInt(pCarContext.getApplicationName() + SELECTION_TRACKID,
                    pTrackSelection.getTrackId());
            editor.putString(
                    pCarContext.getApplicationName() + SELECTION_GENRENAME,
                    pTrackSelection.getGenreName());
            editor.putString(
                    pCarContext.getApplicationName() + SELECTION_ARTISTNAME,
                    pTrackSelection.getArtistName());
            editor.putString(
                    pCarContext.getApplicationName() + SELECTION_COMPOSERNAME,
                    pTrackSelection.getComposerName());
            editor.putString(
                    pCarContext.getApplicationName() + SELECTION_ALBUMNAME,
                    pTrackSelection.getAlbumName());
            editor.putString(
                    pCarContext.getApplicationName() + SELECTION_TRACKNAME,
                    pTrackSelection.getTrackName());
            editor.commit();
        }
    }

    /**
     * Get selection of tracks.
     *
     * @param pCarContext
     *            CarContext
     * @return selection of tracks
     */
    public static TrackSelection getTrackSelection(CarContext pCarContext) {
        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        // Ids that were never stored default to -1 and names to "", so this method returns a new
        // TrackSelection even on first run and never returns null.
        int genreId =
                sharedPref.getInt(
                        pCarContext.getApplicationName() + SELECTION_GENREID,
                        -1);
        String genreName =
                sharedPref.getString(
                        pCarContext.getApplicationName() + SELECTION_GENRENAME,
                        "");
        int artistId =
                sharedPref.getInt(
                        pCarContext.getApplicationName() + SELECTION_ARTISTID,
                        -1);
        String artistName =
                sharedPref.getString(
                        pCarContext.getApplicationName() + SELECTION_ARTISTNAME,
                        "");
        int composerId =
                sharedPref.getInt(
                        pCarContext.getApplicationName() + SELECTION_COMPOSERID,
                        -1);
        String composerName =
                sharedPref.getString(
                        pCarContext.getApplicationName() + SELECTION_COMPOSERNAME,
                        "");
        int albumId =
                sharedPref.getInt(
                        pCarContext.getApplicationName() + SELECTION_ALBUMID,
                        -1);
        String albumName =
                sharedPref.getString(
                        pCarContext.getApplicationName() + SELECTION_ALBUMNAME,
                        "");
        int trackId =
                sharedPref.getInt(
                        pCarContext.getApplicationName() + SELECTION_TRACKID,
                        -1);
        String trackName =
                sharedPref.getString(
                        pCarContext.getApplicationName() + SELECTION_TRACKNAME,
                        "");

        // Argument order must match the TrackSelection constructor: genre, artist, composer,
        // album, track, each as an id followed by its name.
        return new TrackSelection(genreId, genreName, artistId, artistName,
                composerId, composerName, albumId, albumName, trackId,
                trackName);
    }

    /**
     * Store list of tracks.
     *
     * @param pCarContext
     *            CarContext
     * @param pTrackList
     *            list of tracks
     */
    public static void storeLastTrackList(CarContext pCarContext,
            TrackList pTrackList) {
        // A null list writes nothing and keeps the previous list.
        if (pTrackList != null) {
            String sharedName =
                    pCarContext.getApplicationName() + SHARED_PREFERENCES;
            String trackListName =
                    pCarContext.getApplicationName() + LAST_TRACK_LIST;

            SharedPreferences sharedPref =
                    pCarContext.getAndroidContext()
                            .getSharedPreferences(sharedName,
                                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPref.edit();

            // Only the track ids are saved, joined with commas; tracks with ids "12", "7" and "30"
            // become "12,7,30". Reading them back depends on ids not containing a comma.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pTrackList.size(); i++) {
                Track track = pTrackList.get(i);
                sb.append(track.getId());
                // The comma is added only between entries, so there is no trailing separator to
                // produce an empty id on split.
                if (i != (pTrackList.size() - 1)) {
                    sb.append(",");
                }
            }
            // An empty TrackList stores "", which getLastTrackList treats as no saved list and
            // answers with null.
            editor.putString(trackListName, sb.toString());

            editor.commit();
        }
    }

    /**
     * Get list of tracks.
     *
     * @param pCarContext
     *            CarContext
     * @return list of tracks
     */
    public static TrackList getLastTrackList(CarContext pCarContext) {
        // Remains null when no list has been stored, so callers must handle a null return.
        TrackList trackList = null;

        String sharedName =
                pCarContext.getApplicationName() + SHARED_PREFERENCES;
        String trackListName =
                pCarContext.getApplicationName() + LAST_TRACK_LIST;

        SharedPreferences sharedPref =
                pCarContext.getAndroidContext()
                        .getSharedPreferences(sharedName, Context.MODE_PRIVATE);

        String trackListString = sharedPref.getString(trackListName, "");

        // The Track objects are rebuilt from the media store, because only their ids were stored.
        if (!trackListString.isEmpty()) {
            sLogger.d("deserialize last tracks");
            ArrayList<Track> tracks = new ArrayList<Track>();
            // A new DAO is created on each call, from the Android context.
            MediaStoreDao mediaStoreDao =
                    new MediaStoreDao(pCarContext.getAndroidContext());
            // The DAO is given the whole comma-joined string and returns a map from id to Track
            // for the ids it finds.
            Map<String, Track> tracksSet =
                    mediaStoreDao.getTracksSetFromIds(trackListString);
            // Walking the stored ids rather than the map keeps the saved play order, and a
            // repeated id is added once for each time it appears.
            String[] trackIds = trackListString.split(",");
            for (String trackId : trackIds) {
                // Ids the media store no longer knows are skipped; with "12,7,30" and only 12 and
                // 30 found, the list becomes [12, 30]. The stored list position can then point to
                // a different track or past the end.
                if (tracksSet.containsKey(trackId)) {
                    tracks.add(tracksSet.get(trackId));
                }
            }
            // If no stored id is found, the result is an empty TrackList rather than null.
            trackList = new TrackList(tracks);
        }

        // A null list is logged as size 0.
        sLogger.d("getLastTrackList() -> %d", (trackList == null) ? 0
                : trackList.size());
        return trackList;
    }
}
