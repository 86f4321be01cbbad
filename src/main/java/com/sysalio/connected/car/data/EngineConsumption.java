package com.sysalio.connected.car.data;

/**
 * EngineConsumption object.
 * <p>
 * Current fuel consumption of the engine.
 * </p>
 */
public class EngineConsumption {
    public final int value;

    public EngineConsumption(final int valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
