package com.sysalio.connected.car.data;

/**
 * DrivingBrakeContact enum.
 * <p>
 * Brake contact: whether and by what the brake is applied.
 * </p>
 */
public enum DrivingBrakeContact {
    NO_CONTACT,
    BRAKE_PEDAL,
    CONTACT,
    CONTACT_DRIVER,
    CONTACT_DSC,
    CONTACT_BRAKE_SYSTEM,
    INVALID
}
