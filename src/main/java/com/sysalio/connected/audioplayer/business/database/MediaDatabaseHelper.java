/*
 * Opens the media SQLite database and creates its tracks and bookmarks tables. tracks_table holds
 * one row per track with denormalised artist, album, composer and genre columns, and
 * bookmark_table holds one position per track id. On a version upgrade both tables are dropped and
 * created again.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.internal.util.Logger;

public class MediaDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases, which
     * removes all stored tracks and bookmarks.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Every column is text, including the ids, the duration and the podcast and audiobook flags,
     * which is why the DAOs compare these against strings.
     */
    private static final String STATEMENT_CREATE_MEDIA_TABLE = "create table tracks_table( "
            + "track_id text not null  PRIMARY KEY, name text not null, track text, "
            + "duration text, artist_id text, artist_name text, album_id text , "
            + "album_name text , composer_name text, genre_id text, genre_name text , "
            + "data text not null, is_podcast text not null, is_audiobook text not null); ";

    private static final String STATEMENT_CREATE_BOOKMARKS_TABLE = "create table "
            + BookmarkTableConfig.TABLE_NAME + "( " + BookmarkTableConfig.COL_TRACK_ID
            + " text not null PRIMARY KEY, " + BookmarkTableConfig.COL_BOOKMARK
            + " text not null); ";

    private static final Logger logger = Logger.getLogger("connected.audioplayer");

    public MediaDatabaseHelper(Context context, String name) {
        // A null cursor factory gives the default cursors.
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        logger.v("Create Tracks database schema");
        db.execSQL(STATEMENT_CREATE_MEDIA_TABLE);
        db.execSQL(STATEMENT_CREATE_BOOKMARKS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        logger.v("Upgrade Tracks database schema");
        // The tables are dropped rather than migrated, so data from older versions is lost.
        // onCreate then rebuilds the current schema.
        db.execSQL("DROP TABLE IF EXISTS tracks_table");
        db.execSQL("DROP TABLE IF EXISTS " + BookmarkTableConfig.TABLE_NAME);

        onCreate(db);
    }
}
