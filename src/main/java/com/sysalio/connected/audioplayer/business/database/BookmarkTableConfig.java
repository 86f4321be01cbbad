/*
 * Names bookmark_table and its two text columns for the shared DAO base and for the CREATE
 * statement in MediaDatabaseHelper.
 */
package com.sysalio.connected.audioplayer.business.database;

import com.sysalio.connected.util.db.TableConfig;

public class BookmarkTableConfig extends TableConfig {

    public static final String TABLE_NAME = "bookmark_table";
    public static final String COL_TRACK_ID = "track_id";
    public static final String COL_BOOKMARK = "bookmark_position";

    /**
     * This order is the column order that the BookmarkDao row mapper relies on.
     */
    private static final String[] COLUMNS = { COL_TRACK_ID, COL_BOOKMARK };

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getPrimaryKeyColumn() {
        return COL_TRACK_ID;
    }
}
