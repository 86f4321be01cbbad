package com.sysalio.connected.util;

/**
 * Delivers the resource ids for all resources in the library.
 *
 */
public final class R {

    /**
     * String ids
     */
    public static final class string {

        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV;
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV;
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV;
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV;
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV;
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV;
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV;
        public static final int SID_CE_UNIT_DISTANCE_MILE;
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER;
        public static final int SID_CE_UNIT_DISTANCE_METER;
        public static final int SID_CE_UNIT_DISTANCE_FEET;
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV;
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV;
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV;

        static {
            SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 2131230754;
            SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 2131230753;
            SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 2131230742;
            SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 2131230743;
            SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 2131230752;
            SID_CE_UNIT_VOLUME_GALLON_ABBREV = 2131230750;
            SID_CE_UNIT_VOLUME_LITER_ABBREV = 2131230751;
            SID_CE_UNIT_DISTANCE_MILE = 2131230747;
            SID_CE_UNIT_DISTANCE_KILOMETER = 2131230745;
            SID_CE_UNIT_DISTANCE_METER = 2131230746;
            SID_CE_UNIT_DISTANCE_FEET = 2131230744;
            SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 2131230741;
            SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 2131230748;
            SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 2131230749;
        }
    }

    /**
     * Plural ids
     */
    public static final class plurals {

        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE;

        static {
            SID_CE_UNIT_TIME_DURATION_MINUTE = 2131296256;
        }
    }

    /**
     * Bool ids that are used to distinguish between metrical and imperial units
     */
    public static final class bool {

        public static final int distance_in_miles = 2131361792;
        public static final int degrees_in_fahrenheit = 2131361793;
    }
}
