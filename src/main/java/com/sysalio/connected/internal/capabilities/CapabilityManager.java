package com.sysalio.connected.internal.capabilities;

/**
 * This class can be used to retrieve capabilities information of the connected
 * car.
 * 
 */
public interface CapabilityManager {

    /**
     * flag signaling if the vehicle navigation capability is available.
     * @return <code>true</code> if navigation is available, <code>false</code>
     *         otherwise.
     */
    boolean isNavigationAvailable();

    /**
     * Check if TTS capability is available.
     *
     * @return <code>true</code> if TTS capability is available,
     * <code>false</code> otherwise.
     */
    boolean isTTSAvailable();

    /**
     * Check if STT capability is available.
     *
     * @return <code>true</code> if STT capability is available,
     *         <code>false</code> otherwise.
     */
    boolean isSTTAvailable();

    /**
     * Check if Speedlock capability is available.
     *
     * @return <code>true</code> if Speedlock capability is available,
     * <code>false</code> otherwise.
     */
    boolean isSpeedlockAvailable();

    /**
     * Returns the head unit type.
     * @return head unit type as String value.
     */
    String getHmiType();

    /**
     * Returns the version of the head unit software.
     * @return head unit version as dot-separated String.
     */
    String getHmiVersion();

    /**
     * Returns the type of vehicle the head unit is operating in.
     * @return vehicle type as String value.
     */
    String getVehicleType();

    /**
     * Returns the production date of the vehicle.
     *
     * @return production date as "10.11"
     */
    String getVehicleProductionDate();

    /**
     * Returns the production year of the vehicle.
     * 
     * @return vehicle body produciton year as 14 ( for 2014 ).
     */
    int getVehicleProductionYear();

    /**
     * Returns the production month of the vehicle.
     *
     * @return vehicle body produciton month as 3 ( for March ).
     */
    int getVehicleProductionMonth();

    /**
     * Check if the vehicle country is Asia.
     *
     * @return <code>true</code> if Vehicle Country is Asian,
     *         <code>false</code> otherwise.
     */
    boolean isAsiaVehicle();

    /**
     * Returns the vehicle country the vehicle is operating in.
     *
     * @return vehicle country as String value.
     */
    String getVehicleCountry();

    /**
     * Check if A4AXL is enabled.
     *
     * @return <code>true</code> if A4AXL is turned on,
     * <code>false</code> otherwise.
     */
    boolean isA4AXL();

    /**
     * Check if PIA is available.
     *
     * @return <code>true</code> if PIA is turned on,
     *         <code>false</code> otherwise.
     */
    boolean isPIAAvailable();

    /**
     * Generic capability request by name.
     *
     * @param capability
     *            a {@code String} denoting the name of the capability.
     * @return the capability as reported from the connected vehicle.
     */
    String getCapability(String capability);

}
