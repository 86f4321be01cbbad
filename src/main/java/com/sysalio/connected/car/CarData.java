/*
 * Translates between the integer CDS property identifiers declared in the nested constant classes
 * and two kinds of names: the bare Java constant name, and the dotted specification name such as
 * climate.ACMode. Three static maps are filled once, when the class loads, in the order they
 * appear in the source. VALUE2CONSTANT is built by reflecting over the public nested classes,
 * TYPE2NAME comes from an explicit list, and NAME2TYPE is the inverse of TYPE2NAME. The three
 * static lookup methods only read these maps and return null for any key they do not hold.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.internal.util.Logger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holder for CDS properties.
 * 
 */
public class CarData {

    /**
     * Maps each constant value to its bare field name, for example 37 to GEAR. The name carries no
     * group, so Navigation.UNITS (103) and Vehicle.UNITS (86) both map to UNITS. The 115 is only
     * an initial capacity, and the map grows if more constants are added.
     */
    protected static final Map<Integer, String> VALUE2CONSTANT = new LinkedHashMap<Integer, String>(
            115);

    /**
     * Must stay above the first static block. Static initializers run in textual order, so if this
     * field came after that block, sLogger would still be null there and the first log call would
     * throw.
     */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.cds");

    static {
        sLogger.d("<CarData static init>");
        try {
            sLogger.d("<CarData static init>: getClasses().size=%d", CarData.class.getClasses().length);
            // getClasses() returns only public member classes, so a nested constant group has to
            // be public for its fields to get entries in VALUE2CONSTANT.
            for (Class<?> clazz : CarData.class.getClasses()) {
                sLogger.d("<CarData static init>: processing class %s", clazz.getName());
                // getFields() returns only public fields. Each public field of a scanned class
                // must therefore be a static int, because the null receiver and the Integer cast
                // below both assume it.
                for (Field field : clazz.getFields()) {
                    sLogger.d("<CarData static init>: processing field %s", field.getName());
                    // get(null) reads a static field without an instance and returns the int boxed
                    // as Integer. A field of any other type would fail the cast and abort class
                    // loading through the catch below.
                    Integer val = (Integer) field.get(null);
                    String name = field.getName();
                    sLogger.d("<CarData static init>: going to put %d -> %s", val, name);
                    // If two constants shared a value, this put would overwrite the earlier name
                    // with the later one. With the values declared below, every identifier is
                    // distinct, so no entry is lost.
                    VALUE2CONSTANT.put(val, name);
                }
            }
        }
        catch (Exception e) {
            sLogger.e(e, "<CarData static init>: error");
            // Wrapping the failure makes CarData fail to initialize instead of leaving a
            // half-filled map. The JVM then reports NoClassDefFoundError on later uses of the
            // class.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Maps each constant value to its specification name, and every constant declared in the
     * nested classes has an entry here. The LinkedHashMap keeps insertion order, which decides the
     * NAME2TYPE result when two types share the same name.
     */
    protected static final Map<Integer, String> TYPE2NAME = new LinkedHashMap<Integer, String>(100);

    static {
        // Each entry is keyed by the nested constant itself, so renumbering a constant needs no
        // change here. A newly added constant, however, needs its own line here, or toName returns
        // null for it and CarDataManager rejects it.
        TYPE2NAME.put(Climate.AC_COMPRESSOR, "climate.ACCompressor");
        TYPE2NAME.put(Climate.AC_FUNCTIONS, "climate.ACMode");
        TYPE2NAME.put(Climate.AC_SYSTEM_TEMPERATURES,
                "climate.ACSystemTemperatures");
        TYPE2NAME.put(Climate.DRIVER_SETTINGS, "climate.driverSettings");
        TYPE2NAME.put(Climate.PASSENGER_SETTINGS, "climate.passengerSettings");
        TYPE2NAME.put(Climate.RESIDUAL_HEAT, "climate.residualHeat");
        TYPE2NAME.put(Climate.SEAT_HEATER_DRIVER, "climate.seatHeatDriver");
        TYPE2NAME.put(Climate.SEAT_HEATER_PASSENGER,
                "climate.seatHeatPassenger");
        TYPE2NAME.put(Climate.AIR_CONDITIONER_COMPRESSOR, "climate.airConditionerCompressor");

        TYPE2NAME.put(Communication.CURRENT_CALL_INFO,
                "communication.currentCallInfo");
        TYPE2NAME.put(Communication.LAST_CALL_INFO,
                "communication.lastCallInfo");

        TYPE2NAME.put(Controls.CONVERTIBLE_TOP, "controls.convertibleTop");
        TYPE2NAME.put(Controls.CRUISE_CONTROL, "controls.cruiseControl");
        TYPE2NAME.put(Controls.WINDOW_DEFROSTER_REAR,
                "controls.defrostRear");
        // Specification names do not always follow the constant names. DIPPED_HEADLIGHTS becomes
        // controls.headlights and EXTERIOR_LIGHTS becomes controls.lights, so a name must be
        // looked up here rather than derived from the constant.
        TYPE2NAME.put(Controls.DIPPED_HEADLIGHTS, "controls.headlights");
        TYPE2NAME.put(Controls.EXTERIOR_LIGHTS, "controls.lights");
        TYPE2NAME.put(Controls.START_STOP_STATUS,
                "controls.startStopStatus");
        TYPE2NAME.put(Controls.SUNROOF, "controls.sunroof");
        TYPE2NAME.put(Controls.TURN_SIGNAL, "controls.turnSignal");
        TYPE2NAME.put(Controls.WINDOW_DRIVER_FRONT,
                "controls.windowDriverFront");
        TYPE2NAME.put(Controls.WINDOW_DRIVER_REAR,
                "controls.windowDriverRear");
        TYPE2NAME.put(Controls.WINDOW_PASSENGER_FRONT,
                "controls.windowPassengerFront");
        TYPE2NAME.put(Controls.WINDOW_PASSENGER_REAR,
                "controls.windowPassengerRear");
        TYPE2NAME.put(Controls.WINDSHIELD_WIPER, "controls.windshieldWiper");
        TYPE2NAME.put(Controls.START_STOP_LEDS, "controls.startStopLEDs");

        TYPE2NAME.put(Driving.ACCELERATION, "driving.acceleration");
        TYPE2NAME.put(Driving.ACCELERATOR_PEDAL, "driving.acceleratorPedal");
        TYPE2NAME.put(Driving.AVERAGE_CONSUMPTION,
                "driving.averageConsumption");
        TYPE2NAME.put(Driving.AVERAGE_SPEED, "driving.averageSpeed");
        TYPE2NAME.put(Driving.BRAKE_CONTACT, "driving.brakeContact");
        TYPE2NAME.put(Driving.CLUTCH_PEDAL, "driving.clutchPedal");
        TYPE2NAME.put(Driving.DSC_ACTIVE, "driving.DSCActive");
        TYPE2NAME.put(Driving.ECO_TIP, "driving.ecoTip");
        TYPE2NAME.put(Driving.GEAR, "driving.gear");
        TYPE2NAME.put(Driving.KEY_POSITION, "driving.keyPosition");
        TYPE2NAME.put(Driving.ODOMETER, "driving.odometer");
        TYPE2NAME.put(Driving.PARKING_BRAKE, "driving.parkingBrake");
        TYPE2NAME.put(Driving.SHIFT_INDICATOR, "driving.shiftIndicator");
        TYPE2NAME.put(Driving.SPEED_ACTUAL, "driving.speedActual");
        TYPE2NAME.put(Driving.SPEED_DISPLAYED, "driving.speedDisplayed");
        TYPE2NAME.put(Driving.STEERING_WHEEL, "driving.steeringWheel");
        // VEHICLE_MODE (45) is stored as driving.mode, not as a name built from the constant.
        TYPE2NAME.put(Driving.VEHICLE_MODE, "driving.mode");
        TYPE2NAME.put(Driving.ELECTRICAL_POWER_DISTRIBUTION, "driving.electricalPowerDistribution");
        TYPE2NAME.put(Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, "driving.displayRangeElectricVehicle");
        TYPE2NAME.put(Driving.SOC_HOLD_STATE, "driving.SOCHoldState");
        TYPE2NAME.put(Driving.ECO_RANGE_WON, "driving.ecoRangeWon");
        TYPE2NAME.put(Driving.ECO_RANGE, "driving.ecoRange");
        TYPE2NAME.put(Driving.FDRCONTROL, "driving.FDRControl");
        TYPE2NAME.put(Driving.KEY_NUMBER, "driving.keyNumber");
        TYPE2NAME.put(Driving.DRIVING_STYLE, "driving.drivingStyle");
        TYPE2NAME.put(Driving.RANGE_ELECTRIC_VEHICLE, "driving.displayRangeElectricVehicle");

        TYPE2NAME.put(Engine.CONSUMPTION, "engine.consumption");
        TYPE2NAME.put(Engine.INFO, "engine.info");
        TYPE2NAME.put(Engine.RPM_SPEED, "engine.RPMSpeed");
        TYPE2NAME.put(Engine.STATUS, "engine.status");
        TYPE2NAME.put(Engine.TEMPERATURE, "engine.temperature");
        TYPE2NAME.put(Engine.TORQUE, "engine.torque");
        TYPE2NAME.put(Engine.RANGE_CALC, "engine.rangeCalc");
        TYPE2NAME.put(Engine.ELECTRIC_VEHICLE_MODE, "engine.electricVehicleMode");

        TYPE2NAME.put(Entertainment.MULTIMEDIA, "entertainment.multimedia");
        TYPE2NAME.put(Entertainment.RADIO_FREQUENCY,
                "entertainment.radioFrequency");
        TYPE2NAME.put(Entertainment.RADIO_STATION,
                "entertainment.radioStation");

        // In this group the names differ most from the constants. CURRENT_POSITION_DESCRIPTION
        // becomes navigation.currentPositionDetailedInfo and CURRENT_POSITION becomes
        // navigation.GPSPosition.
        TYPE2NAME.put(Navigation.CURRENT_POSITION_DESCRIPTION,
                "navigation.currentPositionDetailedInfo");
        TYPE2NAME.put(Navigation.FINAL_DESTINATION,
                "navigation.finalDestination");
        TYPE2NAME.put(Navigation.FINAL_DESTINATION_DESCRIPTION,
                "navigation.finalDestinationDetailedInfo");
        TYPE2NAME.put(Navigation.CURRENT_POSITION_ADDITIONAL_INFO,
                "navigation.GPSExtendedInfo");
        TYPE2NAME.put(Navigation.CURRENT_POSITION, "navigation.GPSPosition");
        TYPE2NAME.put(Navigation.ROUTE_GUIDANCE,
                "navigation.guidanceStatus");
        TYPE2NAME.put(Navigation.COUNT_DOWN_TO_NEXT_DESTINATION,
                "navigation.infoToNextDestination");
        TYPE2NAME.put(Navigation.NEXT_DESTINATION,
                "navigation.nextDestination");
        TYPE2NAME.put(Navigation.NEXT_DESTINATION_DESCRIPTION,
                "navigation.nextDestinationDetailedInfo");
        TYPE2NAME.put(Navigation.INFO_TO_FINAL_DESTINATION, "navigation.infoToFinalDestination");
        TYPE2NAME.put(Navigation.UNITS, "navigation.units");
        TYPE2NAME.put(Navigation.ROUTE_ELAPSED_INFO, "navigation.routeElapsedInfo");

        TYPE2NAME.put(Sensors.BATTERY, "sensors.battery");
        TYPE2NAME.put(Sensors.DOORS, "sensors.doors");
        TYPE2NAME.put(Sensors.FUEL, "sensors.fuel");
        TYPE2NAME.put(Sensors.PDC_RANGE_FRONT, "sensors.PDCRangeFront");
        TYPE2NAME.put(Sensors.PDC_RANGE_REAR, "sensors.PDCRangeRear");
        TYPE2NAME.put(Sensors.PDC_STATUS, "sensors.PDCStatus");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_PASSENGER,
                "sensors.seatOccupiedPassenger");
        TYPE2NAME.put(Sensors.SEATBELT, "sensors.seatbelt");
        TYPE2NAME.put(Sensors.OUTSIDE_TEMPERATURE,
                "sensors.temperatureExterior");
        TYPE2NAME.put(Sensors.INSIDE_TEMPERATURE,
                "sensors.temperatureInterior");
        TYPE2NAME.put(Sensors.TRUNK, "sensors.trunk");
        TYPE2NAME.put(Sensors.SOC_BATTERY_HYBRID, "sensors.SOCBatteryHybrid");
        TYPE2NAME.put(Sensors.BATTERY_TEMP, "sensors.batteryTemp");
        TYPE2NAME.put(Sensors.LID, "sensors.lid");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_DRIVER, "sensors.seatOccupiedDriver");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_REAR_LEFT, "sensors.seatOccupiedRearLeft");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_REAR_RIGHT, "sensors.seatOccupiedRearRight");

        TYPE2NAME.put(Vehicle.COUNTRY, "vehicle.country");
        TYPE2NAME.put(Vehicle.LANGUAGE, "vehicle.language");
        // Vehicle.UNITS (86) and Navigation.UNITS (103) get different specification names. toName
        // can therefore tell them apart, even though toConstantName returns UNITS for both.
        TYPE2NAME.put(Vehicle.UNITS, "vehicle.units");
        TYPE2NAME.put(Vehicle.UNIT_SPEED, "vehicle.unitSpeed");
        TYPE2NAME.put(Vehicle.TYPE, "vehicle.type");
        TYPE2NAME.put(Vehicle.VIN, "vehicle.VIN");
        TYPE2NAME.put(Vehicle.SYSTEMTIME, "vehicle.systemTime");
        TYPE2NAME.put(Vehicle.TIME, "vehicle.time");

        TYPE2NAME.put(Hmi.IDRIVE, "hmi.iDrive");
        TYPE2NAME.put(Hmi.TTS, "hmi.tts");
    }

    /**
     * Inverse of TYPE2NAME, keyed by specification name. A plain HashMap suffices because name
     * lookups do not depend on order.
     */
    protected static final Map<String, Integer> NAME2TYPE = new HashMap<String, Integer>(100);

    static {
        // This block must come after the TYPE2NAME block; run earlier, it would iterate an empty
        // map and leave NAME2TYPE empty. Iteration follows TYPE2NAME insertion order, so when two
        // types share a name, the one put last wins.
        for (Map.Entry<Integer, String> entry : TYPE2NAME.entrySet()) {
            NAME2TYPE.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Find the CDS constant name for given property.
     *
     * @param constant
     *            a CarData.Climate, CarData.Driving or whatever property you
     *            want to know the name of
     * @return the property's name, as {@link CarData} field constant
     */
    public static String toConstantName(int constant) {
        // The int is boxed to Integer for the lookup, and a value with no constant yields null.
        // Example: toConstantName(37) finds Driving.GEAR and returns GEAR.
        return VALUE2CONSTANT.get(constant);
    }

    /**
     * Find CDS full property name (i.e. its specification name) for given
     * property.
     *
     * @param type
     *            a CarData.Climate, CarData.Driving or whatever property you
     *            want to know the name of
     * @return the property's name, as a string (example: climate.ACMode)
     */
    public static String toName(int type) {
        // A null result for an unknown type is what CarDataManager.getValue and addListener check
        // through Preconditions to reject the call with IllegalArgumentException. Example:
        // toName(3) returns climate.ACMode.
        return TYPE2NAME.get(type);
    }

    /**
     * Find CDS full property type from its CDS specification name.
     *
     * @param name
     *            the CarData.Climate, CarData.Driving or whatever property
     *            name you want the type of
     * @return the property's type, or null if the name is unknown
     */
    public static Integer toType(String name) {
        // Returns a boxed Integer so that an unknown name gives null. Assigning that null result
        // to an int without checking it would throw NullPointerException. Example:
        // toType("driving.gear") returns 37.
        return NAME2TYPE.get(name);
    }

    /**
     * Constants for "climate" parameters.
     *
     */
    public static class Climate {

        /**
         * These values are the numeric CDS identifiers. They must stay unique across all groups,
         * because VALUE2CONSTANT and TYPE2NAME are keyed by the value alone. Numbering has gaps;
         * no constant uses 2, for instance.
         */
        public static final int AC_COMPRESSOR = 1;

        public static final int AC_FUNCTIONS = 3;

        public static final int AC_SYSTEM_TEMPERATURES = 4;

        public static final int DRIVER_SETTINGS = 5;

        public static final int PASSENGER_SETTINGS = 6;

        public static final int RESIDUAL_HEAT = 7;

        public static final int SEAT_HEATER_DRIVER = 8;

        public static final int SEAT_HEATER_PASSENGER = 9;

        /**
         * The value 97 lies outside the 1 to 9 run of the other climate constants. Grouping comes
         * from the enclosing class, not from the number range.
         */
        public static final int AIR_CONDITIONER_COMPRESSOR = 97;
    }

    /**
     * Constants for "communication" parameters.
     *
     */
    public static class Communication {

        public static final int CURRENT_CALL_INFO = 10;

        public static final int LAST_CALL_INFO = 11;
    }

    /**
     * Constants for "controls" parameters.
     *
     */
    public static class Controls {

        /**
         * The value 14 is skipped between CONVERTIBLE_TOP and CRUISE_CONTROL here, and 17 and 19
         * are also unused. Any new value must not collide with another group's values.
         */
        public static final int CONVERTIBLE_TOP = 12;

        public static final int CRUISE_CONTROL = 13;

        public static final int WINDOW_DEFROSTER_REAR = 15;

        public static final int DIPPED_HEADLIGHTS = 16;

        public static final int EXTERIOR_LIGHTS = 18;

        public static final int START_STOP_STATUS = 20;

        public static final int SUNROOF = 21;

        public static final int TURN_SIGNAL = 22;

        public static final int WINDOW_DRIVER_FRONT = 23;

        public static final int WINDOW_DRIVER_REAR = 24;

        public static final int WINDOW_PASSENGER_FRONT = 25;

        public static final int WINDOW_PASSENGER_REAR = 26;

        public static final int WINDSHIELD_WIPER = 27;

        public static final int START_STOP_LEDS = 98;

    }

    /**
     * Constants for "driving" parameters.
     *
     */
    public static class Driving {

        public static final int ACCELERATION = 28;

        public static final int ACCELERATOR_PEDAL = 29;

        public static final int AVERAGE_CONSUMPTION = 30;

        public static final int AVERAGE_SPEED = 31;

        public static final int BRAKE_CONTACT = 32;

        public static final int CLUTCH_PEDAL = 34;

        public static final int DSC_ACTIVE = 35;

        public static final int ECO_TIP = 36;

        public static final int GEAR = 37;

        public static final int KEY_POSITION = 38;

        public static final int ODOMETER = 39;

        public static final int PARKING_BRAKE = 40;

        public static final int SHIFT_INDICATOR = 41;

        public static final int SPEED_ACTUAL = 42;

        public static final int SPEED_DISPLAYED = 43;

        public static final int STEERING_WHEEL = 44;

        /**
         * Values in this class are not in ascending order (91, 92, then 90). Declaration order has
         * no effect on the lookups, since the maps key on the value.
         */
        public static final int ELECTRICAL_POWER_DISTRIBUTION = 91;

        public static final int DISPLAY_RANGE_ELECTRIC_VEHICLE = 92;

        public static final int SOC_HOLD_STATE = 90;

        public static final int ECO_RANGE_WON = 96;

        public static final int ECO_RANGE = 99;

        public static final int FDRCONTROL = 100;

        public static final int KEY_NUMBER = 101;

        public static final int VEHICLE_MODE = 45;

        public static final int RANGE_ELECTRIC_VEHICLE = 111;

        public static final int DRIVING_STYLE = 110;
    }

    /**
     * Constants for "engine" parameters.
     *
     */
    public static class Engine {

        public static final int CONSUMPTION = 46;

        public static final int INFO = 47;

        public static final int RPM_SPEED = 50;

        public static final int STATUS = 51;

        public static final int TEMPERATURE = 52;

        public static final int TORQUE = 53;

        public static final int RANGE_CALC = 88;

        public static final int ELECTRIC_VEHICLE_MODE = 89;

    }

    /**
     * Constants for "entertainment" parameters.
     *
     */
    public static class Entertainment {

        public static final int MULTIMEDIA = 54;

        public static final int RADIO_FREQUENCY = 55;

        public static final int RADIO_STATION = 56;
    }

    /**
     * Constants for "navigation" parameters.
     *
     */
    public static class Navigation {

        public static final int CURRENT_POSITION_DESCRIPTION = 57;

        public static final int FINAL_DESTINATION = 59;

        public static final int FINAL_DESTINATION_DESCRIPTION = 60;

        public static final int CURRENT_POSITION_ADDITIONAL_INFO = 61;

        public static final int CURRENT_POSITION = 62;

        public static final int ROUTE_GUIDANCE = 63;

        public static final int COUNT_DOWN_TO_NEXT_DESTINATION = 65;

        public static final int NEXT_DESTINATION = 66;

        public static final int NEXT_DESTINATION_DESCRIPTION = 67;

        /**
         * Each group mixes a low consecutive run with higher scattered values such as 102, 103 and
         * 112. All of them are in TYPE2NAME, so each one resolves in both directions.
         */
        public static final int INFO_TO_FINAL_DESTINATION = 102;

        public static final int UNITS = 103;

        public static final int ROUTE_ELAPSED_INFO = 112;

    }

    /**
     * Constants for "sensors" parameters.
     *
     */
    public static class Sensors {

        public static final int BATTERY = 68;

        public static final int DOORS = 70;

        public static final int FUEL = 71;

        public static final int PDC_RANGE_FRONT = 72;

        public static final int PDC_RANGE_REAR = 73;

        public static final int PDC_STATUS = 74;

        public static final int SEAT_OCCUPIED_PASSENGER = 76;

        public static final int SEATBELT = 77;

        public static final int OUTSIDE_TEMPERATURE = 78;

        public static final int INSIDE_TEMPERATURE = 79;

        public static final int TRUNK = 81;

        public static final int SOC_BATTERY_HYBRID = 93;

        public static final int BATTERY_TEMP = 94;

        /**
         * Values 104 to 107 sit far from this group's 68 to 81 run. The per-group classes, not the
         * numbers, decide the specification name's prefix.
         */
        public static final int LID = 104;

        public static final int SEAT_OCCUPIED_DRIVER = 105;

        public static final int SEAT_OCCUPIED_REAR_LEFT = 106;

        public static final int SEAT_OCCUPIED_REAR_RIGHT = 107;

    }

    /**
     * Constants for "vehicle" parameters.
     *
     */
    public static class Vehicle {

        /**
         * Vehicle identifiers 82 to 87 are consecutive, while SYSTEMTIME and TIME use 108 and 109.
         */
        public static final int COUNTRY = 82;

        public static final int LANGUAGE = 83;

        public static final int TYPE = 84;

        public static final int UNIT_SPEED = 85;

        public static final int UNITS = 86;

        public static final int VIN = 87;

        public static final int SYSTEMTIME = 108;

        public static final int TIME = 109;

    }

    /**
     * Constants for "hmi" parameters.
     *
     */
    public static class Hmi {

        /**
         * The last group scanned by the reflection block. Both values, 95 and 113, are also unique
         * across all groups.
         */
        public static final int IDRIVE = 95;

        public static final int TTS = 113;

    }

}
