package com.sysalio.connected.audioplayer.bmw;

public final class R {

    public static final class array {
        public static final int audiobook_genres = 2131558403;
    }

    public static final class bool {
        public static final int degrees_in_fahrenheit = 2131361793;
        public static final int distance_in_miles = 2131361792;
    }

    public static final class plurals {
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 2131296256;
    }

    public static final class string {

        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 2131230741;
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 2131230752;
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 2131230754;
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 2131230742;
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 2131230743;
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 2131230753;
        public static final int SID_CE_UNIT_DISTANCE_FEET = 2131230744;
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 2131230745;
        public static final int SID_CE_UNIT_DISTANCE_METER = 2131230746;
        public static final int SID_CE_UNIT_DISTANCE_MILE = 2131230747;
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 2131230748;
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 2131230749;
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 2131230750;
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 2131230751;
    }
}
