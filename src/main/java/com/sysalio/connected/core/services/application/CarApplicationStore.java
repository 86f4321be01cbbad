/*
 * Keeps car-side application records in one SQLite table, one row per application id, holding info
 * JSON, status, two icon blobs, three action names, a hash value and a timestamp. A single shared
 * instance is obtained through getInstance, and every public method opens its own DatabaseHelper,
 * runs one query or write, and closes the database again, so no connection is kept between calls.
 * Columns are described once in COLUMNS, and the ColumnIdx ordinal serves both as index into that
 * array and as cursor column position. The database version follows the app version code, and an
 * upgrade saves each row's status into statusMap before rebuilding the table, so that updateApp
 * can restore the status when the row is inserted again. initStartupTimeStamp and
 * deleteAppsWithTimeStamp together drop rows that kept a given stamp because no update rewrote
 * them.
 */
package com.sysalio.connected.core.services.application;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.VersionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The CarApplicationStore is the SQLite based persistent storage for car side application info.
 */
public class CarApplicationStore {

    private static final String DATABASE_NAME = "applications.db";

    private static final String TABLE_NAME = "applications";

    private static final Logger sLogger = Logger.getLogger("connected.core.appmanager");

    /**
     * Created lazily by getInstance and never cleared, so every caller shares the same store
     * object.
     */
    private static CarApplicationStore sInstance;

    /**
     * Declaration order here must match the order of COLUMNS, because each ordinal is used both to
     * pick the Column entry and as the column position in cursors read with a null projection.
     * MAX_COLUMN is a count marker with no column behind it, so its ordinal, 10, is the loop limit
     * in createDb.
     */
    enum ColumnIdx {
        ID,
        INFO,
        STATUS,
        ICON,
        APP_ICON,
        MAIN_ACTION,
        SETTINGS_ACTION,
        LAUNCH_ACTION,
        HASH_VALUE,
        TIMESTAMP,
        MAX_COLUMN
    }

    /**
     * Pairs a column's SQL name with the type text pasted into CREATE TABLE.
     */
    static class Column {

        ColumnIdx mIdx;

        String mName;

        String mType;

        Column(ColumnIdx idx, String name, String type) {
            mIdx = idx;
            mName = name;
            mType = type;
        }
    }

    /**
     * The table is created from this array in index order, so the cursor positions returned by
     * "SELECT *" queries are exactly these indices, for example position 8 holds hashValue.
     */
    private static final Column[] COLUMNS = {
            new Column(ColumnIdx.ID, "id", "TEXT PRIMARY KEY"),
            new Column(ColumnIdx.INFO, "info", "TEXT"),
            new Column(ColumnIdx.STATUS, "status", "TEXT"),
            new Column(ColumnIdx.ICON, "icon", "BLOB"),
            new Column(ColumnIdx.APP_ICON, "appIcon", "BLOB"),
            new Column(ColumnIdx.MAIN_ACTION, "mainAction", "TEXT"),
            new Column(ColumnIdx.SETTINGS_ACTION, "settingsAction", "TEXT"),
            new Column(ColumnIdx.LAUNCH_ACTION, "launchAction", "TEXT"),
            new Column(ColumnIdx.HASH_VALUE, "hashValue", "TEXT"),
            new Column(ColumnIdx.TIMESTAMP, "timestamp", "INTEGER") };

    private final Context mContext;

    /**
     * Returns the single store, creating it on the first call.
     */
    public static CarApplicationStore getInstance(Context context) {
        sLogger.d("CarApplicationStore.getInstance()");

        if (sInstance == null) {
            // The application context is kept rather than the caller's context, so the singleton
            // does not hold on to an activity or service instance.
            sInstance = new CarApplicationStore(context.getApplicationContext());
        }
        return sInstance;
    }

    private CarApplicationStore(Context context) {
        sLogger.d("CarApplicationStore()");
        mContext = context;
    }

    /**
     * Checks whether application with given id exists or not.
     *
     * @param appId the application identifier.
     * @return true if the application exists in the database. false otherwise.
     */
    private boolean hasApp(String appId) {
        // A row counts as present when its status is non-null. The insert path in updateApp always
        // writes a status, using "DEACTIVATED" when none is given, so a stored row normally has
        // one.
        return getAppStatus(appId) != null;
    }

