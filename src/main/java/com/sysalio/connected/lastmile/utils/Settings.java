package com.sysalio.connected.lastmile.utils;

/**
 * This interface wraps calculation of distances up to user-settings (metric or
 * imperial system).
 * 
 */
public interface Settings {

	/**
	 * Calculates the distance and returns this as String. Therefore the preferred units are taken into
	 * account. You can call this method to get always the correct distance text for the Views.
	 * 
	 * @param distanceInMeter
	 *            The distance in meter only! For feet, etc. this method calculates the correct distance.
	 */
	String calculateDistanceString(int distanceInMeter);

}
