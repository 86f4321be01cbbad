/*
 * Shared base DAO for genres, artists, composers and albums, all read from tracks_table and mapped
 * to MediaItem id and name pairs. The media type given to the constructor chooses how rows are
 * mapped and which selection filters the search helpers apply through
 * MediaDatabaseUtils.toSelection. searchAZ combines two queries: names that begin with the search
 * text, then names that only contain it. The subclasses build a base query and pass it in.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.MediaItem;
import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Dao for basic genre, artist, composer, album, track information.
 */
public class MediaItemDao extends BaseDao<MediaItem, Integer> {

    private static final Logger logger = Logger.getLogger("connected.audioplayer");

    /**
     * The subclass's type, which the search helpers pass to toSelection so that searches follow
     * the same selection hierarchy as the list methods.
     */
    private MediaType mMediaType;

    public MediaItemDao(SQLiteDatabase db, final MediaType mediaType) {
        super(db, new TrackTableConfig(), new RowMapper<MediaItem>() {
            @Override
            public MediaItem map(Cursor cursor) {
                MediaItem item;

                // Composer queries select only the name, so it is read from column 0 and the id is
                // always 0.
                if (mediaType == MediaType.COMPOSER) {
                    String itemName = cursor.getString(0);
                    item = new MediaItem(0, itemName);
                } else {
                    String itemName = cursor.getString(1);
                    // For the other types column 0 holds the id as text. A null or non-numeric
                    // value makes Integer.valueOf throw NumberFormatException.
                    int itemId = Integer.valueOf(cursor.getString(0));
                    item = new MediaItem(itemId, itemName);
                }

                return item;
            }
        });

        mMediaType = mediaType;
    }

    protected List<MediaItem> searchAZ(TrackSelection trackSelection, String searchString,
            String searchField, SelectQuery query) {

        // The search helpers add conditions to the query they receive, so the copy must be taken
        // before the prefix search changes query.
        SelectQuery containsQuery = new SelectQuery(query);

        List<MediaItem> list = new ArrayList<MediaItem>();
        // Prefix matches come first, each group sorted by searchField. Example: for the search
        // "ro", names beginning with "ro" are listed, and then names that only contain it later
        // on, such as "Euro".
        list.addAll(searchAZBeginsWith(trackSelection, searchString, searchField, query));
        // A one-character search returns only the prefix group.
        if (searchString.length() > 1) {
            list.addAll(searchAZContains(trackSelection, searchString, searchField, containsQuery));
        }

        return list;
    }

    private List<MediaItem> searchAZBeginsWith(TrackSelection trackSelection, String searchAZ,
            String searchField, SelectQuery query) {
        // toSelection changes query in place and returns it, so filteredQuery and query are the
        // same object.
        SelectQuery filteredQuery = MediaDatabaseUtils.toSelection(trackSelection, mMediaType, query);

        filteredQuery.addCondition(QueryUtils.Like(searchField), QueryUtils.beginsWith(searchAZ));
        filteredQuery.addOrderBy(searchField);

        return getList(filteredQuery);
    }

    private List<MediaItem> searchAZContains(TrackSelection trackSelection, String searchAZ,
            String searchField, SelectQuery query) {

        SelectQuery filteredQuery = MediaDatabaseUtils.toSelection(trackSelection, mMediaType, query);

        filteredQuery.addCondition(QueryUtils.Like(searchField), QueryUtils.contains(searchAZ));
        // Names that begin with the search text are excluded here, so nothing found by
        // searchAZBeginsWith appears twice in the combined list.
        filteredQuery.addCondition(QueryUtils.NotLike(searchField), QueryUtils.beginsWith(searchAZ));

        filteredQuery.addOrderBy(searchField);

        logger.i("%s", filteredQuery.toSql());

        return getList(filteredQuery);
    }

    @Override
    public Integer getKey(MediaItem e) {
        // For composers this is 0 for every item, because the mapper gives them no id.
        return e.getItemId();
    }

    @Override
    public ContentValues toContentValues(MediaItem e) {
        return new ContentValues();
    }
}
