/*
 * Receives PIA events for a handle, with their raw byte data.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface PiaAdapterCallback {

    void onEvent(int handle, BMWRemoting.PIAEvent event, byte[] data);
}
