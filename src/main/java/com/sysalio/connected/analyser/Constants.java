package com.sysalio.connected.analyser;

/**
 * Non-instantiable holder for analyser-wide constants.
 */
public class Constants
{
    /**
     * Log Tag for Logging.
     */
    public static final String LOG_TAG = "connected.analyser";

    public static final String VALUE_NOT_AVAILABLE = "--";
    
    /**
     * This is mutable, not final, and starts as null, so every reader must handle null.
     */
    public static String DEBUG_DATA = null;
    
    private Constants()
    {
        // private Constructor for utility classes
    }
    
    /**
     * Lower limit of mileage to display.
     */
    public static final int LOWER_MILAGE_DISPLAY_LIMIT = 5;
    
    /**
     * Upper limit of mileage to display.
     */
    public static final int UPPER_MILAGE_DISPLAY_LIMIT = 999;

    /**
     * extra for selected trip.
     */
    public static final String SELECTED_TRIP = "EcoProSelectedTrip";
    
    /**
     * Km to miles.
     */
    public static final double KM_TO_MILES = 0.6214;
}
