/*
 * Immutable record of four independent nullable Boolean light flags, fixed at construction.
 * toString prints them as newline-terminated key=value lines in declaration order, so output is
 * four lines.
 */
package com.sysalio.connected.car.data;

public class ControlExteriorLights {

    public final Boolean isLightFunctionEnabled;
    public final Boolean isParkingLightEnabled;
    public final Boolean isFrontFogLampEnabled;
    public final Boolean isRearFogLampEnabled;

    /**
     * All four parameters share the Boolean type, so swapping two arguments still compiles and
     * silently mislabels the flags. Callers must keep this exact order: light function, parking
     * light, front fog, rear fog.
     */
    public ControlExteriorLights(Boolean isLightFunctionEnabled, Boolean isParkingLightEnabled,
            Boolean isFrontFogLampEnabled, Boolean isRearFogLampEnabled) {
        this.isLightFunctionEnabled = isLightFunctionEnabled;
        this.isParkingLightEnabled = isParkingLightEnabled;
        this.isFrontFogLampEnabled = isFrontFogLampEnabled;
        this.isRearFogLampEnabled = isRearFogLampEnabled;
    }

    @Override
    public String toString() {
        return "isLightFunctionEnabled=" + isLightFunctionEnabled + "\nisParkingLightEnabled=" + isParkingLightEnabled
                + "\nisFrontFogLampEnabled=" + isFrontFogLampEnabled + "\nisRearFogLampEnabled=" + isRearFogLampEnabled + "\n";
    }
}
