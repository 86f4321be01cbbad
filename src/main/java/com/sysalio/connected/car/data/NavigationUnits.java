package com.sysalio.connected.car.data;

/**
 * NavigationUnits enum.
 * <p>
 * Units used by the navigation system.
 * </p>
 */
public enum NavigationUnits {
    RESERVED,
    IMPERIAL_US,
    IMPERIAL_GB,
    METRIC,
    DEFAULT
}
