package com.sysalio.connected.internal.map;

/**
 * Handles events from the car relating to the map service.
 *
 */
public interface MapEventListener {

	/**
	 * Called when a map event occurs in the car.
	 *
	 * @param transferId
	 *            the id of the transfer the event belongs to.
	 * @param event
	 *            the type of the event.
	 */
	public void onEvent(int transferId, MapEvent event);

}
