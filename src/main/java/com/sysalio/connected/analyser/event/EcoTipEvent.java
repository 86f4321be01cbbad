/*
 * Wraps one DrivingEcoTip. The reference is final, but the constructor stores the caller's tip
 * object itself rather than a copy.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.DrivingEcoTip;

public class EcoTipEvent {
    
    private final DrivingEcoTip mEcoTip;
    
    public EcoTipEvent(DrivingEcoTip ecoTip) {
        mEcoTip = ecoTip;
    }

    public DrivingEcoTip getEcoTip() {
        return mEcoTip;
    }
     
    @Override
    public String toString() {
        return "EcoTipEvent [mEcoTip=" + mEcoTip + "]";
    }
}
