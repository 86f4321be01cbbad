package com.sysalio.connected.analyser;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.DbHelper;

/**
 * Process-wide singleton that owns the one DaoManager and its writable database.
 */
public class ManagerHolder {

    private final DaoManager mDaoManager;
    private static ManagerHolder sInstance;

    /**
     * Global source for managing data in the app.
     * 
     * @param context
     *            the context of the application.
     * @return the manager holder.
     */
    public static synchronized ManagerHolder getInstance(Context context) {
        // Only the first caller's context is used and later ones are ignored. The method is
        // synchronized so that concurrent first calls still create a single instance.
        if (sInstance == null) {
            sInstance = new ManagerHolder(context);
        }

        return sInstance;
    }

    private ManagerHolder(Context context) {
        DbHelper helper = new DbHelper(context);
        // The database is opened once here and stays open for the life of the holder.
        SQLiteDatabase db = helper.getWritableDatabase();
        mDaoManager = new DaoManager(db);
    }

    public DaoManager getDaoManager() {
        return mDaoManager;
    }
}
