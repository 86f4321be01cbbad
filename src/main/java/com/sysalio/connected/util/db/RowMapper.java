package com.sysalio.connected.util.db;

import android.database.Cursor;

/**
 * Turns the current row of a cursor into an entity.
 */
public interface RowMapper<E> {

    E map(Cursor cursor);
}
