package com.sysalio.connected.util.db;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Class for building database select queries.
 */
public class SelectQuery extends AbstractQuery {

    private boolean mDistinct;
    private List<String> mColumns = Lists.newArrayList();
    private List<Join> mInnerJoins = Lists.newArrayList();
    private List<String> mGroupBy = Lists.newArrayList();
    private String mHaving;
    private List<String> mOrderBy = Lists.newArrayList();

    /**
     * Default constructor
     */
    public SelectQuery() {

    }

    /**
     * This constructor will initialize the table member.
     * @param tableName
     *            The table name to use in this query
     */
    public SelectQuery(String tableName) {
        super(tableName);
    }

    /**
     * Constructs a copy of the given {@link SelectQuery}.
     *
     * @param selectQuery
     *            The {@link SelectQuery} to copy.
     */
    public SelectQuery(SelectQuery selectQuery) {
        mDistinct = selectQuery.mDistinct;
        mColumns = Lists.newArrayList(selectQuery.mColumns);
        mTable = selectQuery.mTable;
        mInnerJoins = Lists.newArrayList(selectQuery.mInnerJoins);
        mGroupBy = Lists.newArrayList(selectQuery.mGroupBy);
        mHaving = selectQuery.mHaving;
        mOrderBy = Lists.newArrayList(selectQuery.mOrderBy);
        mConditions = Lists.newArrayList(selectQuery.mConditions);
    }

    /**
     * @param tableName
     *            The table from which to select.
     */
    @Override
    public void setTable(String tableName) {
        if (!mInnerJoins.isEmpty()) {
            throw new IllegalStateException(
                    "At least one join was added. Please either specify a single database table to "
                            + "select from or use joins.");
        }
        super.setTable(tableName);
    }

    /**
     * Causes this query to be executed with the <code>DISTINCT</code> clause if
     * <code>distinct</code> is <code>true</code>. The default is <code>false</code>.
     *
     * @param distinct Whether to select <code>DISTINCT</code> elements.
     */
    public void setDistinct(boolean distinct) {
        mDistinct = distinct;
    }

    /**
     * Appends the specified <code>column</code> (i.e. definition, alias, condition etc.) to this
     * query.
     *
     * @param column The column to add.
     */
    public void addColumn(String column) {
        mColumns.add(column);
    }

    /**
     * Appends a list of columns (i.e. definition, alias, condition etc.) to this query.
     *
     * @param columns The columns to add.
     */
    public void addColumns(List<String> columns) {
        mColumns.addAll(columns);
    }

    /**
     * Appends the specified <code>innerJoin</code> to this query.
     *
     * @param innerJoin
     *            The join to add.
     */
    public void addInnerJoin(Join innerJoin) {
        addInnerJoins(Lists.newArrayList(innerJoin));
    }

    /**
     * Appends all specified <code>innerJoins</code> to this query in the order they appear in the
     * specified <code>innerJoins</code> list. Joins cannot be combined with a table set via
     * {@link #setTable(String)}.
     * <p>
     * <b>Important</b>: Make sure that <code>innerJoins</code> contains a chain of joins! That is,
     * the left table of each join should be either the left table of the first join or the right
     * table of a previous join in <code>innerJoins</code>.
     *
     * @param innerJoins
     *            A list of joins.
     */
    public void addInnerJoins(List<Join> innerJoins) {
        if (mTable != null) {
            throw new IllegalStateException(
                    "A database table was specified. Please either specify a single database table "
                            + "to select from or use joins.");
        }
        mInnerJoins.addAll(innerJoins);
    }

    /**
     * Appends the specified <code>column</code> to the <code>GROUP BY</code> clause of this query.
     *
     * @param column
     *            The column name to apply the <code>GROUP BY</code> clause to.
     */
    public void addGroupBy(String column) {
        mGroupBy.add(column);
    }

    /**
     * Appends a list of columns to the <code>GROUP BY</code> clause to this query.
     *
     * @param columns
     *            The column names to apply the <code>GROUP BY</code> clause to.
     */
    public void addGroupBy(List<String> columns) {
        mGroupBy.addAll(columns);
    }

