package com.sysalio.connected.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class for database operations. Currently this class supports basic select, insert, update
 * and delete operations.
 * <p>
 * A concrete DAO class must extend this base class while specifying its generic type parameters.
 *
 * @param <E>
 *            The entity type of this DAO which maps to a database table.
 * @param <K>
 *            The key type of this DAO which maps to the primary key column of the
 *            corresponding table.
 */
public abstract class BaseDao<E, K> {

    /**
     * The SQLite limit for using <code>SELECT</code> statements joined by the <code>UNION</code>
     * operator (compound <code>SELECT</code> statements).
     */
    public static final int SQLITE_MAX_COMPOUND_SELECT = 500;

    private static final Logger sLogger = Logger.getLogger("connected.util.db");

    private final SQLiteDatabase mDb;
    private final TableConfig mTableConfig;
    private final RowMapper<E> mRowMapper;

    /**
     * Protected constructor to prevent direct instantiation.
     *
     * @param db The database for this DAO
     * @param tableConfig The table config necessary to create the static queries for this DAO
     * @param mapper The mapper to use for mapping database rows to entities
     */
    protected BaseDao(SQLiteDatabase db, TableConfig tableConfig, RowMapper<E> mapper) {
        mDb = db;
        mTableConfig = tableConfig;
        mRowMapper = mapper;
    }

    /**
     * @param selectQuery
     *            a {@link SelectQuery} object for fetching the matching E row. The query may
     *            contain multiple matches but it will try to return only the first match it finds.
     *            The order of the returned records cannot be predicted and therefore should always
     *            be used with orderBy set.
     * @return an E object including all table columns matching the specified selectQuery or
     *         <code>null</code> if the selectQuery does not match any rows.
     */
    public E get(SelectQuery selectQuery) {
        String sql = selectQuery.toSql();
        sLogger.d("get(): %s", sql);
        Cursor cursor = mDb.rawQuery(sql, selectQuery.getConditionArgs());
        E result = null;
        if (cursor.moveToFirst()) {
            result = mRowMapper.map(cursor);
        }
        cursor.close();
        return result;
    }

