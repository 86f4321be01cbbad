/*
 * Lists artists from tracks_table as distinct id and name pairs for music tracks, filtered by the
 * genre in the current track selection. Searching returns prefix matches first and then other
 * substring matches through MediaItemDao.searchAZ. An empty search string returns the plain list.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.List;

public class ArtistDao extends MediaItemDao {

    public ArtistDao(SQLiteDatabase db) {
        super(db, MediaType.ARTIST);
    }

    /**
     * Returns the artists from the database
     * 
     * @param trackSelection
     *            the current track selection used to filter the artists
     * @return the matching artists, ordered by name
     */
    public List<MediaItem> getArtists(TrackSelection trackSelection) {
        SelectQuery query = new SelectQuery("tracks_table");
        query.setDistinct(true);

        // Rows with an empty artist name are left out; toSelection also adds artist_name IS NOT
        // NULL.
        query.addCondition(QueryUtils.NotEquals("artist_name"), "");
        query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
        query.addCondition(QueryUtils.Equals("is_podcast"), "0");
        // The id must stay in column 0 and the name in column 1 to match the shared row mapper.
        query.addColumn("artist_id");
        query.addColumn("artist_name");
        query.addOrderBy("artist_name");

        // For ARTIST, only the genre of the selection is applied, so a selected album or composer
        // does not narrow the artists.
        return getList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.ARTIST, query));
    }

    public List<MediaItem> search(TrackSelection trackSelection, String searchString) {
        List<MediaItem> artists;

        if (searchString.isEmpty()) {
            artists = getArtists(trackSelection);
        } else {
            // The same column pair as getArtists, without an order; searchAZ adds the ordering by
            // artist_name to each part.
            SelectQuery query = new SelectQuery("tracks_table");
            query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
            query.addCondition(QueryUtils.Equals("is_podcast"), "0");
            query.setDistinct(true);
            query.addColumn("artist_id");
            query.addColumn("artist_name");

            artists = super.searchAZ(trackSelection, searchString, "artist_name",
                    query);
        }

        return artists;
    }

}
