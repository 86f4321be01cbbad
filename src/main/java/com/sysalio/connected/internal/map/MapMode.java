package com.sysalio.connected.internal.map;

/**
 * 
 * A class holding the map mode types.
 *
 */
public class MapMode {

	/** Display all locations with CCP. */
	public static final int ALL_LOCATIONS_WITH_CCP = 0;

	/** Display all locations without CCP. */
	public static final int ALL_LOCATIONS_WITHOUT_CCP = 1;

	/** Display the highlighted location on map. */
	public static final int HIGHLIGHTED_LOCATION = 2;

}
