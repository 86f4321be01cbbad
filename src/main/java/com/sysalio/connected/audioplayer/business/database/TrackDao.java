/*
 * Stores Track objects in the local tracks table and answers folder browsing and track queries
 * against it, building on BaseDao with TrackTableConfig. Writes go through toContentValues and
 * reads go through the row mapper, and both follow the table's column list. Folder views take a
 * path prefix and fetch every track under it, optionally only audiobooks or only podcasts. They
 * then either reduce the paths to the next folder level or keep only the tracks that lie directly
 * in that folder.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.File;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.audioplayer.models.TrackList;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrackDao extends BaseDao<Track, String> {
	private static final Logger sLogger = Logger.getLogger("connected.audioplayer");

    public TrackDao(SQLiteDatabase db) {
        super(db, new TrackTableConfig(), getRowMapper());
    }

	public void insertTracks(TrackList trackList){
		// Elapsed time is logged in seconds as a fraction; for example, a start of 1000.250 and an
		// end of 1002.000 log 1.75.
		double start = Double.valueOf(System.currentTimeMillis())/1000;
		insert(trackList.getList());
		String time = String.valueOf((Double.valueOf(System.currentTimeMillis())/1000)-start);
		sLogger.d("insertion time: %s", time);
	}

    public List<File> getDirectoryListing(final String data) {
    	sLogger.d("browsing folders..., akt path: %s", data);
        SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
        // Matches every track whose path starts with data, at any depth; getDirectoriesFromQuery
        // then keeps only the next level below it.
        query.addCondition(QueryUtils.Like(TrackTableConfig.COL_DATA), QueryUtils.beginsWith(data));
        return getDirectoriesFromQuery(query, data);
    }

	public List<File> getAudiobooksDirectoryListing(final String data) {
		sLogger.d("browsing audiobook folders..., akt path: %s", data);
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.addCondition(QueryUtils.Like(TrackTableConfig.COL_DATA), QueryUtils.beginsWith(data));
		// The extra condition compares the audiobook flag with 1, so only tracks stored with that
		// flag set are listed.
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_AUDIOBOOK), 1);
		return getDirectoriesFromQuery(query, data);
	}

	public List<File> getPodcastsDirectoryListing(final String data) {
		sLogger.d("browsing podcasts folders..., akt path: %s", data);
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.addCondition(QueryUtils.Like(TrackTableConfig.COL_DATA), QueryUtils.beginsWith(data));
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_PODCAST), 1);
		return getDirectoriesFromQuery(query, data);
	}

	private List<File> getDirectoriesFromQuery(SelectQuery query, String data){
		// A set, so that many tracks in one subfolder give a single entry wherever File's equality
		// treats them as the same; the entry keeps the id of the first such track added.
		final Set<File> fileSet = new HashSet<File>();
		final List<Track> allFilesInDir = getList(query);

		for (Track track : allFilesInDir) {

			// Remove the folder prefix and split the rest. With data /music/, the path
			// /music/rock/a.mp3 gives rock and a.mp3, so a subfolder entry rock. The path
			// /music/b.mp3 gives a file entry b. Only the leading prefix is removed.
			final String[] nextDirs = track.getData().substring(data.length()).split("/");
			// More than one part means the track sits inside a subfolder of data rather than
			// directly in it.
			if (nextDirs.length > 1) {
				fileSet.add(new File(track.getId(), nextDirs[0], true, data));
			} else {
				// The file name without its extension. With no dot, the whole name is kept.
				final int dot = nextDirs[0].lastIndexOf('.');
				final String fileName = dot < 0 ? nextDirs[0] : nextDirs[0].substring(0, dot);
				fileSet.add(new File(track.getId(), fileName, false, data));
			}
		}
		final List<File> fileList = new ArrayList<File>(fileSet);

		// Sorted by File's natural order, since the set itself has no order.
		Collections.sort(fileList);
		return fileList;
	}

	public TrackList getTracksInDirectory(final String data){
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.addCondition(QueryUtils.Like(TrackTableConfig.COL_DATA), QueryUtils.beginsWith(data));
		return getTracksInDirectory(query, data);
	}
	public TrackList getAudiobookTracksInDirectory(final String data){
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.addCondition(QueryUtils.Like(TrackTableConfig.COL_DATA), QueryUtils.beginsWith(data));
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_AUDIOBOOK), 1);
		return getTracksInDirectory(query, data);
	}

	public TrackList getPodcastTracksInDirectory(final String data){
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.addCondition(QueryUtils.Like(TrackTableConfig.COL_DATA), QueryUtils.beginsWith(data));
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_PODCAST), 1);
		return getTracksInDirectory(query, data);
	}

	private TrackList getTracksInDirectory(SelectQuery query, String data) {
		// Ordering by path puts the files of one folder in file-name order.
		query.addOrderBy(TrackTableConfig.COL_DATA);
		final TrackList trackList = new TrackList();
		final List<Track> tracks = getList(query);
		sLogger.d("list from dao contains %s tracks: %s",tracks.size(),tracks);
		for(Track track : tracks) {
			// Keeps only tracks directly in the folder: with data /music/, /music/a.mp3 stays and
			// /music/rock/b.mp3 is dropped. The substring relies on every path starting with data,
			// which the LIKE condition provides.
			if (track.getData().substring(data.length()).indexOf("/")==-1){
				sLogger.e("is podcast %s ", track.getIsPodcast());
				trackList.addTrack(track);
			}
		}

		// Folder views set setShowFileName(true) on their lists, which the other queries in this
		// class do not.
		trackList.setShowFileName(true);
		return trackList;
    }
    
    public TrackList getTracks(TrackSelection ts) {
        SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		// Audiobooks and podcasts are excluded by comparing both flags with the text "0".
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_AUDIOBOOK),"0");
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_PODCAST),"0");
        query.setDistinct(true);
       // Inside an album the track number decides the order; elsewhere the track name does.
       if (ts.isAlbumSelected()) {
           query.addOrderByNumerically(TrackTableConfig.COL_TRACK_NUMBER);
       } else {
           query.addOrderBy(TrackTableConfig.COL_TRACK_NAME);
       }
        // The query is passed with the selection to MediaDatabaseUtils.toSelection, and getList
        // runs the query that call returns.
        return new TrackList(getList(MediaDatabaseUtils.toSelection(ts, MediaType.TRACK, query)));
    }

	public TrackList getTracks(String... ids) {
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.setDistinct(true);
		// Rows with a null name are left out, so fewer tracks than ids may come back; the results
		// are sorted by name, not in the order of ids.
		query.addCondition(QueryUtils.IsNotNull(TrackTableConfig.COL_TRACK_NAME));
		query.addCondition(QueryUtils.In(TrackTableConfig.COL_TRACK_ID, ids));
		query.addOrderBy(TrackTableConfig.COL_TRACK_NAME);
		return new TrackList(getList(query));
	}

	public Track getTrack(String id) {
		SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.setDistinct(true);
		query.addCondition(QueryUtils.IsNotNull(TrackTableConfig.COL_TRACK_NAME));
		query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_TRACK_ID), id);
		Track track = get(query);
		sLogger.d("name: %s, data: %s",track.getName(),track.getData());
		return track;
	}


    @Override
    public ContentValues toContentValues(Track track) {
        final ContentValues values = new ContentValues();

        values.put(TrackTableConfig.COL_TRACK_ID, track.getId());
        values.put(TrackTableConfig.COL_TRACK_NAME, track.getName());
        values.put(TrackTableConfig.COL_TRACK_NUMBER, track.getTrackNumber());
        values.put(TrackTableConfig.COL_DURATION, track.getDuration());
        values.put(TrackTableConfig.COL_ARTIST_ID, track.getArtistId());
        values.put(TrackTableConfig.COL_ARTIST_NAME, track.getArtist());
        values.put(TrackTableConfig.COL_ALBUM_ID, track.getAlbumId());
        values.put(TrackTableConfig.COL_ALBUM_NAME, track.getAlbum());
        values.put(TrackTableConfig.COL_COMPOSER_NAME, track.getComposerName());
        values.put(TrackTableConfig.COL_GENRE_ID, track.getGenreId());
        values.put(TrackTableConfig.COL_GENRE_NAME, track.getGenreName());
        values.put(TrackTableConfig.COL_DATA, track.getData());
        values.put(TrackTableConfig.COL_IS_PODCAST, track.getIsPodcast());
        values.put(TrackTableConfig.COL_IS_AUDIOBOOK, track.getIsAudiobook());

        return values;
    }

	@Override
	public String getKey(Track track) {
		return track.getId();
	}

    private static RowMapper<Track> getRowMapper() {
        return new RowMapper<Track>() {

            @Override
            public Track map(Cursor c) {
                // Indexes 0 to 13 follow the column order in TrackTableConfig, so each row must
                // carry all fourteen columns in that order.
                final String trackId = c.getString(0);
                final String trackName = c.getString(1);
                final String trackNumber = c.getString(2);
                final String duration = c.getString(3);
                final String artistId = c.getString(4);
                final String artistName = c.getString(5);
                final String albumId = c.getString(6);
                final String albumName = c.getString(7);
                final String composerName = c.getString(8);
                final String genreId = c.getString(9);
                final String genreName = c.getString(10);
                final String data = c.getString(11);
                final String isPodcast = c.getString(12);
                final String isAudiobook = c.getString(13);

                return new Track(trackId, trackName, trackNumber, duration, artistId, artistName, albumId, albumName, composerName, genreId, genreName, data, isPodcast,isAudiobook);
            }
        };
    }
}
