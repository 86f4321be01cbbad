/*
 * Lists the point kinds, each with a numeric code, and maps a code back to its constant through a
 * read-only table built once when the enum loads.
 */
package com.sysalio.connected.lastmile.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum PoiType {
	CAR_LOCATION(0),
	FINAL_DESTINATION(1),
	NEXT_DESTINATION(2),
	CURRENT_LOCATION(3),
	LAST_DESTINATION(4);
	
	
	private final int mType;
	
	private PoiType(int type) {
		mType = type;
	}

	public int getType() {
		return mType;
	}

	
	/**
	 * Codes must stay unique, because a duplicate would let the later constant replace the earlier
	 * one in this map.
	 */
	private static final Map<Integer, PoiType> KEY_VALUES;
	static {
		Map<Integer, PoiType> tmp = new HashMap<Integer, PoiType>();
		for (PoiType poiType : PoiType.values()) {
			tmp.put(poiType.getType(), poiType);
		}
		KEY_VALUES = Collections.unmodifiableMap(tmp);
	}
	
	/**
	 * For example, 2 gives NEXT_DESTINATION, while 5 throws IllegalArgumentException.
	 */
	public final static PoiType fromValue(final int value) throws IllegalArgumentException {
        if (KEY_VALUES.containsKey(value)) {
            return KEY_VALUES.get(value);
        } else {
            throw new IllegalArgumentException("Value " + value
                    + " is unknown for " + PoiType.class.getSimpleName());
        }
    }
	
	
}
