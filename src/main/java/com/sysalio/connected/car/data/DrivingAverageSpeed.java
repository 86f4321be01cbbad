/*
 * Immutable pair of double averages, numbered 1 and 2 and stored independently. toString prints
 * each on its own key=value line.
 */
package com.sysalio.connected.car.data;

public class DrivingAverageSpeed {

    public final double averageSpeed1;
    public final double averageSpeed2;

    public DrivingAverageSpeed(double averageSpeed1, double averageSpeed2) {
        this.averageSpeed1 = averageSpeed1;
        this.averageSpeed2 = averageSpeed2;
    }

    @Override
    public String toString() {
        return "averageSpeed1=" + averageSpeed1 + "\naverageSpeed2=" + averageSpeed2 + "\n";
    }
}
