/*
 * Carries one debug string and keeps Object's default toString, unlike the other events shown.
 */
package com.sysalio.connected.analyser.event;

public class DebugStateUpdateEvent {

    private final String mDebugString;

    public DebugStateUpdateEvent(final String debugString) {
        this.mDebugString = debugString;
    }

    public String getDebugString() {
        return mDebugString;
    }
}
