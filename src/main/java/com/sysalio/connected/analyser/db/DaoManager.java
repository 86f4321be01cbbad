package com.sysalio.connected.analyser.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Provides the daos of the analyser database, all on the one database handed in.
 */
public class DaoManager {

    private final TripDao mTripDao;

    public DaoManager(final SQLiteDatabase database) {
        mTripDao = new TripDao(database);
    }

    public TripDao getTripDao() {
        return mTripDao;
    }
}