    /**
     * Sets the <code>HAVING</code> clause for this query.
     *
     * @param having
     *            The <code>HAVING</code> clause condition.
     */
    public void setHaving(String having) {
        mHaving = having;
    }

    /**
     * Appends the specified <code>column</code> to the <code>ORDER BY</code> clause to this query.
     *
     * @param column The column name to apply the <code>ORDER BY</code> clause to.
     */
    public void addOrderBy(String column) {
        mOrderBy.add(column);
    }

    /**
     * Appends the specified <code>column</code> to the <code>ORDER BY</code> clause to this query.
     *
     * @param column
     *            The column name to apply the <code>ORDER BY</code> clause to.
     * @param ascending
     *            The sort order
     */
    public void addOrderBy(String column, boolean ascending) {
        if (ascending) {
            addOrderBy(column);
        } else {
            addOrderBy(column + " DESC");
        }
    }

    /**
     * Appends a list of columns to the <code>ORDER BY</code> clause to this query. The columns are
     * separated using a comma.
     *
     * @param columns
     *            The column names to apply the <code>ORDER BY</code> clause to.
     */
    public void addOrderBy(List<String> columns) {
        mOrderBy.addAll(columns);
    }

    /**
     * Appends a column to the <code>ORDER BY</code> clause to the <code>SelectQuery</code>. The
     * column is interpreted as having numerical values which may differ from the alphabetical sort
     * order.
     *
     * @param column
     *            The column name to apply the <code>ORDER BY</code> clause to.
     */
    public void addOrderByNumerically(String column) {
        mOrderBy.add("CAST(" + column + " AS int)");
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        if (mDistinct) {
            sql.append(" DISTINCT ");
        }
        if (mColumns.isEmpty()) {
            sql.append("* ");
        } else {
            appendCommaSeparated(sql, mColumns);
        }
        sql.append("FROM ");
        if (!mInnerJoins.isEmpty()) {
            appendInnerJoins(sql, mInnerJoins);
        } else {
            sql.append(mTable);
        }
        appendWhereClause(sql);
        if (!mGroupBy.isEmpty()) {
            sql.append(" GROUP BY ");
            appendCommaSeparated(sql, mGroupBy);
        }
        if (!Strings.isNullOrEmpty(mHaving)) {
            sql.append(" HAVING " + mHaving);
        }
        if (!mOrderBy.isEmpty()) {
            sql.append(" ORDER BY ");
            appendCommaSeparated(sql, mOrderBy);
        }
        return sql.toString();
    }

    private void appendCommaSeparated(StringBuilder sql, Iterable<?> list) {
        Joiner.on(", ").appendTo(sql, list);
        sql.append(" ");
    }

    private void appendInnerJoins(StringBuilder sql, List<Join> innerJoins) {
        for (int i = 0; i < innerJoins.size(); i++) {
            Join join = innerJoins.get(i);
            if (i == 0) {
                sql.append(join.getLeftTable());
            }
            sql.append(" JOIN ");
            sql.append(join.getRightTable());
            sql.append(" ON ");
            sql.append(join.getLeftTable());
            sql.append(".");
            sql.append(join.getLeftColumn());
            sql.append(" = ");
            sql.append(join.getRightTable());
            sql.append(".");
            sql.append(join.getRightColumn());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SelectQuery [mTable=");
        builder.append(mTable);
        builder.append(", mInnerJoins=");
        builder.append(mInnerJoins);
        builder.append(", mDistinct=");
        builder.append(mDistinct);
        builder.append(", mColumns=");
        builder.append(mColumns);
        builder.append(", mConditions=");
        builder.append(mConditions);
        builder.append(", mGroupBy=");
        builder.append(mGroupBy);
        builder.append(", mHaving=");
        builder.append(mHaving);
        builder.append(", mOrderBy=");
        builder.append(mOrderBy);
        builder.append("]");
        return builder.toString();
    }

}
