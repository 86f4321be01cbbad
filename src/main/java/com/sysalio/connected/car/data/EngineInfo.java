/*
 * Immutable engine description combining four enum-typed properties with an integer displacement,
 * all set in the constructor. The enum fields may be null, and toString prints them as null in
 * that case. Each enum value prints by its constant name in the key=value output.
 */
package com.sysalio.connected.car.data;

public class EngineInfo {

    public final GearQuantity numberOfGears;
    public final CylinderQuantity numberOfcylinders;
    public final FuelType fuelType;
    public final GearboxType gearBoxType;
    public final int displacement;

    public EngineInfo(GearQuantity numberOfGears, CylinderQuantity numberOfcylinders, FuelType fuelType, GearboxType gearBoxType,
            int displacement) {
        this.numberOfGears = numberOfGears;
        this.numberOfcylinders = numberOfcylinders;
        this.fuelType = fuelType;
        this.gearBoxType = gearBoxType;
        this.displacement = displacement;
    }

    @Override
    public String toString() {
        return "numberOfGears=" + numberOfGears + "\nnumberOfcylinders=" + numberOfcylinders + "\nfuelType=" + fuelType
                + "\ngearBoxType=" + gearBoxType + "\n displacement=" + displacement + "\n";
    }

    public enum GearboxType {
        MANUAL, AUTOMATIC, STEPTRONIC, SEQUENTIAL, DOUBLE_CLUTCH_TRANSMISSION
    }

    public enum FuelType {
        UNSPECIFIED, BENZINE_DIRECT_INJECTION, BENZINE_CONVENTIONAL, DIESEL_DIRECT_INJECTION, DIESEL_CONVENTIONAL
    }

    /**
     * Constant names start with an underscore because a Java identifier cannot begin with a digit.
     * toString therefore prints values like numberOfcylinders=_6.
     */
    public enum CylinderQuantity {
        _4, _5, _6, _8, _10, _12
    }

    /**
     * Mixes CONTINUOUS with numeric counts, whose names are underscore-prefixed for the same
     * identifier rule, e.g. _7.
     */
    public enum GearQuantity {
        CONTINUOUS, _4, _5, _6, _7, _8
    }
}
