/*
 * Lists genres from tracks_table as distinct id and name pairs for music tracks. Genres sit at the
 * top of the selection chain, so no other selection narrows them. Searching uses
 * MediaItemDao.searchAZ, and an empty string returns the full list.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.List;

public class GenreDao extends MediaItemDao {

    public GenreDao(SQLiteDatabase db) {
        super(db, MediaType.GENRE);
    }

    /**
     * Returns the genres from the database
     * 
     * @param trackSelection
     *            the current track selection (not used for genres)
     * @return all genres, ordered by name
     */
    public List<MediaItem> getGenres(TrackSelection trackSelection) {
        // Unlike the other list methods, this query is passed straight to getList without
        // toSelection, so trackSelection is not read here.
        SelectQuery query = new SelectQuery("tracks_table");
        query.setDistinct(true);

        // Id in column 0 and name in column 1, as the shared row mapper expects.
        query.addColumn("genre_id");
        query.addColumn("genre_name");
        query.addOrderBy("genre_name");

        query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
        query.addCondition(QueryUtils.Equals("is_podcast"), "0");
        query.addCondition(QueryUtils.NotEquals("genre_name"), "");
        query.addCondition(QueryUtils.NotLike("genre_name"), "");

        return getList(query);
    }

    public List<MediaItem> search(TrackSelection trackSelection, String searchString) {
        List<MediaItem> genres;

        if (searchString.isEmpty()) {
            genres = getGenres(trackSelection);
        } else {
            // searchAZ runs this through toSelection with GENRE, which adds no selection
            // conditions, only the audiobook flag.
            SelectQuery query = new SelectQuery("tracks_table");
            query.setDistinct(true);
            query.addColumn("genre_id");
            query.addColumn("genre_name");

            query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
            query.addCondition(QueryUtils.Equals("is_podcast"), "0");

            genres = super.searchAZ(trackSelection, searchString, "genre_name",
                    query);
        }

        return genres;
    }
}
