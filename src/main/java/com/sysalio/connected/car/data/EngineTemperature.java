/*
 * Immutable pair of integer temperatures, engine and oil, printed by toString as two key=value
 * lines.
 */
package com.sysalio.connected.car.data;

public class EngineTemperature {

    public final int engine;
    public final int oil;

    public EngineTemperature(int engine, int oil) {
        this.engine = engine;
        this.oil = oil;
    }

    @Override
    public String toString() {
        return "engine=" + engine + "\noil=" + oil + "\n";
    }
}
