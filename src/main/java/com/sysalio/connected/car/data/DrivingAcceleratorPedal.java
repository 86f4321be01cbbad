/*
 * Immutable pedal reading made of an integer position and a nullable Boolean flag, printed as two
 * key=value lines.
 */
package com.sysalio.connected.car.data;

public class DrivingAcceleratorPedal {

    public final int position;
    /**
     * Private with no accessor, so outside code sees it only in toString's text.
     */
    private final Boolean isInsideEfficientDriveScope;

    public DrivingAcceleratorPedal(int position, Boolean isInsideEfficientDriveScope) {
        this.position = position;
        this.isInsideEfficientDriveScope = isInsideEfficientDriveScope;
    }

    @Override
    public String toString() {
        return "position=" + position + "\nisInsideEfficientDriveScope=" + isInsideEfficientDriveScope + "\n";
    }
}
