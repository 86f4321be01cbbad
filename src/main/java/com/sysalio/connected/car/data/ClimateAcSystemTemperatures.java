/*
 * Immutable pair of integer temperature readings fixed at construction. toString prints each on
 * its own line, e.g. evaporator=4 then heatExchanger=30.
 */
package com.sysalio.connected.car.data;

public class ClimateAcSystemTemperatures {

    public final int evaporator;
    public final int heatExchanger;

    public ClimateAcSystemTemperatures(int evaporator, int heatExchanger) {
        this.evaporator = evaporator;
        this.heatExchanger = heatExchanger;
    }

    @Override
    public String toString() {
        return "evaporator=" + evaporator + "\nheatExchanger=" + heatExchanger + "\n";
    }
}
