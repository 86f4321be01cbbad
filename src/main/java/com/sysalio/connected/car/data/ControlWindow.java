/*
 * Immutable window reading made of a nullable open flag, an integer position and a drive state.
 */
package com.sysalio.connected.car.data;

public class ControlWindow {

    public final Boolean isOpen;
    public final int position;
    /**
     * Private with no accessor, so only toString exposes it, under the key drive; the constructor
     * parameter is named windowDrive.
     */
    private final WindowDrive drive;

    public ControlWindow(Boolean isOpen, int position, WindowDrive windowDrive) {
        this.isOpen = isOpen;
        this.position = position;
        this.drive = windowDrive;
    }

    @Override
    public String toString() {
        return "isOpen=" + isOpen + "\nposition=" + position + "\ndrive=" + drive + "\n";
    }

    public enum WindowDrive {
        OFF, OPENING, CLOSING, INVALID
    }
}
