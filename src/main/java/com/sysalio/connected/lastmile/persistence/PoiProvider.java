package com.sysalio.connected.lastmile.persistence;

import com.sysalio.connected.lastmile.models.Poi;

/**
 * Provides access to different Pois.
 */
public interface PoiProvider {

	/**
	 * Implementations may return null when the point is not set; the preferences-backed one does
	 * when nothing is stored.
	 */
	Poi getNextDestination();

	Poi getCarLocation();

	Poi getFinalDestination();

	/**
	 * @return The {@link Poi} where the last route was ended.
	 */
	Poi getLastDestination();

	/**
	 * The time when any of the {@link Poi} locations has been updated. This method will NOT return the time of an
	 * address update, this only concerns the location.
	 * @return The last time when one of the {@link Poi} has been updated. Only the locations are recognized, not the
	 *         Address. If non of the {@link Poi} was set, this time returns 0L
	 */
	long getLastUpdate();
	
	/**Returns the last stored note
	 * @return The last note or an empty String, if no note was stored.
	 */
	String getNote();

}
