/*
 * Holds the string names under which points, point lists, list positions and navigation requests
 * are put into intents and read back. Sender and receiver must use the same constant, and the
 * values must stay distinct, since two keys with equal strings would overwrite each other in one
 * intent.
 */
package com.sysalio.connected.lastmile.utils;

/**
 * Used as key, to identify a
 * {@link com.sysalio.connected.lastmile.models.Poi} within an intent.
 */
public class IntentKeys {

	public static final String DESTINATION = "lastmile.destination";
	public static final String FINAL_DESTINATION = "lastmile.finalDestination";
	public static final String CAR_LOCATION = "lastmile.carLocation";
	public static final String POI = "lastmile.poi";
	public static final String POI_LIST = "lastmile.poiList";
	public static final String POI_POSITION_IN_LIST = "lastminute.poiPositionInList";
	public static final String POSITION_CHANGED = "lastminute.positionChanged";
	public static final String NAVIGATE_TO_CAR = "lastmile.navigateToCar";
	public static final String NAVIGATE_TO_DESTINATION = "lastmile.navigateToDestination";
	public static final String NAVIGATE_TO_FINAL_DESTINATION = "lastmile.navigateToFinalDestination";
	public static final String BACK_TARGET_MAP = "lastminute.backtargetmap";

}
