/*
 * Declares property access on the platform service, keyed by the int handle from create until
 * destroy: values are read and written as strings by property name and ident, and subscriptions
 * report changes through CdsAdapterCallback.
 */
package com.sysalio.connected.internal.remoting;

import java.util.List;

public interface CdsAdapter {

    /**
     * Registration takes no handle; the handle reaches the callback as the first argument of
     * onPropertyChanged.
     */
    void addCdsAdapterCallback(CdsAdapterCallback callback);

    int create() throws ConnectionException, PermissionDeniedException;

    void destroy(int handle) throws ConnectionException, PermissionDeniedException;

    List<CdsAdapterCallback> getCdsAdapterCallbacks();

    String getProperty(int handle, String propertyName, String ident) throws ConnectionException,
        PermissionDeniedException;

    void setProperty(int handle, String propertyName, String ident, String value)
        throws ConnectionException, PermissionDeniedException;

    void subscribePropertyChangedEvent(int handle, String propertyName, String ident,
        int intervalLimit) throws ConnectionException, PermissionDeniedException;

    /**
     * Unsubscribing takes only handle, propertyName and ident; the intervalLimit given at
     * subscription is not passed back.
     */
    void unsubscribePropertyChangedEvent(int handle, String propertyName,
        String ident) throws ConnectionException, PermissionDeniedException;

}
