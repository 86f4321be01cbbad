/*
 * Describes the trip table to the shared TableConfig base: its name, its columns, its primary key
 * and the statement that creates it. The column constants are the one source of the names used by
 * TripDao's mapper and content values. COLUMNS lists them all for getColumns, and STATEMENT_CREATE
 * gives each column its SQLite type. A new column has to be added to both of these here and to
 * both directions of TripDao.
 */
package com.sysalio.connected.analyser.db;

import com.sysalio.connected.util.db.TableConfig;

/**
 * Table config for the {@link com.sysalio.connected.analyser.model.Trip}: one column per trip
 * field, dates as epoch milliseconds, the gearbox type by name.
 */
public class TripTableConfig extends TableConfig {

    public static final String TABLE = "trip";

    /**
     * _id is the primary key column, and that name is the one Android cursor adapters expect for
     * row ids.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_AVG_SCORE = "avg_score";
    public static final String COLUMN_AVG_CONSUMPTION = "avg_consumption";
    public static final String COLUMN_DISTANCE_DRIVEN = "distance_driven";
    public static final String COLUMN_ABSOLUTE_CONSUMPTION = "absolute_consumption";
    public static final String COLUMN_BF_A = "bf_a";
    public static final String COLUMN_BF_C = "bf_c";
    public static final String COLUMN_BF_D = "bf_d";
    public static final String COLUMN_BF_E = "bf_e";
    public static final String COLUMN_BF_G = "bf_g";
    public static final String COLUMN_BF_K = "bf_k";
    public static final String COLUMN_BF_V = "bf_v";
    public static final String COLUMN_DATE_START = "date_start";
    public static final String COLUMN_DATE_END = "date_end";
    public static final String COLUMN_DISP_BONUS_FUEL = "disp_bonus_fuel";
    public static final String COLUMN_GEAR_TYPE = "gear_type";
    public static final String COLUMN_ECO_PRO_RATIO = "eco_pro_ratio";
    public static final String COLUMN_ECO_TIPS = "eco_tips";
    public static final String COLUMN_GSI_PRESENT = "gsi_present";
    public static final String COLUMN_MAX_ALLSTAR_TIME = "max_allstar_time";
    public static final String COLUMN_MSA_DURATION = "msa_duration";
    public static final String COLUMN_RELATIVE_ECO_RANGE_WON = "relative_eco_range_won";
    public static final String COLUMN_LAST_GEAR_STARS = "last_gear_stars";
    public static final String COLUMN_LAST_ACC_STARS = "last_acc_stars";
    public static final String COLUMN_LAST_BREAK_STARS = "last_break_stars";
    public static final String COLUMN_CHARACTER_STARS = "character_stars";

    /**
     * Lists every column in the order of STATEMENT_CREATE, id first. A column left out here would
     * be missing from what getColumns returns.
     */
    private static final String[] COLUMNS = new String[] {
            COLUMN_ID, COLUMN_AVG_SCORE, COLUMN_AVG_CONSUMPTION, COLUMN_DISTANCE_DRIVEN,
            COLUMN_ABSOLUTE_CONSUMPTION, COLUMN_BF_A, COLUMN_BF_C, COLUMN_BF_D, COLUMN_BF_E,
            COLUMN_BF_G, COLUMN_BF_K, COLUMN_BF_V, COLUMN_DATE_START, COLUMN_DATE_END,
            COLUMN_DISP_BONUS_FUEL, COLUMN_GEAR_TYPE, COLUMN_ECO_PRO_RATIO, COLUMN_ECO_TIPS,
            COLUMN_GSI_PRESENT, COLUMN_MAX_ALLSTAR_TIME, COLUMN_MSA_DURATION,
            COLUMN_RELATIVE_ECO_RANGE_WON, COLUMN_LAST_GEAR_STARS, COLUMN_LAST_ACC_STARS,
            COLUMN_LAST_BREAK_STARS, COLUMN_CHARACTER_STARS
    };

    /**
     * DbHelper.onCreate runs this only when the database is first created, so a changed statement
     * reaches existing installs only if DATABASE_VERSION is raised and onUpgrade alters the table.
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Dates are integer epoch
     * milliseconds, the gear type is text holding the enum name, and the gsi flag is an integer 0
     * or 1.
     */
    public static final String STATEMENT_CREATE = "create table " + TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_AVG_SCORE + " integer, "
            + COLUMN_AVG_CONSUMPTION + " real, "
            + COLUMN_DISTANCE_DRIVEN + " real, "
            + COLUMN_ABSOLUTE_CONSUMPTION + " real, "
            + COLUMN_BF_A + " real, "
            + COLUMN_BF_C + " real, "
            + COLUMN_BF_D + " real, "
            + COLUMN_BF_E + " real, "
            + COLUMN_BF_G + " real, "
            + COLUMN_BF_K + " real, "
            + COLUMN_BF_V + " real, "
            + COLUMN_DATE_START + " integer, "
            + COLUMN_DATE_END + " integer, "
            + COLUMN_DISP_BONUS_FUEL + " integer, "
            + COLUMN_GEAR_TYPE + " text, "
            + COLUMN_ECO_PRO_RATIO + " real, "
            + COLUMN_ECO_TIPS + " integer, "
            + COLUMN_GSI_PRESENT + " integer, "
            + COLUMN_MAX_ALLSTAR_TIME + " integer, "
            + COLUMN_MSA_DURATION + " integer, "
            + COLUMN_RELATIVE_ECO_RANGE_WON + " real, "
            + COLUMN_LAST_GEAR_STARS + " real, "
            + COLUMN_LAST_ACC_STARS + " real, "
            + COLUMN_LAST_BREAK_STARS + " real, "
            + COLUMN_CHARACTER_STARS + " real"
            + ");";

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String[] getColumns() {
        // Returns a copy, so a caller that changes the array cannot change the column list the
        // next caller gets.
        return COLUMNS.clone();
    }

    @Override
    public String getPrimaryKeyColumn() {
        return COLUMN_ID;
    }
}
