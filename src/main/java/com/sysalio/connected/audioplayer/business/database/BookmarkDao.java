/*
 * Reads and writes the saved playback position of each track in bookmark_table, keyed by track id.
 * The row mapper and toContentValues both follow the column layout in BookmarkTableConfig.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.audioplayer.models.Bookmark;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;

public class BookmarkDao extends BaseDao<Bookmark, String> {

    /**
     * Protected, so only code in this package, such as DaoManager, can create it.
     */
    protected BookmarkDao(SQLiteDatabase db) {
        super(db, new BookmarkTableConfig(), new RowMapper<Bookmark>() {
            @Override
            public Bookmark map(Cursor cursor) {
                // Column 0 is the track id and column 1 the bookmark position, in the same order
                // as BookmarkTableConfig.COLUMNS and the table schema.
                String itemId = cursor.getString(0);
                String bookmark = cursor.getString(1);

                return new Bookmark(itemId, bookmark);
            }
        });
    }

    public Bookmark getBookmark(int id) {
        SelectQuery query = new SelectQuery(BookmarkTableConfig.TABLE_NAME);
        // The int id is turned into text because track_id is a text primary key, so at most one
        // row can match.
        query.addCondition(QueryUtils.Equals(BookmarkTableConfig.COL_TRACK_ID), String.valueOf(id));

        return get(query);
    }

    @Override
    public String getKey(Bookmark e) {
        // The key is the track id, the same value stored in the primary key column.
        return e.getTrackId();
    }

    @Override
    public ContentValues toContentValues(Bookmark bm) {
        ContentValues values = new ContentValues();
        values.put(BookmarkTableConfig.COL_TRACK_ID, bm.getTrackId());
        values.put(BookmarkTableConfig.COL_BOOKMARK, bm.getBookmark());

        return values;
    }

}
