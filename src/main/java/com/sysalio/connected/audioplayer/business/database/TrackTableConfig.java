/*
 * Describes the local tracks table for the shared database helpers: its name, its columns and
 * track_id as the primary key.
 */
package com.sysalio.connected.audioplayer.business.database;

import com.sysalio.connected.util.db.TableConfig;

public class TrackTableConfig extends TableConfig {

    public final static String TABLE_NAME = "tracks_table";
    public final static String COL_TRACK_ID = "track_id";
    public final static String COL_TRACK_NAME = "name";
    public final static String COL_TRACK_NUMBER = "track";
    public final static String COL_DURATION = "duration";
    public final static String COL_ARTIST_ID = "artist_id";
    public final static String COL_ARTIST_NAME = "artist_name";
    public final static String COL_ALBUM_ID = "album_id";
    public final static String COL_ALBUM_NAME = "album_name";
    public final static String COL_COMPOSER_NAME = "composer_name";
    public final static String COL_GENRE_ID = "genre_id";
    public final static String COL_GENRE_NAME = "genre_name";
    public final static String COL_DATA = "data";
	/**
	 * Holds the podcast flag as text, as it comes from Track; MediaStoreDao produces "0" or "1".
	 */
	public final static String COL_IS_PODCAST = "is_podcast";
    public final static String COL_IS_AUDIOBOOK = "is_audiobook";

    /**
     * This order is the read order: TrackDao's row mapper reads the columns by position 0 to 13,
     * so any reordering or new column must be matched there.
     */
    private static final String[] COLUMNS = {
    	COL_TRACK_ID,
        COL_TRACK_NAME,
        COL_TRACK_NUMBER,
        COL_DURATION,
        COL_ARTIST_ID,
        COL_ARTIST_NAME,
        COL_ALBUM_ID,
        COL_ALBUM_NAME,
        COL_COMPOSER_NAME,
        COL_GENRE_ID,
        COL_GENRE_NAME,
        COL_DATA,
        COL_IS_PODCAST,
        COL_IS_AUDIOBOOK
    };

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
