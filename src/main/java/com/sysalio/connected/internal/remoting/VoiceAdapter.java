/*
 * Voice session per handle: create returns the handle, requestSession asks for a session at a
 * priority with a raw filter map, and stopSession ends it.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

public interface VoiceAdapter {

    void setVoiceAdapterCallback(int handle, VoiceAdapterCallback callback);

    VoiceAdapterCallback getVoiceAdapterCallback(int handle);

    int create(String deviceId, byte[] bluetoothAddress);

    void dispose(int handle);

    void requestSession(int handle, BMWRemoting.VoicePriorityType priority, Map filterType);

    void stopSession(int handle);
}
