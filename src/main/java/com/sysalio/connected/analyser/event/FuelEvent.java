/*
 * Wraps one EngineInfo.FuelType value set at construction. getFuelType returns it unchanged, and
 * toString prints a null value as the text null.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.EngineInfo;

public class FuelEvent {
    
    private final EngineInfo.FuelType mFuel;
    
    public FuelEvent(EngineInfo.FuelType fuel) {
        mFuel = fuel;
    }
    
    public EngineInfo.FuelType getFuelType() {
        return mFuel;
    }

    @Override
    public String toString() {
        return "FuelEvent [mFuel=" + mFuel + "]";
    }
}
