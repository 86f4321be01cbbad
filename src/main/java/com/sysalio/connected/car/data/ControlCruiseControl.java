/*
 * Immutable cruise-control reading that pairs a status constant with an integer desired speed,
 * both fixed at construction. toString prints them as two key=value lines.
 */
package com.sysalio.connected.car.data;

public class ControlCruiseControl {

    public final CruiseControlStatus status;
    public final int desiredSpeed;

    public ControlCruiseControl(CruiseControlStatus status, int desiredSpeed) {
        this.status = status;
        this.desiredSpeed = desiredSpeed;
    }

    @Override
    public String toString() {
        return "status=" + status + "\ndesiredSpeed=" + desiredSpeed + "\n";
    }

    /**
     * Fourteen status constants; the record stores exactly one, or null, and toString prints it by
     * name.
     */
    public enum CruiseControlStatus {
        ACTIVE, INACTIVE, OFF, DCC_ACTIVE, HDC_ACTIVE, ACC_ACTIVE, ACC_SNG_ACTIVE, SLD_ACTIVE, EDP_ACTIVE, ACC_SNG_ACC_MODE, OBJECT_DETERMINED, DRIVING_HINT, THROTTLE_PEDAL_PUSHED, HDC_CONTROL_ACTIVE
    }
}
