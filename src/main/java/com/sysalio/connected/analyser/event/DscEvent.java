/*
 * Carries one boolean flag fixed at construction, and isDscActive returns exactly the value passed
 * to the constructor.
 */
package com.sysalio.connected.analyser.event;

public class DscEvent {
    
    private final boolean mDscAvtive;
    
    public DscEvent(boolean dscActive) {
        mDscAvtive = dscActive;
    }

    public boolean isDscActive() {
        return mDscAvtive;
    }

    @Override
    public String toString() {
        return "DscEvent [mDscAvtive=" + mDscAvtive + "]";
    }
}
