package com.sysalio.connected.car.data;

/**
 * ControlTurnSignal enum.
 * <p>
 * State of the turn signals.
 * </p>
 */
public enum ControlTurnSignal {
    OFF,
    LEFT_ON,
    RIGHT_ON,
    BOTH_ON,
    INVALID
}
