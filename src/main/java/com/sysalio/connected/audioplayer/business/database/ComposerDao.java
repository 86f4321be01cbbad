/*
 * Lists composer names from tracks_table for music tracks, filtered by the genre and artist in the
 * current track selection, and searches those names by prefix and then by substring. Composers
 * have no id column, so only the name is selected.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.List;

public class ComposerDao extends MediaItemDao {

    public ComposerDao(SQLiteDatabase db) {
        super(db, MediaType.COMPOSER);
    }

    /**
     * Returns the composers from the database
     * 
     * @param trackSelection
     *            the current track selection used to filter the composers
     * @return the matching composers, ordered by name
     */
    public List<MediaItem> getComposers(TrackSelection trackSelection) {
        // The table has no composer id, so distinct names are the only way to remove duplicates.
        SelectQuery query = new SelectQuery("tracks_table");
        query.setDistinct(true);

        query.addCondition(QueryUtils.NotEquals("composer_name"), "");
        query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
        query.addCondition(QueryUtils.Equals("is_podcast"), "0");
        // With this single column the shared row mapper takes the name from column 0 and gives
        // every composer id 0, so getKey returns 0 for each one.
        query.addColumn("composer_name");
        query.addOrderBy("composer_name");

        // For COMPOSER, toSelection adds the selected genre and artist.
        return getList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.COMPOSER, query));
    }

    public List<MediaItem> search(TrackSelection trackSelection, String searchString) {
        List<MediaItem> composers;

        if (searchString.isEmpty()) {
            composers = getComposers(trackSelection);
        } else {
            // An empty search string never gets here; it returns getComposers instead.
            SelectQuery query = new SelectQuery("tracks_table");
            query.addCondition(QueryUtils.Equals("is_audiobook"), "0");
            query.addCondition(QueryUtils.Equals("is_podcast"), "0");
            query.setDistinct(true);
            query.addColumn("composer_name");

            composers = super.searchAZ(trackSelection, searchString,
                    "composer_name", query);
        }

        return composers;
    }
}
