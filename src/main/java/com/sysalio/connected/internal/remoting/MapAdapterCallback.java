/*
 * Receives map events for a handle, tagged with their transfer id.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface MapAdapterCallback {

    void onEvent(int handle, int transferId, BMWRemoting.MapEvent event);
}
