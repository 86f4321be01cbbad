/*
 * Wraps one AllstarModusStatus in an object whose single field is final and set only by the
 * constructor, which stores the argument without checks.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.analyser.business.analysis.AllstarModusStatus;

public class AllstarModusEvent {
    
    private final AllstarModusStatus mStatus;
    
    public AllstarModusEvent(AllstarModusStatus status) {
        mStatus = status;
    }
    
    public AllstarModusStatus getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "AllstarModusEvent [mStatus=" + mStatus + "]";
    }
}
