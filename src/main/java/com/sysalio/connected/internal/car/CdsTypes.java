/*
 * Maps the raw integer codes of vehicle and infotainment signals to named Java constants, with one
 * nested enum per signal. Most enums fill a private static HashMap from code to constant while the
 * enum class initializes. Their package-private toEnum turns an incoming number back into a
 * constant, and returns a designated fallback constant whenever the number is null or absent from
 * the map, so it never returns null. The remaining enums only store their code in a field and
 * offer no reverse lookup here. Each map belongs to a single enum and is written only during that
 * enum's initialization, so callers need no setup before calling toEnum.
 */
package com.sysalio.connected.internal.car;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves only as a namespace. It declares no fields or methods of its own, and every enum inside
 * is a static nested type, so a caller refers to one as CdsTypes.EWeekday without creating a
 * CdsTypes instance.
 */
public class CdsTypes {

    /**
     * Codes 0 to 5 map to one constant each, and 15 maps to ElectricConsumption_ungueltig. Every
     * other code also decodes to ElectricConsumption_ungueltig, so that constant stands for both
     * its own code and any unknown one.
     */
    public enum EElectricConsumptionUnit {
        ElectricConsumption_Default(0),
        ElectricConsumption_kwh_100km(1),
        ElectricConsumption_mi_kwh(2),
        ElectricConsumption_km_kwh(3),
        ElectricConsumption_wh_km(4),
        ElectricConsumption_wh_mi(5),
        ElectricConsumption_ungueltig(15);

        /**
         * Suppresses the Android lint hint that recommends SparseArray for Integer keys, so the
         * HashMap boxes every key. The initial capacity is the number of constants because the map
         * never holds more entries than that.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EElectricConsumptionUnit> REVERSE_LOOKUP = new HashMap<Integer, EElectricConsumptionUnit>(
                values().length);

        static {
            // The map is filled in a static block rather than in the constructor because Java
            // forbids an enum constructor from reading the enum's non-constant static fields. Enum
            // constants are initialized first and the map field above is assigned next, since
            // static initializers run in source order, so both exist when this loop runs.
            for (EElectricConsumptionUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        /**
         * The code this constant stands for. toEnum matches against this field, not against
         * ordinal(), although here the two happen to agree for codes 0 to 5.
         */
        public int value;

        EElectricConsumptionUnit(int value) {
            this.value = value;
        }

