/*
 * Maps trips to and from rows of the trip table, and reads them sorted by one column. The row
 * mapper handed to BaseDao builds a Trip from a cursor, and toContentValues does the reverse. Both
 * must use the same columns and encodings: dates as epoch milliseconds or NULL, the gearbox type
 * as its enum name, and the gsi flag as 1 or 0. Every sorted read goes through getAllSortedBy,
 * which orders a select on the trip table by the given column.
 */
package com.sysalio.connected.analyser.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Database access for {@link Trip}s. The id is left to the database, so every insert adds a row.
 */
public class TripDao extends BaseDao<Trip, Long> {

    public TripDao(final SQLiteDatabase database) {
        // The mapper looks each column up by name, so it works for any column order but needs
        // every column it reads to be in the cursor. For a missing one, getColumnIndexOrThrow
        // throws IllegalArgumentException.
        super(database, new TripTableConfig(), new RowMapper<Trip>() {
            @Override
            public Trip map(final Cursor cursor) {
                // A stored gear type must be the name of a GearboxType constant, or valueOf throws
                // IllegalArgumentException. Renaming a constant therefore makes rows written under
                // the old name unreadable. A NULL column gives a null gear type.
                String gearType = getString(cursor, TripTableConfig.COLUMN_GEAR_TYPE);
                // Integer columns are narrowed to int by a cast, which keeps only the low 32 bits
                // of a stored value too large for an int.
                return new Trip.Builder()
                        .id(getLong(cursor, TripTableConfig.COLUMN_ID))
                        .avgScore((int) getLong(cursor, TripTableConfig.COLUMN_AVG_SCORE))
                        .avgConsumption(getDouble(cursor, TripTableConfig.COLUMN_AVG_CONSUMPTION))
                        .distanceDriven(getDouble(cursor, TripTableConfig.COLUMN_DISTANCE_DRIVEN))
                        .absoluteConsumption(getDouble(cursor,
                                TripTableConfig.COLUMN_ABSOLUTE_CONSUMPTION))
                        .bfA(getDouble(cursor, TripTableConfig.COLUMN_BF_A))
                        .bfC(getDouble(cursor, TripTableConfig.COLUMN_BF_C))
                        .bfD(getDouble(cursor, TripTableConfig.COLUMN_BF_D))
                        .bfE(getDouble(cursor, TripTableConfig.COLUMN_BF_E))
                        .bfG(getDouble(cursor, TripTableConfig.COLUMN_BF_G))
                        .bfK(getDouble(cursor, TripTableConfig.COLUMN_BF_K))
                        .bfV(getDouble(cursor, TripTableConfig.COLUMN_BF_V))
                        .dateStartTrip(getDate(cursor, TripTableConfig.COLUMN_DATE_START))
                        .dateEndTrip(getDate(cursor, TripTableConfig.COLUMN_DATE_END))
                        .dispBonusFuel((int) getLong(cursor, TripTableConfig.COLUMN_DISP_BONUS_FUEL))
                        .gearType(gearType == null ? null : EngineInfo.GearboxType.valueOf(gearType))
                        .ecoProRatio(getDouble(cursor, TripTableConfig.COLUMN_ECO_PRO_RATIO))
                        .ecoTips((int) getLong(cursor, TripTableConfig.COLUMN_ECO_TIPS))
                        .gisPresent(getLong(cursor, TripTableConfig.COLUMN_GSI_PRESENT) != 0)
                        .maxAllstarTime((int) getLong(cursor, TripTableConfig.COLUMN_MAX_ALLSTAR_TIME))
                        .msaDuration((int) getLong(cursor, TripTableConfig.COLUMN_MSA_DURATION))
                        .relativeEcoRangeWon(getDouble(cursor,
                                TripTableConfig.COLUMN_RELATIVE_ECO_RANGE_WON))
                        .lastGearStars(getDouble(cursor, TripTableConfig.COLUMN_LAST_GEAR_STARS))
                        .lastAccStars(getDouble(cursor, TripTableConfig.COLUMN_LAST_ACC_STARS))
                        .lastBreakStars(getDouble(cursor, TripTableConfig.COLUMN_LAST_BREAK_STARS))
                        .lastCharacterStars(getDouble(cursor, TripTableConfig.COLUMN_CHARACTER_STARS))
                        .build();
            }
        });
    }

