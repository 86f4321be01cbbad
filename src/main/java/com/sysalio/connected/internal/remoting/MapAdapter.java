package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface MapAdapter {

    /**
     * Imports are addressed by importId. initializeImport returns an int and takes a total size,
     * and importData takes chunks at an offset.
     */
    void abortImport(int handle, int importId, int reason) throws ConnectionException,
        PermissionDeniedException;

    int create() throws ConnectionException, PermissionDeniedException;

    /**
     * This adapter releases its handle with dispose, where the other adapters use destroy.
     */
    void dispose(int handle) throws ConnectionException, PermissionDeniedException;

    void finalizeImport(int handle, int importId) throws ConnectionException,
        PermissionDeniedException;

    MapAdapterCallback getMapAdapterCallback(int handle);

    /**
     * Overlays are identified by a String id together with a short type, both in show, hide and
     * highlight.
     */
    void hideOverlay(int handle, String id, short type) throws ConnectionException,
        PermissionDeniedException;

    void highlight(int handle, String id, short type, String value)
        throws ConnectionException, PermissionDeniedException;

    void importData(int handle, int importId, int offset, byte[] data) throws ConnectionException,
        PermissionDeniedException;

    int initializeImport(int handle, int type, String name, int size)
        throws ConnectionException, PermissionDeniedException;

    void remove(int handle, String id) throws ConnectionException, PermissionDeniedException;

    void setMapAdapterCallback(int handle, MapAdapterCallback callback) throws ConnectionException,
        PermissionDeniedException;

    void setMode(int handle, BMWRemoting.MapMode mode) throws ConnectionException, PermissionDeniedException;

    void showOverlay(int handle, String id, short type) throws ConnectionException,
        PermissionDeniedException;

}
