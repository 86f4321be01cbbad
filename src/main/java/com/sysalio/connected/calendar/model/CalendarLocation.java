package com.sysalio.connected.calendar.model;

/**
 * A place found for an event's location text.
 */
public class CalendarLocation {

    private final String mStreet;

    private final double mLat;

    private final double mLng;

    public CalendarLocation(String street, double lat, double lng) {
        mStreet = street;
        mLat = lat;
        mLng = lng;
    }

    /**
     * @return the address line of the place
     */
    public String getStreet() {
        return mStreet;
    }

    public double getLat() {
        return mLat;
    }

    public double getLng() {
        return mLng;
    }
}
