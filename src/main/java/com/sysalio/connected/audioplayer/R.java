package com.sysalio.connected.audioplayer;

public final class R {
	
	public static final class array {
		public static final int audiobook_genres = 0x7f0d0003;
	}
	
	public static final class bool {
		public static final int degrees_in_fahrenheit = 0x7f0a0001;
		public static final int distance_in_miles = 0x7f0a0000;
	}
	
	public static final class plurals {
		public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 0x7f090000;
	}
	
	public static final class string {
	    public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 0x7f080020;
	    public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 0x7f080015;
	    public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 0x7f080022;
	    public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 0x7f080016;
	    public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 0x7f080017;
	    public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 0x7f080021;
	    public static final int SID_CE_UNIT_DISTANCE_FEET = 0x7f080018;
	    public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 0x7f080019;
	    public static final int SID_CE_UNIT_DISTANCE_METER = 0x7f08001a;
	    public static final int SID_CE_UNIT_DISTANCE_MILE = 0x7f08001b;
	    public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 0x7f08001c;
	    public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 0x7f08001d;
	    public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 0x7f08001e;
	    public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 0x7f08001f;
	}
	
}