    /**
     * Used for updating status of an already existing application.
     *
     * @param appId the application identifier.
     * @param status the new status.
     */
    public void updateAppStatus(String appId, String status) {
        sLogger.d("updateAppStatus(%s, %s)", appId, status.toString());
        // Unknown ids are ignored here. Only updateApp adds rows.
        if (hasApp(appId)) {
            DatabaseHelper helper = new DatabaseHelper(mContext);
            SQLiteDatabase db = helper.getWritableDatabase();
            // Builds "UPDATE applications SET status = ? WHERE id = ?", with both values bound as
            // arguments rather than pasted into the SQL text.
            String sqlQuery = "UPDATE " + TABLE_NAME + " SET " + COLUMNS[ColumnIdx.STATUS.ordinal()].mName
                    + " = ? WHERE " + COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?";
            
            sLogger.d(" Query : %s", sqlQuery);
            db.execSQL(sqlQuery, new Object[] { status, appId });
            db.close();
            helper.close();
        }
    }

    /**
     * Read the application information of the given application.
     * <p>
     *
     * @param appId
     *            the application identifier.
     * @return the application information in a JSON formatted string or null if no app with the
     *         given id can be found.
     */
    public String getAppInfo(String appId) {
        // Looks up the row whose id equals appId and returns its info column, or null when no row
        // matches.
        sLogger.d("getAppInfo(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        // A null projection selects all columns, so the values can be read back by ColumnIdx
        // ordinal. Because id is the primary key, at most one row can match.
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getString(ColumnIdx.INFO.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getApp(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Wraps the stored JSON in a parser, and returns null rather than an empty parser when the id
     * is unknown.
     */
    public AppInfoJsonParser getAppInfoParser(String appId) {
        sLogger.d("getAppInfoParser(%s)", appId);
        String appInfo = getAppInfo(appId);
        return (appInfo == null) ? null : new AppInfoJsonParser(appInfo);
    }

    /**
     * Read all application ids available in the store.
     * <p>
     *
     * @return the application ids as a list.
     */
    public List<String> getAppIds() {
        // Returns the id of every row, in the order SQLite returns them without an ORDER BY. On an
        // empty table the list is empty, not null.
        sLogger.d("getAppIds()");
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        List<String> result = new ArrayList<String>();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, null, null, null, null, null);
        // moveToNext on a fresh cursor moves onto the first row, so the loop visits every row
        // once.
        while (c.moveToNext()) {
            result.add(c.getString(ColumnIdx.ID.ordinal()));
        }
        c.close();
        db.close();
        helper.close();
        sLogger.d("getAppIds() -- end");
        return result;
    }

    /**
     * Read the status of the given application.
     *
     * @param appId The app Id
     * @return the application status or null if no app with the given id can be found
     */
    public String getAppStatus(String appId) {
        // Same single-row lookup as getAppInfo, reading the status column. hasApp depends on this
        // returning null for unknown ids.
        sLogger.d("getAppStatus(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getString(ColumnIdx.STATUS.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppStatus(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Read the application icon of the selected application.
     *
     * @param appId the application identifier.
     * @return the application icon as a byte array or null if no app with the given id can be found.
     */
    public byte[] getIcon(String appId) {
        sLogger.d("getIcon(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        byte[] result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                // ICON is the first of the two blob columns. getAppIcon reads the other one,
                // APP_ICON.
                result = c.getBlob(ColumnIdx.ICON.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getIcon(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Read the app-icon of the selected application.
     *
     * @param appId
     *            the application identifier.
     * @return the app-icon as a byte array or null if no app with the given id can be found.
     */
    public byte[] getAppIcon(String appId) {
        sLogger.d("getAppIcon(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        byte[] result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getBlob(ColumnIdx.APP_ICON.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppIcon(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Read the main action name used to launch the selected application.
     *
     * @param appId
     *            the application identifier.
     * @return the main action name or null if no app with the given id can be found.
     */
    public String getAppMainAction(String appId) {
        sLogger.d("getAppMainAtion(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getString(ColumnIdx.MAIN_ACTION.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppMainAction(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Read the settings action name used to launch the settings for the selected application.
     *
     * @param appId
     *            the application identifier.
     * @return the settings action name or null if no app with the given id can be found.
     */
    public String getAppSettingsAction(String appId) {
        sLogger.d("getAppSettingsAction(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getString(ColumnIdx.SETTINGS_ACTION.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppSettingsAction(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Read the launch action name used to launch the selected application.
     *
     * @param appId
     *            the application identifier.
     * @return the launch action name or null if no app with the given id can be found.
     */
    public String getAppLaunchAction(String appId) {
        sLogger.d("getAppLaunchAction(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getString(ColumnIdx.LAUNCH_ACTION.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppLaunchAction(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Read the hash value of the selected application.
     *
     * @param appId
     *            the application identifier.
     * @return the hash value of this application.
     */
    public String getAppHashValue(String appId) {
        // Returns null both for an unknown id and for a row stored with a null hash.
        // getAppIdsWithHash does not tell the two apart.
        sLogger.d("getAppHashValue(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String result = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getString(ColumnIdx.HASH_VALUE.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppHashValue(%s) -- end -> %s", appId, result);
        return result;
    }

    /**
     * Called from the CarApplicationUpdateService to update an app into the database.
     * Inserts the app if it is not stored yet, otherwise updates the given non-null values.
     */
    public void updateApp(String id, String appInfo, String status, byte[] icon, byte[] appIcon,
            String mainAction, String settingsAction, String launchAction, String hashValue,
            long timeStamp) {
        sLogger.d("updateApp(): %s %s %s %s %s %s %s %s %s %d",
                id, appInfo, status, icon, appIcon, mainAction, settingsAction, launchAction,
                hashValue, timeStamp);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // For an existing row only non-null arguments are written, so passing null keeps the
        // stored value. A new row instead gets every column, with nulls stored as SQL NULL.
        if (hasApp(id)) {
            if (appInfo != null) {
                values.put(COLUMNS[ColumnIdx.INFO.ordinal()].mName, appInfo);
            }
            if (status != null) {
                values.put(COLUMNS[ColumnIdx.STATUS.ordinal()].mName, status);
            }
            if (icon != null) {
                values.put(COLUMNS[ColumnIdx.ICON.ordinal()].mName, icon);
            }
            if (appIcon != null) {
                values.put(COLUMNS[ColumnIdx.APP_ICON.ordinal()].mName, appIcon);
            }
            if (mainAction != null) {
                values.put(COLUMNS[ColumnIdx.MAIN_ACTION.ordinal()].mName, mainAction);
            }
            if (settingsAction != null) {
                values.put(COLUMNS[ColumnIdx.SETTINGS_ACTION.ordinal()].mName, settingsAction);
            }
            if (launchAction != null) {
                values.put(COLUMNS[ColumnIdx.LAUNCH_ACTION.ordinal()].mName, launchAction);
            }
            if (hashValue != null) {
                values.put(COLUMNS[ColumnIdx.HASH_VALUE.ordinal()].mName, hashValue);
            }
            // Zero or negative stamps leave the stored timestamp unchanged.
            // CarApplicationUpdateService passes currentTimeMillis, so each update through that
            // service rewrites it.
            if (timeStamp > 0) {
                values.put(COLUMNS[ColumnIdx.TIMESTAMP.ordinal()].mName, timeStamp);
            }
            // If every argument was null and the stamp was not positive, values is empty.
            db.update(TABLE_NAME, values, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                    new String[] { id });
        } else {
            // New row: the id becomes the primary key, and the remaining columns follow.
            values.put(COLUMNS[ColumnIdx.ID.ordinal()].mName, id);
            values.put(COLUMNS[ColumnIdx.INFO.ordinal()].mName, appInfo);
            // restore a status saved during a database upgrade
            if (statusMap != null && statusMap.containsKey(id)) {
                status = statusMap.get(id);
                statusMap.remove(id);
            }
            sLogger.d("id = %s Status = %s", id, status);
            // A new row with no given or saved status is stored as "DEACTIVATED", which also keeps
            // hasApp true for it.
            values.put(COLUMNS[ColumnIdx.STATUS.ordinal()].mName, (status == null) ? "DEACTIVATED" : status);
            values.put(COLUMNS[ColumnIdx.ICON.ordinal()].mName, icon);
            values.put(COLUMNS[ColumnIdx.APP_ICON.ordinal()].mName, appIcon);
            values.put(COLUMNS[ColumnIdx.MAIN_ACTION.ordinal()].mName, mainAction);
            values.put(COLUMNS[ColumnIdx.SETTINGS_ACTION.ordinal()].mName, settingsAction);
            values.put(COLUMNS[ColumnIdx.LAUNCH_ACTION.ordinal()].mName, launchAction);
            values.put(COLUMNS[ColumnIdx.HASH_VALUE.ordinal()].mName, hashValue);
            values.put(COLUMNS[ColumnIdx.TIMESTAMP.ordinal()].mName, timeStamp);
            db.insert(TABLE_NAME, null, values);
        }
        db.close();
        helper.close();
        sLogger.d("updateApp() -- end");
    }

    /**
     * Used for deleting an application from the database.
     *
     * @param appNotPresentID the identifier of the application to delete.
     */
    public void deleteApp(String appNotPresentID) {
        sLogger.d("deleteApp(%s)", appNotPresentID);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        String whereClause = COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?";

        // Removes the row whose id matches, and does nothing when no row does.
        db.delete(TABLE_NAME, whereClause, new String[]{appNotPresentID});
        db.close();
        helper.close();
    }

    /**
     * Holds id-to-status pairs read out of the old table during onUpgrade, until updateApp
     * consumes them. Being static, it outlives the helper instance that filled it.
     */
    private static Map<String, String> statusMap = null;

    /**
     * Opens applications.db, using the app's version code as the schema version, so every change
     * of version code triggers onUpgrade or onDowngrade on the next open.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, VersionHelper.getVersionCode(context));
        }

        /**
         * Builds the CREATE statement from COLUMNS in index order, producing "CREATE TABLE
         * applications (id TEXT PRIMARY KEY, info TEXT, status TEXT, icon BLOB, appIcon BLOB,
         * mainAction TEXT, settingsAction TEXT, launchAction TEXT, hashValue TEXT, timestamp
         * INTEGER);".
         */
        private void createDb(SQLiteDatabase db) {
            String sql = new String("CREATE TABLE " + TABLE_NAME + " (");
            for (int i = ColumnIdx.ID.ordinal(); i < ColumnIdx.MAX_COLUMN.ordinal(); ++i) {
                sql += COLUMNS[i].mName + " " + COLUMNS[i].mType;
                // The last column (i = 9, since MAX_COLUMN is 10) closes the statement instead of
                // adding a comma.
                if (i + 1 < ColumnIdx.MAX_COLUMN.ordinal()) {
                    sql += ", ";
                } else {
                    sql += ");";
                }
            }
            db.execSQL(sql);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            sLogger.d("DatabaseHelper: onCreate()");
            createDb(db);
        }

        /**
         * A stored database version that, on upgrade, selects a different column for reading the
         * status.
         */
        private static final int DB_VERSION_RELEASE1 = 3;

        /**
         * Upgrade keeps only id and status: it copies them into statusMap, then drops and
         * recreates the table, discarding info, icons, actions, hash and timestamps. The rows come
         * back only when updateApp is called again for each id.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            sLogger.i("Upgrading database from version %d to %d", oldVersion, newVersion);
            // A fresh map replaces any saved entries that updateApp has not yet consumed.
            statusMap = new HashMap<String, String>();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(TABLE_NAME);
            Cursor c = qb.query(db, null, null, null, null, null, null);
            String id, status;
            try {
                // For that version the status is taken from the column at the INFO position, and
                // for every other version from the STATUS position.
                if (oldVersion == DB_VERSION_RELEASE1) {
                    while (c.moveToNext()) {
                        id = c.getString(ColumnIdx.ID.ordinal());
                        status = c.getString(ColumnIdx.INFO.ordinal());
                        statusMap.put(id, status);
                    }
                } else {
                    while (c.moveToNext()) {
                        id = c.getString(ColumnIdx.ID.ordinal());
                        status = c.getString(ColumnIdx.STATUS.ordinal());
                        statusMap.put(id, status);
                    }
                }
            } catch (SQLiteException sqlEx) {
                sLogger.e("SQLiteException %s", sqlEx.getMessage());
            }
            c.close();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            createDb(db);
        }

        /**
         * Downgrade rebuilds an empty table without saving any status, so every row is lost and
         * later inserts fall back to "DEACTIVATED" unless a status is given.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            sLogger.i("Downgrading database from version %d to %d", oldVersion, newVersion);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            createDb(db);
        }
    }

    /**
     * get the ID with its hashvalue
     *
     * @return the entries as "id:hashValue"
     */
    public List<String> getAppIdsWithHash() {
        // Costs one query per id on top of the id list, each opening and closing its own database.
        List<String> appIdList = getAppIds();
        List<String> appsWithHash = new ArrayList<String>();

        String delimiter = ":";
        for (String appId : appIdList) {
            String hashValue = getAppHashValue(appId);

            // Joins with a colon, for example "nav:ab12". A missing hash gives "nav:null", because
            // Java string concatenation prints null as "null".
            String value = appId + delimiter + hashValue;
            appsWithHash.add(value);
            sLogger.d("getAppIdsWithHash() %s ", value);
        }

        return appsWithHash;
    }

    /**
     * Returns the stored timestamp, or 0 when no row matches. getLong also yields 0 for a NULL
     * timestamp.
     */
    public long getAppTimeStamp(String appId) {

        sLogger.d("getAppTimeStamp(%s)", appId);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        long result = 0;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c = qb.query(db, null, COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?",
                new String[] { appId }, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                result = c.getLong(ColumnIdx.TIMESTAMP.ordinal());
            }
            c.close();
        }
        db.close();
        helper.close();
        sLogger.d("getAppTimeStamp(%s) -- end -> %d", appId, result);
        return result;
    }

    /**
     * Writes the same stamp into every existing row, one UPDATE per id. Rows whose stamp is later
     * rewritten by updateApp, with a different positive value, will no longer match it in
     * deleteAppsWithTimeStamp.
     */
    public void initStartupTimeStamp(long timeStamp) {
        sLogger.d("initStartupTimeStamp(%d)", timeStamp);
        DatabaseHelper helper = new DatabaseHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();
        // getAppIds opens and closes its own helper, while the writable handle opened just above
        // stays in use for the loop.
        List<String> appIds = getAppIds();

        for (String appId : appIds) {

            String sqlQuery = "UPDATE " + TABLE_NAME + " SET "
                    + COLUMNS[ColumnIdx.TIMESTAMP.ordinal()].mName
                    + " = ? WHERE "
                    + COLUMNS[ColumnIdx.ID.ordinal()].mName + " = ?";
            
            sLogger.d(" Query : %s", sqlQuery);
            // timeStamp is passed as a long and bound into the integer timestamp column.
            db.execSQL(sqlQuery, new Object[] { timeStamp, appId });
        }
        db.close();
        helper.close();
    }

    /**
     * Deletes every row whose stored stamp equals timeStamp exactly. Used with the value given to
     * initStartupTimeStamp, this removes the rows that no later updateApp refreshed.
     */
    public void deleteAppsWithTimeStamp(long timeStamp) {
        sLogger.d("deleteAppsWithTimeStamp(%d)", timeStamp);
        List<String> appIds = getAppIds();
        for (String appId : appIds) {

            // Each id costs a separate lookup and, when it matches, a separate delete, each with
            // its own open and close.
            long dbTimeStamp = getAppTimeStamp(appId);

            if (dbTimeStamp == timeStamp) {
                sLogger.d("deleteAppsWithTimeStamp(%d) and appId %s", timeStamp, appId);
                deleteApp(appId);
            }
        }

    }

}
