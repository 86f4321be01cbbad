/*
 * Immutable sunroof reading made of a status constant and two integer positions, fixed at
 * construction. The constructor stores them as given and does not check that they agree with one
 * another.
 */
package com.sysalio.connected.car.data;

public class ControlSunroof {

    public final SunroofStatus status;
    public final int openPosition;
    public final int tiltPosition;

    public ControlSunroof(SunroofStatus status, int openPosition, int tiltPosition) {
        this.status = status;
        this.openPosition = openPosition;
        this.tiltPosition = tiltPosition;
    }

    @Override
    public String toString() {
        return "status=" + status + "\nopenPosition=" + openPosition + "\ntiltPosition=" + tiltPosition + "\n";
    }

    /**
     * Three status constants printed by name; a null status prints as null.
     */
    public enum SunroofStatus {
        CLOSED, INTERMEDIATE, OPEN;
    }
}
