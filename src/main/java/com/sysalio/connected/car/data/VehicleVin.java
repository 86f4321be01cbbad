/*
 * Immutable holder for a vehicle identification number string, exposed as a public final field and
 * printed by toString.
 */
package com.sysalio.connected.car.data;

/**
 * VehicleVin object.
 */
public class VehicleVin {

    public final String vin;

    /**
     * Constructor
     *
     * @param vin
     *            Vehicle identification number
     */
    public VehicleVin(final String vin) {
        super();
        this.vin = vin;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // A null vin is appended as the text "null", giving "vin=null\n".
        StringBuilder sb = new StringBuilder();
        sb.append("vin=");
        sb.append(vin);
        sb.append("\n");
        return sb.toString();
    }

}