        /**
         * Looks the code up in REVERSE_LOOKUP. Because HashMap accepts a null key, a null argument
         * simply misses and yields the fallback. For example, toEnum(4) returns
         * ElectricConsumption_wh_km and toEnum(9) returns ElectricConsumption_ungueltig.
         */
        static EElectricConsumptionUnit toEnum(Integer value) {
            EElectricConsumptionUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = ElectricConsumption_ungueltig;
            }
            return type;
        }
    }

    /**
     * Numbers days 1 to 7, starting with MONDAY. Code 0 has no constant, so toEnum(0) decodes to
     * SIGNAL_INVALID, as does every code from 8 upward.
     */
    public enum EWeekday {
        MONDAY(1), 
        TUESDAY(2), 
        WEDNESDAY(3), 
        THURSDAY(4), 
        FRIDAY(5), 
        SATURDAY(6), 
        SUNDAY(7), 
        SIGNAL_INVALID(15);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EWeekday> REVERSE_LOOKUP = new HashMap<Integer, EWeekday>(
                values().length);

        static {
            for (EWeekday e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        /**
         * Private, so code outside CdsTypes cannot read this number at all. Nested-class access
         * still lets the rest of CdsTypes read it.
         */
        private final int value;

        EWeekday(int value) {
            this.value = value;
        }

        /**
         * For example, toEnum(7) finds SUNDAY. toEnum(null) misses the map and returns
         * SIGNAL_INVALID, so a caller may pass an absent reading without a null check.
         */
        static EWeekday toEnum(Integer value) {
            EWeekday type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SIGNAL_INVALID;
            }
            return type;
        }
    }

    /**
     * Codes 4 to 9, 11 to 13 and anything above 15 are not listed, so toEnum maps them to
     * APK_Signalungueltig.
     */
    public enum EDrivingKeyNumber {
        APK_SchluesselNummer0(0), 
        APK_SchluesselNummer1(1), 
        APK_SchluesselNummer2(2), 
        APK_SchluesselNummer3(3), 
        APK_1_unpersonalisierterBereich_Portierungsbereich(10), 
        APK_Defaultbereich(14), 
        APK_Signalungueltig(15);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EDrivingKeyNumber> REVERSE_LOOKUP = new HashMap<Integer, EDrivingKeyNumber>(
                values().length);

        static {
            for (EDrivingKeyNumber e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        /**
         * Private like EWeekday's field; the static block and toEnum reach it from inside the
         * enum.
         */
        private final int value;

        EDrivingKeyNumber(int value) {
            this.value = value;
        }

        /**
         * The lookup compares boxed keys with equals, so a freshly boxed Integer and a cached one
         * find the same entry. For example, toEnum(10) returns
         * APK_1_unpersonalisierterBereich_Portierungsbereich and toEnum(11) returns
         * APK_Signalungueltig.
         */
        static EDrivingKeyNumber toEnum(Integer value) {
            EDrivingKeyNumber type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = APK_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * The codes are sparse and large, so only exact matches decode: a nearby number such as 2577
     * is not in the map and decodes to FDR_Signalungueltig. Declaration order does not follow code
     * order, so ordinal() cannot stand in for the code.
     */
    public enum EFDRControl {
        FDR_FunktionverfuegbarInaktivSchlupfwellenormal(512), 
        FDR_FunktionverfuegbarInaktivSchlupfwelle(520), 
        FDR_FunktionverfuegbarAktivEingriffVL(2576), 
        FDR_FunktionverfuegbarAktivEingriffVR(2592), 
        FDR_FunktionverfuegbarAktivEingriffHL(2624), 
        FDR_FunktionverfuegbarAktivEingriffHR(2688), 
        FDR_FunktionverfuegbarAktivSchlupfwellenormal(2560), 
        FDR_FunktionverfuegbarAktivSchlupfwelleaufgeweitet(2568), 
        FDR_FunktionnichtverfuegbarFehler(1536), 
        FDR_FunktionnichtverfuegbarAusgeschaltet(3584), 
        FDR_Signalungueltig(4095);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EFDRControl> REVERSE_LOOKUP = new HashMap<Integer, EFDRControl>(
                values().length);

        static {
            for (EFDRControl e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        private final int value;

        EFDRControl(int value) {
            this.value = value;
        }

        /**
         * Each of the eleven constants has its own code, so the map holds eleven entries and a
         * lookup takes constant time. For example, toEnum(3584) returns
         * FDR_FunktionnichtverfuegbarAusgeschaltet.
         */
        static EFDRControl toEnum(Integer value) {
            EFDRControl type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = FDR_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Only 0, 1 and 3 are defined. Code 2 has no constant and decodes to ECOP_SIGNAL_UNGUELTIG,
     * the same as 3.
     */
    public enum EECOPosition {
        ECOP_imEffizientenAntriebsbereich(0),
        ECOP_ausserhalbEffientenAntriebsbereich(1),
        ECOP_SIGNAL_UNGUELTIG(3);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EECOPosition> REVERSE_LOOKUP = new HashMap<Integer, EECOPosition>(
                values().length);

        static {
            for (EECOPosition e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        /**
         * Package-private and final, so classes in this package can read the code directly, but
         * nothing can reassign it after construction.
         */
        final int value;

        EECOPosition(int value) {
            this.value = value;
        }

        static EECOPosition toEnum(Integer value) {
            EECOPosition type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = ECOP_SIGNAL_UNGUELTIG;
            }
            return type;
        }
    }

    /**
     * Codes 0, 1 and 2 each have a constant and 3 is the fallback. So toEnum(2) gives
     * WD_FHAntriebSchliessen, while toEnum(4) gives SIGNAL_UNGUELTIG.
     */
    public enum EWindowDrive {
        WD_FHAntriebSteht(0), 
        WD_FHAntriebOeffnen(1), 
        WD_FHAntriebSchliessen(2), 
        SIGNAL_UNGUELTIG(3);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EWindowDrive> REVERSE_LOOKUP = new HashMap<Integer, EWindowDrive>(
                values().length);

        static {
            for (EWindowDrive e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        private final int value;

        EWindowDrive(int value) {
            this.value = value;
        }

        static EWindowDrive toEnum(Integer value) {
            EWindowDrive type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SIGNAL_UNGUELTIG;
            }
            return type;
        }
    }

    /**
     * Code 2 is unassigned, so toEnum(2) lands on SIGNAL_INVALID rather than on either mode. This
     * SIGNAL_INVALID is a distinct constant from EWeekday.SIGNAL_INVALID despite the shared name,
     * so an equality check against the other enum's constant is always false.
     */
    public enum EDualMode {
        DUAL_MODE_OFF(0), 
        DUAL_MODE_ON(1), 
        SIGNAL_INVALID(3);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EDualMode> REVERSE_LOOKUP = new HashMap<Integer, EDualMode>(
                values().length);

        static {
            for (EDualMode e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        int value;

        EDualMode(int value) {
            this.value = value;
        }

        static EDualMode toEnum(Integer value) {
            EDualMode type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SIGNAL_INVALID;
            }
            return type;
        }
    }

    /**
     * The codes are 0, 2, 3, 4, 8, 16 and 63, and only these exact values decode. A reading of 1
     * or 6 therefore yields PC_INVALID through toEnum.
     */
    public enum EBrakeContact {
        PC_NO_CONTACT(0), 
        PC_BRAKE_PEDAL(2), 
        PC_CONTACT(3), 
        PC_BRAKE_CONTACT_DRIVER(4), 
        PC_CONTACT_DSC(8), 
        PC_CONTACT_BRAKE_SYSTEM(16), 
        PC_INVALID(63);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EBrakeContact> REVERSE_LOOKUP = new HashMap<Integer, EBrakeContact>(
                values().length);

        static {
            for (EBrakeContact e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        int value;

        EBrakeContact(int value) {
            this.value = value;
        }

        /**
         * For example, toEnum(16) returns PC_CONTACT_BRAKE_SYSTEM and toEnum(null) returns
         * PC_INVALID.
         */
        static EBrakeContact toEnum(Integer value) {
            EBrakeContact type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = PC_INVALID;
            }
            return type;
        }
    }

    /**
     * The ON constant carries 0 and the OFF constant carries 1, so checks should compare constants
     * rather than read the number as a boolean. Code 15 and every other unlisted code give
     * EV_MODE_Signalungueltig.
     */
    public enum EElectricVehicleMode {
        EV_MODE_ON(0), 
        EV_MODE_OFF(1), 
        EV_MODE_Signalungueltig(15);

        /**
         * Filled by the static block below. This map has no lint annotation, which changes nothing
         * at run time because the annotation only affects lint.
         */
        private static final Map<Integer, EElectricVehicleMode> REVERSE_LOOKUP = new HashMap<Integer, EElectricVehicleMode>(
                values().length);

        static {
            for (EElectricVehicleMode e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        int value;

        EElectricVehicleMode(int value) {
            this.value = value;
        }

        static EElectricVehicleMode toEnum(Integer value) {
            EElectricVehicleMode type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = EV_MODE_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 and 1 decode to the two states. Code 2 is unassigned and, like 3 and above, returns
     * SOC_HOLD_Signalungueltig.
     */
    public enum ESocHoldState {
        SOC_HOLD_Inactive(0), 
        SOC_HOLD_Active(1), 
        SOC_HOLD_Signalungueltig(3);

        private static final Map<Integer, ESocHoldState> REVERSE_LOOKUP = new HashMap<Integer, ESocHoldState>(
                values().length);

        static {
            for (ESocHoldState e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        int value;

        ESocHoldState(int value) {
            this.value = value;
        }

        static ESocHoldState toEnum(Integer value) {
            ESocHoldState type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SOC_HOLD_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * toEnum(1) returns DU1_Kilometer and toEnum(2) returns DU1_Meilen. DU1_Default at 0 is an
     * ordinary entry, not the fallback; the fallback is DU1_Signalungueltig, which also covers
     * every unlisted code.
     */
    public enum EDistanceUnit {
        DU1_Default(0),
        DU1_Kilometer(1),
        DU1_Meilen(2),
        DU1_Signalungueltig(3);

        private static final Map<Integer, EDistanceUnit> REVERSE_LOOKUP = new HashMap<Integer, EDistanceUnit>(
                values().length);

        static {
            for (EDistanceUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        /**
         * Public, and outside this package it is the only way to obtain the code, because toEnum
         * is package-private.
         */
        public int value;

        EDistanceUnit(int value) {
            this.value = value;
        }

        /**
         * toEnum(0) returns DU1_Default because 0 is a listed key, not because it is a default.
         */
        static EDistanceUnit toEnum(Integer value) {
            EDistanceUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = DU1_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * FU_Galonen and FU_Galonen1 are separate constants with codes 2 and 3, so they decode
     * distinctly. Codes 4 to 6 are unassigned and decode to FU_Signalungueltig together with 7.
     */
    public enum EFuelUnit {
        FU_Default(0),
        FU_Liter(1),
        FU_Galonen(2),
        FU_Galonen1(3),
        FU_Signalungueltig(7);

        private static final Map<Integer, EFuelUnit> REVERSE_LOOKUP = new HashMap<Integer, EFuelUnit>(
                values().length);

        static {
            for (EFuelUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        EFuelUnit(int value) {
            this.value = value;
        }

        static EFuelUnit toEnum(Integer value) {
            EFuelUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = FU_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 1 and 2 select TU1__C and TU1__F, and code 0 decodes to TU1_Default. Code 3 and
     * everything unlisted decode to TU1_Signalungueltig.
     */
    public enum ETempUnit {
        TU1_Default(0),
        TU1__C(1),
        TU1__F(2),
        TU1_Signalungueltig(3);

        private static final Map<Integer, ETempUnit> REVERSE_LOOKUP = new HashMap<Integer, ETempUnit>(
                values().length);

        static {
            for (ETempUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        ETempUnit(int value) {
            this.value = value;
        }

        static ETempUnit toEnum(Integer value) {
            ETempUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TU1_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Uses the same four-code layout as ETempUnit with its own constants; for example, toEnum(2)
     * returns TU_24h.
     */
    public enum ETimeUnit {
        TU_Default(0),
        TU_12h(1),
        TU_24h(2),
        TU_Signalungueltig(3);

        private static final Map<Integer, ETimeUnit> REVERSE_LOOKUP = new HashMap<Integer, ETimeUnit>(
                values().length);

        static {
            for (ETimeUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        ETimeUnit(int value) {
            this.value = value;
        }

        static ETimeUnit toEnum(Integer value) {
            ETimeUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TU_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Eight codes from 0 to 7 are defined, then a gap up to 31, the fallback. A code such as 8 or
     * 20 decodes to NDU_Signalungueltig.
     */
    public enum ENewDateUnit {
        NDU_Default(0),
        NDU_Reihenfolge_Tag_Monat_Jahr(1),
        NDU_Reihenfolge_Monat_Tag_Jahr(2),
        NDU_Reihenfolge_Tag_Monat_Jahr1(3),
        NDU_Reihenfolge_Tag_Monat_Jahr2(4),
        NDU_Reihenfolge_Jahr_Monat_Tag(5),
        NDU_Reihenfolge_Jahr_Monat_Tag1(6),
        NDU_Reihenfolge_Jahr_Monat_Tag2(7),
        NDU_Signalungueltig(31);

        private static final Map<Integer, ENewDateUnit> REVERSE_LOOKUP = new HashMap<Integer, ENewDateUnit>(
                values().length);

        static {
            for (ENewDateUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        ENewDateUnit(int value) {
            this.value = value;
        }

        static ENewDateUnit toEnum(Integer value) {
            ENewDateUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = NDU_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Has the same codes and order as ENewDateUnit but is a separate type, so a constant of one
     * cannot be passed where the other is expected. Converting between them can go through the
     * shared numbers in value.
     */
    public enum EDateUnit {
        DU_Default(0),
        DU_Reihenfolge_Tag_Monat_Jahr(1),
        DU_Reihenfolge_Monat_Tag_Jahr(2),
        DU_Reihenfolge_Tag_Monat_Jahr1(3),
        DU_Reihenfolge_Tag_Monat_Jahr2(4),
        DU_Reihenfolge_Jahr_Monat_Tag(5),
        DU_Reihenfolge_Jahr_Monat_Tag1(6),
        DU_Reihenfolge_Jahr_Monat_Tag2(7),
        DU_Signalungueltig(31);

        private static final Map<Integer, EDateUnit> REVERSE_LOOKUP = new HashMap<Integer, EDateUnit>(
                values().length);

        static {
            for (EDateUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        EDateUnit(int value) {
            this.value = value;
        }

        static EDateUnit toEnum(Integer value) {
            EDateUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = DU_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * CU_mpg and CU_mpg1 have codes 2 and 3 and stay distinct after decoding. Codes 5 and 6 are
     * unassigned and return CU_Signalungueltig.
     */
    public enum EConsumptionUnit {
        CU_Default(0),
        CU_l_100km(1),
        CU_mpg(2),
        CU_mpg1(3),
        CU_km_l(4),
        CU_Signalungueltig(7);

        private static final Map<Integer, EConsumptionUnit> REVERSE_LOOKUP = new HashMap<Integer, EConsumptionUnit>(
                values().length);

        static {
            for (EConsumptionUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        EConsumptionUnit(int value) {
            this.value = value;
        }

        static EConsumptionUnit toEnum(Integer value) {
            EConsumptionUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = CU_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 1 to 3 select APU_bar, APU_kPa and APU_psi. Codes 4 to 6 are unassigned and join 7 on
     * APU_Signalungueltig.
     */
    public enum EAirPressureUnit {
        APU_Default(0),
        APU_bar(1),
        APU_kPa(2),
        APU_psi(3),
        APU_Signalungueltig(7);

        private static final Map<Integer, EAirPressureUnit> REVERSE_LOOKUP = new HashMap<Integer, EAirPressureUnit>(
                values().length);

        static {
            for (EAirPressureUnit e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        EAirPressureUnit(int value) {
            this.value = value;
        }

        static EAirPressureUnit toEnum(Integer value) {
            EAirPressureUnit type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = APU_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Has no default constant: 0 decodes to USS_km_h, 1 to USS_mph, and both 2 and 3 to
     * USS_Signalungueltig.
     */
    public enum EUnitSpeedSpeedometer {
        USS_km_h(0),
        USS_mph(1),
        USS_Signalungueltig(3);

        private static final Map<Integer, EUnitSpeedSpeedometer> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitSpeedSpeedometer>(values().length);

        static {
            for (EUnitSpeedSpeedometer e : values()) {
                REVERSE_LOOKUP.put(e.value, e);
            }
        }

        public int value;

        EUnitSpeedSpeedometer(int value) {
            this.value = value;
        }

        static EUnitSpeedSpeedometer toEnum(Integer value) {
            EUnitSpeedSpeedometer type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = USS_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 52 are contiguous, 53 and 54 are skipped, and 55 to 61 follow. toEnum(53) and any
     * value from 62 to 254 return TV_Signalungueltig, as does 255 itself.
     */
    public enum ETypeVehicle {
        TV_KeineAngabe(0),
        TV_E65(1),
        TV_E66(2),
        TV_E67(3),
        TV_E60(4),
        TV_E61(5),
        TV_E63(6),
        TV_E64(7),
        TV_E90(8),
        TV_RR01(9),
        TV_E81(10),
        TV_E82(11),
        TV_E87(12),
        TV_E91(13),
        TV_E92(14),
        TV_E93(15),
        TV_E70(16),
        TV_E71(17),
        TV_E88(18),
        TV_R55(19),
        TV_R56(20),
        TV_R57(21),
        TV_E89(22),
        TV_E72(23),
        TV_F01(24),
        TV_F02(25),
        TV_F03(26),
        TV_F07(27),
        TV_F10(28),
        TV_F11(29),
        TV_F12(30),
        TV_F13(31),
        TV_F04(32),
        TV_F31(33),
        TV_F32(34),
        TV_F33(35),
        TV_F20(36),
        TV_F30(37),
        TV_F22(38),
        TV_F23(39),
        TV_E84(40),
        TV_F25(41),
        TV_R60(42),
        TV_RR4(43),
        TV_F21(44),
        TV_F15(45),
        TV_F16(46),
        TV_F18(47),
        TV_F55(48),
        TV_F56(49),
        TV_F06(50),
        TV_F34(51),
        TV_F35(52),
        TV_I01(55),
        TV_I12(56),
        TV_F80(57),
        TV_F82(58),
        TV_F83(59),
        TV_F85(60),
        TV_F86(61),
        TV_Signalungueltig(255);

        private static final Map<Integer, ETypeVehicle> REVERSE_LOOKUP =
                new HashMap<Integer, ETypeVehicle>(values().length);

        static {
            for (ETypeVehicle e : values()) {
                // From this enum on, the code field is named mValue instead of value, and each
                // static block reads whichever field its own enum declares.
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ETypeVehicle(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(24) returns TV_F01 and toEnum(56) returns TV_I12.
         */
        static ETypeVehicle toEnum(Integer value) {
            ETypeVehicle type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TV_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Uses the same day codes 1 to 7 with 15 as fallback as EWeekday, but is its own type with a
     * package-private mValue instead of a private value.
     */
    public enum EShowWeekDay {
        SWD_Montag(1),
        SWD_Dienstag(2),
        SWD_Mittwoch(3),
        SWD_Donnerstag(4),
        SWD_Freitag(5),
        SWD_Samstag(6),
        SWD_Sonntag(7),
        SWD_Signalungueltig(15);

        private static final Map<Integer, EShowWeekDay> REVERSE_LOOKUP = new HashMap<Integer, EShowWeekDay>(
                values().length);

        static {
            for (EShowWeekDay e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EShowWeekDay(int value) {
            this.mValue = value;
        }

        static EShowWeekDay toEnum(Integer value) {
            EShowWeekDay type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SWD_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 23 are contiguous, then 27 to 32. Codes 24 to 26 and anything from 33 to 254
     * decode to L_Signalungueltig. L_Englisch1, L_Franzoesisch1 and L_Spanisch1 each keep a code
     * of their own (3, 15 and 16).
     */
    public enum ELanguage {
        L_KeineSprache(0),
        L_Deutsch(1),
        L_Englisch(2),
        L_Englisch1(3),
        L_Spanisch(4),
        L_Italienisch(5),
        L_Franzoesisch(6),
        L_Flaemisch(7),
        L_Niederlaendisch(8),
        L_Arabisch(9),
        L_ChinesischTraditionell(10),
        L_ChinesischSimple(11),
        L_Koreanisch(12),
        L_Japanisch(13),
        L_Russisch(14),
        L_Franzoesisch1(15),
        L_Spanisch1(16),
        L_Portugiesisch(17),
        L_Polnisch(18),
        L_Griechisch(19),
        L_Tuerkisch(20),
        L_Ungarisch(21),
        L_Rumaenisch(22),
        L_Schwedisch(23),
        L_Slovakisch(27),
        L_Tschechisch(28),
        L_Slowenisch(29),
        L_Daenisch(30),
        L_Norwegisch(31),
        L_Finnisch(32),
        L_Signalungueltig(255);

        private static final Map<Integer, ELanguage> REVERSE_LOOKUP = new HashMap<Integer, ELanguage>(
                values().length);

        static {
            for (ELanguage e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ELanguage(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(28) returns L_Tschechisch and toEnum(25) returns L_Signalungueltig.
         */
        static ELanguage toEnum(Integer value) {
            ELanguage type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = L_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 23 each name one constant and 255 is the fallback. For example, toEnum(9) returns
     * TC__gypten and toEnum(24) returns TC_Signalungueltig.
     */
    public enum ETypeCountry {
        TC_KeinLand(0),
        TC_ECE(1),
        TC_US(2),
        TC_Deutschland(3),
        TC_England(4),
        TC_Japan(5),
        TC_Australien(6),
        TC_Korea(7),
        TC_Brasilien(8),
        TC__gypten(9),
        TC_Golfstaaten(10),
        TC_Suedafrika(11),
        TC_Kanada(12),
        TC_Taiwan(13),
        TC_Indien(14),
        TC_Malaysia(15),
        TC_Thailand(16),
        TC_Indonesien(17),
        TC_Philippinen(18),
        TC_Vietnam(19),
        TC_Mexico(20),
        TC_Belgien(21),
        TC_China(22),
        TC_Hongkong(23),
        TC_Signalungueltig(255);

        private static final Map<Integer, ETypeCountry> REVERSE_LOOKUP = new HashMap<Integer, ETypeCountry>(
                values().length);

        static {
            for (ETypeCountry e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ETypeCountry(int value) {
            this.mValue = value;
        }

        static ETypeCountry toEnum(Integer value) {
            ETypeCountry type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TC_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Carries only its code in mValue and has no map or toEnum of its own. Turning a number into
     * one of these constants therefore means scanning values() for a matching mValue.
     */
    public enum EStatusSwitchBootPanel {
        SSBP_HKistgeschlossen(0),
        SSBP_HKistoffen(1),
        SSBP_Signalungueltig(3);

        int mValue;

        EStatusSwitchBootPanel(int value) {
            this.mValue = value;
        }
    }

    /**
     * Like EStatusSwitchBootPanel, but with a third state at code 2, CBLP_HKistinVorraste. Only
     * the stored code is available; there is no lookup.
     */
    public enum EContactBootLidPeriphery {
        CBLP_HKistgeschlossen(0),
        CBLP_HKistoffen(1),
        CBLP_HKistinVorraste(2),
        CBLP_Signalungueltig(3);

        int mValue;

        EContactBootLidPeriphery(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3, with nothing at 2.
     */
    public enum ESwitchBeltBuckleR {
        SBBR_Gurtnichtangelegt(0),
        SBBR_Gurtangelegt(1),
        SBBR_Signalungueltig(3);

        int mValue;

        ESwitchBeltBuckleR(int value) {
            this.mValue = value;
        }
    }

    /**
     * SBB_Gurtwegcodiert has code 2 but is declared last, so its ordinal() is 3, while
     * SBB_Signalungueltig has ordinal 2 and code 3. Anything storing or comparing this signal must
     * use mValue, never ordinal().
     */
    public enum ESwitchBeltBuckle {
        SBB_Gurtnichtangelegt(0),
        SBB_Gurtangelegt(1),
        SBB_Signalungueltig(3),
        SBB_Gurtwegcodiert(2);

        int mValue;

        ESwitchBeltBuckle(int value) {
            this.mValue = value;
        }
    }

    /**
     * SOPS_SitzmitKindersitzbelegt holds code 1 but comes last in the declaration, so ordinal and
     * code disagree for every constant after the first. toEnum reads mValue and is unaffected.
     * Codes 2 and 5 are unassigned and decode to SOPS_Signalungueltig.
     */
    public enum ESeatOccupancyPS {
        SOPS_Sitznichtbelegt(0),
        SOPS_Sitzbelegt(3),
        SOPS_Erkennungssystemnichtvorhanden(4),
        SOPS_WertInitialisierung(6),
        SOPS_Signalungueltig(7),
        SOPS_SitzmitKindersitzbelegt(1);

        private static final Map<Integer, ESeatOccupancyPS> REVERSE_LOOKUP =
                new HashMap<Integer, ESeatOccupancyPS>(values().length);

        static {
            for (ESeatOccupancyPS e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ESeatOccupancyPS(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(1) returns SOPS_SitzmitKindersitzbelegt and toEnum(5) returns
         * SOPS_Signalungueltig.
         */
        static ESeatOccupancyPS toEnum(Integer value) {
            ESeatOccupancyPS type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SOPS_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3, with no reverse lookup.
     */
    public enum EFluidLevelSpare {
        FLS_NichtAktiv(0),
        FLS_Aktiv(1),
        FLS_Signalungueltig(3);

        int mValue;

        EFluidLevelSpare(int value) {
            this.mValue = value;
        }
    }

    /**
     * Uses four codes, 0 to 3, with SDSPS_Signalunplausibel and SDSPS_Signalungueltig as separate
     * constants. There is no lookup.
     */
    public enum EStatusDoorSwitchPS {
        SDSPS_Beifahrertueristgeschlossen(0),
        SDSPS_Beifahrertueristoffen(1),
        SDSPS_Signalunplausibel(2),
        SDSPS_Signalungueltig(3);

        int mValue;

        EStatusDoorSwitchPS(int value) {
            this.mValue = value;
        }
    }

    /**
     * Follows the same four-code pattern as EStatusDoorSwitchPS, but is a separate type.
     */
    public enum EDoorD {
        DD_FATistgeschlossen(0),
        DD_FATistoffen(1),
        DD_Signalunplausibel(2),
        DD_Signalungueltig(3);

        int mValue;

        EDoorD(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 15.
     */
    public enum ECrashStatus {
        CS_KeinCrash(0),
        CS_SehrleichterbissehrschwererCrash(1),
        CS_Signalungueltig(15);

        int mValue;

        ECrashStatus(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only. Code 0 is PDCS_Reserviert rather than a default.
     */
    public enum EPDCStatus {
        PDCS_Reserviert(0),
        PDCS_PDCaktiv(1),
        PDCS_PDCnichtaktiv(2),
        PDCS_Signalungueltig(3);

        int mValue;

        EPDCStatus(int value) {
            this.mValue = value;
        }
    }

    /**
     * Unlike most enums here, the fallback is MSN_Reserved at code 0, not the constant with the
     * highest code. Codes 6 to 127 are not listed, so toEnum(6) returns MSN_Reserved, while
     * toEnum(128) returns MSN_Reservedforproprietaryextensions.
     */
    public enum EMetricSystemNav {
        MSN_Reserved(0),
        MSN_Default(1),
        MSN_Metric(2),
        MSN_ImperialGB(3),
        MSN_ImperialUS(4),
        MSN_Reservedforfutureextensionsofthestandard(5),
        MSN_Reservedforproprietaryextensions(128);

        /**
         * The map holds seven entries: keys 0 to 5 and 128.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EMetricSystemNav> REVERSE_LOOKUP =
                new HashMap<Integer, EMetricSystemNav>(values().length);

        static {
            for (EMetricSystemNav e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EMetricSystemNav(int value) {
            this.mValue = value;
        }

        /**
         * Matches exactly: only 128 itself reaches MSN_Reservedforproprietaryextensions, and
         * toEnum(129) falls back to MSN_Reserved.
         */
        static EMetricSystemNav toEnum(Integer value) {
            EMetricSystemNav type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = MSN_Reserved;
            }
            return type;
        }
    }

    /**
     * Has no invalid constant. Unknown codes fall back to DT_don_tcare at code 0, so toEnum(6) and
     * toEnum(0) return the same constant.
     */
    public enum EDestinationType {
        DT_don_tcare(0),
        DT_Country(1),
        DT_City(2),
        DT_Street(3),
        DT_Point(4),
        DT_HouseNumber(5);

        private static final Map<Integer, EDestinationType> REVERSE_LOOKUP =
                new HashMap<Integer, EDestinationType>(values().length);

        static {
            for (EDestinationType e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EDestinationType(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(5) returns DT_HouseNumber, and toEnum(null) returns DT_don_tcare.
         */
        static EDestinationType toEnum(Integer value) {
            EDestinationType type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = DT_don_tcare;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 2, declared in code order, so ordinal() happens to equal mValue
     * here.
     */
    public enum EVideoLock {
        eVideoLockUnknown(0),
        eVideoEnabled(1),
        eVideoDisabled(2);

        int mValue;

        EVideoLock(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0 to 4, in declaration order.
     */
    public enum ETTSState {
        ttsUNDEFINED(0),
        ttsIDLE(1),
        ttsPAUSED(2),
        ttsACTIVE(3),
        ttsBUSY(4);

        int mValue;

        ETTSState(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0 to 3 in declaration order, with eVehicleSpeedRangeInit last at 3.
     */
    public enum EVehicleSpeedRange {
        eVehicleSpeedRangeUnknown(0),
        eVehicleSpeedRangeStanding(1),
        eVehicleSpeedRangeDriving(2),
        eVehicleSpeedRangeInit(3);

        int mValue;

        EVehicleSpeedRange(int value) {
            this.mValue = value;
        }
    }

    /**
     * Defines codes 0, 1, 4 and 6. Unknown codes, including 2, 3 and 5, fall back to
     * SI_SenderohneRDS at 0 rather than to a separate invalid constant.
     */
    public enum ESendernameInfo {
        SI_SenderohneRDS(0),
        SI_ueberRDSempfangenerName(1),
        SI_vomKundengegebenerName(4),
        SI_HD_Name(6);

        private static final Map<Integer, ESendernameInfo> REVERSE_LOOKUP =
                new HashMap<Integer, ESendernameInfo>(values().length);

        static {
            for (ESendernameInfo e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ESendernameInfo(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(4) returns SI_vomKundengegebenerName and toEnum(5) returns
         * SI_SenderohneRDS.
         */
        static ESendernameInfo toEnum(Integer value) {
            ESendernameInfo type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SI_SenderohneRDS;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 8 are contiguous and the fallback is HDC_NoHDStation, so toEnum(9) and toEnum(0)
     * both give that constant.
     */
    public enum EHDChannel {
        HDC_NoHDStation(0),
        HDC_HDMPSAudio(1),
        HDC_HDSPSAudio2(2),
        HDC_HDSPSAudio3(3),
        HDC_HDSPSAudio4(4),
        HDC_HDSPSAudio5(5),
        HDC_HDSPSAudio6(6),
        HDC_HDSPSAudio7(7),
        HDC_HDSPSAudio8(8);

        /**
         * Nine keys, 0 to 8, one for each of the nine constants.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EHDChannel> REVERSE_LOOKUP = new HashMap<Integer, EHDChannel>(
                values().length);

        static {
            for (EHDChannel e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EHDChannel(int value) {
            this.mValue = value;
        }

        static EHDChannel toEnum(Integer value) {
            EHDChannel type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = HDC_NoHDStation;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 2.
     */
    public enum EHDMode {
        HDM_NoHD(0),
        HDM_Hybrid(1),
        HDM_Alldigital(2);

        int mValue;

        EHDMode(int value) {
            this.mValue = value;
        }
    }

    /**
     * AS_INVALID and AS_ENDMARKER both carry 0. The static block inserts constants in declaration
     * order and HashMap.put replaces the earlier value, so the map keeps AS_ENDMARKER for key 0.
     * toEnum(0) therefore returns AS_ENDMARKER, while an unlisted code such as 82, or null,
     * returns AS_INVALID through the fallback.
     */
    public enum EAudioSource {
        AS_INVALID(0),
        AS_ENDMARKER(0),
        AS_Tuner(1),
        AS_DAB(2),
        AS_SDARS_INBOX(3),
        AS_CD_S_Stereo(4),
        AS_CD_C_Stereo(5),
        AS_DVD_S_Stereo(6),
        AS_DVD_S_MultiChannel(7),
        AS_DVD_C_Stereo(8),
        AS_DVD_C_MultiChannel(9),
        AS_MiniDisc(10),
        AS_TV(11),
        AS_Digital_TV_Stereo(12),
        AS_Digital_TV_MultiChannel(13),
        AS_TEL_Mono_Analog_IN(14),
        AS_Aux_IN_Stereo_HU(15),
        AS_Aux_IN_Stereo_RSE(16),
        AS_Aux_IN_Stereo_RSE_2(17),
        AS_NAVI(18),
        AS_MIC(19),
        AS_TEL_Call(20),
        AS_TEL_Ring(21),
        AS_Telematics(22),
        AS_SRS(23),
        AS_Jingle(24),
        AS_PDC(25),
        AS_HTML_Browser_ENT(26),
        AS_ES_HDD_1(27),
        AS_ES_HDD_2(28),
        AS_ES_HDD_3(29),
        AS_ES_USB_1(30),
        AS_ES_USB_2(31),
        AS_ES_USB_3(32),
        AS_ES_CD_Stereo(33),
        AS_ES_DVD_Stereo(34),
        AS_ES_DVD_MultiChannel(35),
        AS_RSE_DVD_Stereo(36),
        AS_RSE_DVD_MultiChannel(37),
        AS_HTML_Browser_IR(38),
        AS_MULF_ANALOG(39),
        AS_MULF_USB_1(40),
        AS_MULF_USB_2(41),
        AS_IPOD_ANALOG_1(42),
        AS_IPOD_ANALOG_2(43),
        AS_RSE_USB(44),
        AS_TEL_A2DP(45),
        AS_CE_MediaSource_1(46),
        AS_CE_MediaSource_2(47),
        AS_CE_MediaSource_3(48),
        AS_CE_MediaSource_4(49),
        AS_PersonalRadio_1(50),
        AS_PersonalRadio_2(51),
        AS_PersonalRadio_3(52),
        AS_MPEG_Audio_Front(53),
        AS_MPEG_Audio_Front_MultiChannel(54),
        AS_MPEG_Audio_Rear(55),
        AS_MPEG_Audio_Rear_MultiChannel(56),
        AS_A4A_Int_Mix_1(57),
        AS_A4A_Int_Abs_1(58),
        AS_A4A_Int_Mix_2(59),
        AS_A4A_Int_Abs_2(60),
        AS_A4A_Ent_MultiMedia_1(61),
        AS_A4A_MultiMedia_Already_Mixed_1(62),
        AS_A4A_Ent_MultiMedia_2(63),
        AS_A4A_MultiMedia_Already_Mixed_2(64),
        AS_A4A_Ent_Radio_1(65),
        AS_A4A_Radio_Already_Mixed_1(66),
        AS_A4A_Ent_Radio_2(67),
        AS_A4A_Radio_Already_Mixed_2(68),
        AS_CE_Already_Mixed_1(69),
        AS_CE_Already_Mixed_2(70),
        AS_TUI_Ent_1(71),
        AS_TUI_Ent_AlreadyMixed_1(72),
        AS_TUI_Ent_2(73),
        AS_TUI_Ent_AlreadyMixed_2(74),
        AS_SVS(75),
        AS_VoiceNotes_1(76),
        AS_VoiceNotes_2(77),
        AS_VoiceNotes_3(78),
        AS_MIC_Recorder(79),
        AS_VoiceNotes_Prompt(80),
        AS_MaximumValue(81);

        private static final Map<Integer, EAudioSource> REVERSE_LOOKUP = new HashMap<Integer, EAudioSource>(
                values().length);

        static {
            // There are eighty-three constants but only eighty-two keys, because the two constants
            // with code 0 share one entry.
            for (EAudioSource e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EAudioSource(int value) {
            this.mValue = value;
        }

        /**
         * The fallback AS_INVALID is reached only for codes absent from the map, never for 0.
         * toEnum(81) returns AS_MaximumValue, which is an ordinary entry.
         */
        static EAudioSource toEnum(Integer value) {
            EAudioSource type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = AS_INVALID;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 3 in declaration order, with 3 also serving as the fallback.
     */
    public enum EEngineStatus {
        ES_Motoraus(0),
        ES_Motorstartet(1),
        ES_Motorlaeuft(2),
        ES_Signalungueltig(3);

        private static final Map<Integer, EEngineStatus> REVERSE_LOOKUP = new HashMap<Integer, EEngineStatus>(
                values().length);

        static {
            for (EEngineStatus e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EEngineStatus(int value) {
            this.mValue = value;
        }

        static EEngineStatus toEnum(Integer value) {
            EEngineStatus type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = ES_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes start at 3 and are sparse (3, 7 and 11 to 15). toEnum(0), toEnum(5) and toEnum(null)
     * all return CP_Signalungueltig.
     */
    public enum EClassPerformance {
        CP_KleineLeistungsklasse(3),
        CP_TopLeistungsklasse(7),
        CP_SuperTopLeistungsklasse(11),
        CP_UntereLeistungsklasse(12),
        CP_MittlereLeistungsklasse(13),
        CP_ObereLeistungsklasse(14),
        CP_Signalungueltig(15);

        private static final Map<Integer, EClassPerformance> REVERSE_LOOKUP = new HashMap<Integer, EClassPerformance>(
                values().length);

        static {
            for (EClassPerformance e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EClassPerformance(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(12) returns CP_UntereLeistungsklasse.
         */
        static EClassPerformance toEnum(Integer value) {
            EClassPerformance type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = CP_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 4 and 15 are defined; codes 5 to 14 decode to TG_Signalungueltig.
     */
    public enum ETypeGearbox {
        TG_Handschaltung(0),
        TG_Automatik(1),
        TG_Steptronik(2),
        TG_SequentiellesSchaltgetriebe(3),
        TG_Doppelkupplungsgetriebe(4),
        TG_Signalungueltig(15);

        private static final Map<Integer, ETypeGearbox> REVERSE_LOOKUP = new HashMap<Integer, ETypeGearbox>(
                values().length);

        static {
            for (ETypeGearbox e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ETypeGearbox(int value) {
            this.mValue = value;
        }

        static ETypeGearbox toEnum(Integer value) {
            ETypeGearbox type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TG_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 and 4 to 7 are defined; codes 1 to 3 and 8 to 14 fall back to TE_Signalungueltig.
     */
    public enum ETypeEngine {
        TE_KeineAngabeueberdenMotor(0),
        TE_BenzinDirekteinspritzung(4),
        TE_Benzinkonventionell(5),
        TE_DieselDirekteinspritzung(6),
        TE_Dieselkonventionell(7),
        TE_Signalungueltig(15);

        private static final Map<Integer, ETypeEngine> REVERSE_LOOKUP = new HashMap<Integer, ETypeEngine>(
                values().length);

        static {
            for (ETypeEngine e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ETypeEngine(int value) {
            this.mValue = value;
        }

        static ETypeEngine toEnum(Integer value) {
            ETypeEngine type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TE_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * There is no constant for codes 0 to 3, 7, 9 or 11, so each of those decodes to
     * QC_Signalungueltig.
     */
    public enum EQuantityCylinder {
        QC_4Zylinder(4),
        QC_5Zylinder(5),
        QC_6Zylinder(6),
        QC_8Zylinder(8),
        QC_10Zylinder(10),
        QC_12Zylinder(12),
        QC_Signalungueltig(15);

        private static final Map<Integer, EQuantityCylinder> REVERSE_LOOKUP = new HashMap<Integer, EQuantityCylinder>(
                values().length);

        static {
            for (EQuantityCylinder e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EQuantityCylinder(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(12) returns QC_12Zylinder and toEnum(11) returns QC_Signalungueltig.
         */
        static EQuantityCylinder toEnum(Integer value) {
            EQuantityCylinder type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = QC_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * QG_Stufenlos holds 0, then codes 4 to 8 follow. Codes 1 to 3 and 9 to 14 return
     * QG_Signalungueltig.
     */
    public enum EQuantityGear {
        QG_Stufenlos(0),
        QG_4Gaenge(4),
        QG_5Gaenge(5),
        QG_6Gaenge(6),
        QG_7Gaenge(7),
        QG_8Gaenge(8),
        QG_Signalungueltig(15);

        private static final Map<Integer, EQuantityGear> REVERSE_LOOKUP = new HashMap<Integer, EQuantityGear>(
                values().length);

        static {
            for (EQuantityGear e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EQuantityGear(int value) {
            this.mValue = value;
        }

        static EQuantityGear toEnum(Integer value) {
            EQuantityGear type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = QG_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 3.
     */
    public enum ESteeringWheelAngleError {
        SWAE_InOrdnung(0),
        SWAE_Lenkradwinkelverifizierung(1),
        SWAE_LWS_Signalfehlerhaft(2),
        SWAE_Signalungueltig(3);

        int mValue;

        ESteeringWheelAngleError(int value) {
            this.mValue = value;
        }
    }

    /**
     * Code 3 is both a listed code and the fallback, so toEnum(3) and toEnum(4) both give
     * DTCI_Signalungueltig.
     */
    public enum EDisplayToChangeIndicator {
        DTCI_Anzeigeaus(0),
        DTCI_Runterschalthinweis(1),
        DTCI_Hochschalthinweis(2),
        DTCI_Signalungueltig(3);

        private static final Map<Integer, EDisplayToChangeIndicator> REVERSE_LOOKUP =
                new HashMap<Integer, EDisplayToChangeIndicator>(values().length);

        static {
            for (EDisplayToChangeIndicator e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EDisplayToChangeIndicator(int value) {
            this.mValue = value;
        }

        static EDisplayToChangeIndicator toEnum(Integer value) {
            EDisplayToChangeIndicator type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = DTCI_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Defines codes 0 to 3, then 4, 8, 12, 16, 32 and 48, with 127 as fallback. Only these exact
     * values decode, so a reading such as 5 or 20 is not in the map and toEnum returns
     * PB_Signalungueltig.
     */
    public enum EParkingBrake2 {
        PB_Bremsensymbol_AUS(0),
        PB_Bremsensymbol_Gelb(1),
        PB_Bremsensymbol_Rot(2),
        PB_Bremsensymbol_Gruen(3),
        PB_PARK_Gelb(4),
        PB_PARK_Rot(8),
        PB_PARK_Gruen(12),
        PB_AutoP_Gelb(16),
        PB_AutoP_Rot(32),
        PB_AutoP_Gruen(48),
        PB_Signalungueltig(127);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EParkingBrake2> REVERSE_LOOKUP =
                new HashMap<Integer, EParkingBrake2>(values().length);

        static {
            for (EParkingBrake2 e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EParkingBrake2(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(48) returns PB_AutoP_Gruen and toEnum(49) returns
         * PB_Signalungueltig.
         */
        static EParkingBrake2 toEnum(Integer value) {
            EParkingBrake2 type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = PB_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 3.
     */
    public enum EContactHandBrake {
        CHB_nichtcodiert(0),
        CHB_Handbremsegeloest(1),
        CHB_Handbremseangezogen(2),
        CHB_Signalungueltig(3);

        int mValue;

        EContactHandBrake(int value) {
            this.mValue = value;
        }
    }

    /**
     * Codes 0 to 9 each name a mode and 15 is the fallback; codes 10 to 14 are unlisted.
     */
    public enum EVehicleMode {
        VM_Initialisierung(0),
        VM_Tractionmodus(1),
        VM_Komfortmodus(2),
        VM_Basismodus(3),
        VM_Sportmodus(4),
        VM_Sportmodusplus(5),
        VM_Racemodus(6),
        VM_Ecopro(7),
        VM_Ecoproplus(8),
        VM_Komfortmoduserweitert(9),
        VM_Signalungueltig(15);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EVehicleMode> REVERSE_LOOKUP = new HashMap<Integer, EVehicleMode>(
                values().length);

        static {
            for (EVehicleMode e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EVehicleMode(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(7) returns VM_Ecopro and toEnum(12) returns VM_Signalungueltig.
         */
        static EVehicleMode toEnum(Integer value) {
            EVehicleMode type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = VM_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 3, with CR_Reserviert at 2.
     */
    public enum EClampR {
        CR_KlemmeRAUS(0),
        CR_KlemmeREIN(1),
        CR_Reserviert(2),
        CR_Signalungueltig(3);

        int mValue;

        EClampR(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only, using the same 0-to-3 layout as EClampR.
     */
    public enum EClamp50 {
        C1_Klemme50AUS(0),
        C1_Klemme50EIN(1),
        C1_Anlassstart_Wunsch_Anlassernochnichtfreigegeben(2),
        C1_Signalungueltig(3);

        int mValue;

        EClamp50(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only. It shares the 0-to-3 layout with EClamp50 and EClampR but is a distinct
     * type.
     */
    public enum EClamp15 {
        C_Klemme15AUS(0),
        C_Klemme15EIN(1),
        C_Reserviert(2),
        C_Signalungueltig(3);

        int mValue;

        EClamp15(int value) {
            this.mValue = value;
        }
    }

    /**
     * Uses the same codes as EDrivingKeyNumber (0 to 3, 10, 14 and 15), but stores codes only,
     * without the lookup that EDrivingKeyNumber has.
     */
    public enum ENoKeyPersonalisation {
        NKP_Schluesselnummer0(0),
        NKP_Schluesselnummer1(1),
        NKP_Schluesselnummer2(2),
        NKP_Schluesselnummer3(3),
        NKP_1_unpersonalisierterBereich_Portierungsbereich(10),
        NKP_Defaultbereich(14),
        NKP_Signalungueltig(15);

        int mValue;

        ENoKeyPersonalisation(int value) {
            this.mValue = value;
        }
    }

    /**
     * Code 4 is skipped between GB_P at 3 and GB_1 at 5, and code 14 is unlisted; both decode to
     * GB_Signalungueltig.
     */
    public enum EGearBox {
        GB_Initialisierung(0),
        GB_N(1),
        GB_R(2),
        GB_P(3),
        GB_1(5),
        GB_2(6),
        GB_3(7),
        GB_4(8),
        GB_5(9),
        GB_6(10),
        GB_7(11),
        GB_8(12),
        GB_9(13),
        GB_Signalungueltig(15);

        private static final Map<Integer, EGearBox> REVERSE_LOOKUP = new HashMap<Integer, EGearBox>(
                values().length);

        static {
            for (EGearBox e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EGearBox(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(5) returns GB_1 and toEnum(4) returns GB_Signalungueltig.
         */
        static EGearBox toEnum(Integer value) {
            EGearBox type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = GB_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 18 are contiguous and 63 is the fallback. One constant name contains the
     * non-ASCII letter ß, so the source has to be compiled with the encoding it is saved in.
     */
    public enum EECOTip {
        ECOT_KeinTipp(0),
        ECOT_Langsamerbeschleunigen(1),
        ECOT_Geschwindigkeitreduzieren(2),
        ECOT_VorrausschauenderBremsen(3),
        ECOT_EmpfohlenenGangwaehlen(4),
        ECOT_GangwahlschalterinD_Modebewegen(5),
        ECOT_ImStandLeerlaufeinlegenKupplungschliessen(6),
        ECOT_ImStandBremsebetaetigen(7),
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung(8),
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitkm_h(9),
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitmph(10),
        ECOT_VomGasgehenwegenStraßenverlauf(11),
        ECOT_VomGasgehenwegenKreisverkehr(12),
        ECOT_VomGasgehenwegenKreisverkehr_Linksverkehr(13),
        ECOT_VomGasgehenwegenKreisverkehr_Rechtsverkehr(14),
        ECOT_VomGasgehenwegenAbbiegemoeglichkeit(15),
        ECOT_InfotafelbeiAktivierungECO_TippsinMMI(16),
        ECOT_FensterschliessenwegenhoheGeschwindigkeit(17),
        ECOT_FensterschliessenwegenKlimaanlagean(18),
        ECOT_Signalungueltig(63);

        private static final Map<Integer, EECOTip> REVERSE_LOOKUP = new HashMap<Integer, EECOTip>(
                values().length);

        static {
            for (EECOTip e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EECOTip(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(11) returns ECOT_VomGasgehenwegenStraßenverlauf and toEnum(19)
         * returns ECOT_Signalungueltig.
         */
        static EECOTip toEnum(Integer value) {
            EECOTip type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = ECOT_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EStatusSwitchClutch {
        SSC_Kupplungnichtbetaetigt(0),
        SSC_Kupplungbetaetigt(1),
        SSC_Signalungueltig_Kupplungnichtvorhanden(3);

        int mValue;

        EStatusSwitchClutch(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1, 2 and 7.
     */
    public enum EStatusContactBrakepedalDME {
        SCBDM_Bremsenichtbetaetigt(0),
        SCBDM_Bremslichtschalterbetaetigt(1),
        SCBDM_Bremslichttestschalterbetaetigt(2),
        SCBDM_Signalungueltig(7);

        int mValue;

        EStatusContactBrakepedalDME(int value) {
            this.mValue = value;
        }
    }

    /**
     * Codes 0 to 3, with USBC_Default at 0 as an ordinary entry and 3 as the fallback.
     */
    public enum EUnitSpeedBC {
        USBC_Default(0),
        USBC_km_h_km(1),
        USBC_mph_mls(2),
        USBC_Signalungueltig(3);

        private static final Map<Integer, EUnitSpeedBC> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitSpeedBC>(values().length);

        static {
            for (EUnitSpeedBC e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EUnitSpeedBC(int value) {
            this.mValue = value;
        }

        static EUnitSpeedBC toEnum(Integer value) {
            EUnitSpeedBC type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = USBC_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 4 and 7 are defined; codes 5 and 6 decode to UCBC_Signalungueltig.
     */
    public enum EUnitConsumptionBC {
        UCBC_Default(0),
        UCBC_Verbrauchinl_100km(1),
        UCBC_VerbrauchinmpgUK(2),
        UCBC_VerbrauchinmpgUS(3),
        UCBC_Verbrauchinkm_l(4),
        UCBC_Signalungueltig(7);

        private static final Map<Integer, EUnitConsumptionBC> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitConsumptionBC>(values().length);

        static {
            for (EUnitConsumptionBC e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EUnitConsumptionBC(int value) {
            this.mValue = value;
        }

        static EUnitConsumptionBC toEnum(Integer value) {
            EUnitConsumptionBC type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = UCBC_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Defines codes 0 to 3, 8, 16, 64, 128 and 255, and matches exactly, so 24 or 32 decode to
     * OWS_Signalungueltig.
     */
    public enum EOperationWiperSwitch {
        OWS_KeineAktion(0),
        OWS_Intervall_Automatik(1),
        OWS_Stufe1(2),
        OWS_Stufe2(3),
        OWS_Tippwischen(8),
        OWS_Frontwaschen(16),
        OWS_Heckwischen(64),
        OWS_Heckwaschen(128),
        OWS_Signalungueltig(255);

        private static final Map<Integer, EOperationWiperSwitch> REVERSE_LOOKUP =
                new HashMap<Integer, EOperationWiperSwitch>(values().length);

        static {
            for (EOperationWiperSwitch e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EOperationWiperSwitch(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(128) returns OWS_Heckwaschen.
         */
        static EOperationWiperSwitch toEnum(Integer value) {
            EOperationWiperSwitch type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = OWS_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 3.
     */
    public enum EStatusPositionWindowRegulatorD {
        SPWRD_Fenstergeschlossen(0),
        SPWRD_Zwischenstellung(1),
        SPWRD_Fensteroffen(2),
        SPWRD_Signalungueltig(3);

        int mValue;

        EStatusPositionWindowRegulatorD(int value) {
            this.mValue = value;
        }
    }

    /**
     * Codes 0 to 3 and 7 are defined; codes 4 to 6 decode to SID_Signalungueltig.
     */
    public enum EStatusIndicateDirection {
        SID_BeideBlinkerAUS(0),
        SID_BlinkerlinksEIN(1),
        SID_BlinkerrechtsEIN(2),
        SID_BeideBlinkerEIN(3),
        SID_Signalungueltig(7);

        private static final Map<Integer, EStatusIndicateDirection> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusIndicateDirection>(values().length);

        static {
            for (EStatusIndicateDirection e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EStatusIndicateDirection(int value) {
            this.mValue = value;
        }

        static EStatusIndicateDirection toEnum(Integer value) {
            EStatusIndicateDirection type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SID_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 3, with 3 also serving as the fallback.
     */
    public enum EStatusPositionSunroof {
        SPS_SHDnichtgeoeffnet(0),
        SPS_Zwischenstellung(1),
        SPS_SHDoffen(2),
        SPS_Signalungueltig(3);

        private static final Map<Integer, EStatusPositionSunroof> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusPositionSunroof>(values().length);

        static {
            for (EStatusPositionSunroof e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EStatusPositionSunroof(int value) {
            this.mValue = value;
        }

        static EStatusPositionSunroof toEnum(Integer value) {
            EStatusPositionSunroof type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SPS_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * SDV_Initialisierung has code 131 but is declared first, and the other codes are listed out
     * of numeric order, so ordinal() bears no relation to the code. toEnum uses mValue only, and
     * any code outside the fourteen listed ones returns SDV_Signalungueltig.
     */
    public enum EStatusDriveVehicle {
        SDV_Initialisierung(131),
        SDV_VerbrennungsmotorstehtdurchFahrerwunsch(0),
        SDV_VerbrennungsmotorstehtdurchMSA_Anforderung(8),
        SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch(4),
        SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung(12),
        SDV_VerbrennungsmotorstartetdurchFahrerwunsch(1),
        SDV_VerbrennungsmotorstartetdurchMSA_Anforderung(9),
        SDV_Verbrennungsmotorlaeuft(2),
        SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch(6),
        SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung(14),
        SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch(18),
        SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung(26),
        SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung(30),
        SDV_Signalungueltig(255);

        private static final Map<Integer, EStatusDriveVehicle> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusDriveVehicle>(values().length);

        static {
            for (EStatusDriveVehicle e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EStatusDriveVehicle(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(131) returns SDV_Initialisierung and toEnum(10) returns
         * SDV_Signalungueltig.
         */
        static EStatusDriveVehicle toEnum(Integer value) {
            EStatusDriveVehicle type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SDV_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 3.
     */
    public enum EStatusMSAFunction {
        SMSAF_MSAdeaktiviert(0),
        SMSAF_MSAaktiviert_jedochkeinMSAMotorstopaktiv(1),
        SMSAF_MSAaktiviertundMSAMotorstopaktiv(2),
        SMSAF_Signalungueltig(3);

        int mValue;

        EStatusMSAFunction(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum ELEDPushButtonMSA {
        LEDPB_LEDistan(0),
        LEDPB_LEDistaus(1),
        LEDPB_Signalungueltig(3);

        int mValue;

        ELEDPushButtonMSA(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 15.
     */
    public enum ERunningLight {
        RL_deaktiviert(0),
        RL_aktiviert(1),
        RL_Signalungueltig(15);

        int mValue;

        ERunningLight(int value) {
            this.mValue = value;
        }
    }

    /**
     * Has two constants, 0 and 1, and no invalid entry; stores codes only.
     */
    public enum EBeam {
        B_AUS(0), 
        B_EIN(1);

        int mValue;

        EBeam(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EControlHeatingRearScreen {
        CHRS_Heckscheibenheizungausschalten(0),
        CHRS_Heckscheibenheizungeinschalten(1),
        CHRS_Signalungueltig(3);

        int mValue;

        EControlHeatingRearScreen(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EStatusWindscreenHeater {
        SWH_AUS(0),
        SWH_EIN(1),
        SWH_Signalungueltig(3);

        int mValue;

        EStatusWindscreenHeater(int value) {
            this.mValue = value;
        }
    }

    /**
     * Codes run 0 to 2, then 4, 8, 16, 32 and 64, then multiples of 128 up to 768, with 1023 as
     * fallback; declaration order differs from code order. Only exact codes decode, so 3 or 130
     * return SSCLC_Signalungueltig.
     */
    public enum EStatusSpeedClosedLoopControlCruiseControl {
        SSCLC_AUS(0),
        SSCLC_Inaktiv(1),
        SSCLC_Aktiv(2),
        SSCLC_DCCaktiv(128),
        SSCLC_HDCaktiv(256),
        SSCLC_ACCaktiv(384),
        SSCLC_ACCSnGaktiv(512),
        SSCLC_SLDaktiv(640),
        SSCLC_EDPaktiv(768),
        SSCLC_ACCSnGACCModus(64),
        SSCLC_Objekterfasst(32),
        SSCLC_Anfahrhinweis(16),
        SSCLC_Fahrpedalgetreten(8),
        SSCLC_HDCRegelungaktiv(4),
        SSCLC_Signalungueltig(1023);

        /**
         * Fifteen keys, one per constant, because no two constants here share a code.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EStatusSpeedClosedLoopControlCruiseControl> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusSpeedClosedLoopControlCruiseControl>(values().length);

        static {
            for (EStatusSpeedClosedLoopControlCruiseControl e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EStatusSpeedClosedLoopControlCruiseControl(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(384) returns SSCLC_ACCaktiv and toEnum(1023) returns
         * SSCLC_Signalungueltig.
         */
        static EStatusSpeedClosedLoopControlCruiseControl toEnum(Integer value) {
            EStatusSpeedClosedLoopControlCruiseControl type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = SSCLC_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Codes 0 to 8 are contiguous, including PFC_ at 7, and 15 is the fallback; codes 9 to 14
     * decode to PFC_Signalungueltig.
     */
    public enum EPositionFoldingtopCabrio {
        PFC_Komplettgeschlossenundverriegelt(0),
        PFC_Zwischenstellung(1),
        PFC_Komplettgeoeffnetundverriegelt(2),
        PFC_Beladeposition(3),
        PFC_Hardtopaufgesetzt(4),
        PFC_Komplettgeschlossen(5),
        PFC_Komplettgeoeffnet(6),
        PFC_(7),
        PFC_Notverriegelungdurchgefuehrt(8),
        PFC_Signalungueltig(15);

        private static final Map<Integer, EPositionFoldingtopCabrio> REVERSE_LOOKUP =
                new HashMap<Integer, EPositionFoldingtopCabrio>(values().length);

        static {
            for (EPositionFoldingtopCabrio e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        EPositionFoldingtopCabrio(int value) {
            this.mValue = value;
        }

        static EPositionFoldingtopCabrio toEnum(Integer value) {
            EPositionFoldingtopCabrio type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = PFC_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Has no invalid constant. Unknown codes such as 7, and null, fall back to TNT_unknown at 0.
     */
    public enum ETelNumberType {
        TNT_unknown(0),
        TNT_other(1),
        TNT_work(2),
        TNT_home(3),
        TNT_mobil(4),
        TNT_pager(5),
        TNT_fax(6);

        private static final Map<Integer, ETelNumberType> REVERSE_LOOKUP =
                new HashMap<Integer, ETelNumberType>(values().length);

        static {
            for (ETelNumberType e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        int mValue;

        ETelNumberType(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(4) returns TNT_mobil and toEnum(-1) returns TNT_unknown.
         */
        static ETelNumberType toEnum(Integer value) {
            ETelNumberType type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = TNT_unknown;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0 to 3 and 15.
     */
    public enum ESeatHeating {
        SH_Stufe0(0),
        SH_Stufe1(1),
        SH_Stufe2(2),
        SH_Stufe3(3),
        SH_Signalungueltig(15);

        int mValue;

        ESeatHeating(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EResidualHeat {
        RH_RestwaermeAUS(0),
        RH_RestwaermeEIN(1),
        RH_Signalungueltig(3);

        int mValue;

        EResidualHeat(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0 to 3, with VOO_Reserviert at 2.
     */
    public enum EVentilationOnOff {
        VOO_GeblaeseautomatikAUS(0),
        VOO_GeblaeseautomatikEIN(1),
        VOO_Reserviert(2),
        VOO_Signalungueltig(3);

        int mValue;

        EVentilationOnOff(int value) {
            this.mValue = value;
        }
    }
    
    /**
     * Stores codes only, with sparse codes: 0 to 8, 16 to 19, 21, 32, 40 to 43 and 63. With no
     * lookup, a raw code must be matched against mValue by scanning values().
     */
    public enum EAirDistributionProgram {
        ADP_Default(0),
        ADP_Unten(1),
        ADP_Mitte(2),
        ADP_Mitte_Unten(3),
        ADP_Oben(4),
        ADP_Oben_Unten(5),
        ADP_Oben_Mitte(6),
        ADP_Oben_Mitte_Unten(7),
        ADP_AUTO(8),
        ADP_INDIVIDUAL(16),
        ADP_FLOOR(17),
        ADP_VENT(18),
        ADP_BI_LEVEL(19),
        ADP_HEAT(21),
        ADP_ManuellerMode(32),
        ADP_Sonderprogramm(40),
        ADP_Max_AC(41),
        ADP_Defrost(42),
        ADP_OFF(43),
        ADP_Signalungueltig(63);

        int mValue;

        EAirDistributionProgram(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EDefrost {
        D_DefrostAUS(0),
        D_DefrostEIN(1),
        D_Signalungueltig(3);

        int mValue;

        EDefrost(int value) {
            this.mValue = value;
        }
    }

    /**
     * Codes 0 to 3, with 3 as the fallback. mValue is final here, so each constant keeps the code
     * it was entered under in the map.
     */
    public enum EAUCFront {
        AUCF_AUCausschalten_Umluft_AUCaus(0),
        AUCF_AUCeinschalten_AUCein(1),
        AUCF__Umluftein(2),
        AUCF_Signalungueltig(3);

        private static final Map<Integer, EAUCFront> REVERSE_LOOKUP =
                new HashMap<Integer, EAUCFront>(values().length);

        static {
            for (EAUCFront e : values()) {
                REVERSE_LOOKUP.put(e.mValue, e);
            }
        }

        final int mValue;

        EAUCFront(int value) {
            this.mValue = value;
        }

        /**
         * For example, toEnum(2) returns AUCF__Umluftein and toEnum(5) returns
         * AUCF_Signalungueltig.
         */
        static EAUCFront toEnum(Integer value) {
            EAUCFront type = REVERSE_LOOKUP.get(value);
            if (type == null) {
                type = AUCF_Signalungueltig;
            }
            return type;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EMaxCooling {
        MC_MAXACAUS(0),
        MC_MAXACEIN(1),
        MC_Signalungueltig(3);

        int mValue;

        EMaxCooling(int value) {
            this.mValue = value;
        }
    }

    /**
     * Stores codes only: 0, 1 and 3.
     */
    public enum EACFront {
        ACF_Klimakompressorausschalten_Aus(0),
        ACF_Klimakompressoreinschalten_Ein(1),
        ACF_Signalungueltig(3);

        int mValue;

        EACFront(int value) {
            this.mValue = value;
        }
    }
}
