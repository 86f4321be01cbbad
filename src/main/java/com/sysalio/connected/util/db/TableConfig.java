package com.sysalio.connected.util.db;

/**
 * Describes the table a {@link BaseDao} works on.
 */
public abstract class TableConfig {

    public abstract String getTableName();

    public abstract String[] getColumns();

    public abstract String getPrimaryKeyColumn();
}
