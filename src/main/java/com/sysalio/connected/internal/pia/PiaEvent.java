package com.sysalio.connected.internal.pia;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum PiaEvent {

	/** PIA service is ready */
	PIA_READY(0),
	/** Get ready to import */
	PIA_IMPORT_REQUEST(1),
	/** Indicate import done */
	PIA_IMPORT_DONE(2),
	/** Indicate import failed */
	PIA_IMPORT_FAILED(3),
	/** Indicate result */
	PIA_REQUEST_RESULT(4),
	/** Send export data */
	PIA_EXPORT(5),
	/** Indication that PIA operator stopped in the car */
	PIA_STOPPED(6);

	/**
	 * Keyed by value; PiaManager looks up the remoting event's ordinal here, so the values 0 to 6
	 * must follow that enum's declaration order.
	 */
	@SuppressLint("UseSparseArrays")
	private static final Map<Integer, PiaEvent> REVERSE_LOOKUP = new HashMap<Integer, PiaEvent>(values().length);
	static {
		for (PiaEvent e : values()) {
			REVERSE_LOOKUP.put(e.getValue(), e);
		}
	}

	final int mValue;

	/**
	 * Constructor for PiaEvent
	 *
	 * @param value
	 *            The int value of this enum type.
	 */
	PiaEvent(int value) {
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
	 * An unmatched or null code yields null, which is passed on to the listener unchanged.
	 */
	static PiaEvent toEnum(Integer code) {
		return REVERSE_LOOKUP.get(code);
	}

}
