package com.sysalio.connected.ui;

import com.sysalio.connected.ui.model.AddressInfo;

/**
 * <p>
 * This interface defines all actions available for navigation manager of mobile app.
 */
public interface NavigationManager {

    /**
     * Navigate to a point of interest.
     * 
     * @param pointOfInterest
     *            Point of interest as string.
     */
    public void navigateToPOI(String pointOfInterest);

    /**
     * Navigate to a specific address.
     * 
     * @param address
     *            Complete address.
     */
    public void navigateToAddress(AddressInfo address);

    /**
     * Navigate to a geolocation.
     * 
     * @param latitude
     *            Latitude.
     * @param longitude
     *            Longitude.
     */
    public void navigateToLocation(double latitude, double longitude);

    /**
     * Navigate to a geolocation and show the given location name.
     * 
     * @param latitude
     *            Latitude.
     * @param longitude
     *            Longitude.
     * @param locationName
     *            To display the location name.
     */
    public void navigateToLocation(double latitude, double longitude, String locationName);
}
