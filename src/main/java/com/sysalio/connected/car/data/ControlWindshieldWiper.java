package com.sysalio.connected.car.data;

/**
 * ControlWindshieldWiper enum.
 * <p>
 * State of the windshield wipers and washers.
 * </p>
 */
public enum ControlWindshieldWiper {
    OFF,
    INTERVAL,
    LEVEL_1,
    LEVEL_2,
    MANUAL,
    FRONT_WASHER_ACTIVE,
    REAR_WIPER_ACTIVE,
    REAR_WASHER_ACTIVE,
    INVALID
}
