/*
 * Callback that DataHolder calls after each call to setEngineInfo.
 */
package com.sysalio.connected.analyser.model;

public interface EngineInfoCDSListener {

    public void engineInfoAvailable();
}
