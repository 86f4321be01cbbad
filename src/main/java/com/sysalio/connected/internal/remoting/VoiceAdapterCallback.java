/*
 * Told when the voice session of a handle changes state.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface VoiceAdapterCallback {

    void sessionStateChanged(int handle, BMWRemoting.VoiceSessionStateType state);
}
