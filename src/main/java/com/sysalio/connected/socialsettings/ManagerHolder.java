/*
 * A process-wide singleton that opens the social settings database once and holds the DaoManager
 * built on it, together with the icon and activity class of the calling app, which screens read
 * for their action bar.
 */
package com.sysalio.connected.socialsettings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.socialsettings.db.DaoManager;
import com.sysalio.connected.socialsettings.db.DbHelper;

public class ManagerHolder {

    private static ManagerHolder sInstance;

    private int mCallerAppIcon;

    private Class<?> mCallerClass;

    private final DaoManager mDaoManager;

    private ManagerHolder(Context context) {
        mCallerAppIcon = R.drawable.main_common_android_icon_connected;

        // The writable connection opened here stays open for as long as the holder exists.
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        mDaoManager = new DaoManager(database);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Only the first caller's
     * context is used; later contexts are ignored.
     */
    public static synchronized ManagerHolder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ManagerHolder(context);
        }

        return sInstance;
    }

    public DaoManager getDaoManager() {
        return mDaoManager;
    }

    public int getCallerAppIcon() {
        return mCallerAppIcon;
    }

    public void setCallerAppIcon(int callerAppIcon) {
        mCallerAppIcon = callerAppIcon;
    }

    public Class<?> getCallerClass() {
        return mCallerClass;
    }

    public void setCallerClass(Class<?> clazz) {
        mCallerClass = clazz;
    }

}
