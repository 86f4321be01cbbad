/*
 * Handle-based PIA session: create, given a token and device id, returns the handle used by
 * doImport, exportResult and request until dispose.
 */
package com.sysalio.connected.internal.remoting;

public interface PiaAdapter {

    /**
     * Unlike create and the data calls, the callback setter and getter declare no checked
     * exceptions.
     */
    void setPiaAdapterCallback(int handle, PiaAdapterCallback callback);

    PiaAdapterCallback getPiaAdapterCallback(int handle);

    int create(String token, String deviceId) throws ConnectionException,
        PermissionDeniedException;

    void dispose(int handle) throws ConnectionException, PermissionDeniedException;

    void doImport(int handle, byte[] data) throws ConnectionException, PermissionDeniedException;

    void exportResult(int handle, boolean success) throws ConnectionException,
        PermissionDeniedException;

    void request(int handle, byte[] data) throws ConnectionException, PermissionDeniedException;
}
