/*
 * Holds only named int constants, grouped into nested classes by the kind of ID they carry:
 * actions, components, events, graphics, models and text. There are no methods and no mutable
 * state. A caller must take each constant from the group that matches the kind of ID it needs,
 * because the same number can sit in two groups; for example, 0x40 is in both Models and Text.
 * Across Actions, Components, Events and Models no value repeats, so an int from any of those four
 * still points to a single constant. Every field is a compile-time constant, which Java copies
 * into the code that reads it, so a changed value only reaches a caller once that caller is
 * rebuilt.
 */
package com.sysalio.connected.analyser.hmi;

/**
 * Final outer holder whose constants all live in nested classes, so a reference reads as
 * CarR.Group.NAME, for example CarR.Actions.HAC_MA_ENTRY_BUTTON.
 */
public final class CarR {

	/**
	 * Seven action IDs: 0x1A (26), 0x2D to 0x31 (45 to 49) and 0x7B (123). None of these numbers
	 * appears in Components, Models or Events.
	 */
	public static final class Actions {

		/**
		 * Action-ID-Consts
		 */
		public static final int ACT_DUMMY_ACTION = 0x00000002E;

		/**
		 * The extra leading zeros in these hex literals do not change the value: 0x0000002D is 45,
		 * and the nine-digit 0x00000002E above is 46.
		 */
		public static final int ACT_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION = 0x0000002D;

		/**
		 * 0x30 is 48. Source order does not follow value order here, since INFORMATION below is
		 * 0x2F (47).
		 */
		public static final int ACT_RHMI_ICIDOM_MINIMALISMANALYSER_COLOURSWITCH = 0x00000030;

		public static final int ACT_RHMI_ICIDOM_MINIMALISMANALYSER_INFORMATION = 0x00000002F;

		/**
		 * 0x31 is 49 and closes the run 45 to 49: ACTIVATION 45, DUMMY 46, INFORMATION 47,
		 * COLOURSWITCH 48, HIGHSCORE 49.
		 */
		public static final int HAC_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE = 0x00000031;

		/**
		 * 0x1A is 26, well below that run; Components uses 25 and Models uses 27 on either side of
		 * it.
		 */
		public static final int HAC_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE = 0x0000001A;

		/**
		 * 0x7B is 123, between Components' 122 and Models' 124.
		 */
		public static final int HAC_MA_ENTRY_BUTTON = 0x0000007B;
	}

	/**
	 * Component IDs are written mostly in decimal, with a few in hex (0x48 is 72, 0x49 is 73, 0x81
	 * is 129). Convert before comparing when choosing a new value. They take numbers that Models
	 * does not use, for example 35 and 37 here around the Models value 36.
	 */
	public static final class Components {

		public static final int BTN_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_C508_30794 = 82;

		public static final int BTN_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR = 20;

		public static final int BTN_RHMI_ICIDOM_MINIMALISMANALYSER_DEBUG = 133;

		public static final int BTN_RHMI_ICIDOM_MINIMALISMANALYSER_ENTRY = 97;

		public static final int BTN_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE_C508_31077 = 85;

		public static final int BTN_RHMI_ICIDOM_MINIMALISMANALYSER_INFORMATION_C508_36928 = 83;

		/**
		 * 0x00000048 is 72, and HST_..._HIGH_SCORE below is 0x49 (73), so these two are adjacent
		 * values.
		 */
		public static final int HST_MAIN_RHMI_ICIDOM_MINIMALISMANALYSER = 0x00000048;

		public static final int HST_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE = 30;

		/**
		 * 0x81 is 129.
		 */
		public static final int HST_RHMI_ICIDOM_MINIMALISMANALYSER_DEBUG = 0x00000081;

		public static final int HST_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE = 0x00000049;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_ACCELERATING_GRAPHIC_C508_37043 = 76;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTARS = 95;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_GRAPHIC = 19;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_TIMER_IMAGE = 39;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_BRAKING_GRAPHIC_C508_37030 = 70;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_BONUS_GRAPHIC = 78;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_CHANGINGGEARS_GRAPHIC_C508_36988 = 68;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_RANGE_WON = 137;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_C508_30821 = 74;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_MASK_7ZOLL = 102;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BONUS_IMAGE = 7;

		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_SINKHOLE = 93;

