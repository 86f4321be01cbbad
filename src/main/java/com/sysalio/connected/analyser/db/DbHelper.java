package com.sysalio.connected.analyser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the analyser database with its trip table.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "analyser.db";

    private static final int DATABASE_VERSION = 1;

    public DbHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL(TripTableConfig.STATEMENT_CREATE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Version 1 is the only version so far.
    }
}
