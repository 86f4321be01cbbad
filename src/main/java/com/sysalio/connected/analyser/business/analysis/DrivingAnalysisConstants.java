/*
 * Groups the fixed tuning values of the driving analysis into nested holder classes by topic:
 * invalid-signal markers, general timing and speed bands, velocity, acceleration, deceleration,
 * gear, star sizes, minimalism and comfort. Every member is a public static final int, double or
 * ContinuousSeconds, so each value is shared process-wide and read straight from its class with no
 * object created. The outer class and each holder have only a private constructor, so none of them
 * can be instantiated. Time spans are ContinuousSeconds values, while the other thresholds are
 * plain numbers whose units this code does not fix.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.util.ContinuousSeconds;

public class DrivingAnalysisConstants {

    /**
     * Private and empty, so no instance can be created outside this class; every nested holder
     * below repeats the same pattern.
     */
    private DrivingAnalysisConstants() {
    }

    /**
     * The values here are minimum or all-ones patterns of fixed bit widths, e.g. 255 = 2^8 - 1,
     * 127 = 2^7 - 1, 4095 = 2^12 - 1 and -2048 = -2^11. Several signals share 255, so a value
     * alone does not tell which signal it belongs to.
     */
    public static class InvalidValues {
        /**
         * Equal to Short.MIN_VALUE, the lowest signed 16-bit value.
         */
        public static final int STEERING_ANGLE_INVALID = -32768;
        public static final int REMAINING_RANGE_INVALID = 4095;
        public static final int T_ENGINE_INVALID = -2048;
        public static final int MAX_TORQUE_INVALID = -2048;
        /**
         * 16777215 = 2^24 - 1, the largest unsigned 24-bit value, which still fits easily in an
         * int.
         */
        public static final int MILEAGE_INVALID = 16777215;
        public static final int SUNROOF_SLOT_INVALID = 255;
        public static final int WINDOW_PS_SLOT_INVALID = 127;
        public static final int WINDOW_DR_SLOT_INVALID = 127;
        /**
         * Evaluates to 32767 * 2 + 1 = 65535, the largest unsigned 16-bit value. Short.MAX_VALUE
         * is promoted to int before the multiplication, so the result does not overflow.
         * INJECTED_FUEL_INVALID and CAR_SPEED_INVALID use the same expression.
         */
        public static final int N_ENGINE_INVALID = (int) Short.MAX_VALUE * 2 + 1;
        public static final int TEMP_EVAPORATOR_INVALID = 255;
        public static final int INJECTED_FUEL_INVALID = (int) Short.MAX_VALUE * 2 + 1;
        public static final int ACC_PEDAL_INVALID = 255;
        public static final int EXT_TEMP_INVALID = 255;
        public static final int FUEL_LEVEL_INVALID = 255;
        public static final int CURRENT_TEMP_INVALID = 255;
        public static final int TARGET_TEMP_INVALID = 255;
        public static final int CAR_SPEED_INVALID = (int) Short.MAX_VALUE * 2 + 1;

        private InvalidValues() {
        }
    }

    /**
     * Timing, reward and speed-band thresholds that are not tied to a single driving category.
     */
    public static class General {
        /* CONFIGURATION */
        public static final ContinuousSeconds DELTA_T = ContinuousSeconds.seconds(0.25);
        /**
         * With DELTA_T at 0.25 s, this 600 s span holds 600 / 0.25 = 2400 steps of DELTA_T.
         */
        public static final ContinuousSeconds ANALYSIS_TIME = ContinuousSeconds.seconds(600);

        /* GENERAL */
        public static final ContinuousSeconds TIME_REWARDED = ContinuousSeconds.seconds(30);
        public static final int MIN_FUEL_LEVEL_INCREASE_FOR_REFUELING = 2;
        /**
         * The city band 40–70 and the country band 71–110 touch with no gap for whole numbers,
         * because the city upper limit is 70 and the country lower limit is 71. Moving either edge
         * can open a gap or make the bands overlap.
         */
        public static final int LIM_CITY_LL = 40;
        public static final int LIM_CITY_UL = 70;
        public static final int LIM_COUNTRY_LL = 71;
        public static final int LIM_COUNTRY_UL = 110;
        /**
         * The city span of 10 s is shorter than the 15 s country span on the next line. Both are
         * built from double literals.
         */
        public static final ContinuousSeconds LIM_CONSTANT_DRIVING_TIME_CITY = ContinuousSeconds.seconds(10d);
        public static final ContinuousSeconds LIM_CONSTANT_DRIVING_TIME_COUNTRY = ContinuousSeconds.seconds(15d);

        /**
         * LIM1 (1000) is one tenth of LIM2 (10000).
         */
        public static final int LIM1_MTE_BONUSFUEL = 1000;
        public static final int LIM2_MTE_BONUSFUEL = 10000;

        public static final double DISP_BF_FACTOR = 0.11;

        private General() {
        }
    }

    /**
     * Speed limits plus one double per model-series name. Every per-model value lies between 4.5
     * and 6.0.
     */
    public static class Velocity {
        /* VELOCITY */
        public static final ContinuousSeconds V_MAX_ECO_WAITTIME_1 = ContinuousSeconds.seconds(5.0);
        public static final int V_MAX_ECO = 133;

        //car modelseries dependent heralimits
        public static final double R55_SPEC_DON_HS_HERA = 6d;
        /**
         * The literals 6d, 5d and 5.0 all give doubles, so 5d and 5.0 are the same value. This
         * entry and R55_SPEC_DON_HS_HERA sit above the R60 group, apart from the other R55
         * entries, so look here too when changing R55 values.
         */
        public static final double R55_SPEC_DON_AT_HERA = 5.5;
        public static final double R60_COOPER_HS_HERA = 5.0;
        public static final double R60_COOPER_S_HS_HERA = 5.0;
        public static final double R60_COOPER_SD_HS_HERA = 5.0;
        public static final double R60_ONE_D_HS_HERA = 5.0;
        public static final double R60_COOPER_D_1_6_HS_HERA = 5.0;
        public static final double R60_ONE_72KW_HS_HERA = 5.0;

        /**
         * The HS groups include ONE_D and D_1_6 names, which the AT groups below do not. The AT
         * groups use D_2_0 instead.
         */
        public static final double R56_COOPER_HS_HERA = 5.0;
        public static final double R56_COOPER_SD_HS_HERA = 5.0;
        public static final double R56_COOPER_D_1_6_HS_HERA = 4.5;
        public static final double R56_SPEC_DON_HS_HERA = 6.0;
        public static final double R56_ONE_D_HS_HERA = 4.5;
        public static final double R56_COOPER_S_HS_HERA = 5.0;
        public static final double R56_ONE_72KW_HS_HERA = 5.0;

        public static final double R57_COOPER_HS_HERA = 5.0;
        public static final double R57_COOPER_SD_HS_HERA = 5.0;
        public static final double R57_COOPER_D_1_6_HS_HERA = 4.5;
        public static final double R57_SPEC_DON_HS_HERA = 6d;
        public static final double R57_COOPER_S_HS_HERA = 5.0;
        public static final double R57_ONE_72KW_HS_HERA = 5.0;

        public static final double R55_COOPER_HS_HERA = 5.0;
        public static final double R55_COOPER_SD_HS_HERA = 5.0;
        public static final double R55_COOPER_S_HS_HERA = 5.0;
        public static final double R55_ONE_D_HS_HERA = 4.5;
        public static final double R55_COOPER_D_1_6_HS_HERA = 4.5;
        public static final double R55_ONE_72KW_HS_HERA = 5d;

        /**
         * Wherever the same model name appears in both groups, the AT value is equal to or lower
         * than its HS value, e.g. R60_COOPER_SD is 5.0 for HS and 4.5 for AT.
         */
        public static final double R60_COOPER_AT_HERA = 5d;
        public static final double R60_COOPER_SD_AT_HERA = 4.5;
        public static final double R60_COOPER_S_AT_HERA = 5.0;
        public static final double R60_COOPER_D_2_0_AT_HERA = 4.5;
        public static final double R60_ONE_72KW_AT_HERA = 5d;

        public static final double R56_COOPER_AT_HERA = 5d;
        public static final double R56_COOPER_SD_AT_HERA = 4.5;
        public static final double R56_COOPER_D_2_0_AT_HERA = 4.5;
        public static final double R56_SPEC_DON_AT_HERA = 5.5;
        public static final double R56_COOPER_S_AT_HERA = 5.0;
        public static final double R56_ONE_72KW_AT_HERA = 5.0;

        public static final double R57_COOPER_AT_HERA = 5.0;
        public static final double R57_COOPER_SD_AT_HERA = 4.5;
        public static final double R57_COOPER_D_2_0_AT_HERA = 4.5;
        public static final double R57_SPEC_DON_AT_HERA = 5.5;
        public static final double R57_COOPER_S_AT_HERA = 5.0;
        public static final double R57_ONE_72KW_AT_HERA = 5.0;

        public static final double R55_COOPER_AT_HERA = 5.0;
        public static final double R55_COOPER_S_AT_HERA = 5.0;
        public static final double R55_COOPER_SD_AT_HERA = 4.5;
        public static final double R55_COOPER_D_2_0_AT_HERA = 4.5;
        public static final double R55_ONE_72KW_AT_HERA = 5.0;

        private Velocity() {
        }
    }

    /**
     * ACCELERATION_LIM_0 to ACCELERATION_LIM_2 rise as 0.0 < 0.2 < 0.5. LIM_ACCEL_TRUE repeats 0.5
     * as a separate constant, so changing one does not change the other.
     */
    public static class Acceleration {
        /* ACCELERATION */
        public static final int ACCEL_V_LIM = 20;
        public static final int ACCEL_E_LIM = 3000;
        public static final double ACCELERATION_LIM_0 = 0.0;
        public static final double ACCELERATION_LIM_1 = 0.2;
        public static final double ACCELERATION_LIM_2 = 0.5;
        public static final ContinuousSeconds ACCEL_WAITTIME = ContinuousSeconds.seconds(0.7);
        /**
         * Reuses ContinuousSeconds.ONE, whereas ACCEL_WAITTIME is built as 0.7 s.
         */
        public static final ContinuousSeconds NO_ACCEL_WAITTIME = ContinuousSeconds.ONE;
        /* LIMIT FOR ROUGHNESS CLASSIFICATION OF ACCELERATION */
        public static final double LIM_ACCEL_TRUE = 0.5;

        private Acceleration() {
        }
    }

    /**
     * The largest holder: wait times, brake and speed limits, classification bands and
     * physical-looking factors, all read as plain constants.
     */
    public static class Deceleration {
        /* DECELERATION */
        public static final ContinuousSeconds DECEL_WAITTIME = ContinuousSeconds.ONE;
        /**
         * A zero span, unlike DECEL_WAITTIME, which is one second.
         */
        public static final ContinuousSeconds DECEL_WAITTIME2 = ContinuousSeconds.ZERO;
        public static final int DECEL_BRAKEACC_E_LIM = 33;
        public static final ContinuousSeconds DECEL_BRAKEACC_T_LIM = ContinuousSeconds.ONE;
        public static final int DECEL_ACCPEDAL_LIM = 2;
        /**
         * DECEL_SPEED_LL (20) to DECEL_SPEED_UL (23) span only 3, which is less than
         * DECEL_DELTA_SPEED_MIN (5).
         */
        public static final int DECEL_SPEED_UL = 23;
        public static final int DECEL_SPEED_LL = 20;
        public static final int DECEL_DELTA_SPEED_MIN = 5;
        public static final int DECEL_COUNTBR_LIM = 3;
        public static final int DECEL_COUNTDECEL_LIM = 3;
        public static final ContinuousSeconds MIN_DECEL_TIME_FREQU = ContinuousSeconds.THREE;
        public static final ContinuousSeconds MIN_DECEL_TIME = ContinuousSeconds.seconds(6.0);
        public static final ContinuousSeconds LIM_DECEL_TIME_MTE = ContinuousSeconds.seconds(15.0);
        public static final int DECEL_HB_E_LIM = 100;
        /**
         * For sailing and coasting, the short limits (8 s, 7 s) lie well below the long ones (22
         * s, 18 s). The brake-related limits drop to 4, 3, 2 and 1 s.
         */
        public static final ContinuousSeconds LIM_DECELMTE_SH_SAIL = ContinuousSeconds.seconds(8.0);
        public static final ContinuousSeconds LIM_DECELMTE_LG_SAIL = ContinuousSeconds.seconds(22.0);
        public static final ContinuousSeconds LIM_DECELMTE_SC = ContinuousSeconds.seconds(8.0);
        public static final ContinuousSeconds LIM_DECELMTE_CS = ContinuousSeconds.seconds(8.0);
        public static final ContinuousSeconds LIM_DECELMTE_SH_COAST = ContinuousSeconds.seconds(7.0);
        public static final ContinuousSeconds LIM_DECELMTE_LG_COAST = ContinuousSeconds.seconds(18.0);
        public static final ContinuousSeconds LIM_DECELMTE_SBR = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds LIM_DECELMTE_CBR = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds LIM_DECELMTE_BRC = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds LIM_DECELMTE_UL_BRFC = ContinuousSeconds.TWO;
        public static final ContinuousSeconds LIM_DECELMTE_BR = ContinuousSeconds.ONE;
        public static final ContinuousSeconds LIM_DECELMTE_OL_BRFC = ContinuousSeconds.THREE;
        /**
         * The lower and upper pairs nest: brake 12–88 contains sail 25–75, which contains coast
         * 26–74. Each of these upper limits is 100 minus its lower limit (75 + 25, 74 + 26, 88 +
         * 12).
         */
        public static final int LIM_SAIL_OL = 75; //maximum value for sailing classification
        public static final int LIM_SAIL_UL = 25; //minimum value for sailing classification
        public static final int LIM_COAST_OL = 74; //maximum value for coasting classification
        public static final int LIM_COAST_UL = 26; //minimum value for coasting classification
        public static final int LIM_BRAKE_OL = 88; //maximum value for braking classification
        public static final int LIM_BRAKE_UL = 12; //minimum value for braking classification
        /**
         * Unlike the pairs above, this band of 0–5 is not symmetric around 50.
         */
        public static final int LIM_BRAKE_TA_OL = 5; //maximum value for braking and acceleration classification
        public static final int LIM_BRAKE_TA_UL = 0; //minimum value for braking and acceleration classification
        public static final int LIM_FCBRAKE = 50; //Limit for fuelcut-off dependent on brake
        public static final int LIM_N_SAILING = 890; //Limit for sailing classification in [1/min]
        public static final int LIM_IDLE = 1000; //Limit for idling classification in [1/min]
        public static final int N_ENGINE_COASTING_MAXLIM = 4000;
        /**
         * The only negative threshold in this holder.
         */
        public static final int TOP_DECEL_LIM = -6;
        /**
         * Both horizons are 40 but declared separately, so they can be tuned independently.
         */
        public static final int CONS_DRIVING_HORIZON_DECEL = 40;
        public static final int CONS_DRIVING_HORIZON_BRAKE = 40;
        public static final int CONS_SIGNIFICANT_BRAKE_APPLICATION = 15;
        public static final double ETA_REL = 0.42;
        /**
         * Each fits in an int, but multiplying H_GASOLINE by more than 67 or H_DIESEL by more than
         * 60 in int arithmetic overflows Integer.MAX_VALUE. Widen to long or double first.
         */
        public static final int H_GASOLINE = 31903200;
        public static final int H_DIESEL = 35275000;
        public static final int MIN_BRAKE_ENERGY = 15;
        public static final int M = 1175;

        private Deceleration() {
        }
    }

    /**
     * GEAR_TIME_LIM1 (4 s) is less than GEAR_TIME_LIM2 (14 s), and GEAR_TIME_LIM3 is zero.
     */
    public static class Gear {
        /* GEAR */
        public static final int LIM_STEERINGANG_GEAR = 25;
        public static final ContinuousSeconds GEAR_TIME_LIM1 = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds GEAR_TIME_LIM2 = ContinuousSeconds.seconds(14.0);
        public static final ContinuousSeconds GEAR_TIME_LIM3 = ContinuousSeconds.ZERO;
        public static final ContinuousSeconds LIM_TIME_ACCPED_GEAR = ContinuousSeconds.ONE;

        private Gear() {
        }
    }

    /**
     * FIVE_STAR_DECEL, FIVE_STAR_ACCEL and FIVE_STAR_GEAR are the distinct powers of two 2, 4 and
     * 8. ALLSTAR_MODUS_STARS is 5.
     */
    public static class Stars {
        /* MODI SIZES */
        public static final int ALLSTAR_MODUS_STARS = 5;
        public static final int FIVE_STAR_DECEL = 2;
        public static final int FIVE_STAR_ACCEL = 4;
        public static final int FIVE_STAR_GEAR = 8;

        private Stars() {
        }
    }

    /**
     * The only positive bonus factor outside Comfort, next to a 10 s time span.
     */
    public static class MinimalismFeatures {
        public static final ContinuousSeconds TIME_MSA_OFF = ContinuousSeconds.seconds(10.0);
        public static final double BONUSFUEL_MSA = 0.03;

        private MinimalismFeatures() {
        }
    }

    /**
     * Signs differ across the factors. The seat and rear-window factors are small negatives
     * (-0.003, -0.002), the AC-related ones are whole negatives (-3, -2, -1), and
     * BONUSFUEL_TARGETTEMP_LOW is the only positive (0.75). TIME_WINDSHIELDWIPER is a plain int
     * (900), not a ContinuousSeconds.
     */
    public static class Comfort {
        /* BONUS FUEL FACTORS */
        public static final double BONUSFUEL_SEATHEATINGON = -0.003;
        public static final double BONUSFUEL_REARWINDOWHEATERON = -0.002;
        public static final double BONUSFUEL_ACNOTNECESSARY = -3;
        public static final double BONUSFUEL_TARGETTEMP_LOW = 0.75;
        public static final double BONUSFUEL_ACRECIRCOFF = -2;
        public static final double BONUSFUEL_ACONNORAIN = -1;

        /* TIME LIMITS */
        public static final int TIME_WINDSHIELDWIPER = 900;

        /* LIMITS FOR ACTUATION */
        public static final int CARSPEED_COMFORT_LIM = 80;
        public static final int EXTTEMP_WINDOW_LIM = 20;
        /**
         * The band runs from EXTTEMP_ACONNORAIN_UL (10) to this upper value (18), entirely below
         * EXTTEMP_ACRECIRC_LIM (23).
         */
        public static final int EXTTEMP_ACONNORAIN_OL = 18;
        public static final int EXTTEMP_ACONNORAIN_UL = 10;
        public static final int EXTTEMP_ACRECIRC_LIM = 23;
        public static final int WINDOW_SLOT_LIM = 10;
        public static final int SUNROOF_SLOT_LIM = 15;
        public static final int TARGETTEMP_BLOWERAUTO_LIM = 18;
        public static final int EXTTEMP_BLOWERAUTO_LIM = 15;

        private Comfort() {
        }
    }
}
