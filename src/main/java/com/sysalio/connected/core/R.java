package com.sysalio.connected.core;

/**
 * Holds resource IDs for the core library
 */
public final class R {

    /**
     * String resources
     */
    public static final class string {

        // Constants Litre.
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 0x7f08001f;

        // Constants Gallon.
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 0x7f08001e;

        // Constants Temperature Degree Celsius.
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 0x7f08001c;

        // Constants Temperature Degree Fahrenheit.
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 0x7f08001d;

        // Constants Distance Mile.
        public static final int SID_CE_UNIT_DISTANCE_MILE = 0x7f08001b;

        // Constants Distance Meter.
        public static final int SID_CE_UNIT_DISTANCE_METER = 0x7f08001a;

        // Constants Distance KiloMeter.
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 0x7f080019;

        // Constants Distance Feet.
        public static final int SID_CE_UNIT_DISTANCE_FEET = 0x7f080018;

        // Constants Consumption MilesPerGallon.
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 0x7f080017;

        // Constants Consumption KilometersPerLiter.
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 0x7f080015;

        // Constants Consumption LitersPerKilometer.
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 0x7f080016;

        // Constants Consumption KwH per 100Km.
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 0x7f080022;

        // Constants Consumption Miles per KwH.
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 0x7f080021;

        // Constants Consumption Kilometers per KwH.
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 0x7f080020;
    }

    /**
     * Plural resources
     */
    public static final class plurals {
        // Constants Time Duration Minute.
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 0x7f090000;
    }

    /**
     * bool resources
     */
    public static final class bool {
        // Whether distances are shown in miles.
        public static final int distance_in_miles = 0x7f0a0000;

        // Whether temperatures are shown in degrees Fahrenheit.
        public static final int degrees_in_fahrenheit = 0x7f0a0001;
    }

    /**
     * Raw resources
     */
    public static final class raw {

        /**
         * The ID of the sound file bmwsoundlogo.
         */
        public static final int bmwsoundlogo = 0x7f060000;
    }
}
