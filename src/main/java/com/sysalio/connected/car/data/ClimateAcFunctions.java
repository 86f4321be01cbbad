/*
 * Immutable snapshot of three air-conditioning function states, set once in the constructor. Two
 * are nullable Boolean flags and one is a recirculation status. toString renders them as
 * newline-terminated key=value lines in field order.
 */
package com.sysalio.connected.car.data;

public class ClimateAcFunctions {

    public final Boolean isMaxCoolingEnabled;
    public final RecirculationStatus recirculation;
    public final Boolean isDefrostEnabled;

    public ClimateAcFunctions(Boolean isMaxCoolingEnabled, RecirculationStatus recirculation, Boolean isDefrostEnabled) {
        this.isMaxCoolingEnabled = isMaxCoolingEnabled;
        this.recirculation = recirculation;
        this.isDefrostEnabled = isDefrostEnabled;
    }

    @Override
    public String toString() {
        return "isMaxCoolingEnabled=" + isMaxCoolingEnabled + "\nrecirculation=" + recirculation + "\nisDefrostEnabled="
                + isDefrostEnabled + "\n";
    }

    /**
     * Four recirculation states, printed by their constant names; a null recirculation field
     * prints as null instead.
     */
    public enum RecirculationStatus {
        BLOWER_ONLY, INVALID, OFF, ON
    }
}
