/*
 * Declares the remote HMI calls for an application: create registers it by application id,
 * version, name and vendor and returns the int handle that the other calls take until destroy.
 * Resources go out through setResource, and checkResource takes a resource's type, size and hash
 * and returns a boolean. The interface is driven by setData, setProperty and triggerEvent, while
 * subscribed action and HMI events come back through the callback set for the handle.
 */
package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.Version;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

public interface RhmiAdapter {

    /**
     * actionId and confirmId identify the action event being answered, and success reports its
     * outcome.
     */
    void acknowledgeActionEvent(int handle, int actionId, int confirmId, boolean success)
        throws ConnectionException, PermissionDeniedException;

    boolean checkResource(int handle, BMWRemoting.RHMIResourceType type, int size, byte[] hash)
        throws ConnectionException, PermissionDeniedException;

    int create(String applicationId, Version version, String name, String vendor)
        throws ConnectionException, PermissionDeniedException;

    void destroy(int handle) throws ConnectionException, PermissionDeniedException;

    RhmiAdapterCallback getRhmiAdapterCallback(int handle);

    void initialize(int handle) throws ConnectionException, PermissionDeniedException;

    void setData(int handle, int modelId, Object value) throws ConnectionException,
        PermissionDeniedException;

    /**
     * values carries Integer-keyed entries for a single component and property in one call.
     */
    void setProperty(int handle, int componentId, int propertyId, Map<Integer, Object> values)
        throws ConnectionException, PermissionDeniedException;

    void setResource(int handle, BMWRemoting.RHMIResourceType type, byte[] data)
        throws ConnectionException, PermissionDeniedException;

    void setRhmiAdapterCallback(int handle, RhmiAdapterCallback callback)
        throws ConnectionException, PermissionDeniedException;

    /**
     * Unsubscribing takes the same actionId and ident, so the caller must keep both to undo this
     * subscription.
     */
    void subscribeActionEvent(int handle, int actionId, String ident) throws ConnectionException,
        PermissionDeniedException;

    void subscribeHmiEvent(int handle, int componentId, int eventId, String ident)
        throws ConnectionException, PermissionDeniedException;

    /**
     * args is untyped in both key and value, unlike the Integer keys of setProperty.
     */
    void triggerEvent(int handle, int eventId, Map<Object, Object> args)
        throws ConnectionException, PermissionDeniedException;

    void unsubscribeActionEvent(int handle, int actionId, String ident) throws ConnectionException,
        PermissionDeniedException;

    void unsubscribeHmiEvent(int handle, int componentId, int eventId, String ident)
        throws ConnectionException, PermissionDeniedException;
}
