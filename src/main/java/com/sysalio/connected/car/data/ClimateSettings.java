/*
 * Immutable climate settings: a target temperature plus two nullable Boolean switches, all set in
 * the constructor. toString lists them as newline-terminated key=value lines in declaration order.
 */
package com.sysalio.connected.car.data;

public class ClimateSettings {

    /**
     * Primitive double, so it is never null and prints in Java's decimal form, e.g. 22 becomes
     * desiredTemperature=22.0.
     */
    public final double desiredTemperature;
    public final Boolean isAirDistributionEnabled;
    public final Boolean isAutomaticBlowerEnabled;

    public ClimateSettings(double desiredTemperature, Boolean isAirDistributionEnabled, Boolean isAutomaticBlowerEnabled) {
        this.desiredTemperature = desiredTemperature;
        this.isAirDistributionEnabled = isAirDistributionEnabled;
        this.isAutomaticBlowerEnabled = isAutomaticBlowerEnabled;
    }

    @Override
    public String toString() {
        return "desiredTemperature=" + desiredTemperature + "\nisAirDistributionEnabled=" + isAirDistributionEnabled
                + "\nisAutomaticBlowerEnabled=" + isAutomaticBlowerEnabled + "\n";
    }
}
