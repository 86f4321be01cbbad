package com.sysalio.connected.car.data;

/**
 * DrivingSOCHoldState enum.
 * <p>
 * State of the battery charge hold function.
 * </p>
 */
public enum DrivingSOCHoldState {
    INACTIVE,
    ACTIVE,
    INVALID
}
