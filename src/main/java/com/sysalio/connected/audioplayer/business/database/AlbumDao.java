/*
 * Lists albums from tracks_table as distinct id and name pairs for music tracks (not audiobooks or
 * podcasts), narrowed by the current track selection. Searching goes through
 * MediaItemDao.searchAZ, and an empty search string falls back to the full filtered list.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.List;

public class AlbumDao extends MediaItemDao {

    public AlbumDao(SQLiteDatabase db) {
        super(db, MediaType.ALBUM);
    }

    /**
     * Returns the albums from the database
     * 
     * @param trackSelection
     *            the current track selection used to filter the albums
     * @return the matching albums, ordered by name
     */
    public List<MediaItem> getAlbums(TrackSelection trackSelection) {
        SelectQuery query = new SelectQuery("tracks_table");
        query.setDistinct(true);

        // Tracks with an empty album name are skipped. The audiobook and podcast flags are text
        // columns, so they are compared with the string "0".
        query.addCondition(QueryUtils.NotEquals("album_name"), "");
        query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
        query.addCondition(QueryUtils.Equals("is_podcast"), "0");
        // The column order matters, because the MediaItemDao row mapper reads the id from column 0
        // and the name from column 1.
        query.addColumn("album_id");
        query.addColumn("album_name");
        query.addOrderBy("album_name");

        // For ALBUM, toSelection adds the selected genre, artist and composer, so choosing an
        // artist first limits the albums to that artist's.
        return getList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.ALBUM, query));
    }

    public List<MediaItem> search(TrackSelection trackSelection, String searchString) {
        List<MediaItem> albums;

        if (searchString.isEmpty()) {
            albums = getAlbums(trackSelection);
        } else {
            // No order is set here because searchAZ orders each of its two result groups by
            // album_name.
            SelectQuery query = new SelectQuery("tracks_table");
            query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
            query.addCondition(QueryUtils.Equals("is_podcast"), "0");
            query.setDistinct(true);
            query.addColumn("album_id");
            query.addColumn("album_name");

            albums = super.searchAZ(trackSelection, searchString, "album_name",
                    query);
        }

        return albums;
    }

}