		/**
		 * The star images are not evenly spaced. Left runs 107, 111, 114, 116, 118 and right runs
		 * 109, 113, 115, 117, 119, so code that indexes stars 0 to 4 needs an explicit table
		 * rather than FIRST + step * i. For i = 2 the left ID is 114, not 107 + 2 * 4 = 115.
		 */
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_0 = 107;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_1 = 111;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_2 = 114;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_3 = 116;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_4 = 118;
		/**
		 * From index 2 on, each right star is one above its left partner (114/115, 116/117,
		 * 118/119), but at indexes 0 and 1 the gap is 2 (107/109, 111/113).
		 */
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_0 = 109;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_1 = 113;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_2 = 115;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_3 = 117;
		public static final int IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_4 = 119;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ACCELERATING_TEXT_C508_37037 = 79;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_HINT = 100;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_HINT_SH = 122;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR = 18;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_BACKGROUND = 21;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_BESTTIME = 25;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_BESTTIME_TITLE = 24;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIME = 23;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIME_TITLE = 22;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TITLE = 13;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_BACKGROUND = 31;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_CURRENT_TIME = 34;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_HEADING = 32;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_LIST_HEADING = 37;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_MAXTIME = 35;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_MAXTIME_TITLE = 33;

		/**
		 * The best-trips labels take the even numbers 200 to 214 (0xc8 to 0xd6), alternating key
		 * and value. The matching Models constants take the odd number just above each, so label
		 * 0xc8 (200) pairs with model 0xc9 (201).
		 */
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_1_KEY = 0x00000000c8;
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_1_VALUE = 0x00000000ca;
		/**
		 * The differing literal widths (0x00000000c8 above, 0x0000000cc here) have no effect: 0xcc
		 * is 204, two above TRIPS_1_VALUE at 202.
		 */
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_2_KEY = 0x0000000cc;
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_2_VALUE = 0x0000000ce;
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_3_KEY = 0x0000000d0;
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_3_VALUE = 0x0000000d2;
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_4_KEY = 0x0000000d4;
		/**
		 * 0xd6 is 214, the last of the run; its model counterpart is 0xd7 (215).
		 */
		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_4_VALUE = 0x0000000d6;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BONUSFUEL_BACKGROUND = 14;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BONUS_POINTS_TEXT = 81;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BRAKING_TEXT_C508_37022 = 77;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_CHANGINGGEARS_TEXT_C508_36980 = 75;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_CONSUMPTION = 106;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_CURRENT_TRIP_LABEL = 105;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_RANGE_WON = 139;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_TIP_TEXT = 98;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_AVERAGE_BONUS_POINTS = 4;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BACKGROUND = 10;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BONUS_POINTS = 9;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BONUS_TEXT = 112;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_DISTANCEDRIVEN = 6;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_DISTANCEUNIT = 12;

		public static final int LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_HEADING_C508_37097 = 87;

		public static final int LBL_RHMI_ICIDOM_SIAWARNING_MINIMALISMANALYSER_WAITING_ANIMATION = 17;

		/**
		 * The two SIAWARNING components take 16 and 17, directly below the ALLSTAR label block
		 * that starts at 18.
		 */
		public static final int LBL_RHMI_ICIDOM_SIAWARNING_MINIMALISMANALYSER_WARNING_TEXT = 16;

		public static final int LST_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE = 38;

		/**
		 * LST_..._DEBUG at 130 sits between HST_..._DEBUG (0x81, 129) and BTN_..._DEBUG (133).
		 */
		public static final int LST_RHMI_ICIDOM_MINIMALISMANALYSER_DEBUG = 130;
	}

	/**
	 * The single event ID is 2. No constant in Actions, Components or Models uses 2; Models has 1
	 * and 3 around it.
	 */
	public static final class Events {

		/**
		 * Event-ID-Consts
		 */
		public static final int EVT_MINIMALISMANALYSER_MAIN = 0x000000002;
	}

	/**
	 * Every image ID here lies in 0xD6D9 to 0xD72B (55001 to 55083), just above BID_PALETTE at
	 * 0xD6D8 (55000). Related images often take consecutive IDs, though the source lists them
	 * alphabetically rather than by value.
	 */
	public static final class Gfx {

