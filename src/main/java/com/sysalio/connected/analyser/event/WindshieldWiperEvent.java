/*
 * Wraps one ControlWindshieldWiper reference, stored as given with no copy or null check.
 * getWindshieldWiper hands back that same object, so any later changes to it are visible.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.ControlWindshieldWiper;

public class WindshieldWiperEvent {
    
    private final ControlWindshieldWiper mWiper;

    public WindshieldWiperEvent(ControlWindshieldWiper wiper) {
        mWiper = wiper;
    }

    public ControlWindshieldWiper getWindshieldWiper() {
        return mWiper;
    }

    @Override
    public String toString() {
        return "WindshieldWiperEvent [mWiper=" + mWiper + "]";
    }
    
}
