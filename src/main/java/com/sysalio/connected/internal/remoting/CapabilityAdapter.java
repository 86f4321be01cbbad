/*
 * Looks up the capabilities named in capList, answered as an untyped key-value map.
 */
package com.sysalio.connected.internal.remoting;

import java.util.Map;

public interface CapabilityAdapter {

    Map<Object, Object> getCapabilities(String capList) throws ConnectionException,
        PermissionDeniedException;
}
