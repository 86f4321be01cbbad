package com.sysalio.connected.car.data;

/**
 * SensorSeatOccupation enum.
 * <p>
 * Occupation of a seat.
 * </p>
 */
public enum SensorSeatOccupation {
    NOT_OCCUPIED,
    OCCUPIED,
    FEATURE_NOT_SUPPORTED,
    OCCUPIED_WITH_CHILD_SEAT,
    INVALID
}
