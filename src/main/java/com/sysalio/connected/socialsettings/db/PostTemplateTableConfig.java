/*
 * Names the post_template table and its columns, and supplies the create statement and the
 * positional insert statement. It also gives the generic TableConfig the table name, the column
 * list and the primary key.
 */
package com.sysalio.connected.socialsettings.db;

import com.sysalio.connected.util.db.TableConfig;

/**
 * Table config for the {@link com.sysalio.connected.socialsettings.model.PostTemplate}.
 */
public class PostTemplateTableConfig extends TableConfig {
    public static final String TABLE = "post_template";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_ORDER = "_order";

    public static final String COLUMN_TEXT = "text";

    public static final String COLUMN_TEXT_RID = "text_rid";

    public static final String COLUMN_CONDITION_CDS_VARIABLE = "cds_variable";

    public static final String COLUMN_CONDITION_OPERATOR = "operator";

    public static final String COLUMN_CONDITION_RIGHT_OPERAND = "right_operand";

    public static final String COLUMN_TEMPLATE_ID = "template_id";

    /**
     * Same order as the table's columns and the positional reads in PostTemplateDao's mapper;
     * template_id comes last, where ALTER TABLE ADD COLUMN appends it on upgrade.
     */
    private static final String[] COLUMNS = new String[] {
            COLUMN_ID,
            COLUMN_ORDER,
            COLUMN_TEXT,
            COLUMN_TEXT_RID,
            COLUMN_CONDITION_CDS_VARIABLE,
            COLUMN_CONDITION_OPERATOR,
            COLUMN_CONDITION_RIGHT_OPERAND, COLUMN_TEMPLATE_ID
    };

    public static final String STATEMENT_CREATE =
            "create table " + TABLE + "("
                    + " " + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_ORDER + " integer,"
                    + COLUMN_TEXT + " text not null, "
                    + COLUMN_TEXT_RID + " integer,"
                    + COLUMN_CONDITION_CDS_VARIABLE + " text,"
                    + COLUMN_CONDITION_OPERATOR + " text,"
                    + COLUMN_CONDITION_RIGHT_OPERAND + " integer"
                    + "," + COLUMN_TEMPLATE_ID + " integer"
                    + ");";

    /**
     * The leading null lets autoincrement assign _id. The seven placeholders then bind order,
     * text, text_rid, cds_variable, operator, right_operand and template_id, in the table's column
     * order.
     */
    public static final String STATEMENT_INSERT_POST_TEMPLATES = "INSERT INTO " + TABLE
            + " VALUES (null,?,?,?,?,?,?,?);";

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String[] getColumns() {
        // Returns a copy so that callers cannot change the shared static array.
        return COLUMNS.clone();
    }

    @Override
    public String getPrimaryKeyColumn() {
        return COLUMN_ID;
    }

}
