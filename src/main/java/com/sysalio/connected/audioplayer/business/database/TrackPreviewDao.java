/*
 * Lists lightweight track entries, holding only id and name, for browsing and search, and leaves
 * out audiobooks and podcasts. Both paths build a query on the tracks table and hand it to
 * MediaItemDao helpers. Search falls back to the full preview list when the search text is empty.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.List;

public class TrackPreviewDao extends MediaItemDao {

	public TrackPreviewDao(SQLiteDatabase db) {
		super(db, MediaType.TRACK);
	}

	public List<MediaItem> getTrackPreviews(TrackSelection trackSelection) {
        SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);
		query.setDistinct(true);
        // Rows with an empty name are skipped; ordering follows the track number inside an album
        // and the name elsewhere.
        query.addCondition(QueryUtils.NotEquals(TrackTableConfig.COL_TRACK_NAME), "");
        query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_AUDIOBOOK),"0");
        query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_PODCAST),"0");
        query.addColumn(TrackTableConfig.COL_TRACK_ID);
        query.addColumn(TrackTableConfig.COL_TRACK_NAME);
        if (trackSelection.isAlbumSelected()) {
			query.addOrderByNumerically(TrackTableConfig.COL_TRACK_NUMBER);
		} else {
			query.addOrderBy(TrackTableConfig.COL_TRACK_NAME);
		}

        return getList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.TRACK, query));
	}
	
    public List<MediaItem> search(TrackSelection trackSelection, String searchString) {

        List<MediaItem> result;
        // An empty search string gives the same list as browsing.
        if (searchString.isEmpty()) {
            result = getTrackPreviews(trackSelection);
        } else {
            SelectQuery query = new SelectQuery(TrackTableConfig.TABLE_NAME);

            query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_AUDIOBOOK),"0");
            query.addCondition(QueryUtils.Equals(TrackTableConfig.COL_IS_PODCAST),"0");
            query.setDistinct(true);
            query.addColumn(TrackTableConfig.COL_TRACK_ID);
            query.addColumn(TrackTableConfig.COL_TRACK_NAME);

            // searchAZ receives the name column to match the search text against, together with
            // the selection and the base query.
            result = searchAZ(trackSelection, searchString, TrackTableConfig.COL_TRACK_NAME, query);

        }

        return result;
    }


}
