/*
 * Builds a DELETE statement from the table and conditions kept by AbstractQuery. toSql renders the
 * whole statement for logging, while getCondition renders only the ANDed conditions without the
 * WHERE keyword, which BaseDao.delete passes with getConditionArgs to SQLiteDatabase.delete.
 */
package com.sysalio.connected.util.db;

import java.util.Iterator;

/**
 * Class for building database delete queries.
 */
public class DeleteQuery extends AbstractQuery {

    /**
     * Default constructor
     */
    public DeleteQuery() {

    }

    /**
     * This constructor will initialize the table member.
     * @param tableName
     *            The table name to use in this query
     */
    public DeleteQuery(String tableName) {
        super(tableName);
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(mTable);
        sql.append(" ");
        appendWhereClause(sql);
        return sql.toString();
    }

    /**
     * Returns an empty string when there are no conditions; for "a = ?" and "b = ?" it gives "(a =
     * ?) AND (b = ?)", and its placeholders follow the order of getConditionArgs.
     */
    String getCondition() {
        StringBuilder builder = new StringBuilder();
        Iterator<Condition> iter = mConditions.iterator();
        while (iter.hasNext()) {
            Condition condition = iter.next();
            builder.append("(" + condition.getCondition() + ")");
            if (iter.hasNext()) {
                builder.append(" AND ");
            }
        }
        return builder.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeleteQuery [mTable=");
        builder.append(mTable);
        builder.append(", mConditions=");
        builder.append(mConditions);
        builder.append("]");
        return builder.toString();
    }

}
