/*
 * Immutable pair of nullable Boolean engine flags set by the constructor. toString prints them as
 * two key=value lines. Both parameters share one type, so argument order must match the field
 * order.
 */
package com.sysalio.connected.car.data;

public class ControlStartStop {

    public final Boolean isEngineRunning;
    public final Boolean isMsaActive;

    public ControlStartStop(Boolean isEngineRunning, Boolean isMsaActive) {
        this.isEngineRunning = isEngineRunning;
        this.isMsaActive = isMsaActive;
    }

    @Override
    public String toString() {
        return "isEngineRunning=" + isEngineRunning + "\nisMsaActive=" + isMsaActive + "\n";
    }
}
