package com.sysalio.connected.core.car;

/**
 * One observed CDS property: its type, the update interval asked for, and the last value seen.
 */
public class CdsProperty {

    public final int type;

    public final int interval;

    public String lastKnownValue;

    public CdsProperty(int type, int interval) {
        this.type = type;
        this.interval = interval;
    }
}
