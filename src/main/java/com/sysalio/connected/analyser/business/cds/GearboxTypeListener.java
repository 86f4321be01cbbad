package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.car.data.EngineInfo;

/**
 * Callback for the engine data needed to determine the gearbox type.
 */
public interface GearboxTypeListener {

    /**
     * Provides information on the engine.
     * 
     * @param event
     *            the event received from the CDS system.
     */
    void onEngineInfo(EngineInfo event);
}