    private static long getLong(final Cursor cursor, final String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    private static double getDouble(final Cursor cursor, final String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    private static String getString(final Cursor cursor, final String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Checks for NULL before reading, so a date that putDate stored as NULL comes back as null.
     * Any other value is read as milliseconds since the epoch.
     */
    private static DateTime getDate(final Cursor cursor, final String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : new DateTime(cursor.getLong(index));
    }

    @Override
    public ContentValues toContentValues(final Trip trip) {
        // The keys are the TripTableConfig column names, the same ones the row mapper reads. A
        // field added here must also be added there and to the create statement.
        final ContentValues values = new ContentValues();
        values.put(TripTableConfig.COLUMN_AVG_SCORE, trip.getAvgScore());
        values.put(TripTableConfig.COLUMN_AVG_CONSUMPTION, trip.getAvgConsumption());
        values.put(TripTableConfig.COLUMN_DISTANCE_DRIVEN, trip.getDistanceDriven());
        values.put(TripTableConfig.COLUMN_ABSOLUTE_CONSUMPTION, trip.getAbsoluteConsumption());
        values.put(TripTableConfig.COLUMN_BF_A, trip.getBfA());
        values.put(TripTableConfig.COLUMN_BF_C, trip.getBfC());
        values.put(TripTableConfig.COLUMN_BF_D, trip.getBfD());
        values.put(TripTableConfig.COLUMN_BF_E, trip.getBfE());
        values.put(TripTableConfig.COLUMN_BF_G, trip.getBfG());
        values.put(TripTableConfig.COLUMN_BF_K, trip.getBfK());
        values.put(TripTableConfig.COLUMN_BF_V, trip.getBfV());
        putDate(values, TripTableConfig.COLUMN_DATE_START, trip.getDateStartTrip());
        putDate(values, TripTableConfig.COLUMN_DATE_END, trip.getDateEndTrip());
        values.put(TripTableConfig.COLUMN_DISP_BONUS_FUEL, trip.getDispBonusFuel());
        values.put(TripTableConfig.COLUMN_GEAR_TYPE,
                trip.getGearType() == null ? null : trip.getGearType().name());
        values.put(TripTableConfig.COLUMN_ECO_PRO_RATIO, trip.getEcoProRatio());
        values.put(TripTableConfig.COLUMN_ECO_TIPS, trip.getEcoTips());
        // Stored as 1 or 0; the mapper reads any non-zero value as true.
        values.put(TripTableConfig.COLUMN_GSI_PRESENT, trip.isGsiPresent() ? 1 : 0);
        values.put(TripTableConfig.COLUMN_MAX_ALLSTAR_TIME, trip.getMaxAllstarTime());
        values.put(TripTableConfig.COLUMN_MSA_DURATION, trip.getMsaDuration());
        values.put(TripTableConfig.COLUMN_RELATIVE_ECO_RANGE_WON, trip.getRelativeEcoRangeWon());
        values.put(TripTableConfig.COLUMN_LAST_GEAR_STARS, trip.getLastGearStars());
        values.put(TripTableConfig.COLUMN_LAST_ACC_STARS, trip.getLastAccStars());
        values.put(TripTableConfig.COLUMN_LAST_BREAK_STARS, trip.getLastBreakStars());
        values.put(TripTableConfig.COLUMN_CHARACTER_STARS, trip.getCharacterStars());
        return values;
    }

    /**
     * Writes an explicit NULL for a missing date instead of leaving the column out, and getDate
     * turns that NULL back into null.
     */
    private static void putDate(final ContentValues values, final String column,
            final DateTime date) {
        if (date == null) {
            values.putNull(column);
        } else {
            values.put(column, date.getMillis());
        }
    }

    /**
     * Returns the trip's id, which for a stored trip is the value the row mapper read from the _id
     * column.
     */
    @Override
    public Long getKey(final Trip trip) {
        return trip.getId();
    }

    /**
     * @param ascending true for the oldest trip first
     */
    public List<Trip> getAllSortedByDate(final boolean ascending) {
        // Orders by the start date's epoch milliseconds, which sort the same way as the dates
        // themselves.
        return getAllSortedBy(TripTableConfig.COLUMN_DATE_START, ascending);
    }

    /**
     * @param ascending true for the lowest (best) consumption first
     */
    public List<Trip> getAllSortedByAvgConsumption(final boolean ascending) {
        return getAllSortedBy(TripTableConfig.COLUMN_AVG_CONSUMPTION, ascending);
    }

    /**
     * @param ascending true for the lowest score first
     */
    public List<Trip> getAllSortedByAvgScore(final boolean ascending) {
        return getAllSortedBy(TripTableConfig.COLUMN_AVG_SCORE, ascending);
    }

    /**
     * @return the trips with the longest allstar time first
     */
    public List<Trip> getAllSortedByMaxAllstarTime() {
        return getAllSortedBy(TripTableConfig.COLUMN_MAX_ALLSTAR_TIME, false);
    }

    /**
     * Builds a query on the trip table with only an order added, on one column ascending or
     * descending, and hands it to BaseDao's getList.
     */
    private List<Trip> getAllSortedBy(final String column, final boolean ascending) {
        final SelectQuery query = new SelectQuery(TripTableConfig.TABLE);
        query.addOrderBy(column, ascending);
        return getList(query);
    }
}
