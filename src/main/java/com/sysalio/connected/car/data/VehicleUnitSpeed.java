package com.sysalio.connected.car.data;

import com.sysalio.connected.internal.car.Unit;

/**
 * VehicleUnitSpeed object.
 * <p>
 * Speed unit set in the vehicle; may be null.
 * </p>
 */
public class VehicleUnitSpeed {
    public final Unit.Speed value;

    public VehicleUnitSpeed(final Unit.Speed valueValue) {
        this.value = valueValue;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
