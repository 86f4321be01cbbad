/*
 * Immutable radio station record holding a name, name origin, integer frequency, HD flag and HD
 * channel, all fixed at construction. toString prints each as a key=value line.
 */
package com.sysalio.connected.car.data;

public class EntertainmentRadioStation {

    public final String name;
    public final NameInfo nameInfo;
    public final int frequency;
    /**
     * Primitive boolean, so unlike the Boolean flags elsewhere it cannot be null.
     */
    public final boolean isHighDefinition;
    /**
     * Private with no accessor, so outside code sees it only in toString's text.
     */
    private final HDChannel hdChannel;

    public EntertainmentRadioStation(String name, NameInfo nameInfo, int frequency, boolean isHighDefinition,
            HDChannel hdChannel) {
        this.name = name;
        this.nameInfo = nameInfo;
        this.frequency = frequency;
        this.isHighDefinition = isHighDefinition;
        this.hdChannel = hdChannel;
    }

    @Override
    public String toString() {
        return "name=" + name + "\nnameInfo=" + nameInfo + "\nfrequency=" + frequency + "\nisHighDefinition="
                + isHighDefinition + "\nhdChannel =" + hdChannel + "\n";
    }

    /**
     * Nine constants: one for a non-HD station and eight HD audio channels, printed by name.
     */
    public enum HDChannel {
        NO_HD_STATION, HD_MPS_AUDIO, HD_SPS_AUDIO2, HD_SPS_AUDIO3, HD_SPS_AUDIO4, HD_SPS_AUDIO5, HD_SPS_AUDIO6, HD_SPS_AUDIO7, HD_SPS_AUDIO8
    }

    public enum NameInfo {
        RDS, NO_RDS, CUSTOM, HD;
    }
}
