package com.sysalio.connected.calendar.business;

import com.sysalio.connected.calendar.model.CalendarLocation;

import java.util.List;

/**
 * Receives the outcome of a {@link LocationSearch}. The calls may arrive on any thread.
 */
public interface LocationSearchListener {

    /**
     * @param locations
     *            the places found, never empty
     */
    void onLocationResult(List<CalendarLocation> locations);

    /**
     * The search service could not be reached.
     */
    void onConnectionError();

    /**
     * The search found no place.
     */
    void onNoLocationResult();

    /**
     * The search could not be run.
     */
    void onLocationSearchFailed();
}
