package com.sysalio.connected.car.data;

/**
 * EngineElectricVehicleMode enum.
 * <p>
 * Whether the car drives in electric mode.
 * </p>
 */
public enum EngineElectricVehicleMode {
    OFF,
    ON,
    INVALID
}