		/**
		 * Images-ID-Consts
		 */
		public static final int GID_ICON_ED_TIP_ANTICIPATE_BREAK = 0x0000D710;

		/**
		 * The tip icons run without a gap from 0xD710 (ANTICIPATE_BREAK) to 0xD71D
		 * (VZA_TURNAHEAD), fourteen IDs in all. The KMH and MPH variants are neighbours, 0xD711
		 * and 0xD712.
		 */
		public static final int GID_ICON_ED_TIP_ECO_SPEED_KMH = 0x0000D711;

		public static final int GID_ICON_ED_TIP_ECO_SPEED_MPH = 0x0000D712;

		public static final int GID_ICON_ED_TIP_GEAR = 0x0000D713;

		public static final int GID_ICON_ED_TIP_GEAR_D = 0x0000D714;

		public static final int GID_ICON_ED_TIP_GEAR_N = 0x0000D715;

		public static final int GID_ICON_ED_TIP_MSA = 0x0000D716;

		public static final int GID_ICON_ED_VZA_CURVELEFT = 0x0000D717;

		public static final int GID_ICON_ED_VZA_CURVERIGHT = 0x0000D718;

		public static final int GID_ICON_ED_VZA_ROUNDABOUTLEFT = 0x0000D719;

		public static final int GID_ICON_ED_VZA_ROUNDABOUTRIGHT = 0x0000D71A;

		public static final int GID_ICON_ED_VZA_SPEEDLIMITKMH = 0x0000D71B;

		public static final int GID_ICON_ED_VZA_SPEEDLIMITMPH = 0x0000D71C;

		public static final int GID_ICON_ED_VZA_TURNAHEAD = 0x0000D71D;

		/**
		 * 0xD72B is the highest image ID in this class, and MAGNIFYING_GLASS is one below it at
		 * 0xD72A.
		 */
		public static final int GID_ICON_ECO_RANGE = 0x0000D72B;

		public static final int GID_ICON_MAGNIFYING_GLASS = 0x0000D72A;

		/**
		 * The illustrations follow the icons directly, taking ten IDs from 0xD71E to 0xD727 and
		 * ending just before STAR_LEFT_RIGHT at 0xD728.
		 */
		public static final int GID_ILLUSTRATION_ED_HINT_ACCEL_MODERATE = 0x0000D71E;

		public static final int GID_ILLUSTRATION_ED_HINT_ANTICIPATE_BRAKE = 0x0000D71F;

		public static final int GID_ILLUSTRATION_ED_HINT_ECO_SPEED = 0x0000D720;

		public static final int GID_ILLUSTRATION_ED_HINT_GEAR = 0x0000D721;

		public static final int GID_ILLUSTRATION_ED_HINT_MSA = 0x0000D722;

		public static final int GID_ILLUSTRATION_ED_HINT_VZA_CURVE_AHEAD = 0x0000D723;

		public static final int GID_ILLUSTRATION_ED_HINT_VZA_ROUNDABOUTLEFT = 0x0000D724;

		public static final int GID_ILLUSTRATION_ED_HINT_VZA_ROUNDABOUTRIGHT = 0x0000D725;

		public static final int GID_ILLUSTRATION_ED_HINT_VZA_SPEEDLIMIT = 0x0000D726;

		public static final int GID_ILLUSTRATION_ED_HINT_VZA_TURN_AHEAD = 0x0000D727;

		/**
		 * ALLSTAR_TIMER 0xD700, SINKHOLE 0xD701, TOOLBAR_AM_HIGHSCORE 0xD702 and ENTRY_IMAGE
		 * 0xD703 are consecutive and directly follow AM_LABEL at 0xD6FF.
		 */
		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIMER = 0x0000D700;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_AM_LABEL = 0x0000D6FF;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_ENTRY_IMAGE = 0x0000D703;

		/**
		 * AM_1 to AM_3 take 0xD6FC to 0xD6FE, right after STUFE5 at 0xD6FB.
		 */
		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_AM_1 = 0x0000D6FC;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_AM_2 = 0x0000D6FD;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_AM_3 = 0x0000D6FE;

