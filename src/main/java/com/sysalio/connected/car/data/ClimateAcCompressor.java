/*
 * Immutable holder for one nullable Boolean flag, printed by toString as a single
 * newline-terminated key=value line.
 */
package com.sysalio.connected.car.data;

public class ClimateAcCompressor {

    public final Boolean isEnabled;

    public ClimateAcCompressor(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + isEnabled + "\n";
    }
}
