package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.car.data.VehicleUnits;

/**
 * Callback for changes of the selected vehicle units.
 */
public interface VehicleUnitsListener {

    /**
     * Provides information on the selected units(Metric or Imperial).
     * 
     * @param event
     *            the event received from the CDS system.
     */
    void onVehicleUnits(VehicleUnits event);
}