		/**
		 * STUFE1 to STUFE5 are consecutive, 0xD6F7 to 0xD6FB. For n from 1 to 5 the ID equals
		 * STUFE1 + (n - 1); n = 3 gives 0xD6F9, which is STUFE3.
		 */
		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE1 = 0x0000D6F7;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE2 = 0x0000D6F8;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE3 = 0x0000D6F9;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE4 = 0x0000D6FA;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE5 = 0x0000D6FB;

		/**
		 * The eleven star graphics fill 0xD6EB to 0xD6F5 with no gap, ordered by name from all
		 * empty to five full in half steps. ALL_EMPTY + 7 = 0xD6F2 is THREE_FULL_ONE_HALF, and
		 * ALL_EMPTY + 10 = 0xD6F5 is FIVE_FULL.
		 */
		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ALL_EMPTY = 0x0000D6EB;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_FIVE_FULL = 0x0000D6F5;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_FOUR_FULL = 0x0000D6F3;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_FOUR_FULL_ONE_HALF = 0x0000D6F4;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ONE_FULL = 0x0000D6ED;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ONE_FULL_ONE_HALF = 0x0000D6EE;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ONE_HALF = 0x0000D6EC;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_THREE_FULL = 0x0000D6F1;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_THREE_FULL_ONE_HALF = 0x0000D6F2;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_TWO_FULL = 0x0000D6EF;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_TWO_FULL_ONE_HALF = 0x0000D6F0;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_SINKHOLE = 0x0000D701;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_RIGHT = 0x0000D728;

		public static final int GID_RHMI_ICIDOM_MINIMALISMANALYSER_TOOLBAR_AM_HIGHSCORE = 0x0000D702;

		/**
		 * The MINIMALISM_ANALYSER set opens the range: ON 0xD6D9, INFO_START 0xD6DA,
		 * COLOUR_SWITCH_ON 0xD6DB, HIGH_SCORE 0xD6DC, BONUS 0xD6DD. OFF (0xD6E8) and INFO_STOP
		 * (0xD6E9) sit further up.
		 */
		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_BONUS = 0x0000D6DD;

		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_COLOUR_SWITCH_ON = 0x0000D6DB;

		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE = 0x0000D6DC;

		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_INFO_START = 0x0000D6DA;

		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_INFO_STOP = 0x0000D6E9;

		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_OFF = 0x0000D6E8;

		public static final int GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ON = 0x0000D6D9;

		/**
		 * The two 7ZOLL mask IDs are far apart. AUTOMATIC 0xD70F sits one below the first tip
		 * icon, and MANUAL 0xD729 sits between STAR_LEFT_RIGHT and MAGNIFYING_GLASS.
		 */
		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_MASK_7ZOLL_AUTOMATIC = 0x0000D70F;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_MASK_7ZOLL_MANUAL = 0x0000D729;

		/**
		 * This is exactly the negation of BID_PALETTE: -0xD6D8 is -55000. Adding it to an image ID
		 * gives that ID's distance above the palette, so 0xD6D9 + BID_HDR_OFFSET = 1 and 0xD72B +
		 * BID_HDR_OFFSET = 83.
		 */
		public static final int BID_HDR_OFFSET = -0x000000D6D8;

		/**
		 * 0xD6D8 is 55000, one below the lowest image ID in this class.
		 */
		public static final int BID_PALETTE = 0x0000D6D8;
	}

	/**
	 * Model IDs are hex literals of varying width. They range from 1 up to 0xd7 (215), and no
	 * value here equals one in Components or Actions.
	 */
	public static final class Models {

		/**
		 * 
		 * R_id-Consts
		 */
		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_ACCELERATING_GRAPHIC = 0x000000042;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION = 0x000000034;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIMER = 0x00000005A;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_BONUS = 0x000000047;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_BRAKING_GRAPHIC = 0x00000002B;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_CHANGINGGEARS_GRAPHIC = 0x00000002A;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_COLOURSWITCH = 0x000000038;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_ENTRY = 0x00000005B;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC = 0x000000040;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE = 0x00000003A;

		/**
		 * 0x000000001 is 1, the smallest value among Actions, Components, Events and Models.
		 */
		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE_ALLSTAR = 0x000000001;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_TRIP_X = 0x00000003F;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_INFORMATION = 0x000000036;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_MASK_7Zoll = 0x000000065;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_SINKHOLE = 0x00000005C;

