package com.sysalio.connected.internal.rcs;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;

/**
 * The RemoteControlManager handles all remote control application messages on the application.
 * Handles workflow and communication with the platform service.
 * Do not use this class in your project.
 */

public class RemoteControlManager {

    /**
     * Resolved once in the constructor and reused for every sendCoords call.
     */
    private final RemoteControlAdapter mRemoteControlAdapter;

    /**
     * Creates a RemoteControlManager.
     * Do not call this from your project.
     * The CarConnection.getService() method has to be called in order to get the implementation of
     * the RemoteControlAdapter service.
     * 
     * @param context
     *            the car context
     */
    public RemoteControlManager(CarContext context) {
        // The cast requires getService to return a RemoteControlAdapter for this name. Any other
        // non-null object fails here with ClassCastException, while the manager is being built.
        mRemoteControlAdapter =
            (RemoteControlAdapter) context.getCarConnection().getService(
                CarConnection.REMOTE_CONTROL_ADAPTER);
    }

    /**
     * 
     * Do not call this method from your project!
     * 
     * @param eventId1
     *            event id of the first touch
     * @param x1
     *            x coordinate of the first touch
     * @param y1
     *            y coordinate of the first touch
     * @param eventId2
     *            event id of the second touch
     * @param x2
     *            x coordinate of the second touch
     * @param y2
     *            y coordinate of the second touch
     * @param time
     *            time of the event
     */
    public void sendCoords(int eventId1, int x1, int y1, int eventId2, int x2,
        int y2, int time) {
        // Both checked remoting failures become unchecked IllegalStateException, so callers need
        // no throws clause. The original exception is kept as the cause.
        try {
            mRemoteControlAdapter.sendCoords(eventId1, x1, y1, eventId2, x2, y2,
                time);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }
}
