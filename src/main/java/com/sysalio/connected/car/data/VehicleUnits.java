package com.sysalio.connected.car.data;

import com.sysalio.connected.internal.car.Unit;

import java.io.Serializable;

/**
 * VehicleUnits object.
 * <p>
 * All information on available display units in the Vehicle.
 * </p>
 * It announces whether metric or imperial units are displayed in the car information computer.<br>
 * For units {@link Unit} can be used.
 */
public class VehicleUnits implements Serializable {

    /**
     * Enum constants serialize by name, so renaming one breaks reading previously serialized
     * VehicleUnits. Reordering or appending does not. DEFAULT and INVALID are separate from every
     * concrete format.
     */
    public enum DateUnit {
        DEFAULT,
        FORMAT_DOTTED_DD_MM_YYYY_ECE,
        FORMAT_SLASHED_MM_DD_YYYY_US,
        FORMAT_SLASHED_DD_MM_YYYY,
        FORMAT_DASHED_DD_MM_YYYY,
        FORMAT_DOTTED_YYYY_MM_DD_ARABIC,
        FORMAT_SLASHED_YYYY_MM_DD_ASIA,
        FORMAT_DASHED_YYYY_MM_DD,
        INVALID
    }

    /**
     * DEFAULT is a separate constant from FORMAT_12h and FORMAT_24h. The shared DEFAULT instance
     * below uses FORMAT_24h, not this constant.
     */
    public enum TimeUnit {
        DEFAULT,
        FORMAT_12h,
        FORMAT_24h,
        INVALID
    }

    /**
     * Keep this value while the serialized form stays compatible. Changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7153431713151332599L;

    /**
     * Shared instance with metric units, DateUnit.DEFAULT and a 24-hour clock. Every field is
     * final, so it cannot be reassigned through this reference.
     */
    public static final VehicleUnits DEFAULT = new VehicleUnits(Unit.AirPressure.BAR,
            Unit.Consumption.L_PER_100KM,
            Unit.Distance.KILOMETERS,
            Unit.Fuel.LITERS,
            Unit.Temperature.CELCIUS,
            DateUnit.DEFAULT,
            TimeUnit.FORMAT_24h,
            Unit.ElectricConsumption.KWH_100KM);

    public final Unit.AirPressure airPressure;
    public final Unit.Consumption consumption;
    public final Unit.Distance distance;
    public final Unit.Fuel fuel;
    public final Unit.Temperature temperature;
    public final DateUnit dateUnit;
    public final TimeUnit timeUnit;
    public final Unit.ElectricConsumption electricConsumption;

    /**
     * Constructor.
     *
     * @param airPressure
     *            Value for Air Pressure
     * @param consumption
     *            Value for Consumption
     * @param distance
     *            Value for Distance
     * @param fuel
     *            Value for Fuel
     * @param temperature
     *            Value for Temperature
     * @param dateUnit
     *            Value for Date display
     * @param timeUnit
     *            value for Time display
     * @param electricConsumption
     *            Value for electric consumption
     */
    public VehicleUnits(final Unit.AirPressure airPressure, final Unit.Consumption consumption,
            final Unit.Distance distance, final Unit.Fuel fuel, final Unit.Temperature temperature,
            final DateUnit dateUnit, final TimeUnit timeUnit, Unit.ElectricConsumption electricConsumption) {
        super();
        // Any argument may be null. No default is substituted, and toString prints such a field as
        // "null".
        this.airPressure = airPressure;
        this.consumption = consumption;
        this.distance = distance;
        this.fuel = fuel;
        this.temperature = temperature;
        this.dateUnit = dateUnit;
        this.timeUnit = timeUnit;
        this.electricConsumption = electricConsumption;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Lines follow field order, e.g. "dateUnit=DEFAULT\ntimeUnit=FORMAT_24h\n" for the DEFAULT
        // instance.
        StringBuilder sb = new StringBuilder();
        sb.append("airPressure=");
        sb.append(airPressure);
        sb.append("\n");
        sb.append("consumption=");
        sb.append(consumption);
        sb.append("\n");
        sb.append("distance=");
        sb.append(distance);
        sb.append("\n");
        sb.append("fuel=");
        sb.append(fuel);
        sb.append("\n");
        sb.append("temperature=");
        sb.append(temperature);
        sb.append("\n");
        sb.append("dateUnit=");
        sb.append(dateUnit);
        sb.append("\n");
        sb.append("timeUnit=");
        sb.append(timeUnit);
        sb.append("\n");
        sb.append("electricConsumption=");
        sb.append(electricConsumption);
        sb.append("\n");
        return sb.toString();
    }

}
