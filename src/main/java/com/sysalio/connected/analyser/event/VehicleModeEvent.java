/*
 * Wraps one DrivingVehicleMode set by the constructor. HighscoreStateUpdateEvent also carries this
 * kind of value alongside other fields, but this event carries it alone.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.DrivingVehicleMode;

public class VehicleModeEvent {
    
    private final DrivingVehicleMode mVehicleMode;
    
    public VehicleModeEvent(DrivingVehicleMode vehicleMode) {
        mVehicleMode = vehicleMode;
    }
        
    public DrivingVehicleMode getVehicleMode() {
        return mVehicleMode;
    }

    @Override
    public String toString() {
        return "VehicleModeEvent [mVehicleMode=" + mVehicleMode + "]";
    }
}