		public static final int IDM_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_RIGHT = 0x000000078;

		/**
		 * 0x5E is 94, one below the component IMG_..._ALLSTARS at 95.
		 */
		public static final int IMD_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTARS = 0x00000005E;

		/**
		 * 0x1B is 27, and ALLSTAR_TIME_MAX (0x1C) and the AM highscore list (0x1D) follow it.
		 * ALLSTAR_TIME_HIGHSCORE is 0x29 (41), not next in that run.
		 */
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIME = 0x00000001B;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIME_HIGHSCORE = 0x000000029;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIME_MAX = 0x00000001C;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_AVERAGE_BONUS_POINTS = 0x000000003;

		/**
		 * Each BEST_TRIPS model is one above its label in Components, from 0xc9 (201, beside label
		 * 200) up to 0xd7 (215, beside 214).
		 */
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_1_KEY = 0x0000000c9;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_1_VALUE = 0x0000000cb;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_2_KEY = 0x0000000cd;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_2_VALUE = 0x0000000cf;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_3_KEY = 0x0000000d1;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_3_VALUE = 0x0000000d3;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_4_KEY = 0x0000000d5;
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_4_VALUE = 0x0000000d7;

		/**
		 * 0x68 (104) and CURRENT_TRIP_LABEL's 0x67 (103) sit just below the components for the
		 * same names, 105 and 106.
		 */
		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_CONSUMPTION = 0x000000068;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_CURRENT_TRIP_LABEL = 0x000000067;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_DISTANCEDRIVEN = 0x000000005;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_DISTANCEUNIT = 0x00000000B;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_TRIP_X_C508_37112 = 0x000000058;

		public static final int MDL_RHMI_ICIDOM_MINIMALISMANALYSER_SCORE_BONUS_POINTS = 0x000000008;

		public static final int MDL_RHMI_ICIDOM_MINIMALSMANALYSER_AM_HIGHSCORE_LIST = 0x00000001D;

		public static final int TDM_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_HEADING = 0x00000003E;

		public static final int TDM_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_TITLEBAR = 0x00000003B;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ACCELERATING_TEXT = 0x000000045;

		/**
		 * The TDM_ model for ACTIVATION (0x33) is one below its IDM_ model (0x34). The same
		 * pairing holds for INFORMATION (0x35/0x36), COLOURSWITCH (0x37/0x38) and HIGHSCORE
		 * (0x39/0x3A).
		 */
		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION = 0x000000033;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_HINT = 0x000000063;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_HINT_SH = 0x000000079;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_BESTTIME_TITLE = 0x000000059;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TIME_TITLE = 0x000000056;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR_TITLE = 0x00000003D;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_HEADING = 0x000000054;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_LIST_TITLE = 0x000000028;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE_MAXTIME_TITLE = 0x000000050;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_BRAKING_TEXT = 0x000000043;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_CHANGINGGEARS_TEXT = 0x000000041;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_COLOURSWITCH = 0x000000037;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_TIP_TEXT = 0x000000060;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE = 0x000000039;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE_ALLSTARS = 0x000000024;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE_AM_TOOLTIP = 0x00000002C;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BONUS = 0x00000003C;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_INFORMATION = 0x000000035;

		public static final int TDM_RHMI_ICIDOM_MINIMALISMANALYSER_TITLEBAR = 0x000000032;

		public static final int TDM_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_RANKING = 0x00000006C;

		/**
		 * 0x0F is 15, one below the SIAWARNING components at 16 and 17.
		 */
		public static final int TDM_RHMI_ICIDOM_SIAWARNING_MINIMALISMANALYSER_WARNING_TEXT = 0x00000000F;

		/**
		 * 0x7C is 124, one above Actions' HAC_MA_ENTRY_BUTTON at 123.
		 */
		public static final int TDM_SERVICES_SELECTION_RHMI_ICIDOM_MINIMALISM_ANALYSER = 0x00000007C;
	}

	/**
	 * Text IDs run from 0x15 to 0x4A and reuse numbers found in Models; 0x40 is ACTIVATION_HINT
	 * here and IDM_..._GRAPHIC there. A text constant therefore belongs only where a text ID is
	 * expected.
	 */
	public static final class Text {

