package com.sysalio.connected.internal.map;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum MapEvent {

	/** Map operator is ready to process events. */
	MAP_READY(0),

	/** Car requests client to be prepared to receive an import. */
	MAP_IMPORT_READY(1),

	/** Import has been stopped. */
	MAP_IMPORT_ABORT(2),

	/** An import has been finished. */
	MAP_IMPORT_DONE(3),

	/** A delete has been completed. */
	MAP_DELETE_DONE(4);

	/**
	 * Filled once at class load, after the constants exist. Codes must stay unique, because a
	 * duplicate would overwrite the earlier entry in this map.
	 */
	@SuppressLint("UseSparseArrays")
	private static final Map<Integer, MapEvent> REVERSE_LOOKUP = new HashMap<Integer, MapEvent>(values().length);
	static {
		for (MapEvent e : values()) {
			REVERSE_LOOKUP.put(e.getValue(), e);
		}
	}

	int mValue;

	/**
	 * Constructor for MapEvent
	 *
	 * @param value
	 *            The int value of this enum type.
	 */
	MapEvent(int value) {
		mValue = value;
	}

	/**
	 * Gets the int representation of this enum type.
	 *
	 * @return The int value of that enum type.
	 */
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Returns null for a code with no constant, or for a null code, rather than throwing.
	 */
	static MapEvent toEnum(Integer code) {
		return REVERSE_LOOKUP.get(code);
	}

}
