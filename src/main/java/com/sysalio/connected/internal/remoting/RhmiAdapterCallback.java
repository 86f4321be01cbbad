package com.sysalio.connected.internal.remoting;

import java.util.Map;

/**
 * Events of the car's RHMI. The argument maps are keyed by Byte, as they arrive from the car.
 */
public interface RhmiAdapterCallback {

    void onAction(int handle, String ident, int actionId, Map<Byte, Object> args);

    void onHmiEvent(Integer handle, String ident, Integer componentId, Integer eventId,
        Map<Byte, Object> args);
}
