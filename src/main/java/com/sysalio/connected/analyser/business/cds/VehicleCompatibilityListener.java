package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleType;

/**
 * Callback for the data needed to check vehicle compatibility.
 */
public interface VehicleCompatibilityListener {

    /**
     * Provides information on the engine.
     * 
     * @param event
     *            the event received from the CDS system.
     */
    void onEngineInfo(EngineInfo event);

    /**
     * Provides information on the vehicle model type.
     * 
     * @param event
     *            the event received from the CDS system.
     */
    void onVehicleType(VehicleType event);
}
