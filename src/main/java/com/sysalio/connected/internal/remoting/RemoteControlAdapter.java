/*
 * Sends one two-touch input sample, with a time, to the platform.
 */
package com.sysalio.connected.internal.remoting;

public interface RemoteControlAdapter {
    void sendCoords(int eventId1, int x1, int y1, int eventId2, int x2, int y2,
        int time) throws ConnectionException, PermissionDeniedException;
}
