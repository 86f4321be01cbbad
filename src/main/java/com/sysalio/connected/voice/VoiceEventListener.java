package com.sysalio.connected.voice;

/**
 * Told when the state of the head unit's voice session changes.
 */
public interface VoiceEventListener {

    void onVoiceSessionStateChanged(VoiceStateType state);
}
