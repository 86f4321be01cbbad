/*
 * Carries one boolean fixed at construction; hasMsa returns it and toString shows it.
 */
package com.sysalio.connected.analyser.event;

public class MsaEvent {
    
    private final boolean mMsa;

    public MsaEvent(boolean msa) {
        mMsa = msa;
    }
      
    public boolean hasMsa() {
        return mMsa;
    }

    @Override
    public String toString() {
        return "MsaEvent [mMsa=" + mMsa + "]";
    }
}
