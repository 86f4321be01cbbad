package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface MapAdapter {

    /**
     * Imports are addressed by transferId. initializeImport returns an int and takes a total size,
     * and importData takes chunks by sequence number.
     */
    void abortImport(int handle, int transferId, int reason) throws ConnectionException,
        PermissionDeniedException;

    int create() throws ConnectionException, PermissionDeniedException;

    /**
     * This adapter releases its handle with dispose, where the other adapters use destroy.
     */
    void dispose(int handle) throws ConnectionException, PermissionDeniedException;

    void finalizeImport(int handle, int transferId) throws ConnectionException,
        PermissionDeniedException;

    MapAdapterCallback getMapAdapterCallback(int handle);

    /**
     * Overlays are identified by a String filename together with a short overlayId, both in show,
     * hide and highlight.
     */
    void hideOverlay(int handle, String filename, short overlayId) throws ConnectionException,
        PermissionDeniedException;

    void highlight(int handle, String filename, short overlayId, String location)
        throws ConnectionException, PermissionDeniedException;

    void importData(int handle, int transferId, int seq, byte[] data) throws ConnectionException,
        PermissionDeniedException;

    int initializeImport(int handle, int transferId, String filename, int size)
        throws ConnectionException, PermissionDeniedException;

    void remove(int handle, String filename) throws ConnectionException, PermissionDeniedException;

    void setMapAdapterCallback(int handle, MapAdapterCallback callback) throws ConnectionException,
        PermissionDeniedException;

    void setMode(int handle, BMWRemoting.MapMode mode) throws ConnectionException, PermissionDeniedException;

    void showOverlay(int handle, String filename, short overlayId) throws ConnectionException,
        PermissionDeniedException;

}
