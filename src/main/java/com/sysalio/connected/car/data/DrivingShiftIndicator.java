package com.sysalio.connected.car.data;

/**
 * DrivingShiftIndicator enum.
 * <p>
 * Gear shift recommendation.
 * </p>
 */
public enum DrivingShiftIndicator {
    OFF,
    UPSHIFT,
    DOWNSHIFT,
    INVALID
}
