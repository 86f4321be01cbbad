/*
 * Reads audio tracks, playlists, playlist members and album art from the Android MediaStore and
 * turns the rows into Track and MediaItem objects. getAllTracks collects tracks genre by genre in
 * three groups: ordinary music, audiobooks and podcasts. Each track is tagged with its genre name
 * and a podcast or audiobook flag, and then music that no genre claimed is added. The genre pass
 * records every member id it reads in mSongsWithGenre, and getOtherTracks reads that list, so the
 * genre queries must run before it. The other lookups fetch tracks by id without genre data.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Audio.Media;
import android.text.TextUtils;

import com.sysalio.connected.audioplayer.R;
import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreDao {
	private static final Logger sLogger = Logger.getLogger("connected.audioplayer");
	/**
	 * Column order here sets the cursor indexes read in getTracksFromGenres: index 9 is the genre
	 * id and index 10 is the file path.
	 */
	private static final String[] TRACK_PROJECTION = {
		Media._ID,
		Media.TITLE,
		Media.TRACK,
		Media.DURATION,
		Media.ARTIST_ID,
		Media.ARTIST,
		Media.ALBUM_ID,
		Media.ALBUM,
		Media.COMPOSER,
		"genre_id",
		Media.DATA
	};
	/**
	 * Same columns without the genre id, so the file path moves to index 9, which
	 * createTrackFromCursorNoGenre relies on.
	 */
	private static final String[] TRACK_PROJECTION_NONE_GENRE = {
		Media._ID,
		Media.TITLE,
		Media.TRACK,
		Media.DURATION,
		Media.ARTIST_ID,
		Media.ARTIST,
		Media.ALBUM_ID,
		Media.ALBUM,
		Media.COMPOSER,
		Media.DATA
	};

	/**
	 * Matched as a substring with LIKE, so any genre whose name contains this word counts as a
	 * podcast genre.
	 */
	private static final String PODCAST_GENRE = "Podcast";

	private final ContentResolver mContentResolver;
	/**
	 * Each entry is stored wrapped in single quotes so the joined array can be placed directly
	 * into an SQL IN list.
	 */
	private final String[] mAudiobookGenres;
	/**
	 * Comma-separated, quoted ids of every track found through a genre; getTracksFromGenres fills
	 * it and getOtherTracks uses it to exclude those tracks.
	 */
	StringBuilder mSongsWithGenre = new StringBuilder();
	/**
	 * Stays true until the first non-empty genre is read; after that, each further genre's ids are
	 * preceded by a comma in mSongsWithGenre.
	 */
	boolean firstCallOfGetTracksFromGenre = true;


	public MediaStoreDao(Context context) {
		mContentResolver = context.getContentResolver();
		mAudiobookGenres = context.getResources().getStringArray(R.array.audiobook_genres);
		for (int i = 0; i < mAudiobookGenres.length; i++) {
            // For two genres A and B the array becomes 'A' and 'B', which Joiner later turns into
            // 'A','B'.
            mAudiobookGenres[i] = String.format("'%s'", mAudiobookGenres[i]);
        }
	}
	// gets the first 10 music tracks
	public TrackList getInitialTracks(){
		sLogger.d("get Init tracks");
		TrackList tracklist = new TrackList();
		String selection=  Media.IS_MUSIC + " != 0";

		// No sort order is given, so which ten tracks come back depends on the provider's own row
		// order.
		Cursor cursor = mContentResolver.query(Media.EXTERNAL_CONTENT_URI,
                TRACK_PROJECTION_NONE_GENRE,
                selection,
                null,
                null);
		sLogger.d("cursor with : %s entries", cursor.getCount());
		// Stops early when there are fewer than ten music rows; an empty store gives an empty
		// list.
		for (int i=0;i<10; i++) {
			if (cursor.moveToNext()){
				sLogger.d("initial Tracks, cursor moved to next: %s", cursor);
				Track track = createTrackFromCursorNoGenre(cursor);
				tracklist.addTrack(track);
			} else {
				sLogger.d("cursor moved to next was false");
				break;
			}
		}
		sLogger.d("initial tracks: %s ", tracklist);
		cursor.close();
		return tracklist;
	}
	
	private Cursor getNotBooksNotPodcastsCursor(){
		sLogger.d("retreiving tracks from mediaStore...");
        String audiobookTags = Joiner.on(",").join(mAudiobookGenres);
		return mContentResolver.query(
				MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
				new String[] {
						MediaStore.Audio.Genres._ID,
						MediaStore.Audio.Genres.NAME
				},
				MediaStore.Audio.Genres.NAME+" not in (" + audiobookTags +") AND name not like '%"+PODCAST_GENRE+"%'",
				null,
				null);
	}
	public TrackList getAllTracks(){
		TrackList trackList = new TrackList();
		// The first three calls fill mSongsWithGenre; getOtherTracks must come last because it
		// excludes those ids.
		trackList.addAll(getAllNotBooksNotPodcasts());
        trackList.addAll(getAllAudiobooks());
        trackList.addAll(getAllPodcasts());
        trackList.addAll(getOtherTracks());
		return trackList;
	}
	/** gets All Tracks without Audiobooks and Podcasts from MediaStore */
	private List<Track> getAllNotBooksNotPodcasts(){
		List<Track> tracks = new ArrayList<Track>();
		Cursor genreCursor = getNotBooksNotPodcastsCursor();

		while (genreCursor.moveToNext()){
			// Column 0 is the genre id and column 1 its name; both flags are "0", so these tracks
			// count as ordinary music.
			tracks.addAll(getTracksFromGenres(
					genreCursor.getString(0),
					genreCursor.getString(1),
					"0",
					"0"));
		}
		genreCursor.close();
		sLogger.d("got %s Media Tracks from MediaStore", tracks.size());
		return tracks;
	}

	private List<Track> getAllAudiobooks(){
		List<Track> audiobooks = new ArrayList<Track>();
		sLogger.d("retreiving Audiobooks from mediaStore...");
		String audiobookTags = Joiner.on(",").join(mAudiobookGenres);
		Cursor genreCursor = mContentResolver.query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Audio.Genres._ID,
				MediaStore.Audio.Genres.NAME
		},
                MediaStore.Audio.Genres.NAME + " in (" + audiobookTags + ")",
				null,
				null);
		while (genreCursor.moveToNext()){
			// The arguments are isPodcast then isAudiobook, so these tracks are marked as
			// audiobooks only.
			audiobooks.addAll(getTracksFromGenres(
					genreCursor.getString(0),
					genreCursor.getString(1),
					"0",
					"1")
			);
		}
		genreCursor.close();
		sLogger.d("got %s Audiobook Tracks from MediaStore", audiobooks.size());
		return audiobooks;
	}

	private List<Track> getAllPodcasts(){
		List<Track> podcasts = new ArrayList<Track>();
		sLogger.d("retreiving Podcasts from mediaStore...");
		Cursor genreCursor = mContentResolver.query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Audio.Genres._ID,
				MediaStore.Audio.Genres.NAME
		}, 
                MediaStore.Audio.Genres.NAME + " like '%" + PODCAST_GENRE + "%'", 
                null,
				null);
		while (genreCursor.moveToNext()){
			// Podcast genres get isPodcast "1" and isAudiobook "0".
			podcasts.addAll(getTracksFromGenres(
					genreCursor.getString(0),
					genreCursor.getString(1),
					"1",
					"0")
			);
		}
		genreCursor.close();
		sLogger.d("got %s Podcasts from MediaStore", podcasts.size());
		return podcasts;
	}
	
	private List<Track> getOtherTracks(){
		List<Track> tracks = new ArrayList<Track>();
		Cursor cursor = mContentResolver.query(Media.EXTERNAL_CONTENT_URI,
                TRACK_PROJECTION_NONE_GENRE,
				MediaStore.Audio.Media._ID + " not in ("+mSongsWithGenre.toString()+") AND  not (is_music = '0')",
				null,
				null);
		if (cursor != null) {
			while(cursor.moveToNext()){
				tracks.add(createTrackFromCursorNoGenre(cursor));
			}
			cursor.close();
		}
		sLogger.d("got %s no genre Tracks from MediaStore", tracks.size());
		return tracks;
	}

	private Track createTrackFromCursorNoGenre(Cursor cursor){
		// Reads the TRACK_PROJECTION_NONE_GENRE layout: genre id and genre name are left empty and
		// both flags are set to "0".
		return new Track(
            cursor.getString(0),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4),
            cursor.getString(5),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            "", "",
            cursor.getString(9),
	    "0",
	    "0");
	}


	private List<Track> getTracksFromGenres(String genreId, String genreName, String isPodcast, String isAudiobook){
		List<Track> tracks = new ArrayList<Track>();
		// Integer.valueOf throws NumberFormatException if the genre id is not numeric.
		Cursor cursor = mContentResolver.query(MediaStore.Audio.Genres.Members.getContentUri("external", Integer.valueOf(genreId)),
				TRACK_PROJECTION,
				" not is_music = '0'",
				null,
				null);

		// isAfterLast is true for an empty cursor, so a genre with no music adds neither a comma
		// nor any ids.
		if (cursor != null && !cursor.isAfterLast()){
			Track track;
			if (firstCallOfGetTracksFromGenre){
				firstCallOfGetTracksFromGenre = false;
			}
			else {
				mSongsWithGenre.append(",");
			}

		// Each id is quoted and followed by a comma, except the last. For example, members 5 and 7
		// write '5','7', and a later genre with 9 adds ,'9', giving '5','7','9'.
		while (cursor.moveToNext()){
			if (cursor.isLast()) {
				mSongsWithGenre.append("'"+cursor.getString(0)+"'");
			} else {
				mSongsWithGenre.append("'"+cursor.getString(0)+"',");
			}
			track = new Track(
					cursor.getString(0),
					cursor.getString(1),
					cursor.getString(2),
					cursor.getString(3),
					cursor.getString(4),
					cursor.getString(5),
					cursor.getString(6),
					cursor.getString(7),
					cursor.getString(8),
					cursor.getString(9),
					genreName,
					cursor.getString(10),
					isPodcast,
					isAudiobook);
			tracks.add(track);
		}
		cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return tracks;
	}

	/**
	 * Retrieves available playlists from MediaStore.
	 * @return playlists
	 */
	public List<MediaItem> getPlaylists() {
		sLogger.d("calling available Playlists...");

		Cursor cursor = mContentResolver.query(
				MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
				new String[] {
						MediaStore.Audio.Playlists._ID,
						MediaStore.Audio.Playlists.NAME
				},
				null,
				null,
				null);

		// getMediaStoreItems drops playlists with an empty name and sorts the rest.
		return getMediaStoreItems(cursor, new RowMapper<MediaItem>() {
			@Override
			public MediaItem map(final Cursor cursor) {
				// The id column is read as text and parsed into the integer id.
				return new MediaItem(Integer.valueOf(cursor.getString(0)), cursor.getString(1));
			}
		});
	}

	public Track getTrack(String id) {

        // An empty id returns null without querying, and an id with no matching row also returns
        // null.
        if (!"".equals(id)) {
            Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    TRACK_PROJECTION_NONE_GENRE,
                    MediaStore.Audio.Media._ID + " = ?",
                    new String[] { String.valueOf(id) },
                    null);

            if (cursor != null && cursor.moveToNext()) {
                Track track = createTrackFromCursorNoGenre(cursor);
                cursor.close();
                return track;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
			return null;
	}

	public TrackList getTracksFromIds(String[] trackIds) {
		List<Track> tracks = new ArrayList<Track>();
		// The ids go unquoted into an IN list; for example, 3 and 8 give _ID in (3,8). The result
		// follows the provider's order, not the array's.
		String ids = Joiner.on(",").join(trackIds);
		sLogger.d("getting tracks from MediaStoreDao... from ids: %s", ids);
		Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				TRACK_PROJECTION_NONE_GENRE,
				MediaStore.Audio.Media._ID + " in ("+ids+")",
				null,
				null);
		if (cursor != null) {
			while(cursor.moveToNext()){
				tracks.add(createTrackFromCursorNoGenre(cursor));
			}
			cursor.close();
		}
		return new TrackList(tracks);
	}

    /**
     * Expects the ids already joined by commas; the map is keyed by id, so each track appears
     * once.
     */
    public Map<String, Track> getTracksSetFromIds(String trackIds) {
        Map<String,Track> trackMap = new HashMap<String,Track>();
        sLogger.d("getting tracks from MediaStoreDao... from ids: %s", trackIds);
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                TRACK_PROJECTION_NONE_GENRE,
                MediaStore.Audio.Media._ID + " in ("+trackIds+")",
                null,
                null);
        if (cursor != null) {
            while(cursor.moveToNext()){
				String id = cursor.getString(0);
                trackMap.put(id, createTrackFromCursorNoGenre(cursor));
            }
            cursor.close();
        }
        return trackMap;
    }
	
	public Bitmap getCoverArt(String albumId) {
        Cursor cursor = mContentResolver.query(Albums.EXTERNAL_CONTENT_URI,
                new String[] { Albums.ALBUM_ART},
                Albums._ID + " = ?",
                new String[] { String.valueOf(albumId) },
                null);
		
		Bitmap cover = null;

        // Returns null when no album row matches; decodeFile also yields null when the art path
        // cannot be decoded.
        if (cursor.moveToFirst()) {
        	String path = cursor.getString(0);
        	cover = BitmapFactory.decodeFile(path);
		}
		cursor.close();
		return cover;
    }

	public String[] getTrackIdsFromPlaylist(long playlistId){
		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = mContentResolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
				new String[] { MediaStore.Audio.Playlists.Members.AUDIO_ID},
				" not is_music = '0'",
				null,
				null);

		// The ids keep the order in which the provider returns the playlist members.
		while (cursor.moveToNext()){
			list.add(cursor.getString(0));
		}
		cursor.close();
		return list.toArray(new String[list.size()]);
	}



	/**
	 * Closes the cursor in finally even if mapping throws. Rows whose name is null or empty are
	 * skipped, and the copy is sorted by the items' natural order.
	 */
	private <T extends MediaItem> List<T> getMediaStoreItems(final Cursor cursor, final RowMapper<T> rowMapper) {
		List<T> mediaItems = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				T item = rowMapper.map(cursor);
				if (!TextUtils.isEmpty(item.getItemName())) {
					mediaItems.add(item);
				}
			}
		} finally {
			cursor.close();
		}

		List<T> list = new ArrayList<T>(mediaItems);

		Collections.sort(list);

		return list;
	}

	/**
	 * Turns the current cursor row into one item; getMediaStoreItems advances the cursor, so map
	 * itself does not move it.
	 */
	private interface RowMapper<T> {
		public T map(final Cursor cursor);
	}
}
