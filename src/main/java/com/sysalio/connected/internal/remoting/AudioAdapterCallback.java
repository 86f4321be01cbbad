package com.sysalio.connected.internal.remoting;

/**
 * Connection types, player states and buttons arrive as the ordinals of the remoting enums.
 */
public interface AudioAdapterCallback {

    void onConnectionGranted(int handle, int connectionType);

    void onConnectionDenied(int handle, int connectionType);

    void onConnectionDeactivated(int handle, int connectionType);

    void onRequestPlayerState(int handle, int connectionType, int playerState);

    void onMultimediaButtonClicked(int handle, int buttonEvent);
}
