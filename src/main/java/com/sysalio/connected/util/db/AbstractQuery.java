package com.sysalio.connected.util.db;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An abstract database query.
 */
public abstract class AbstractQuery {

    protected String mTable;
    protected List<Condition> mConditions = Lists.newArrayList();

    /**
     * Default constructor
     */
    public AbstractQuery() {

    }

    /**
     * This constructor will initialize the table member.
     * @param tableName The table name to use in this query
     */
    public AbstractQuery(String tableName) {
        mTable = tableName;
    }

    public void setTable(String tableName) {
        mTable = tableName;
    }

    /**
     * Adds the specified condition to the <code>WHERE</code> clause to this query.
     *
     * @param condition The condition to add.
     */
    public void addCondition(String condition) {
        mConditions.add(new Condition(condition, null));
    }

    /**
     * Adds the specified condition to the <code>WHERE</code> clause to this query. The specified
     * <code>argument</code> will be added as <code>String</code>.
     *
     * @param condition The condition to add.
     * @param argument The argument to add as <code>String</code>.
     */
    public void addCondition(String condition, Object argument) {
        mConditions.add(new Condition(condition, argument.toString()));
    }

    /**
     * Adds the specified condition to the <code>WHERE</code> clause to this query. The specified
     * <code>argument</code> will be added as <code>String</code>.
     *
     * @param condition The condition to add.
     * @param argument The argument to add as <code>String</code>.
     */
    public void addCondition(String condition, String argument) {
        mConditions.add(new Condition(condition, argument));
    }

    /**
     * Adds the specified condition to the <code>WHERE</code> clause of this query.
     *
     * @param condition The condition to add.
     * @param argument The argument to add as <code>int</code>.
     */
    public void addCondition(String condition, int argument) {
        mConditions.add(new Condition(condition, String.valueOf(argument)));
    }

    /**
     * Adds the specified condition to the <code>WHERE</code> clause of this query.
     *
     * @param condition The condition to add.
     * @param argument The argument to add as <code>long</code>.
     */
    public void addCondition(String condition, long argument) {
        mConditions.add(new Condition(condition, String.valueOf(argument)));
    }

    /**
     * Appends the current <code>WHERE</code> clause to this query to the specified
     * <code>StringBuilder</code>.
     *
     * @param sql The <code>StringBuilder</code> that will be extended with the current
     *            <code>WHERE</code> clause.
     */
    protected void appendWhereClause(StringBuilder sql) {
        if (!mConditions.isEmpty()) {
            sql.append(" WHERE ");
            Iterator<Condition> iter = mConditions.iterator();
            while (iter.hasNext()) {
                Condition condition = iter.next();
                sql.append("(" + condition.mCondition + ") ");
                if (iter.hasNext()) {
                    sql.append("AND ");
                }
            }
        }
    }

    /**
     * @return The arguments to use for the current <code>WHERE</code> clause of this query, or
     *         <code>null</code> if there are no conditions. Conditions without an argument are
     *         skipped.
     */
    String[] getConditionArgs() {
        String[] args;
        if (mConditions.isEmpty()) {
            args = null;
        } else {
            final List<String> argList = new ArrayList<String>(mConditions.size());
            for (Condition c : mConditions) {
                if (c.mArgument != null) {
                    argList.add(c.mArgument);
                }
            }
            args = argList.toArray(new String[argList.size()]);
        }
        return args;
    }

    /**
     * @return The SQL representation of the query that was built up using the
     *         <code>addX()</code> methods.
     */
    public abstract String toSql();

    /**
     * An SQL <code>WHERE</code> condition with an optional argument.
     */
    protected class Condition {

        private final String mCondition;

        private final String mArgument;

        protected Condition(String condition, String argument) {
            mCondition = condition;
            mArgument = argument;
        }

        protected String getCondition() {
            return mCondition;
        }

        protected String getArgument() {
            return mArgument;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("(mCondition=");
            builder.append(mCondition);
            builder.append(", mArgument=");
            builder.append(mArgument);
            builder.append(")");
            return builder.toString();
        }

    }

}
