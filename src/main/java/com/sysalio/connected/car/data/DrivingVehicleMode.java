package com.sysalio.connected.car.data;

/**
 * DrivingVehicleMode enum.
 * <p>
 * Selected driving mode.
 * </p>
 */
public enum DrivingVehicleMode {
    INIT,
    TRACTION,
    COMFORT,
    BASIS,
    SPORT,
    SPORTPLUS,
    RACE,
    ECO_PRO,
    ECO_PRO_PLUS,
    COMFORT_EXTENDED,
    INVALID
}
