/*
 * Immutable record of five integer energy figures for generator, traction, recuperation and
 * auxiliary consumers, fixed at construction. toString prints all five as newline-terminated
 * key=value lines in declaration order. The class neither sums nor relates the values; each is
 * reported as passed in.
 */
package com.sysalio.connected.car.data;

public class EngineElectricStatus {

    public final int energyREXGenerator;
    public final int energyEMotorTraction;
    public final int energyEMotorRecuperation;
    public final int auxConsumerEnergy;
    public final int auxConsumerEnergyBaseLoad;

    /**
     * Five int parameters of one type: arguments must follow field order exactly, since a swap
     * compiles and silently mislabels values.
     */
    public EngineElectricStatus(int energyREXGenerator, int energyEMotorTraction, int energyEMotorRecuperation,
            int auxConsumerEnergy, int auxConsumerEnergyBaseLoad) {
        this.energyREXGenerator = energyREXGenerator;
        this.energyEMotorTraction = energyEMotorTraction;
        this.energyEMotorRecuperation = energyEMotorRecuperation;
        this.auxConsumerEnergy = auxConsumerEnergy;
        this.auxConsumerEnergyBaseLoad = auxConsumerEnergyBaseLoad;
    }

    @Override
    public String toString() {
        return "energyREXGenerator=" + energyREXGenerator + "\nenergyEMotorTraction=" + energyEMotorTraction
                + "\nenergyEMotorRecuperation=" + energyEMotorRecuperation + "\nauxConsumerEnergy="
                + auxConsumerEnergy + "\nauxConsumerEnergyBaseLoad=" + auxConsumerEnergyBaseLoad + "\n";
    }
}