		/**
		 * Text-ID-Consts
		 */
		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ACTIVATION_HINT = 0x000000040;

		/**
		 * The eco tips do not form one block. 0x3A to 0x3F hold six tips, 0x40 to 0x42 hold
		 * ACTIVATION_HINT, BONUS_RANGE and BONUS_TRIP, and the four VZA tips take 0x43 to 0x46 in
		 * reverse name order.
		 */
		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_BRAKING = 0x00000003C;

		/**
		 * Written with three hex digits, unlike the nine-digit literals above; 0x03A is 58.
		 */
		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_LOWER_ACCELERATION = 0x03A;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_MSA_INTERVENTION = 0x03E;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_RECOMMENDED_GEAR = 0x03B;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_REDUCTION_SPEED = 0x03D;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_SWITCH_TO_D = 0x03F;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_CURVE = 0x046;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_ROUNDABOUT = 0x045;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_SPEED_LIMIT = 0x044;

		public static final int SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_TURN = 0x043;

		/**
		 * 0x039 is 57, one below the first eco tip at 0x3A.
		 */
		public static final int SID_RHMI_MINI_BUDDY_DEVICE_CONSTRAINTS = 0x039;

		/**
		 * 0x1D, 0x1E and 0x1F are CHANGING_GEARS, BRAKING and ACCELERATING, in that order.
		 */
		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ACCELERATING = 0x00000001F;

		/**
		 * Each active/inactive pair is split across distant values: ACTIVE 0x16 and INACTIVE 0x29,
		 * COLOUR_SWITCH_ACTIVE 0x18 and INACTIVE 0x28, INFORMATION_START 0x17 and STOP 0x2A.
		 * Because the gaps are 19, 16 and 19, no single fixed step maps one state to the other.
		 */
		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ACTIVE = 0x000000016;

		/**
		 * The time texts fill 0x32 to 0x38: ALLSTAR_BEST_TIME 0x32, ALLSTAR_TIMER 0x33,
		 * CURRENT_TIME 0x34, BEST_TIME 0x35, ALLSTAR_ALLSTAR_TIMER 0x36, ALLSTAR_MIN_SEK 0x37,
		 * ALLSTAR_BEST_TIMES 0x38.
		 */
		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ALLSTAR_ALLSTAR_TIMER = 0x036;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ALLSTAR_BEST_TIME = 0x032;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ALLSTAR_BEST_TIMES = 0x038;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ALLSTAR_MIN_SEK = 0x037;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ALLSTAR_TIMER = 0x033;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_BEST_TIME = 0x035;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_BRAKING = 0x00000001E;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_CHANGING_GEARS = 0x00000001D;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_COLOUR_SWITCH_ACTIVE = 0x000000018;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_COLOUR_SWITCH_INACTIVE = 0x000000028;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_CURRENT_TIME = 0x034;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE = 0x000000019;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_INACTIVE = 0x000000029;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_INFORMATION_START = 0x000000017;

		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_INFORMATION_STOP = 0x00000002A;

		/**
		 * 0x15 is the lowest text ID in this class.
		 */
		public static final int SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_TITLE = 0x000000015;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_BEST_TRIPS = 0x01C;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_BONUS_POINTS = 0x01B;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_BONUS_RANGE = 0x041;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_BONUS_TRIP = 0x042;

		/**
		 * KPL (0x49) and MPG (0x4A) are adjacent, and 0x4A is the highest text ID here.
		 */
		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_CONSUMPTION_KPL = 0x049;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_CONSUMPTION_MPG = 0x04A;

		/**
		 * 0x47 is 71, two above the last VZA tip at 0x46.
		 */
		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_CURRENT_RIDE = 0x047;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_RANKING = 0x02C;

		public static final int SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_TITLE = 0x01A;

		/**
		 * 0x27 is 39, while the PHONEM variant below is 0x2D (45).
		 */
		public static final int SID_SERVICES_SELECTION_RHMI_ICIDOM_MINIMALISM_ANALYSER = 0x027;

		public static final int SID_SERVICES_SELECTION_RHMI_ICIDOM_MINIMALISM_ANALYSER_PHONEM = 0x02D;
	}

}
