package com.sysalio.connected.car.data;

/**
 * EngineStatus enum.
 * <p>
 * State of the engine.
 * </p>
 */
public enum EngineStatus {
    OFF,
    STARTING,
    RUNNING,
    INVALID
}
