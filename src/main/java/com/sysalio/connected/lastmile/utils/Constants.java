package com.sysalio.connected.lastmile.utils;

public class Constants {

	private Constants() {
		// Nop
	}

	/**
	 * Defines the common tag which is used to log in logcat.
	 */
	public static final String LOG_TAG = "connected.lastmile";

	/**
	 * These POI keys are used as suffixes after a PoiType name, e.g. "CAR_LOCATION" +
	 * "POI_LATITUDE". Changing a value orphans data already saved under it.
	 */
	public static final String POI_LATITUDE = "POI_LATITUDE";
	public static final String POI_LONGITUDE = "POI_LONGITUDE";
	public static final String POI_STREET = "POI_STREET";
	public static final String POI_SNIPPETTEXT = "POI_SNIPPETTEXT";
	public static final String POI_HOUSENUMBER = "POI_HOUSENUMBER";
	public static final String POI_ARREACODE = "POI_ARREACODE";
	public static final String POI_COUNTRY = "POI_COUNTRY";
	public static final String POI_CITY = "POI_CITY";
	public static final String POI_LASTUPDATE = "POI_LASTUPDATE";
	/**
	 * Used as a key on its own, without a type prefix.
	 */
	public static final String POI_NOTE = "POI_NOTE";
	
	/**
	 * Tells, if the current system will use imperial or metric setting
	 * true metric, false imperial
	 */
	public static final String USE_METRIC_SYSTEM = "useMetricSystem";
	public static final String CAR_HEADING = "carHeading";

	public static final String DISTANCE_UPDATED = "DISTANCE_UPDATED";

}
