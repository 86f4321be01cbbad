package com.sysalio.connected.internal.pia;

/**
 * Receives the PIA events of the head unit with their data.
 */
public interface PiaEventListener {

    void onEvent(PiaEvent event, byte[] data);
}
