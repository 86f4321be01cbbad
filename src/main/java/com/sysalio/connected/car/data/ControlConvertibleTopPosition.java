package com.sysalio.connected.car.data;

/**
 * ControlConvertibleTopPosition enum.
 * <p>
 * Position of the convertible top.
 * </p>
 */
public enum ControlConvertibleTopPosition {
    OPEN,
    CLOSED,
    LOADING,
    EMERGENCY_LOCKED,
    INTERMEDIATE,
    HARDTOP_ATTACHED,
    CLOSED_AND_LOCKED,
    OPEN_AND_LOCKED,
    INVALID
}
