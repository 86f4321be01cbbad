package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * Resources the car keeps across connections, by type and resource id.
 */
public interface PersistAdapter {

    @SuppressWarnings("rawtypes")
    Map persist_checkPresistentResources(BMWRemoting.PersistentResourceType type)
        throws ConnectionException, PermissionDeniedException;

    void persist_setResource(BMWRemoting.PersistentResourceType type, int key, byte[] data)
        throws ConnectionException, PermissionDeniedException;
}
