/*
 * Declares the audio calls on the platform service: create returns an int handle that the
 * per-instance calls take until destroy releases it, and connections and player state are keyed by
 * that handle plus a connectionType int.
 */
package com.sysalio.connected.internal.remoting;

public interface AudioAdapter {

    void closeConnection(int handle, int connectionType) throws ConnectionException,
        PermissionDeniedException;

    int create() throws ConnectionException, PermissionDeniedException;

    void destroy(int handle) throws ConnectionException, PermissionDeniedException;

    AudioAdapterCallback getAudioAdapterCallback(int handle);

    void requestConnection(int handle, int connectionType) throws ConnectionException,
        PermissionDeniedException;

    void setAudioAdapterCallback(int handle, AudioAdapterCallback callback)
        throws ConnectionException, PermissionDeniedException;

    /**
     * Unlike the other setters, this takes no handle and declares no exceptions.
     */
    void setMediaButtonListener(AudioAdapterCallback mediaButtonListener);

    void setPlayerState(int handle, int connectionType, int playerState) throws ConnectionException,
        PermissionDeniedException;

    void unsetAudioAdapterCallback(int handle);
}