    /**
     * @param selectQuery
     *            a {@link SelectQuery} for fetching matching E rows.
     * @return a list of E objects matching the specified selectQuery. The list may be empty.
     */
    public List<E> getList(SelectQuery selectQuery) {
        List<E> result = new ArrayList<E>();
        String sql = selectQuery.toSql();
        sLogger.d("getList(): %s", sql);
        Cursor cursor = mDb.rawQuery(sql, selectQuery.getConditionArgs());
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                E entity = mRowMapper.map(cursor);
                result.add(entity);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Return the entity with the given key. If multiple rows match the given key, the first row
     * returned by the query is used.
     *
     * @param key
     *            The key of the entry.
     * @return an E object including all table columns matching the specified key or
     *         <code>null</code> if the specified key does not match any rows.
     */
    public E getByKey(K key) {
        SelectQuery query = new SelectQuery(mTableConfig.getTableName());
        query.addCondition(QueryUtils.Equals(mTableConfig.getPrimaryKeyColumn()), key);
        return get(query);
    }

    /**
     * Return the entity with the given row ID.
     *
     * @param rowId
     *            The row ID of the entry. It is the 'internal' SQLite primary key of the row.
     * @return an E object including all table columns matching the specified row ID or
     *         <code>null</code> if the specified row ID does not match any rows.
     */
    public E getByRowId(long rowId) {
        SelectQuery query = new SelectQuery(mTableConfig.getTableName());
        query.addCondition(QueryUtils.Equals("ROWID"), rowId);
        return get(query);
    }

    /**
     * @return A list of all entries in the database. The list may be empty.
     */
    public List<E> getAll() {
        SelectQuery query = new SelectQuery(mTableConfig.getTableName());
        return getList(query);
    }

    /**
     * Inserts an entity into the database. If some of this entity's field values are
     * <code>null</code>, the respective table columns will be set to the SQL default value (either
     * the table specific default value or <code>NULL</code> if no default value has been
     * specified).
     *
     * @param entity the E object to insert into the database
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insert(E entity) {
        ContentValues values = toContentValues(entity);
        return mDb.insert(mTableConfig.getTableName(), null, values);
    }

    /**
     * Inserts an entity into the database and overwrites a possibly existing entry with the same
     * primary key. Columns whose values are <code>null</code> are written as <code>NULL</code>.
     *
     * @param entity
     *            the E object to insert (or update) in/into the database
     */
    public void insertOrReplace(E entity) {
        ContentValues values = toContentValues(entity);
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT OR REPLACE INTO " + mTableConfig.getTableName() + " VALUES (");
        int counter = 0;
        for (String columnName : mTableConfig.getColumns()) {
            Object columnValue = values.get(columnName);
            if (columnValue != null) {
                sql.append("'");
                sql.append(String.valueOf(columnValue).replaceAll("'", "''"));
                sql.append("'");
            } else {
                sql.append("NULL");
            }
            if (counter < mTableConfig.getColumns().length - 1) {
                sql.append(", ");
            }
            counter++;
        }
        sql.append(")");
        String sqlStr = sql.toString();
        sLogger.d("insertOrReplace(): %s", sqlStr);
        mDb.execSQL(sqlStr);
    }

    /**
     * Inserts the given entities into the database. Does nothing and returns if the entity list is
     * empty.
     * <p>
     * The entities are inserted using compound SELECT statements of at most
     * {@link #SQLITE_MAX_COMPOUND_SELECT} rows each.
     *
     * @param entities
     *            The list of entries to insert.
     */
    public void insert(List<E> entities) {
        if (!entities.isEmpty()) {
            final CharMatcher quoteMatcher = CharMatcher.is('\'');
            int startIndex = 0;
            int endIndex = SQLITE_MAX_COMPOUND_SELECT;
            if (entities.size() < SQLITE_MAX_COMPOUND_SELECT) {
                endIndex = entities.size();
            }
            do {
                StringBuilder sql = new StringBuilder();
                sql.append("INSERT INTO ");
                sql.append(mTableConfig.getTableName());
                sql.append(" SELECT * FROM (");
                for (int i = startIndex; i < endIndex; i++) {
                    sql.append("SELECT ");
                    for (int j = 0; j < mTableConfig.getColumns().length; j++) {
                        ContentValues values = toContentValues(entities.get(i));
                        String columnName = mTableConfig.getColumns()[j];
                        Object columnValue = values.get(columnName);
                        if (columnValue != null) {
                            sql.append("'");
                            sql.append(quoteMatcher.replaceFrom(String.valueOf(columnValue), "''"));
                            sql.append("'");
                        } else {
                            sql.append("NULL");
                        }
                        if (j < mTableConfig.getColumns().length - 1) {
                            sql.append(", ");
                        }
                    }
                    if (i < endIndex - 1) {
                        sql.append(" UNION ");
                    } else {
                        sql.append(")");
                    }
                }
                String sqlStr = sql.toString();
                sLogger.d("insert(): %s", sqlStr);
                mDb.execSQL(sqlStr);
                int restCount = entities.size() - endIndex;
                if (restCount > 0) {
                    if (entities.size() > endIndex + SQLITE_MAX_COMPOUND_SELECT) {
                        startIndex = endIndex;
                        endIndex += SQLITE_MAX_COMPOUND_SELECT;
                    } else {
                        startIndex = endIndex;
                        endIndex = entities.size();
                    }
                } else {
                    break;
                }
            } while (true);
        }
    }

    /**
     * Updates a row in the database. Table columns may be set to <code>NULL</code>. The row is
     * identified by the value returned by {@link #getKey(Object)} for the primary key column.
     *
     * @param entity The entity to update.
     * @return The number of affected rows.
     */
    public int update(E entity) {
        ContentValues values = toContentValues(entity);
        return mDb.update(mTableConfig.getTableName(), values, mTableConfig.getPrimaryKeyColumn()
                + "=?", new String[] {getKey(entity).toString() });
    }

    /**
     * Deletes all rows in the database that are specified by the specified query.
     *
     * @param deleteQuery
     *            the {@link DeleteQuery} object
     * @return The number of affected rows
     */
    public int delete(DeleteQuery deleteQuery) {
        sLogger.d("delete(): %s", deleteQuery.toSql());
        return mDb.delete(mTableConfig.getTableName(), deleteQuery.getCondition(),
                deleteQuery.getConditionArgs());
    }

    /**
     * Deletes all rows in the database that have the key of the given <code>entity</code>.
     *
     * @param entity
     *            the entity whose key identifies the rows to delete
     * @return The number of affected rows
     */
    public int delete(E entity) {
        DeleteQuery query = new DeleteQuery(mTableConfig.getTableName());
        query.addCondition(QueryUtils.Equals(mTableConfig.getPrimaryKeyColumn()), getKey(entity));
        return delete(query);
    }

    /**
     * Deletes all rows in the database that have the specified key.
     *
     * @param key
     *            the row key to delete.
     * @return The number of affected rows
     */
    public int deleteByKey(K key) {
        DeleteQuery query = new DeleteQuery(mTableConfig.getTableName());
        query.addCondition(QueryUtils.Equals(mTableConfig.getPrimaryKeyColumn()), key);
        return delete(query);
    }

    /**
     * Deletes all entries in the table for the DAO. Use with caution!
     *
     * @return The number of affected rows.
     */
    public int deleteAll() {
        DeleteQuery query = new DeleteQuery(mTableConfig.getTableName());
        query.addCondition(QueryUtils.One());
        return delete(query);
    }

    /**
     * This method maps the field values of the given entity to database fields. Derived objects
     * have to implement this.
     *
     * @param entity The entity to map.
     * @return The {@link ContentValues} object holding the column values of the entity.
     */
    public abstract ContentValues toContentValues(E entity);

    /**
     * This method has to return the value of the entity field which maps to the primary key.
     *
     * @param entity An entity object
     * @return the primary key of the given entity object
     */
    public abstract K getKey(E entity);

}
