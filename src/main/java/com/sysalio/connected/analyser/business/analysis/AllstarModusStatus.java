package com.sysalio.connected.analyser.business.analysis;

/**
 * State of the allstar mode, posted with an AllstarModusEvent when it changes.
 */
public enum AllstarModusStatus {
    DEACTIVE, ACTIVE, PAUSED
}
