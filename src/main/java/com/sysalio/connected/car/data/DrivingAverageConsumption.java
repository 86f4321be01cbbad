/*
 * Immutable pair of double consumption values, fixed at construction. The suffixes 1 and 2 keep
 * two separate figures that the class never combines. toString prints each on its own key=value
 * line.
 */
package com.sysalio.connected.car.data;

public class DrivingAverageConsumption {

    public final double averageConsumption1;
    public final double averageConsumption2;

    public DrivingAverageConsumption(double averageConsumption1, double averageConsumption2) {
        this.averageConsumption1 = averageConsumption1;
        this.averageConsumption2 = averageConsumption2;
    }

    @Override
    public String toString() {
        return "averageConsumption1=" + averageConsumption1 + "\naverageConsumption2=" + averageConsumption2 + "\n";
    }
}
