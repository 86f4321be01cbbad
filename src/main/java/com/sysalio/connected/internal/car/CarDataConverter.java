/*
 * Turns one raw value string from the CDS, tagged with an integer data id, into a typed car-data
 * object. convert first strips commas that sit directly before a closing brace and then parses the
 * JSON. It asks isError whether the payload carries a nonzero "error" code. Only clean payloads
 * reach fromJson, which switches on the id and hands the JSONObject to a static method in one of
 * the nested category classes. Those methods read fields through key constants and map raw codes
 * through CdsTypes enums or the shared toBoolean helpers. Parse errors, error codes, unknown ids
 * and sentinel field values all end in a null result.
 */
package com.sysalio.connected.internal.car;

import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.data.ClimateAcCompressor;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ClimateAcSystemTemperatures;
import com.sysalio.connected.car.data.ClimateAirConditionerCompressor;
import com.sysalio.connected.car.data.ClimateResidualHeat;
import com.sysalio.connected.car.data.ClimateSeatHeater;
import com.sysalio.connected.car.data.ClimateSettings;
import com.sysalio.connected.car.data.CommunicationCallInfo;
import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlCruiseControl;
import com.sysalio.connected.car.data.ControlDippedHeadlights;
import com.sysalio.connected.car.data.ControlExteriorLights;
import com.sysalio.connected.car.data.ControlStartStop;
import com.sysalio.connected.car.data.ControlStartStopLED;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.ControlTurnSignal;
import com.sysalio.connected.car.data.ControlWindow;
import com.sysalio.connected.car.data.ControlWindowDefroster;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.DrivingAcceleration;
import com.sysalio.connected.car.data.DrivingAcceleratorPedal;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingBrakeContact;
import com.sysalio.connected.car.data.DrivingClutchPedal;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingDisplayedSpeed;
import com.sysalio.connected.car.data.DrivingDsc;
import com.sysalio.connected.car.data.DrivingECORange;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingElectricalPowerDistribution;
import com.sysalio.connected.car.data.DrivingFDRControl;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingKeyNumber;
import com.sysalio.connected.car.data.DrivingKeyPosition;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingParkingBrake;
import com.sysalio.connected.car.data.DrivingRangeElectricVehicle;
import com.sysalio.connected.car.data.DrivingSOCHoldState;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingSteeringWheel;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineConsumption;
import com.sysalio.connected.car.data.EngineElectricStatus;
import com.sysalio.connected.car.data.EngineElectricVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.EngineRpmSpeed;
import com.sysalio.connected.car.data.EngineStatus;
import com.sysalio.connected.car.data.EngineTemperature;
import com.sysalio.connected.car.data.EngineTorque;
import com.sysalio.connected.car.data.EntertainmentMultimedia;
import com.sysalio.connected.car.data.EntertainmentRadioFrequency;
import com.sysalio.connected.car.data.EntertainmentRadioStation;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationRouteElapsedInfo;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.sysalio.connected.car.data.NavigationUnits;
import com.sysalio.connected.car.data.SensorBattery;
import com.sysalio.connected.car.data.SensorBatteryTemperature;
import com.sysalio.connected.car.data.SensorDoors;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorInsideTemperature;
import com.sysalio.connected.car.data.SensorLID;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.car.data.SensorPdc;
import com.sysalio.connected.car.data.SensorPdcRange;
import com.sysalio.connected.car.data.SensorSOCBatteryHybrid;
import com.sysalio.connected.car.data.SensorSeatBelt;
import com.sysalio.connected.car.data.SensorSeatOccupation;
import com.sysalio.connected.car.data.SensorTrunk;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleSystemTime;
import com.sysalio.connected.car.data.VehicleTime;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Sets;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the JSON values received from the CDS to the corresponding car data objects.
 */
public class CarDataConverter {

  /**
   * Single static logger used by every method here for verbose, debug, warning and error output,
   * all under the one tag string.
   */
  private static final Logger logger = Logger.getLogger("connected.library.cds");

  /**
   * Entry point: returns the object for the given data id, or null. Null can mean a parse failure,
   * a nonzero error code, an id that fromJson has no case for, or a sentinel value rejected by a
   * converter, and the caller cannot tell these apart. The return type is Object because each id
   * yields a different class, so callers must cast according to the id they passed in.
   */
  public static Object convert(int type, String value) {
    // Logs the raw input before the comma fix-up, so the verbose log shows exactly what arrived.
    logger.v("Convert to %s: %s", CarData.toConstantName(type), value);

    // remove trailing commas before closing braces
    String fixedValue = value.replaceAll(",\\}", "}");
    // Stays null unless parsing succeeds and isError clears the payload.
    Object object = null;
    try {
      // The JSONObject constructor throws JSONException for malformed text, and also for text
      // whose top level is not an object, such as an array.
      JSONObject json = new JSONObject(fixedValue);
      // isError must run before fromJson. An error payload need not contain the data fields, and
      // the converters' getX calls would throw on the missing keys.
      if (!isError(type, json)) {
        object = fromJson(type, json);
      }
    } catch (JSONException e) {
      // Only JSONException is caught, so missing keys or wrong types inside any converter end up
      // here. The log shows the fixed text, and object stays null. Other runtime exceptions are
      // not caught by this block and reach the caller.
      logger.e(e, "Failed to convert CDS value '%s'", fixedValue);
    }
    return object;
  }

  /**
   * Reads the optional integer "error" field and reports whether the payload must be discarded.
   * org.json's optInt returns 0 when the key is missing or not numeric, so ordinary value payloads
   * with no error field pass through. Codes 400, 401 and 402 log a warning that names the
   * property. Any other nonzero code logs only the raw code. All nonzero codes return true.
   */
  private static boolean isError(int dataId, JSONObject json) {
    boolean isError = true; // defensive approach: assume error
    int errorCode = json.optInt("error");
    // Only code 0 clears the flag. For example, {"error":401} logs "unavailable" and returns true.
    // {"error":7} falls to the default branch and also returns true.
    switch (errorCode) {
      case 0:
        isError = false;
        break;
      case 400:
        logger.w("Property '%s' is invalid", CarData.toConstantName(dataId));
        break;
      case 401:
        logger.w("Property '%s' is unavailable", CarData.toConstantName(dataId));
        break;
      case 402:
        logger.w("Access denied to property '%s'", CarData.toConstantName(dataId));
        break;
      default:
        // Unlike the three known codes, this warning does not name the data id, only the received
        // code.
        logger.w("Received unknown error code '%d'", errorCode);
        break;
    }

    return isError;
  }

  /**
   * Dispatches on the data id to the single converter for that id. Every case returns directly, so
   * nothing falls through. An unknown id returns null without any log line. A JSONException thrown
   * by a converter for a missing key or wrong type is not handled here; it propagates to convert,
   * which logs it and returns null. A new data type needs a case here, a converter method and its
   * key constant.
   */
  private static Object fromJson(int dataId, JSONObject json) throws JSONException {
    // Logs only the numeric id, unlike convert, which logs the constant name.
    logger.d("fromJSON(type=%d)", dataId);

    // Cases are not grouped strictly by category, and their order has no effect. Java rejects
    // duplicate case constants at compile time, so every CarData id must be distinct.
    switch (dataId) {
      case CarData.Climate.AC_COMPRESSOR:
        return Climate.convertACCompressor(json);

      case CarData.Climate.AC_FUNCTIONS:
        return Climate.convertACMode(json);

      case CarData.Climate.AC_SYSTEM_TEMPERATURES:
        return Climate.convertACSystemTemperatures(json);

      // Driver and passenger settings differ only in the outer key and share
      // convertClimateSettings inside Climate.
      case CarData.Climate.DRIVER_SETTINGS:
        return Climate.convertDriverClimateSettings(json);

      case CarData.Climate.PASSENGER_SETTINGS:
        return Climate.convertPassengerClimateSettings(json);

      case CarData.Climate.RESIDUAL_HEAT:
        return Climate.convertResidualHeat(json);

      case CarData.Climate.SEAT_HEATER_DRIVER:
        return Climate.convertSeatHeatDriver(json);

      case CarData.Climate.SEAT_HEATER_PASSENGER:
        return Climate.convertSeatHeatPassenger(json);

      // Current and last call both end in convertCallInfo, so they produce the same
      // CommunicationCallInfo type.
      case CarData.Communication.CURRENT_CALL_INFO:
        return Communication.convertCurrentCallInfo(json);

      case CarData.Communication.LAST_CALL_INFO:
        return Communication.convertLastCallInfo(json);

      case CarData.Controls.CONVERTIBLE_TOP:
        return Controls.convertConvertibleTop(json);

      case CarData.Controls.CRUISE_CONTROL:
        return Controls.convertCruiseControl(json);

      case CarData.Controls.WINDOW_DEFROSTER_REAR:
        return Controls.convertDefrostRear(json);

      case CarData.Controls.DIPPED_HEADLIGHTS:
        return Controls.convertHeadlights(json);

      case CarData.Controls.EXTERIOR_LIGHTS:
        return Controls.convertLights(json);

      case CarData.Controls.START_STOP_STATUS:
        return Controls.convertStartStopStatus(json);

      case CarData.Controls.SUNROOF:
        return Controls.convertSunroof(json);

      case CarData.Controls.TURN_SIGNAL:
        return Controls.convertTurnSignal(json);

      // The four window ids each unwrap their own outer object and then share convertWindow, so a
      // change to window parsing affects all four.
      case CarData.Controls.WINDOW_DRIVER_FRONT:
        return Controls.convertWindowDriverFront(json);

      case CarData.Controls.WINDOW_DRIVER_REAR:
        return Controls.convertWindowDriverRear(json);

      case CarData.Controls.WINDOW_PASSENGER_FRONT:
        return Controls.convertWindowPassengerFront(json);

      case CarData.Controls.WINDOW_PASSENGER_REAR:
        return Controls.convertWindowPassengerRear(json);

      case CarData.Controls.WINDSHIELD_WIPER:
        return Controls.convertWindshieldWiper(json);

      case CarData.Driving.ACCELERATION:
        return Driving.convertAcceleration(json);

      case CarData.Driving.ACCELERATOR_PEDAL:
        return Driving.convertAcceleratorPedal(json);

      case CarData.Driving.AVERAGE_CONSUMPTION:
        return Driving.convertAverageConsumption(json);

      case CarData.Driving.AVERAGE_SPEED:
        return Driving.convertAverageSpeed(json);

      case CarData.Driving.BRAKE_CONTACT:
        return Driving.convertBrakeContact(json);

      case CarData.Driving.CLUTCH_PEDAL:
        return Driving.convertClutchPedal(json);

      case CarData.Driving.DSC_ACTIVE:
        return Driving.convertDSCActive(json);

      case CarData.Driving.ECO_TIP:
        return Driving.convertEcoTip(json);

      case CarData.Driving.GEAR:
        return Driving.convertGear(json);

      case CarData.Driving.KEY_POSITION:
        return Driving.convertKeyPosition(json);

      case CarData.Driving.ODOMETER:
        return Driving.convertOdometer(json);

      case CarData.Driving.PARKING_BRAKE:
        return Driving.convertParkingBrake(json);

      case CarData.Driving.SHIFT_INDICATOR:
        return Driving.convertShiftIndicator(json);

      case CarData.Driving.SPEED_ACTUAL:
        return Driving.convertSpeedActual(json);

      case CarData.Driving.SPEED_DISPLAYED:
        return Driving.convertSpeedDisplayed(json);

      case CarData.Driving.STEERING_WHEEL:
        return Driving.convertSteeringWheel(json);

      case CarData.Driving.VEHICLE_MODE:
        return Driving.convertMode(json);

      case CarData.Engine.CONSUMPTION:
        return Engine.convertConsumption(json);

      case CarData.Engine.INFO:
        return Engine.convertInfo(json);

      case CarData.Engine.RPM_SPEED:
        return Engine.convertRPMSpeed(json);

      case CarData.Engine.STATUS:
        return Engine.convertStatus(json);

      case CarData.Engine.TEMPERATURE:
        return Engine.convertTemperature(json);

      case CarData.Engine.TORQUE:
        return Engine.convertTorque(json);

      case CarData.Entertainment.MULTIMEDIA:
        return Entertainment.convertMultimedia(json);

      case CarData.Entertainment.RADIO_FREQUENCY:
        return Entertainment.convertRadioFrequency(json);

      case CarData.Entertainment.RADIO_STATION:
        return Entertainment.convertRadioStation(json);

      // Both this case and NEXT_DESTINATION_DESCRIPTION return a
      // NavigationCurrentPositionDescription, while FINAL_DESTINATION_DESCRIPTION returns a
      // NavigationDestinationDescription.
      case CarData.Navigation.CURRENT_POSITION_DESCRIPTION:
        return Navigation.convertCurrentPositionDetailedInfo(json);

      case CarData.Navigation.FINAL_DESTINATION:
        return Navigation.convertFinalDestination(json);

      case CarData.Navigation.FINAL_DESTINATION_DESCRIPTION:
        return Navigation.convertFinalDestinationDetailedInfo(json);

      case CarData.Navigation.CURRENT_POSITION_ADDITIONAL_INFO:
        return Navigation.convertGpsExtendedInfo(json);

      case CarData.Navigation.CURRENT_POSITION:
        return Navigation.convertGpsPosition(json);

      case CarData.Navigation.ROUTE_GUIDANCE:
        return Navigation.convertGuidanceStatus(json);

      // The next-destination countdown and INFO_TO_FINAL_DESTINATION share
      // convertInfoToDestination and differ only in the outer key.
      case CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION:
        return Navigation.convertInfoToNextDestination(json);

      case CarData.Navigation.NEXT_DESTINATION:
        return Navigation.convertNextDestination(json);

      case CarData.Navigation.NEXT_DESTINATION_DESCRIPTION:
        return Navigation.convertNextDestinationDetailedInfo(json);

      case CarData.Sensors.BATTERY:
        return Sensors.convertBattery(json);

      case CarData.Sensors.DOORS:
        return Sensors.convertDoors(json);

      case CarData.Sensors.FUEL:
        return Sensors.convertFuel(json);

      // Front and rear parking distance ranges share convertPDCRange with its six-sensor sentinel
      // check.
      case CarData.Sensors.PDC_RANGE_FRONT:
        return Sensors.convertPDCRangeFront(json);

      case CarData.Sensors.PDC_RANGE_REAR:
        return Sensors.convertPDCRangeRear(json);

      case CarData.Sensors.PDC_STATUS:
        return Sensors.convertPDCStatus(json);

      // All four seat occupancy ids read a top-level int and share convertSeatOccupation.
      case CarData.Sensors.SEAT_OCCUPIED_PASSENGER:
        return Sensors.convertSeatOccupiedPassenger(json);

      case CarData.Sensors.SEATBELT:
        return Sensors.convertSeatbelt(json);

      case CarData.Sensors.OUTSIDE_TEMPERATURE:
        return Sensors.convertTemperaturExterior(json);

      case CarData.Sensors.INSIDE_TEMPERATURE:
        return Sensors.convertTemperatureInterior(json);

      case CarData.Sensors.TRUNK:
        return Sensors.convertTrunk(json);

      case CarData.Vehicle.COUNTRY:
        return Vehicle.convertCountry(json);

      case CarData.Vehicle.LANGUAGE:
        return Vehicle.convertLanguage(json);

      case CarData.Vehicle.TYPE:
        return Vehicle.convertType(json);

      case CarData.Vehicle.UNIT_SPEED:
        return Vehicle.convertUnitSpeed(json);

      case CarData.Vehicle.UNITS:
        return Vehicle.convertUnits(json);

      case CarData.Vehicle.VIN:
        return Vehicle.convertVin(json);

      // The range calculation payload is turned into an EngineElectricStatus, not a range object.
      case CarData.Engine.RANGE_CALC:
        return Engine.convertRangeCalc(json);

      case CarData.Engine.ELECTRIC_VEHICLE_MODE:
        return Engine.convertElectricVehicleMode(json);

      case CarData.Driving.SOC_HOLD_STATE:
        return Driving.convertSOCHoldState(json);

      case CarData.Driving.ELECTRICAL_POWER_DISTRIBUTION:
        return Driving.convertElectricalPowerDistribution(json);

      case CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE:
        return Driving.convertDisplayRangeElectricVehicle(json);

      case CarData.Sensors.SOC_BATTERY_HYBRID:
        return Sensors.convertSOCBatteryHybrid(json);

      case CarData.Sensors.BATTERY_TEMP:
        return Sensors.convertBatteryTemp(json);

      case CarData.Driving.ECO_RANGE_WON:
        return Driving.convertECORangeWon(json);

      case CarData.Climate.AIR_CONDITIONER_COMPRESSOR:
        return Climate.convertAirConditionerCompressor(json);

      case CarData.Controls.START_STOP_LEDS:
        return Controls.convertStartStopLEDs(json);

      case CarData.Driving.ECO_RANGE:
        return Driving.convertECORange(json);

      case CarData.Driving.FDRCONTROL:
        return Driving.convertFDRControl(json);

      case CarData.Driving.KEY_NUMBER:
        return Driving.convertKeyNumber(json);

      case CarData.Navigation.INFO_TO_FINAL_DESTINATION:
        return Navigation.convertInfoToFinalDestination(json);

      case CarData.Navigation.UNITS:
        return Navigation.convertUnits(json);

      case CarData.Sensors.LID:
        return Sensors.convertLID(json);

      case CarData.Sensors.SEAT_OCCUPIED_DRIVER:
        return Sensors.convertSeatOccupiedDriver(json);

      case CarData.Sensors.SEAT_OCCUPIED_REAR_LEFT:
        return Sensors.convertSeatOccupiedRearLeft(json);

      case CarData.Sensors.SEAT_OCCUPIED_REAR_RIGHT:
        return Sensors.convertSeatOccupiedRearRight(json);

      case CarData.Vehicle.SYSTEMTIME:
        return Vehicle.convertSystemTime(json);

      case CarData.Vehicle.TIME:
        return Vehicle.convertTime(json);

      case CarData.Driving.DRIVING_STYLE:
        return Driving.convertDrivingStyle(json);

      // RANGE_ELECTRIC_VEHICLE and DISPLAY_RANGE_ELECTRIC_VEHICLE go to different converters: one
      // applies a sentinel check and the other does not.
      case CarData.Driving.RANGE_ELECTRIC_VEHICLE:
        return Driving.convertRangeElectricVehicle(json);

      case CarData.Navigation.ROUTE_ELAPSED_INFO:
        return Navigation.convertRouteElapsedInfo(json);

      // Ids with no case here yield null with no warning, which convert returns just as it does
      // for error payloads.
      default:
        return null;
    }
  }

  /**
   * Converters for climate ids. Each one receives the whole payload and reads either a top-level
   * int or an inner object fetched through an outer-class key such as AC_MODE. The KEY_ constants
   * at the end name fields inside those inner objects.
   */
  private static class Climate {

    // AC Compressor

    private static ClimateAcCompressor convertACCompressor(JSONObject json) throws JSONException {
      // 1 gives TRUE and 0 gives FALSE. Any other code gives a null Boolean wrapped in a non-null
      // ClimateAcCompressor, so callers get an object even when the status is unusable.
      Boolean status = toBoolean(json.getInt(KEY_AC_COMPRESSOR));

      return new ClimateAcCompressor(status);
    }

    private static ClimateAirConditionerCompressor convertAirConditionerCompressor(
        JSONObject json) throws JSONException {
      // Power, torque and dual mode come from the inner airConditionerCompressor object. The
      // fields are read in order, and each sentinel check returns before later fields are read. A
      // payload with power 255 and no torque key therefore yields null instead of throwing.
      JSONObject info = json.getJSONObject(AIR_CONDITIONER_COMPRESSOR);

      int power = info.getInt(KEY_ACU_ACTUAL_POWER);
      // A power of 255 is treated as no data and discards the whole reading.
      if (power == 255) {
        return null;
      }

      int torque = info.getInt(KEY_ACU_ACTUAL_TORQUE);
      // Torque uses the same 255 no-data rule. It is checked only after power has passed.
      if (torque == 255) {
        return null;
      }

      int dualModeValue = info.getInt(KEY_DUAL_MODE);
      CdsTypes.EDualMode dualMode = CdsTypes.EDualMode.toEnum(dualModeValue);
      ClimateAirConditionerCompressor.DualMode mode = null;
      // Only the OFF and ON constants map to their counterparts. Every other decoded mode becomes
      // INVALID rather than null, so the returned object always carries a mode.
      switch (dualMode) {
        case DUAL_MODE_OFF:
          mode = ClimateAirConditionerCompressor.DualMode.OFF;
          break;
        case DUAL_MODE_ON:
          mode = ClimateAirConditionerCompressor.DualMode.ON;
          break;
        default:
          mode = ClimateAirConditionerCompressor.DualMode.INVALID;
          break;
      }

      return new ClimateAirConditionerCompressor(power, torque, mode);
    }

    // AC Mode

    private static ClimateAcFunctions convertACMode(JSONObject json) throws JSONException {
      // maxCool and defrost go through the 0/1 toBoolean helper, and recirculation goes through
      // the EAUCFront enum. All three keys are required inside the ACMode object.
      JSONObject info = json.getJSONObject(AC_MODE);

      Boolean maxCooling = toBoolean(info.getInt(KEY_AC_MODE_MAX_COOL));
      ClimateAcFunctions.RecirculationStatus recirculation = null;
      int recirculationValue = info.getInt(KEY_AC_MODE_RECIRCULATION);
      CdsTypes.EAUCFront eaucFront = CdsTypes.EAUCFront.toEnum(recirculationValue);
      // Three recognised codes map to OFF, ON and BLOWER_ONLY. Any other code becomes INVALID,
      // whereas the two flag fields turn unknown codes into a null Boolean instead.
      switch (eaucFront) {
        case AUCF_AUCausschalten_Umluft_AUCaus:
          recirculation = ClimateAcFunctions.RecirculationStatus.OFF;
          break;
        case AUCF_AUCeinschalten_AUCein:
          recirculation = ClimateAcFunctions.RecirculationStatus.ON;
          break;
        case AUCF__Umluftein:
          recirculation = ClimateAcFunctions.RecirculationStatus.BLOWER_ONLY;
          break;
        default:
          recirculation = ClimateAcFunctions.RecirculationStatus.INVALID;
          break;
      }
      // Defrost is read last. A missing defrost key still throws after the recirculation mapping
      // has been done.
      Boolean defrost = toBoolean(info.getInt(KEY_AC_MODE_DEFROST));

      return new ClimateAcFunctions(maxCooling, recirculation, defrost);
    }

    // AC System Temperatures

    private static ClimateAcSystemTemperatures convertACSystemTemperatures(JSONObject json)
        throws JSONException {
      // The evaporator is checked before the heat exchanger is read. A 255 in either field returns
      // null for the whole reading.
      JSONObject info = json.getJSONObject(AC_SYSTEM_TEMPERATURES);

      int evaporator = info.getInt(KEY_EVAPORATOR);
      if (evaporator == 255) {
        return null;
      }
      int heatExchanger = info.getInt(KEY_HEAT_EXCHANGER);
      if (heatExchanger == 255) {
        return null;
      }

      return new ClimateAcSystemTemperatures(evaporator, heatExchanger);
    }

    // Driver Climate Settings

    private static ClimateSettings convertDriverClimateSettings(JSONObject json)
        throws JSONException {
      // Unwraps the driverSettings object and shares all field handling with the passenger
      // variant.
      return convertClimateSettings(json.getJSONObject(CLIMATE_DRIVER_SETTINGS));
    }

    // Passenger Climate Settings

    private static ClimateSettings convertPassengerClimateSettings(JSONObject json)
        throws JSONException {
      // Same as the driver variant except for the outer key, passengerSettings.
      return convertClimateSettings(json.getJSONObject(CLIMATE_PASSENGER_SETTINGS));
    }

    // Climate Settings

    private static ClimateSettings convertClimateSettings(JSONObject info) throws JSONException {
      // The desired temperature is read as a double and compared exactly with 255. A value of
      // 255.0 returns null, while 254.5 or 255.5 passes through unchanged.
      double desiredTemperature = info.getDouble(KEY_DESIRED_TEMPERATURE);
      if (desiredTemperature == 255) {
        return null;
      }

      // Reduces the air distribution program to a Boolean. The eighteen listed programs give TRUE.
      // ADP_OFF and ADP_Signalungueltig give FALSE. Any code in neither set gives null. Which
      // program is active is not kept, and both sets are built afresh on every call.
      Boolean airDistribution = toBoolean(info.getInt(KEY_AIR_DISTRIBUTION_PROGRAM),
          trueValues(CdsTypes.EAirDistributionProgram.ADP_Default.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Unten.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Mitte.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Mitte_Unten.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Oben.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Oben_Unten.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Oben_Mitte.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Oben_Mitte_Unten.mValue,
              CdsTypes.EAirDistributionProgram.ADP_AUTO.mValue,
              CdsTypes.EAirDistributionProgram.ADP_INDIVIDUAL.mValue,
              CdsTypes.EAirDistributionProgram.ADP_FLOOR.mValue,
              CdsTypes.EAirDistributionProgram.ADP_VENT.mValue,
              CdsTypes.EAirDistributionProgram.ADP_BI_LEVEL.mValue,
              CdsTypes.EAirDistributionProgram.ADP_HEAT.mValue,
              CdsTypes.EAirDistributionProgram.ADP_ManuellerMode.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Sonderprogramm.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Max_AC.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Defrost.mValue
          ), falseValues(CdsTypes.EAirDistributionProgram.ADP_OFF.mValue,
              CdsTypes.EAirDistributionProgram.ADP_Signalungueltig.mValue));

      // The automatic blower uses the plain 0/1 mapping, so for example a code of 2 becomes null.
      Boolean automaticBlower = toBoolean(info.getInt(KEY_AUTOMATIC_BLOWER));

      return new ClimateSettings(desiredTemperature, airDistribution, automaticBlower);
    }

    // Residual Heat

    private static ClimateResidualHeat convertResidualHeat(JSONObject json) throws JSONException {
      // Reads a top-level int under residualHeat: 0 gives FALSE, 1 gives TRUE, anything else null.
      Boolean status = toBoolean(json.getInt(RESIDUAL_HEAT));
      return new ClimateResidualHeat(status);
    }

    // Heat Seat Driver

    private static ClimateSeatHeater convertSeatHeatDriver(JSONObject json) throws JSONException {
      // Collapses the heating level to on or off. SH_Stufe1, SH_Stufe2 and SH_Stufe3 give TRUE.
      // SH_Stufe0 and SH_Signalungueltig give FALSE. Other codes give null, and the stage number
      // itself is dropped.
      Boolean level = toBoolean(json.getInt(SEAT_HEAT_DRIVER),
          trueValues(CdsTypes.ESeatHeating.SH_Stufe1.mValue, CdsTypes.ESeatHeating.SH_Stufe2.mValue,
              CdsTypes.ESeatHeating.SH_Stufe3.mValue),
          falseValues(CdsTypes.ESeatHeating.SH_Stufe0.mValue,
              CdsTypes.ESeatHeating.SH_Signalungueltig.mValue));
      return new ClimateSeatHeater(level);
    }

    // Heat Seat Passenger

    private static ClimateSeatHeater convertSeatHeatPassenger(JSONObject json) throws JSONException {
      // Identical mapping to the driver seat. Only the top-level key differs, so any change to the
      // level sets must be made in both places.
      Boolean level = toBoolean(json.getInt(SEAT_HEAT_PASSENGER),
          trueValues(CdsTypes.ESeatHeating.SH_Stufe1.mValue, CdsTypes.ESeatHeating.SH_Stufe2.mValue,
              CdsTypes.ESeatHeating.SH_Stufe3.mValue),
          falseValues(CdsTypes.ESeatHeating.SH_Stufe0.mValue,
              CdsTypes.ESeatHeating.SH_Signalungueltig.mValue));
      return new ClimateSeatHeater(level);
    }

    // Climate CDS JSON Constants

    private static final String KEY_AC_COMPRESSOR = "ACCompressor";
    /**
     * These keys are looked up inside the inner object fetched by each converter.
     * KEY_AC_COMPRESSOR, by contrast, is read from the top-level payload.
     */
    private static final String KEY_ACU_ACTUAL_POWER = "actualPower";
    private static final String KEY_ACU_ACTUAL_TORQUE = "actualTorque";
    private static final String KEY_DUAL_MODE = "dualMode";
    private static final String KEY_AC_MODE_MAX_COOL = "maxCool";
    private static final String KEY_AC_MODE_RECIRCULATION = "recirculation";
    private static final String KEY_AC_MODE_DEFROST = "defrost";
    private static final String KEY_EVAPORATOR = "evaporator";
    private static final String KEY_HEAT_EXCHANGER = "heatExchanger";
    private static final String KEY_DESIRED_TEMPERATURE = "desiredTemperature";
    /**
     * The air distribution code sits under "program" inside each climate settings object.
     */
    private static final String KEY_AIR_DISTRIBUTION_PROGRAM = "program";
    private static final String KEY_AUTOMATIC_BLOWER = "automaticBlower";

  }

  /**
   * Call info converters. Current and last call differ only in the outer key and share
   * convertCallInfo.
   */
  private static class Communication {

    // Current Call

    private static CommunicationCallInfo convertCurrentCallInfo(JSONObject json)
        throws JSONException {
      // Unwraps currentCallInfo and hands the inner object to the shared parser.
      return convertCallInfo(json.getJSONObject(CURRENT_CALL_INFO));
    }


    // Last Call

    private static CommunicationCallInfo convertLastCallInfo(JSONObject json) throws JSONException {
      // Unwraps lastCallInfo; the inner object has the same layout as the current call.
      return convertCallInfo(json.getJSONObject(LAST_CALL_INFO));
    }


    // Communication Info

    private static CommunicationCallInfo convertCallInfo(JSONObject json) throws JSONException {
      String name;
      String number;

      // Name and number are mandatory. getString throws JSONException when either key is absent,
      // and convert then returns null for the whole call.
      name = json.getString(KEY_PHONE_NAME);
      number = json.getString(KEY_PHONE_NUMBER);

      CommunicationCallInfo.PhoneNumberType phoneNumberType;
      // The number type is optional. optInt falls back to the TNT_unknown code when the key is
      // missing or not numeric, so such payloads yield UNKNOWN instead of failing.
      int numberType_org = json.optInt(KEY_PHONE_NUMBER_TYPE, CdsTypes.ETelNumberType.TNT_unknown.mValue);
      // Six recognised codes map to named types. Everything else, including the fallback code,
      // becomes UNKNOWN.
      switch (CdsTypes.ETelNumberType.toEnum(numberType_org)) {
        case TNT_other:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.OTHER;
          break;
        case TNT_work:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.WORK;
          break;
        case TNT_home:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.HOME;
          break;
        case TNT_mobil:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.MOBILE;
          break;
        case TNT_pager:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.PAGER;
          break;
        case TNT_fax:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.FAX;
          break;
        default:
          phoneNumberType = CommunicationCallInfo.PhoneNumberType.UNKNOWN;
          break;
      }

      return new CommunicationCallInfo(name, number, phoneNumberType);
    }

    // Communication CDS JSON Constants

    private static final String KEY_PHONE_NAME = "name";
    /**
     * Field names inside the currentCallInfo and lastCallInfo objects.
     */
    private static final String KEY_PHONE_NUMBER = "number";
    private static final String KEY_PHONE_NUMBER_TYPE = "numberType";

  }

  /**
   * Converters for lights, windows, roof, wipers and other control states. Enumerated states come
   * back as enum constants, with INVALID for unmatched codes in most methods. Cruise control and
   * sunroof instead leave their status null when the code is not matched.
   */
  private static class Controls {

    // Convertible Top

    private static ControlConvertibleTopPosition convertConvertibleTop(JSONObject json)
        throws JSONException {

      // Reads the top-level convertibleTop int. There is no sentinel check, so an unrecognised
      // code produces INVALID rather than a null result.
      int deviceStatus = json.getInt(CONVERTIBLE_TOP);
      CdsTypes.EPositionFoldingtopCabrio status = CdsTypes.EPositionFoldingtopCabrio.toEnum(deviceStatus);

      ControlConvertibleTopPosition convertibleTopPosition = null;
      // Eight named positions map one to one. Every other decoded position falls to INVALID.
      switch (status) {

        case PFC_Komplettgeoeffnet:
          convertibleTopPosition = ControlConvertibleTopPosition.OPEN;
          break;

        case PFC_Komplettgeschlossen:
          convertibleTopPosition = ControlConvertibleTopPosition.CLOSED;
          break;

        case PFC_Beladeposition:
          convertibleTopPosition = ControlConvertibleTopPosition.LOADING;
          break;

        case PFC_Notverriegelungdurchgefuehrt:
          convertibleTopPosition = ControlConvertibleTopPosition.EMERGENCY_LOCKED;
          break;

        case PFC_Zwischenstellung:
          convertibleTopPosition = ControlConvertibleTopPosition.INTERMEDIATE;
          break;

        case PFC_Hardtopaufgesetzt:
          convertibleTopPosition = ControlConvertibleTopPosition.HARDTOP_ATTACHED;
          break;

        case PFC_Komplettgeschlossenundverriegelt:
          convertibleTopPosition = ControlConvertibleTopPosition.CLOSED_AND_LOCKED;
          break;

        case PFC_Komplettgeoeffnetundverriegelt:
          convertibleTopPosition = ControlConvertibleTopPosition.OPEN_AND_LOCKED;
          break;

        default:
          convertibleTopPosition = ControlConvertibleTopPosition.INVALID;
          break;
      }

      return convertibleTopPosition;
    }

    // Start Stop LED

    private static ControlStartStopLED convertStartStopLEDs(JSONObject json) throws JSONException {
      // The mapping here is 0 to TRUE and 1 to FALSE, the reverse of the plain toBoolean helper.
      // Any other code gives null.
      Boolean status = toBoolean(json.getInt(START_STOP_LED_STATE),
          trueValues(0), falseValues(1));
      return new ControlStartStopLED(status);
    }

    // Cruise Control

    private static ControlCruiseControl convertCruiseControl(JSONObject json) throws JSONException {
      // The desired speed is read first. A value of 4095 returns null before the status is even
      // looked up.
      JSONObject info = json.getJSONObject(CRUISE_CONTROL);

      int desiredSpeed = info.getInt(DESIRED_SPEED);
      if (desiredSpeed == 4095) {
        return null;
      }

      ControlCruiseControl.CruiseControlStatus controlState = null;
      // The status lives under the shared outer key "status" inside the cruiseControl object.
      CdsTypes.EStatusSpeedClosedLoopControlCruiseControl ssclc = CdsTypes.EStatusSpeedClosedLoopControlCruiseControl
          .toEnum(info.getInt(STATUS));
      // Fourteen states map to named constants. An unmatched state leaves controlState null, but
      // an object carrying the desired speed is still returned.
      switch (ssclc) {
        case SSCLC_AUS:
          controlState = ControlCruiseControl.CruiseControlStatus.OFF;
          break;
        case SSCLC_Inaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.INACTIVE;
          break;
        case SSCLC_Aktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.ACTIVE;
          break;
        case SSCLC_HDCRegelungaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.HDC_CONTROL_ACTIVE;
          break;
        case SSCLC_Fahrpedalgetreten:
          controlState = ControlCruiseControl.CruiseControlStatus.THROTTLE_PEDAL_PUSHED;
          break;
        case SSCLC_Anfahrhinweis:
          controlState = ControlCruiseControl.CruiseControlStatus.DRIVING_HINT;
          break;
        case SSCLC_Objekterfasst:
          controlState = ControlCruiseControl.CruiseControlStatus.OBJECT_DETERMINED;
          break;
        case SSCLC_ACCSnGACCModus:
          controlState = ControlCruiseControl.CruiseControlStatus.ACC_SNG_ACC_MODE;
          break;
        case SSCLC_EDPaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.EDP_ACTIVE;
          break;
        case SSCLC_SLDaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.SLD_ACTIVE;
          break;
        case SSCLC_ACCSnGaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.ACC_SNG_ACTIVE;
          break;
        case SSCLC_ACCaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.ACC_ACTIVE;
          break;
        case SSCLC_HDCaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.HDC_ACTIVE;
          break;
        case SSCLC_DCCaktiv:
          controlState = ControlCruiseControl.CruiseControlStatus.DCC_ACTIVE;
          break;
        default:
          break;
      }

      return new ControlCruiseControl(controlState, desiredSpeed);
    }


    // Rear Defroster

    private static ControlWindowDefroster convertDefrostRear(JSONObject json) throws JSONException {
      // The rear defroster uses the plain 0/1 mapping on a top-level int.
      Boolean defroster = toBoolean(json.getInt(KEY_CONTROLS_DEFROST_REAR));
      return new ControlWindowDefroster(defroster);
    }


    // Headlights

    private static ControlDippedHeadlights convertHeadlights(JSONObject json) throws JSONException {
      // The dipped headlights use the plain 0/1 mapping on a top-level int.
      Boolean headlights = toBoolean(json.getInt(HEADLIGHTS));
      return new ControlDippedHeadlights(headlights);
    }

    // Lights

    private static ControlExteriorLights convertLights(JSONObject json) throws JSONException {
      // The four light flags are decoded independently, each 0/1 or null. One missing key throws
      // and loses the whole reading.
      JSONObject info = json.getJSONObject(LIGHTS);

      Boolean brights = toBoolean(info.getInt(KEY_LIGHTS_BRIGHTS));
      Boolean parking = toBoolean(info.getInt(KEY_LIGHTS_PARKING));
      Boolean frontFog = toBoolean(info.getInt(KEY_LIGHTS_FRONT_FOG));
      Boolean rearFog = toBoolean(info.getInt(KEY_LIGHTS_REAR_FOG));

      return new ControlExteriorLights(brights, parking, frontFog, rearFog);
    }

    // Start Stop Status

    private static ControlStartStop convertStartStopStatus(JSONObject json) throws JSONException {
      // Masking with 0x1F keeps only the low five bits before any lookup. For example, a raw 37
      // (0x25) is treated as 5. Higher bits never influence either Boolean.
      int status = json.getInt(START_STOP_STATUS) & 0x1F;

      // motorRunning is TRUE only for SDV_Verbrennungsmotorlaeuft. The thirteen other listed
      // states give FALSE, and a masked code outside both sets gives null.
      Boolean motorRunning = toBoolean(status,
          trueValues(CdsTypes.EStatusDriveVehicle.SDV_Verbrennungsmotorlaeuft.mValue),
          falseValues(
              CdsTypes.EStatusDriveVehicle.SDV_Initialisierung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_Signalungueltig.mValue
          ));

      // missed is TRUE for the six states ending in MSA_Anforderung and FALSE for the other eight
      // listed states. The two calls cover the same fourteen codes, so either both Booleans are
      // null or neither is.
      Boolean missed = toBoolean(status,
          trueValues(
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung.mValue
          ),
          falseValues(
              CdsTypes.EStatusDriveVehicle.SDV_Initialisierung.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_Verbrennungsmotorlaeuft.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch.mValue,
              CdsTypes.EStatusDriveVehicle.SDV_Signalungueltig.mValue
          ));

      return new ControlStartStop(motorRunning, missed);
    }

    // Sunroof

    private static ControlSunroof convertSunroof(JSONObject json) throws JSONException {
      // The open position is checked before the tilt position. Either equal to 255 returns null,
      // and the status key is read only after both pass.
      JSONObject info = json.getJSONObject(SUNROOF);

      int openPosition = info.getInt(KEY_SUNROOF_OPEN_POSITION);
      if (openPosition == 255) {
        return null;
      }

      int tiltPosition = info.getInt(KEY_SUNROOF_TILT_POSITION);
      if (tiltPosition == 255) {
        return null;
      }

      ControlSunroof.SunroofStatus status = null;
      CdsTypes.EStatusPositionSunroof eStatus = CdsTypes.EStatusPositionSunroof
          .toEnum(info.getInt(KEY_SUNROOF_STATUS));

      // Three states map to OPEN, CLOSED and INTERMEDIATE. Any other state leaves status null
      // inside an otherwise valid ControlSunroof.
      switch (eStatus) {
        case SPS_SHDoffen:
          status = ControlSunroof.SunroofStatus.OPEN;
          break;
        case SPS_SHDnichtgeoeffnet:
          status = ControlSunroof.SunroofStatus.CLOSED;
          break;
        case SPS_Zwischenstellung:
          status = ControlSunroof.SunroofStatus.INTERMEDIATE;
          break;
        default:
          break;
      }

      return new ControlSunroof(status, openPosition, tiltPosition);
    }

    // TurnSignal

    private static ControlTurnSignal convertTurnSignal(JSONObject json) throws JSONException {
      // Reads the top-level turnSignal int. There is no sentinel check; unknown codes become
      // INVALID.
      int signalState = json.getInt(TURN_SIGNAL);

      ControlTurnSignal status = null;
      CdsTypes.EStatusIndicateDirection eSignalState = CdsTypes.EStatusIndicateDirection
          .toEnum(signalState);

      // The default branch is last, so it needs no break. Four named states are recognised.
      switch (eSignalState) {
        case SID_BeideBlinkerAUS:
          status = ControlTurnSignal.OFF;
          break;
        case SID_BlinkerlinksEIN:
          status = ControlTurnSignal.LEFT_ON;
          break;
        case SID_BlinkerrechtsEIN:
          status = ControlTurnSignal.RIGHT_ON;
          break;
        case SID_BeideBlinkerEIN:
          status = ControlTurnSignal.BOTH_ON;
          break;
        default:
          status = ControlTurnSignal.INVALID;
      }

      return status;
    }

    // Window Driver Front

    private static ControlWindow
    convertWindowDriverFront(JSONObject json) throws JSONException {
      // Unwraps the per-window object. All four window methods share convertWindow below.
      return convertWindow(json.getJSONObject(WINDOW_DRIVER_FRONT));
    }


    // Window Driver Rear

    private static ControlWindow
    convertWindowDriverRear(JSONObject json) throws JSONException {
      // Same shared window parsing, under windowDriverRear.
      return convertWindow(json.getJSONObject(WINDOW_DRIVER_REAR));
    }

    // Window Passenger Front

    private static ControlWindow
    convertWindowPassengerFront(JSONObject json) throws JSONException {
      // Same shared window parsing, under windowPassengerFront.
      return convertWindow(json.getJSONObject(WINDOW_PASSENGER_FRONT));
    }


    // Window Passenger Rear

    private static ControlWindow
    convertWindowPassengerRear(JSONObject json) throws JSONException {
      // Same shared window parsing, under windowPassengerRear.
      return convertWindow(json.getJSONObject(WINDOW_PASSENGER_REAR));
    }

    // Window

    private static ControlWindow convertWindow(JSONObject info) throws JSONException {
      // TRUE means the window is not fully closed: SPWRD_Zwischenstellung and SPWRD_Fensteroffen
      // both count. Closed and Signalungueltig give FALSE, and other codes give null. The status
      // is computed before the position check, so a missing status key throws even when the
      // position is 255.
      Boolean windowStatus = toBoolean(info.getInt(KEY_WINDOW_STATUS),
          trueValues(CdsTypes.EStatusPositionWindowRegulatorD.SPWRD_Zwischenstellung.mValue,
              CdsTypes.EStatusPositionWindowRegulatorD.SPWRD_Fensteroffen.mValue),
          falseValues(CdsTypes.EStatusPositionWindowRegulatorD.SPWRD_Fenstergeschlossen.mValue,
              CdsTypes.EStatusPositionWindowRegulatorD.SPWRD_Signalungueltig.mValue)
      );

      int position = info.getInt(KEY_WINDOW_POSITION);
      // A position of 255 discards the whole reading, including the already computed status.
      if (position == 255) {
        return null;
      }

      ControlWindow.WindowDrive windowDrive = null;
      int driveState = info.getInt(KEY_WINDOW_DRIVE);
      CdsTypes.EWindowDrive eWindowDrive = CdsTypes.EWindowDrive.toEnum(driveState);
      // Three drive states map to OFF, OPENING and CLOSING. Any other state becomes INVALID.
      switch (eWindowDrive) {
        case WD_FHAntriebSteht:
          windowDrive = ControlWindow.WindowDrive.OFF;
          break;
        case WD_FHAntriebOeffnen:
          windowDrive = ControlWindow.WindowDrive.OPENING;
          break;
        case WD_FHAntriebSchliessen:
          windowDrive = ControlWindow.WindowDrive.CLOSING;
          break;
        default:
          windowDrive = ControlWindow.WindowDrive.INVALID;
      }

      return new ControlWindow(windowStatus, position, windowDrive);
    }

    // Window Shield Wiper

    private static ControlWindshieldWiper convertWindshieldWiper(JSONObject json)
        throws JSONException {

      // Reads the top-level windshieldWiper int and maps eight wiper switch states. Every other
      // code becomes INVALID, never null.
      int wiperState = json.getInt(WINDSHIELD_WIPER);
      CdsTypes.EOperationWiperSwitch eWiperState = CdsTypes.EOperationWiperSwitch.toEnum(wiperState);

      ControlWindshieldWiper status = null;
      switch (eWiperState) {
        case OWS_KeineAktion:
          status = ControlWindshieldWiper.OFF;
          break;
        case OWS_Intervall_Automatik:
          status = ControlWindshieldWiper.INTERVAL;
          break;
        case OWS_Stufe1:
          status = ControlWindshieldWiper.LEVEL_1;
          break;
        case OWS_Stufe2:
          status = ControlWindshieldWiper.LEVEL_2;
          break;
        case OWS_Tippwischen:
          status = ControlWindshieldWiper.MANUAL;
          break;
        case OWS_Frontwaschen:
          status = ControlWindshieldWiper.FRONT_WASHER_ACTIVE;
          break;
        case OWS_Heckwischen:
          status = ControlWindshieldWiper.REAR_WIPER_ACTIVE;
          break;
        case OWS_Heckwaschen:
          status = ControlWindshieldWiper.REAR_WASHER_ACTIVE;
          break;
        default:
          status = ControlWindshieldWiper.INVALID;
          break;
      }

      return status;
    }

    // Controls CDS JSON Constants

    private static final String KEY_CONTROLS_DEFROST_REAR = "defrostRear";

    /**
     * Field names inside the lights object. Each field is decoded with the plain 0/1 helper.
     */
    private static final String KEY_LIGHTS_BRIGHTS = "brights";
    private static final String KEY_LIGHTS_PARKING = "parking";
    private static final String KEY_LIGHTS_FRONT_FOG = "frontFog";
    private static final String KEY_LIGHTS_REAR_FOG = "rearFog";

    /**
     * Both KEY_SUNROOF_STATUS and KEY_WINDOW_STATUS use "status". They are read from different
     * inner objects, so the shared text does not clash.
     */
    private static final String KEY_SUNROOF_STATUS = "status";
    private static final String KEY_SUNROOF_OPEN_POSITION = "openPosition";
    private static final String KEY_SUNROOF_TILT_POSITION = "tiltPosition";

    private static final String KEY_WINDOW_DRIVE = "drive";
    private static final String KEY_WINDOW_STATUS = "status";
    private static final String KEY_WINDOW_POSITION = "position";

  }

  /**
   * Converters for driving-related ids. The sentinel values differ per field (65535, 4095, 255,
   * 0xFFFFFF, 409.3), and some use equality while others use a greater-or-equal test. Copying a
   * check from one method to another must keep its own value and operator.
   */
  private static class Driving {

    // Acceleration

    private static DrivingAcceleration convertAcceleration(JSONObject json) throws JSONException {
      // Lateral is checked before longitudinal is read. Both are doubles compared exactly with
      // 65535, so 65535.0 returns null and 65534.9 passes.
      JSONObject info = json.getJSONObject(ACCELERATION);

      double lateral = info.getDouble(KEY_LATERAL);
      if (lateral == 65535) {
        return null;
      }

      double longitudinal = info.getDouble(KEY_LONGITUDINAL);
      if (longitudinal == 65535) {
        return null;
      }

      return new DrivingAcceleration(lateral, longitudinal);
    }

    // Range Electric Vehicle

    private static DrivingRangeElectricVehicle convertRangeElectricVehicle(JSONObject json)
        throws JSONException {

      // Reads a top-level key through the inner constant, whose text matches the outer
      // DISPLAY_RANGE_ELECTRIC_VEHICLE. There is no sentinel check, so any int, including 4095, is
      // wrapped.
      int value = json.getInt(KEY_DISPLAY_RANGE_ELECTRIC_VEHICLE);

      return new DrivingRangeElectricVehicle(value);
    }

    // DrivingStyle

    private static DrivingStyle convertDrivingStyle(JSONObject json) throws JSONException {

      // Accepts the fields either wrapped in a drivingStyle object or at the top level. The
      // parameter is reassigned to the inner object when the wrapper key exists.
      if (json.has(DRIVING_STYLE)) {
        json = json.getJSONObject(DRIVING_STYLE);
      }

      double acceleration = json.getDouble(KEY_DRIVING_STYLE_ACCELERATE);
      double brake = json.getDouble(KEY_DRIVING_STYLE_BRAKE);
      double shiftLights = json.getDouble(KEY_DRIVING_STYLE_SHIFTLIGHTS);

      // Each value is doubled and then cast to int, which truncates toward zero. For example,
      // accelerate 1.75 gives 3, brake 2.4 gives 4, and shift -0.75 gives -1.
      return new DrivingStyle((int) (2 * acceleration), (int) (2 * brake), (int) (2 * shiftLights));
    }

    private static DrivingKeyNumber convertKeyNumber(JSONObject json) throws JSONException {

      // Six key numbers or areas map to named constants. Any other code becomes INVALID.
      int number = json.getInt(KEY_NUMBER);
      CdsTypes.EDrivingKeyNumber keyNumber = CdsTypes.EDrivingKeyNumber.toEnum(number);
      DrivingKeyNumber result = null;
      switch (keyNumber) {
        case APK_SchluesselNummer0:
          result = DrivingKeyNumber.KEY_NUMBER0;
          break;
        case APK_SchluesselNummer1:
          result = DrivingKeyNumber.KEY_NUMBER1;
          break;
        case APK_SchluesselNummer2:
          result = DrivingKeyNumber.KEY_NUMBER2;
          break;
        case APK_SchluesselNummer3:
          result = DrivingKeyNumber.KEY_NUMBER3;
          break;
        case APK_1_unpersonalisierterBereich_Portierungsbereich:
          result = DrivingKeyNumber.NOT_PERSONALIZED;
          break;
        case APK_Defaultbereich:
          result = DrivingKeyNumber.DEFAULT_RANGE;
          break;
        default:
          result = DrivingKeyNumber.INVALID;
          break;
      }
      return result;
    }

    private static DrivingFDRControl convertFDRControl(JSONObject json) throws JSONException {
      // Ten FDR states map to named constants. Anything else becomes INVALID rather than null.
      int fdr = json.getInt(FDR_CONTROL);
      CdsTypes.EFDRControl control = CdsTypes.EFDRControl.toEnum(fdr);
      DrivingFDRControl result = null;
      switch (control) {
        case FDR_FunktionnichtverfuegbarAusgeschaltet:
          result = DrivingFDRControl.FUNCTIONNOTAVAILABLE_OFF;
          break;
        case FDR_FunktionnichtverfuegbarFehler:
          result = DrivingFDRControl.FUNCTIONNOTAVAILABLE_ERROR;
          break;
        case FDR_FunktionverfuegbarAktivSchlupfwelleaufgeweitet:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_SLIPWAVE_EXTENDED;
          break;
        case FDR_FunktionverfuegbarAktivSchlupfwellenormal:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIV_SLIPWAVE_NORMAL;
          break;
        case FDR_FunktionverfuegbarAktivEingriffHR:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_RIGHT;
          break;
        case FDR_FunktionverfuegbarAktivEingriffHL:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_LEFT;
          break;
        case FDR_FunktionverfuegbarAktivEingriffVR:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_RIGHT;
          break;
        case FDR_FunktionverfuegbarAktivEingriffVL:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_LEFT;
          break;
        case FDR_FunktionverfuegbarInaktivSchlupfwelle:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE;
          break;
        case FDR_FunktionverfuegbarInaktivSchlupfwellenormal:
          result = DrivingFDRControl.FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE_NORMAL;
          break;
        default:
          result = DrivingFDRControl.INVALID;
          break;
      }
      return result;
    }

    private static DrivingECORange convertECORange(JSONObject json) throws JSONException {
      // Only an exact match with ECO_RANGE_INVALID (4095) is rejected. For example, 4094 is
      // accepted and 4096 also passes.
      int value = json.getInt(ECO_RANGE);
      if (value == ECO_RANGE_INVALID) {
        return null;
      }

      return new DrivingECORange(value);
    }

    private static DrivingECORangeWon convertECORangeWon(JSONObject json) throws JSONException {
      // Uses a greater-or-equal test against ECO_RANGE_WON_INVALID. For example, 409.2 is kept,
      // while 409.3 and 500.0 both return null.
      double value = json.getDouble(ECO_RANGE_WON);
      if (value >= ECO_RANGE_WON_INVALID) {
        return null;
      }

      return new DrivingECORangeWon(value);
    }

    // Accelerator Pedal

    private static DrivingAcceleratorPedal convertAcceleratorPedal(JSONObject json)
        throws JSONException {
      JSONObject acceleratorInfo = json.getJSONObject(ACCELERATOR_PEDAL);

      // Only the efficient-range code gives TRUE. The outside-range and invalid codes give FALSE,
      // and others give null. This enum exposes its code through value rather than mValue.
      Boolean position = toBoolean(acceleratorInfo.getInt(KEY_ACCELERATOR_PEDAL_ECO_POSITION),
          trueValues(CdsTypes.EECOPosition.ECOP_imEffizientenAntriebsbereich.value),
          falseValues(CdsTypes.EECOPosition.ECOP_ausserhalbEffientenAntriebsbereich.value,
              CdsTypes.EECOPosition.ECOP_SIGNAL_UNGUELTIG.value));

      int value = acceleratorInfo.getInt(KEY_ACCELERATOR_PEDAL_POSITION);
      // Any position of 255 or more returns null. The eco flag already computed above is then
      // discarded.
      if (value >= 255) {
        return null;
      }

      return new DrivingAcceleratorPedal(value, position);
    }

    // Average Consumption

    private static DrivingAverageConsumption
    convertAverageConsumption(JSONObject json) throws JSONException {
      JSONObject info = json.getJSONObject(AVERAGE_CONSUMPTION);

      // Both averages are checked against 4095 before the unit is read. An invalid average returns
      // null whatever the unit.
      double avg1Value = info.getDouble(KEY_AVERAGE_CONSUMPTION_1);
      if (avg1Value == 4095) {
        return null;
      }

      double avg2Value = info.getDouble(KEY_AVERAGE_CONSUMPTION_2);
      if (avg2Value == 4095) {
        return null;
      }

      // -1 stays in place when the unit code matches none of the four cases. An unknown unit
      // therefore yields an object holding -1 for both averages rather than null.
      double avg1 = -1;
      double avg2 = -1;
      int unit = info.getInt(KEY_AVERAGE_CONSUMPTION_UNIT);
      CdsTypes.EUnitConsumptionBC consumptionUnit = CdsTypes.EUnitConsumptionBC.toEnum(unit);
      // Litres per 100 km values pass through unchanged. The other three units run each value
      // through the matching Unit.Consumption constant's convert.
      switch (consumptionUnit) {
        case UCBC_Verbrauchinl_100km:
          avg1 = avg1Value;
          avg2 = avg2Value;
          break;
        case UCBC_Verbrauchinkm_l:
          avg1 = Unit.Consumption.KM_PER_L.convert(avg1Value);
          avg2 = Unit.Consumption.KM_PER_L.convert(avg2Value);
          break;
        case UCBC_VerbrauchinmpgUS:
          avg1 = Unit.Consumption.MPG_US.convert(avg1Value);
          avg2 = Unit.Consumption.MPG_US.convert(avg2Value);
          break;
        case UCBC_VerbrauchinmpgUK:
          avg1 = Unit.Consumption.MPG_UK.convert(avg1Value);
          avg2 = Unit.Consumption.MPG_UK.convert(avg2Value);
          break;
        default:
          break;
      }

      return new DrivingAverageConsumption(avg1, avg2);
    }

    // Average Speed

    private static DrivingAverageSpeed convertAverageSpeed(JSONObject json) throws JSONException {
      JSONObject info = json.getJSONObject(AVERAGE_SPEED);

      // Same pattern as average consumption: both speeds are checked against 4095 first, and a
      // null return skips the unit lookup.
      double avg1Value = info.getDouble(KEY_AVERAGE_SPEED_1);
      if (avg1Value == 4095) {
        return null;
      }

      double avg2Value = info.getDouble(KEY_AVERAGE_SPEED_2);
      if (avg2Value == 4095) {
        return null;
      }

      double avg1 = -1;
      double avg2 = -1;
      int unit = info.getInt(KEY_AVERAGE_SPEED_UNIT);
      CdsTypes.EUnitSpeedBC speedUnit = CdsTypes.EUnitSpeedBC.toEnum(unit);
      // km/h values are kept as read, and mph values go through Unit.Speed.MPH.convert. Any other
      // unit leaves both averages at -1.
      switch (speedUnit) {
        case USBC_km_h_km:
          avg1 = avg1Value;
          avg2 = avg2Value;
          break;
        case USBC_mph_mls:
          avg1 = Unit.Speed.MPH.convert(avg1Value);
          avg2 = Unit.Speed.MPH.convert(avg2Value);
          break;
        default:
          break;
      }

      return new DrivingAverageSpeed(avg1, avg2);
    }

    // Brake Contact

    private static DrivingBrakeContact
    convertBrakeContact(JSONObject json) throws JSONException {

      // Six contact states map to named constants, and the rest become INVALID. The default branch
      // is last, so it needs no break.
      int value = json.getInt(BRAKE_CONTACT);
      CdsTypes.EBrakeContact eStatus = CdsTypes.EBrakeContact.toEnum(value);

      DrivingBrakeContact brakeContactStatus = null;
      switch (eStatus) {

        case PC_NO_CONTACT:
          brakeContactStatus = DrivingBrakeContact.NO_CONTACT;
          break;

        case PC_BRAKE_PEDAL:
          brakeContactStatus = DrivingBrakeContact.BRAKE_PEDAL;
          break;

        case PC_CONTACT:
          brakeContactStatus = DrivingBrakeContact.CONTACT;
          break;

        case PC_BRAKE_CONTACT_DRIVER:
          brakeContactStatus = DrivingBrakeContact.CONTACT_DRIVER;
          break;

        case PC_CONTACT_DSC:
          brakeContactStatus = DrivingBrakeContact.CONTACT_DSC;
          break;

        case PC_CONTACT_BRAKE_SYSTEM:
          brakeContactStatus = DrivingBrakeContact.CONTACT_BRAKE_SYSTEM;
          break;

        default:
          brakeContactStatus = DrivingBrakeContact.INVALID;

      }

      return brakeContactStatus;
    }

    // Clutch Pedal

    private static DrivingClutchPedal convertClutchPedal(JSONObject json) throws JSONException {
      // The clutch pedal position is a 0/1 flag inside the clutchPedal object. Other codes give
      // null.
      JSONObject info = json.getJSONObject(CLUTCH_PEDAL);
      Boolean position = toBoolean(info.getInt(KEY_POSITION));

      return new DrivingClutchPedal(position);
    }


    // DSC Active

    private static DrivingDsc convertDSCActive(JSONObject json) throws JSONException {
      // Like the start-stop LEDs, 0 gives TRUE and 1 gives FALSE. Every other code gives null.
      Boolean status = toBoolean(json.getInt(DSC_ACTIVE),
          trueValues(0),
          falseValues(1)
      );
      return new DrivingDsc(status);
    }

    // Eco Tip

    private static DrivingEcoTip convertEcoTip(JSONObject json) throws JSONException {

      // Nineteen tip codes map to named constants. Any other code becomes INVALID.
      int value = json.getInt(ECO_TIP);
      CdsTypes.EECOTip eStatus = CdsTypes.EECOTip.toEnum(value);

      DrivingEcoTip ecoTip = null;
      switch (eStatus) {

        case ECOT_KeinTipp:
          ecoTip = DrivingEcoTip.NO_TIP;
          break;

        case ECOT_Langsamerbeschleunigen:
          ecoTip = DrivingEcoTip.REDUCE_ACCELERATION;
          break;

        case ECOT_Geschwindigkeitreduzieren:
          ecoTip = DrivingEcoTip.REDUCE_SPEED;
          break;

        case ECOT_VorrausschauenderBremsen:
          ecoTip = DrivingEcoTip.ANTICIPATE_BRAKE;
          break;

        case ECOT_EmpfohlenenGangwaehlen:
          ecoTip = DrivingEcoTip.CHANGE_TO_RECOMMENDED_GEAR;
          break;

        case ECOT_GangwahlschalterinD_Modebewegen:
          ecoTip = DrivingEcoTip.SELECT_GEAR_DRIVE;
          break;

        case ECOT_ImStandLeerlaufeinlegenKupplungschliessen:
          ecoTip = DrivingEcoTip.NEUTRAL_WHILE_IDLE;
          break;

        case ECOT_ImStandBremsebetaetigen:
          ecoTip = DrivingEcoTip.USE_BRAKE_WHILE_STANDING;
          break;

        case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT;
          break;

        case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitkm_h:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT_KMH;
          break;

        case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitmph:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT_MPH;
          break;

        case ECOT_VomGasgehenwegenStraßenverlauf:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_COURSE_OF_ROAD;
          break;

        case ECOT_VomGasgehenwegenKreisverkehr:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC;
          break;

        case ECOT_VomGasgehenwegenKreisverkehr_Linksverkehr:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC_LEFT;
          break;

        case ECOT_VomGasgehenwegenKreisverkehr_Rechtsverkehr:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT;
          break;

        case ECOT_VomGasgehenwegenAbbiegemoeglichkeit:
          ecoTip = DrivingEcoTip.REDUCE_SPEED_POSSIBILITY_TO_TURN;
          break;

        case ECOT_InfotafelbeiAktivierungECO_TippsinMMI:
          ecoTip = DrivingEcoTip.ECO_TIP_ACTIVATION;
          break;

        case ECOT_FensterschliessenwegenhoheGeschwindigkeit:
          ecoTip = DrivingEcoTip.CLOSE_WINDOW_SPEED_TOO_HIGH;
          break;

        case ECOT_FensterschliessenwegenKlimaanlagean:
          ecoTip = DrivingEcoTip.CLOSE_WINDOW_AIR_CONDITIONER_ACTIVE;
          break;

        default:
          ecoTip = DrivingEcoTip.INVALID;
          break;

      }

      return ecoTip;
    }

    // Gear

    private static DrivingGear convertGear(JSONObject json) throws JSONException {

      // Initialisation, N, R, P and gears 1 to 9 map to named constants. Any other code becomes
      // INVALID.
      int value = json.getInt(GEAR);
      CdsTypes.EGearBox eGear = CdsTypes.EGearBox.toEnum(value);

      DrivingGear transmissionGear = null;
      switch (eGear) {

        case GB_Initialisierung:
          transmissionGear = DrivingGear.INIT;
          break;

        case GB_N:
          transmissionGear = DrivingGear.N;
          break;

        case GB_R:
          transmissionGear = DrivingGear.R;
          break;

        case GB_P:
          transmissionGear = DrivingGear.P;
          break;

        case GB_1:
          transmissionGear = DrivingGear._1;
          break;

        case GB_2:
          transmissionGear = DrivingGear._2;
          break;

        case GB_3:
          transmissionGear = DrivingGear._3;
          break;

        case GB_4:
          transmissionGear = DrivingGear._4;
          break;

        case GB_5:
          transmissionGear = DrivingGear._5;
          break;

        case GB_6:
          transmissionGear = DrivingGear._6;
          break;

        case GB_7:
          transmissionGear = DrivingGear._7;
          break;

        case GB_8:
          transmissionGear = DrivingGear._8;
          break;

        case GB_9:
          transmissionGear = DrivingGear._9;
          break;

        default:
          transmissionGear = DrivingGear.INVALID;
          break;

      }

      return transmissionGear;
    }

    // Key Position

    private static DrivingKeyPosition convertKeyPosition(JSONObject json) throws JSONException {

      JSONObject info = json.getJSONObject(DRIVING_KEY_POSITION);

      // Running and accessory use the plain 0/1 mapping. Starting uses its own sets: 1 gives TRUE,
      // while both 0 and 2 give FALSE. So a code of 2 means FALSE for starting but null for the
      // other two flags.
      Boolean running = toBoolean(info.getInt(KEY_POSITION_RUNNING));
      Boolean starting = toBoolean(info.getInt(KEY_POSITION_STARTING),
          trueValues(1),
          falseValues(0, 2)
      );
      Boolean accessory = toBoolean(info.getInt(KEY_POSITION_ACCESSORY));

      return new DrivingKeyPosition(running, starting, accessory);
    }


    // Mode

    private static DrivingVehicleMode convertMode(JSONObject json) throws JSONException {

      // Ten vehicle modes map to named constants. Any other code becomes INVALID.
      int value = json.getInt(MODE);
      CdsTypes.EVehicleMode eMode = CdsTypes.EVehicleMode.toEnum(value);

      DrivingVehicleMode vehicleMode = null;
      switch (eMode) {

        case VM_Initialisierung:
          vehicleMode = DrivingVehicleMode.INIT;
          break;

        case VM_Tractionmodus:
          vehicleMode = DrivingVehicleMode.TRACTION;
          break;

        case VM_Komfortmodus:
          vehicleMode = DrivingVehicleMode.COMFORT;
          break;

        case VM_Basismodus:
          vehicleMode = DrivingVehicleMode.BASIS;
          break;

        case VM_Sportmodus:
          vehicleMode = DrivingVehicleMode.SPORT;
          break;

        case VM_Sportmodusplus:
          vehicleMode = DrivingVehicleMode.SPORTPLUS;
          break;

        case VM_Racemodus:
          vehicleMode = DrivingVehicleMode.RACE;
          break;

        case VM_Ecopro:
          vehicleMode = DrivingVehicleMode.ECO_PRO;
          break;

        case VM_Ecoproplus:
          vehicleMode = DrivingVehicleMode.ECO_PRO_PLUS;
          break;

        case VM_Komfortmoduserweitert:
          vehicleMode = DrivingVehicleMode.COMFORT_EXTENDED;
          break;

        default:
          vehicleMode = DrivingVehicleMode.INVALID;
          break;

      }

      return vehicleMode;
    }


    // Odometer

    private static DrivingOdometer convertOdometer(JSONObject json) throws JSONException {

      int value = json.getInt(ODOMETER);
      // 0xFFFFFF (16777215) is the only rejected value. Every other int, including negative ones,
      // is wrapped unchanged.
      if (value == 0xFFFFFF) {
        return null;
      }

      return new DrivingOdometer(value);
    }


    // Parking Brake

    private static DrivingParkingBrake convertParkingBrake(JSONObject json) throws JSONException {
      // The three Rot states give TRUE. The AUS, Gruen, Gelb and Signalungueltig states give
      // FALSE. A code in neither set gives null.
      Boolean activated = toBoolean(json.getInt(PARKING_BRAKE),
          trueValues(
              CdsTypes.EParkingBrake2.PB_Bremsensymbol_Rot.mValue,
              CdsTypes.EParkingBrake2.PB_PARK_Rot.mValue,
              CdsTypes.EParkingBrake2.PB_AutoP_Rot.mValue
          ),
          falseValues(
              CdsTypes.EParkingBrake2.PB_Bremsensymbol_AUS.mValue,
              CdsTypes.EParkingBrake2.PB_Bremsensymbol_Gruen.mValue,
              CdsTypes.EParkingBrake2.PB_PARK_Gruen.mValue,
              CdsTypes.EParkingBrake2.PB_AutoP_Gruen.mValue,
              CdsTypes.EParkingBrake2.PB_Bremsensymbol_Gelb.mValue,
              CdsTypes.EParkingBrake2.PB_PARK_Gelb.mValue,
              CdsTypes.EParkingBrake2.PB_AutoP_Gelb.mValue,
              CdsTypes.EParkingBrake2.PB_Signalungueltig.mValue
          )
      );
      return new DrivingParkingBrake(activated);
    }


    // Shift Indicator

    private static DrivingShiftIndicator convertShiftIndicator(JSONObject json)
        throws JSONException {

      // Off, upshift and downshift are recognised. Any other code becomes INVALID.
      int value = json.getInt(SHIFT_INDICATOR);
      CdsTypes.EDisplayToChangeIndicator eIndicator = CdsTypes.EDisplayToChangeIndicator.toEnum(value);

      DrivingShiftIndicator shiftIndicator = null;
      switch (eIndicator) {
        case DTCI_Anzeigeaus:
          shiftIndicator = DrivingShiftIndicator.OFF;
          break;

        case DTCI_Hochschalthinweis:
          shiftIndicator = DrivingShiftIndicator.UPSHIFT;
          break;

        case DTCI_Runterschalthinweis:
          shiftIndicator = DrivingShiftIndicator.DOWNSHIFT;
          break;

        default:
          shiftIndicator = DrivingShiftIndicator.INVALID;
          break;

      }

      return shiftIndicator;
    }

    // Speed Actual

    private static DrivingActualSpeed convertSpeedActual(JSONObject json) throws JSONException {
      // The actual speed uses 65535 as its no-data value.
      int value = json.getInt(SPEED_ACTUAL);
      if (value == 65535) {
        return null;
      }
      return new DrivingActualSpeed(value);
    }


    // Speed Displayed

    private static DrivingDisplayedSpeed convertSpeedDisplayed(JSONObject json) throws JSONException {
      // The displayed speed uses 4095, not the 65535 of the actual speed, so the two checks are
      // not interchangeable.
      int value = json.getInt(SPEED_DISPLAYED);
      if (value == 4095) {
        return null;
      }
      return new DrivingDisplayedSpeed(value);
    }

    // Steering Wheel

    private static DrivingSteeringWheel convertSteeringWheel(JSONObject json) throws JSONException {
      JSONObject info = json.getJSONObject(STEERING_WHEEL);

      double angle = info.getDouble(KEY_ANGLE);

      // Only the angle is checked against 65535. The speed is read afterwards and passed on
      // without any sentinel test.
      if (angle == 65535) {
        return null;
      }

      double speed = info.getDouble(KEY_SPEED);

      return new DrivingSteeringWheel(angle, speed);
    }

    // Electrical Power Distribution

    private static DrivingElectricalPowerDistribution convertElectricalPowerDistribution(JSONObject json)
        throws JSONException {
      // All four values are required and passed through unchanged; none has a sentinel check.
      JSONObject info = json.getJSONObject(ELECTRICAL_POWER_DISTRIBUTION);
      int rangeBoostAirConditioner = info.getInt(KEY_RANGE_BOOST_AIR_CONDITIONER);
      int rangeBoostSeatHealer = info.getInt(KEY_RANGE_BOOST_SEAT_HEALER);
      int power = info.getInt(KEY_POWER);
      int powerAirConditioner = info.getInt(KEY_POWER_AIR_CONDITIONER);

      return new DrivingElectricalPowerDistribution(rangeBoostAirConditioner, rangeBoostSeatHealer,
          power, powerAirConditioner);
    }

    // SOC Hold State

    private static DrivingSOCHoldState convertSOCHoldState(JSONObject json) throws JSONException {
      int value = json.getInt(SOC_HOLD_STATE);
      CdsTypes.ESocHoldState state = CdsTypes.ESocHoldState.toEnum(value);
      DrivingSOCHoldState result;
      // Only the inactive and active states are recognised. Everything else becomes INVALID.
      switch (state) {

        case SOC_HOLD_Inactive:
          result = DrivingSOCHoldState.INACTIVE;
          break;
        case SOC_HOLD_Active:
          result = DrivingSOCHoldState.ACTIVE;
          break;
        default:
          result = DrivingSOCHoldState.INVALID;
          break;
      }
      return result;
    }

    // Display Range Electric Vehicle

    private static DrivingDisplayedElectricVehicleRange convertDisplayRangeElectricVehicle(JSONObject json) throws JSONException {

      // Reads the top-level key through the outer constant. A value of 4095 returns null, unlike
      // convertRangeElectricVehicle, which reads the same key text.
      int range = json.getInt(DISPLAY_RANGE_ELECTRIC_VEHICLE);
      if (range == 4095) {
        return null;
      }
      return new DrivingDisplayedElectricVehicleRange(range);
    }

    /**
     * Compared by equality in convertECORange.
     */
    private static final int ECO_RANGE_INVALID = 4095;
    /**
     * Used as a lower bound: any eco range won at or above this value is rejected.
     */
    private static final double ECO_RANGE_WON_INVALID = 409.3;

    // Driving CDS JSON Constants

    private static final String KEY_LATERAL = "lateral";
    /**
     * Field names inside the acceleration object.
     */
    private static final String KEY_LONGITUDINAL = "longitudinal";

    /**
     * Field names read from the drivingStyle object, or from the top level when that wrapper is
     * absent.
     */
    private static final String KEY_DRIVING_STYLE_ACCELERATE = "accelerate";
    private static final String KEY_DRIVING_STYLE_BRAKE = "brake";
    private static final String KEY_DRIVING_STYLE_SHIFTLIGHTS = "shift";

    /**
     * Same key text as the outer DISPLAY_RANGE_ELECTRIC_VEHICLE constant, read by
     * convertRangeElectricVehicle.
     */
    private static final String KEY_DISPLAY_RANGE_ELECTRIC_VEHICLE = "displayRangeElectricVehicle";

    private static final String KEY_ACCELERATOR_PEDAL_ECO_POSITION = "ecoPosition";
    private static final String KEY_ACCELERATOR_PEDAL_POSITION = "position";

    private static final String KEY_AVERAGE_CONSUMPTION_1 = "averageConsumption1";
    private static final String KEY_AVERAGE_CONSUMPTION_2 = "averageConsumption2";
    /**
     * Average consumption and average speed both use "unit", each inside its own inner object.
     */
    private static final String KEY_AVERAGE_CONSUMPTION_UNIT = "unit";

    private static final String KEY_AVERAGE_SPEED_1 = "averageSpeed1";
    private static final String KEY_AVERAGE_SPEED_2 = "averageSpeed2";
    private static final String KEY_AVERAGE_SPEED_UNIT = "unit";

    /**
     * Clutch pedal field; it has the same text as KEY_ACCELERATOR_PEDAL_POSITION but is read from
     * a different inner object.
     */
    private static final String KEY_POSITION = "position";

    private static final String KEY_POSITION_RUNNING = "running";
    private static final String KEY_POSITION_STARTING = "starting";
    private static final String KEY_POSITION_ACCESSORY = "accessory";

    private static final String KEY_ANGLE = "angle";
    private static final String KEY_SPEED = "speed";

    /**
     * Fields inside electricalPowerDistribution; all four must be present or the reading is lost.
     */
    private static final String KEY_RANGE_BOOST_AIR_CONDITIONER = "rangeBoostAirConditioner";
    private static final String KEY_RANGE_BOOST_SEAT_HEALER = "rangeBoostSeatHeater";
    private static final String KEY_POWER = "power";
    private static final String KEY_POWER_AIR_CONDITIONER = "powerAirConditioner";

  }

  /**
   * Converters for engine ids. Enumerated fields in convertInfo leave null for unmatched codes,
   * whereas convertStatus and convertElectricVehicleMode fall back to INVALID.
   */
  private static class Engine {

    // Consumption

    private static EngineConsumption convertConsumption(JSONObject json) throws JSONException {
      int value = json.getInt(CONSUMPTION);
      // The int is widened to float for the comparison with 65535F. Ints of this size are exact in
      // float, so only 65535 returns null.
      if (value == 65535F) {
        return null;
      }
      return new EngineConsumption(value);
    }

    // Info

    private static EngineInfo convertInfo(JSONObject json) throws JSONException {
      // All four enumerated fields are decoded before the displacement is checked. A displacement
      // of 255 discards them all, and a missing key anywhere throws.
      JSONObject infoJson = json.getJSONObject(INFO);

      // Gear Quantity
      EngineInfo.GearQuantity gearQuantity = null;
      int gearQuantityValue = infoJson.getInt(KEY_NUMBER_OF_GEARS);
      CdsTypes.EQuantityGear quantityGear = CdsTypes.EQuantityGear.toEnum(gearQuantityValue);
      // Six gear counts map to named constants. An unmatched code leaves gearQuantity null.
      switch (quantityGear) {
        case QG_4Gaenge:
          gearQuantity = EngineInfo.GearQuantity._4;
          break;
        case QG_5Gaenge:
          gearQuantity = EngineInfo.GearQuantity._5;
          break;
        case QG_6Gaenge:
          gearQuantity = EngineInfo.GearQuantity._6;
          break;
        case QG_7Gaenge:
          gearQuantity = EngineInfo.GearQuantity._7;
          break;
        case QG_8Gaenge:
          gearQuantity = EngineInfo.GearQuantity._8;
          break;
        case QG_Stufenlos:
          gearQuantity = EngineInfo.GearQuantity.CONTINUOUS;
          break;
        default:
          break;
      }

      // Cylinder Quantity
      EngineInfo.CylinderQuantity cylinderQuantity = null;
      int cylinderQuantityValue = infoJson.getInt(KEY_NUMBER_OF_CYLINDERS);
      CdsTypes.EQuantityCylinder eQuantityCylinder = CdsTypes.EQuantityCylinder.toEnum(cylinderQuantityValue);
      // Six cylinder counts map to named constants. An unmatched code leaves cylinderQuantity
      // null.
      switch (eQuantityCylinder) {
        case QC_10Zylinder:
          cylinderQuantity = EngineInfo.CylinderQuantity._10;
          break;
        case QC_12Zylinder:
          cylinderQuantity = EngineInfo.CylinderQuantity._12;
          break;
        case QC_4Zylinder:
          cylinderQuantity = EngineInfo.CylinderQuantity._4;
          break;
        case QC_5Zylinder:
          cylinderQuantity = EngineInfo.CylinderQuantity._5;
          break;
        case QC_6Zylinder:
          cylinderQuantity = EngineInfo.CylinderQuantity._6;
          break;
        case QC_8Zylinder:
          cylinderQuantity = EngineInfo.CylinderQuantity._8;
          break;
        default:
          break;
      }

      // Fuel Type
      EngineInfo.FuelType fuelType = null;
      int fuelTypeValue = infoJson.getInt(KEY_FUEL_TYPE);
      CdsTypes.ETypeEngine engine = CdsTypes.ETypeEngine.toEnum(fuelTypeValue);
      // Five fuel types map to named constants. An unmatched code leaves fuelType null.
      switch (engine) {
        case TE_BenzinDirekteinspritzung:
          fuelType = EngineInfo.FuelType.BENZINE_DIRECT_INJECTION;
          break;
        case TE_Benzinkonventionell:
          fuelType = EngineInfo.FuelType.BENZINE_CONVENTIONAL;
          break;
        case TE_DieselDirekteinspritzung:
          fuelType = EngineInfo.FuelType.DIESEL_DIRECT_INJECTION;
          break;
        case TE_Dieselkonventionell:
          fuelType = EngineInfo.FuelType.DIESEL_CONVENTIONAL;
          break;
        case TE_KeineAngabeueberdenMotor:
          fuelType = EngineInfo.FuelType.UNSPECIFIED;
          break;
        default:
          break;
      }

      // Gearbox Types
      EngineInfo.GearboxType gearBoxType = null;
      int gearboxTypeValue = infoJson.getInt(KEY_GEARBOX_TYPE);
      CdsTypes.ETypeGearbox gearbox = CdsTypes.ETypeGearbox.toEnum(gearboxTypeValue);
      // Five gearbox types map to named constants. An unmatched code leaves gearBoxType null.
      switch (gearbox) {
        case TG_Handschaltung:
          gearBoxType = EngineInfo.GearboxType.MANUAL;
          break;
        case TG_Automatik:
          gearBoxType = EngineInfo.GearboxType.AUTOMATIC;
          break;
        case TG_Steptronik:
          gearBoxType = EngineInfo.GearboxType.STEPTRONIC;
          break;
        case TG_Doppelkupplungsgetriebe:
          gearBoxType = EngineInfo.GearboxType.DOUBLE_CLUTCH_TRANSMISSION;
          break;
        case TG_SequentiellesSchaltgetriebe:
          gearBoxType = EngineInfo.GearboxType.SEQUENTIAL;
          break;
        default:
          break;
      }

      int displacement = infoJson.getInt(KEY_DISPLACEMENT);
      // Checked last, so an invalid displacement is detected only after the other lookups have
      // run.
      if (displacement == 255) {
        return null;
      }

      return new EngineInfo(gearQuantity, cylinderQuantity, fuelType, gearBoxType, displacement);
    }

    // RPM Speed

    private static EngineRpmSpeed convertRPMSpeed(JSONObject json) throws JSONException {
      // The engine speed uses 65535 as its no-data value.
      int value = json.getInt(RPM_SPEED);
      if (value == 65535) {
        return null;
      }
      return new EngineRpmSpeed(value);
    }

    // Engine Status

    private static EngineStatus convertStatus(JSONObject json) throws JSONException {

      int status = json.getInt(ENGINE_STATUS);
      CdsTypes.EEngineStatus eStatus = CdsTypes.EEngineStatus.toEnum(status);

      EngineStatus engineStatus = null;
      // Off, starting and running are recognised. Everything else becomes INVALID.
      switch (eStatus) {

        case ES_Motoraus:
          engineStatus = EngineStatus.OFF;
          break;

        case ES_Motorstartet:
          engineStatus = EngineStatus.STARTING;
          break;

        case ES_Motorlaeuft:
          engineStatus = EngineStatus.RUNNING;
          break;

        default:
          engineStatus = EngineStatus.INVALID;
          break;

      }
      return engineStatus;
    }

    // Temperature

    private static EngineTemperature convertTemperature(JSONObject json) throws JSONException {

      JSONObject infoJson = json.getJSONObject(TEMPERATURE);

      // The engine temperature is checked before the oil temperature is read. A 255 in either
      // returns null.
      int engine = infoJson.getInt(KEY_ENGINE_TEMPERATURE);
      if (engine == 255) {
        return null;
      }

      int oil = infoJson.getInt(KEY_ENGINE_OIL_TEMPERATURE);
      if (oil == 255) {
        return null;
      }

      return new EngineTemperature(engine, oil);
    }

    // Torque

    private static EngineTorque convertTorque(JSONObject json) throws JSONException {
      int value = json.getInt(TORQUE);
      // Any torque of 2048 or more is rejected. For example, 2047 passes, and negative values pass
      // unchecked.
      if (value >= 2048) {
        return null;
      }
      return new EngineTorque(value);
    }

    // Electric Vehicle Mode

    private static EngineElectricVehicleMode convertElectricVehicleMode(JSONObject json) throws JSONException {
      int value = json.getInt(ELECTRIC_VEHICLE_MODE);
      EngineElectricVehicleMode evMode = null;
      CdsTypes.EElectricVehicleMode status = CdsTypes.EElectricVehicleMode.toEnum(value);
      // Only the off and on modes are recognised. Any other code becomes INVALID.
      switch (status) {

        case EV_MODE_OFF:
          evMode = EngineElectricVehicleMode.OFF;
          break;

        case EV_MODE_ON:
          evMode = EngineElectricVehicleMode.ON;
          break;

        default:
          evMode = EngineElectricVehicleMode.INVALID;
          break;
      }
      return evMode;
    }

    // Electric Status

    private static EngineElectricStatus convertRangeCalc(JSONObject json) throws JSONException {

      // The five energy values inside rangeCalc are passed through without sentinel checks. All
      // five keys are required.
      JSONObject infoJson = json.getJSONObject(RANGE_CALC);

      int energyREXGenerator = infoJson.getInt(KEY_ENERGY_REX_GENERATOR);
      int energyEMotorTraction = infoJson.getInt(KEY_ENERGY_E_MOTOR_TRACTION);
      int energyEMotorRecuperation = infoJson.getInt(KEY_ENERGY_E_MOTOR_RECUPERATION);
      int auxConsumerEnergy = infoJson.getInt(KEY_AUX_CONSUMER_ENERGY);
      int auxConsumerEnergyBaseLoad = infoJson.getInt(KEY_AUX_CONSUMER_ENERGY_BASE_LOAD);

      return new EngineElectricStatus(energyREXGenerator, energyEMotorTraction, energyEMotorRecuperation, auxConsumerEnergy, auxConsumerEnergyBaseLoad);
    }


    // Engine CDS JSON Constants

    private static final String KEY_NUMBER_OF_GEARS = "numberOfGears";
    /**
     * Field names inside the engine info object.
     */
    private static final String KEY_NUMBER_OF_CYLINDERS = "numberOfCylinders";
    private static final String KEY_FUEL_TYPE = "fuelType";
    private static final String KEY_GEARBOX_TYPE = "gearboxType";
    private static final String KEY_DISPLACEMENT = "displacement";

    /**
     * Field names inside the temperature object.
     */
    private static final String KEY_ENGINE_TEMPERATURE = "engine";
    private static final String KEY_ENGINE_OIL_TEMPERATURE = "oil";

    /**
     * Field names inside the rangeCalc object.
     */
    private static final String KEY_ENERGY_REX_GENERATOR = "energyREXGenerator";
    private static final String KEY_ENERGY_E_MOTOR_TRACTION = "energyEMotorTraction";
    private static final String KEY_ENERGY_E_MOTOR_RECUPERATION = "energyEMotorRecuperation";
    private static final String KEY_AUX_CONSUMER_ENERGY = "auxConsumerEnergy";
    private static final String KEY_AUX_CONSUMER_ENERGY_BASE_LOAD = "auxConsumerEnergyBaseLoad";

  }

  /**
   * Converters for entertainment ids. They read multimedia metadata, radio frequency and radio
   * station details.
   */
  private static class Entertainment {

    // Current Multimedia

    private static EntertainmentMultimedia convertMultimedia(JSONObject json) throws JSONException {
      JSONObject info = json.getJSONObject(KEY_MULTIMEDIA);

      // Title, artist and album are all required strings.
      String title = info.getString(KEY_MULTIMEDIA_TITLE);
      String artist = info.getString(KEY_MULTIMEDIA_ARTIST);
      String album = info.getString(KEY_MULTIMEDIA_ALBUM);

      // Null is returned only when all three fields are exactly one space. equalsIgnoreCase on a
      // space behaves like equals. Empty strings, two spaces, or one real value still produce an
      // object.
      if (title.equalsIgnoreCase(" ") && artist.equalsIgnoreCase(" ")
          && album.equalsIgnoreCase(" ")) {
        return null;
      }

      EntertainmentMultimedia.AudioSource audioSource = null;
      // The source is read after the blank check. A blank payload therefore returns null even when
      // its source key is missing.
      int audioSourceValue = info.getInt(KEY_MULTIMEDIA_SOURCE);
      CdsTypes.EAudioSource audioSourceStatus = CdsTypes.EAudioSource.toEnum(audioSourceValue);
      // Many raw source codes collapse into twenty-two broad categories. For example, three CD
      // variants all become CD, and twelve USB or media variants become USB. An unmatched code
      // leaves audioSource null.
      switch (audioSourceStatus) {
        case AS_TEL_Ring:
        case AS_TEL_Mono_Analog_IN:
        case AS_TEL_Call:
        case AS_TEL_A2DP:
        case AS_Telematics:
          audioSource = EntertainmentMultimedia.AudioSource.TELEPHONE;
          break;

        case AS_CD_C_Stereo:
        case AS_CD_S_Stereo:
        case AS_ES_CD_Stereo:
          audioSource = EntertainmentMultimedia.AudioSource.CD;
          break;

        case AS_ES_HDD_1:
        case AS_ES_HDD_2:
        case AS_ES_HDD_3:
          audioSource = EntertainmentMultimedia.AudioSource.HARD_DISK;
          break;

        case AS_MIC:
        case AS_MIC_Recorder:
          audioSource = EntertainmentMultimedia.AudioSource.MICROPHONE;
          break;

        case AS_DVD_C_Stereo:
        case AS_DVD_C_MultiChannel:
        case AS_DVD_S_MultiChannel:
        case AS_DVD_S_Stereo:
        case AS_ES_DVD_Stereo:
        case AS_ES_DVD_MultiChannel:
        case AS_RSE_DVD_Stereo:
        case AS_RSE_DVD_MultiChannel:
          audioSource = EntertainmentMultimedia.AudioSource.DVD;
          break;

        case AS_MPEG_Audio_Front:
        case AS_MPEG_Audio_Rear:
        case AS_MPEG_Audio_Front_MultiChannel:
        case AS_MPEG_Audio_Rear_MultiChannel:
          audioSource = EntertainmentMultimedia.AudioSource.MPEG;
          break;

        case AS_Jingle:
          audioSource = EntertainmentMultimedia.AudioSource.GONG;
          break;

        case AS_PDC:
          audioSource = EntertainmentMultimedia.AudioSource.PARK_DISTANCE_CONTROL;
          break;

        case AS_Tuner:
        case AS_PersonalRadio_1:
        case AS_PersonalRadio_2:
        case AS_PersonalRadio_3:
          audioSource = EntertainmentMultimedia.AudioSource.RADIO;
          break;

        case AS_DAB:
          audioSource = EntertainmentMultimedia.AudioSource.DAB;
          break;

        case AS_IPOD_ANALOG_1:
        case AS_IPOD_ANALOG_2:
          audioSource = EntertainmentMultimedia.AudioSource.IPOD;
          break;

        case AS_MULF_ANALOG:
        case AS_Aux_IN_Stereo_HU:
        case AS_Aux_IN_Stereo_RSE:
        case AS_Aux_IN_Stereo_RSE_2:
          audioSource = EntertainmentMultimedia.AudioSource.AUX_IN;
          break;

        case AS_MiniDisc:
          audioSource = EntertainmentMultimedia.AudioSource.MINI_DISC;
          break;

        case AS_TV:
          audioSource = EntertainmentMultimedia.AudioSource.TV;
          break;

        case AS_Digital_TV_Stereo:
        case AS_Digital_TV_MultiChannel:
          audioSource = EntertainmentMultimedia.AudioSource.TV_DIGIAL;
          break;

        case AS_VoiceNotes_1:
        case AS_VoiceNotes_2:
        case AS_VoiceNotes_3:
        case AS_VoiceNotes_Prompt:
          audioSource = EntertainmentMultimedia.AudioSource.VOICE_RECORD;
          break;

        case AS_NAVI:
          audioSource = EntertainmentMultimedia.AudioSource.SAT_NAV;
          break;

        case AS_SRS:
        case AS_SVS:
          audioSource =
              EntertainmentMultimedia.AudioSource.VOICE_RECOGNITION;
          break;

        case AS_HTML_Browser_IR:
        case AS_HTML_Browser_ENT:
          audioSource = EntertainmentMultimedia.AudioSource.BROWSER;
          break;

        case AS_CE_MediaSource_1:
        case AS_CE_MediaSource_2:
        case AS_CE_MediaSource_3:
        case AS_CE_MediaSource_4:
        case AS_CE_Already_Mixed_1:
        case AS_CE_Already_Mixed_2:
        case AS_ES_USB_1:
        case AS_ES_USB_2:
        case AS_ES_USB_3:
        case AS_MULF_USB_1:
        case AS_MULF_USB_2:
        case AS_RSE_USB:
          audioSource = EntertainmentMultimedia.AudioSource.USB;
          break;

        case AS_TUI_Ent_1:
        case AS_TUI_Ent_2:
        case AS_TUI_Ent_AlreadyMixed_1:
        case AS_TUI_Ent_AlreadyMixed_2:
          audioSource = EntertainmentMultimedia.AudioSource.VIDEO;
          break;

        case AS_A4A_Ent_MultiMedia_1:
        case AS_A4A_Ent_MultiMedia_2:
        case AS_A4A_Int_Abs_1:
        case AS_A4A_Int_Mix_1:
        case AS_A4A_Int_Abs_2:
        case AS_A4A_Int_Mix_2:
        case AS_A4A_MultiMedia_Already_Mixed_1:
        case AS_A4A_MultiMedia_Already_Mixed_2:
        case AS_A4A_Ent_Radio_1:
        case AS_A4A_Radio_Already_Mixed_1:
        case AS_A4A_Ent_Radio_2:
        case AS_A4A_Radio_Already_Mixed_2:
          audioSource = EntertainmentMultimedia.AudioSource.A4A;
          break;

        default:
          break;
      }

      return new EntertainmentMultimedia(title, artist, album, audioSource);
    }

    // Radio Frequency

    private static EntertainmentRadioFrequency convertRadioFrequency(JSONObject json)
        throws JSONException {

      // The frequency is passed through as read, with no sentinel check.
      int value = json.getInt(KEY_RADIO_FREQUENCY);
      return new EntertainmentRadioFrequency(value);
    }

    // Radio Station

    private static EntertainmentRadioStation convertRadioStation(JSONObject json)
        throws JSONException {
      JSONObject info = json.getJSONObject(KEY_RADIO_STATION);

      // The station name is required and is kept even when it is blank.
      String name = info.getString(KEY_RADIO_STATION_NAME);

      EntertainmentRadioStation.NameInfo nameInfo = null;
      int nameInfoValue = info.getInt(KEY_RADIO_STATION_NAME_INFO);
      CdsTypes.ESendernameInfo senderNameInfo = CdsTypes.ESendernameInfo.toEnum(nameInfoValue);
      // Four name origins are recognised. An unmatched code leaves nameInfo null.
      switch (senderNameInfo) {
        case SI_vomKundengegebenerName:
          nameInfo = EntertainmentRadioStation.NameInfo.CUSTOM;
          break;
        case SI_SenderohneRDS:
          nameInfo = EntertainmentRadioStation.NameInfo.NO_RDS;
          break;
        case SI_ueberRDSempfangenerName:
          nameInfo = EntertainmentRadioStation.NameInfo.RDS;
          break;
        case SI_HD_Name:
          nameInfo = EntertainmentRadioStation.NameInfo.HD;
          break;
        default:
          break;
      }

      int frequency = info.getInt(KEY_RADIO_STATION_FREQUENCY);
      // Codes 1 and 2 both give TRUE, 0 gives FALSE, and any other code gives null.
      Boolean hdMode = toBoolean(info.getInt(KEY_RADIO_STATION_HD_MODE),
          trueValues(1, 2),
          falseValues(0));
      EntertainmentRadioStation.HDChannel hdChannel = null;
      int hdChannelValue = info.getInt(KEY_RADIO_STATION_HD_CHANNEL);
      CdsTypes.EHDChannel eHdChannel = CdsTypes.EHDChannel.toEnum(hdChannelValue);
      // Nine channel codes map one to one. An unmatched code also becomes NO_HD_STATION, so an
      // explicit no-HD code and an unknown one look the same to callers.
      switch (eHdChannel) {
        case HDC_NoHDStation:
          hdChannel = EntertainmentRadioStation.HDChannel.NO_HD_STATION;
          break;
        case HDC_HDMPSAudio:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_MPS_AUDIO;
          break;
        case HDC_HDSPSAudio2:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO2;
          break;
        case HDC_HDSPSAudio3:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO3;
          break;
        case HDC_HDSPSAudio4:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO4;
          break;
        case HDC_HDSPSAudio5:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO5;
          break;
        case HDC_HDSPSAudio6:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO6;
          break;
        case HDC_HDSPSAudio7:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO7;
          break;
        case HDC_HDSPSAudio8:
          hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO8;
          break;
        default:
          hdChannel = EntertainmentRadioStation.HDChannel.NO_HD_STATION;
          break;
      }

      return new EntertainmentRadioStation(name, nameInfo, frequency, hdMode, hdChannel);
    }

    // Entertainment CDS JSON Constants

    private static final String KEY_MULTIMEDIA = "multimedia";
    /**
     * Field names inside the multimedia object.
     */
    private static final String KEY_MULTIMEDIA_TITLE = "title";
    private static final String KEY_MULTIMEDIA_ARTIST = "artist";
    private static final String KEY_MULTIMEDIA_ALBUM = "album";
    private static final String KEY_MULTIMEDIA_SOURCE = "source";

    private static final String KEY_RADIO_FREQUENCY = "radioFrequency";

    /**
     * Outer key of the radio station object and the names of its fields.
     */
    private static final String KEY_RADIO_STATION = "radioStation";
    private static final String KEY_RADIO_STATION_NAME = "name";
    private static final String KEY_RADIO_STATION_NAME_INFO = "nameInfo";
    private static final String KEY_RADIO_STATION_FREQUENCY = "frequency";
    private static final String KEY_RADIO_STATION_HD_MODE = "HDMode";
    private static final String KEY_RADIO_STATION_HD_CHANNEL = "HDChannel";

  }

  /**
   * Converters for navigation ids. Several pairs of ids share one parser and differ only in the
   * outer key. Headings and directions are scaled by DEGREES_FACTOR.
   */
  private static class Navigation {

    // Current Position

    private static NavigationCurrentPositionDescription convertCurrentPositionDetailedInfo(
        JSONObject json) throws JSONException {

      // Unwraps currentPositionDetailedInfo and parses it with the same helper used for the next
      // destination.
      return convertPositionDetailedInfo(json.getJSONObject(NAVIGATION_CURRENT_POSITION_DETAILED_INFO));
    }

    // Route Elapsed Info

    private static NavigationRouteElapsedInfo convertRouteElapsedInfo(JSONObject json) throws JSONException {

      // The distance is read as a long and the time as an int. Neither has a sentinel check.
      JSONObject info = json.getJSONObject(ROUTE_ELAPSED_INFO);
      long distance = info.getLong(KEY_ROUTE_ELAPSED_INFO_DISTANCE);
      int time = info.getInt(KEY_ROUTE_ELAPSED_INFO_TIME);
      return new NavigationRouteElapsedInfo(distance, time);
    }

    // Units

    private static NavigationUnits convertUnits(JSONObject json) throws JSONException {
      int units = json.getInt(UNITS);
      NavigationUnits result;
      // Five systems are recognised. An unmatched code defaults to METRIC rather than an invalid
      // marker.
      switch (CdsTypes.EMetricSystemNav.toEnum(units)) {
        case MSN_Reserved:
          result = NavigationUnits.RESERVED;
          break;

        case MSN_ImperialUS:
          result = NavigationUnits.IMPERIAL_US;
          break;

        case MSN_ImperialGB:
          result = NavigationUnits.IMPERIAL_GB;
          break;

        case MSN_Metric:
          result = NavigationUnits.METRIC;
          break;

        case MSN_Default:
          result = NavigationUnits.DEFAULT;
          break;

        default:
          result = NavigationUnits.METRIC;
          break;
      }
      return result;
    }

    // Info to Final Destination

    private static NavigationDestinationCountDown convertInfoToFinalDestination(JSONObject json)
        throws JSONException {

      // Unwraps infoToFinalDestination; the countdown parsing is shared with the next destination.
      JSONObject info = json.getJSONObject(INFO_TO_FINAL_DESTINATION);

      return convertInfoToDestination(info);
    }

    // Info to Destination

    private static NavigationDestinationCountDown convertInfoToDestination(JSONObject info)
        throws JSONException {
      // All five fields are read before the distance test. A missing key therefore throws even
      // when the distance would have marked the data as unknown.
      double distance = info.getDouble(KEY_INFO_DISTANCE);
      double airDistance = info.getDouble(KEY_INFO_AIR_DISTANCE);
      int directionValue = info.getInt(KEY_INFO_DIRECTION);
      // The raw direction is multiplied by DEGREES_FACTOR (1.40625) and truncated. For example, 64
      // gives 90, and 100 gives 140.625, stored as 140.
      int direction = (int) (directionValue * DEGREES_FACTOR);
      int remainingTime = info.getInt(KEY_INFO_REMAINING_TIME);
      int routeHandle = info.getInt(KEY_INFO_ROUTE_HANDLE);

      // Only the road distance is tested against NAVIGATION_UNKNOWN. The air distance is passed on
      // without a check.
      if (distance >= NAVIGATION_UNKNOWN) {
        return null;
      }

      return new NavigationDestinationCountDown(distance, airDistance, direction,
          remainingTime, routeHandle);
    }

    // GPS Extended Info

    private static NavigationCurrentPositionAdditionalInfo convertGpsExtendedInfo(JSONObject json)
        throws JSONException {
      JSONObject info = json.getJSONObject(GPS_EXTENDED_INFO);

      int altitude = info.getInt(KEY_GPS_EXT_ALTITUDE);
      // The heading is scaled the same way as the destination direction. For example, a raw 128
      // gives 180. Altitude and quality pass through unchanged.
      int heading = (int) (info.getInt(KEY_GPS_EXT_HEADING) * DEGREES_FACTOR);
      int quality = info.getInt(KEY_GPS_EXT_QUALITY);

      return new NavigationCurrentPositionAdditionalInfo(altitude, heading, quality);
    }

    // GPS Position

    private static NavigationCurrentPosition convertGpsPosition(JSONObject json)
        throws JSONException {
      JSONObject info = json.getJSONObject(GPS_POSITION);

      double latitude = info.getDouble(KEY_GPS_POSITION_LATITUDE);
      double longitude = info.getDouble(KEY_GPS_POSITION_LONGITUDE);

      // The bounds are inclusive. For example, latitude 90 and longitude -180 are accepted, while
      // latitude 90.5 returns null.
      if (longitude < -180 || longitude > 180
          || latitude < -90 || latitude > 90) {
        return null;
      }

      return new NavigationCurrentPosition(latitude, longitude);
    }


    // Guidance Status

    private static NavigationRouteGuidance convertGuidanceStatus(JSONObject json)
        throws JSONException {
      // The guidance status uses the plain 0/1 mapping on a top-level int.
      Boolean guidanceStatus = toBoolean(json.getInt(GUIDANCE_STATUS));
      return new NavigationRouteGuidance(guidanceStatus);
    }

    // Final Destination

    private static NavigationFinalDestination convertFinalDestination(JSONObject json)
        throws JSONException {
      JSONObject info = json.getJSONObject(FINAL_DESTINATION);

      // Unlike the current GPS position, the final destination coordinates get no range check.
      double latitude = info.getDouble(KEY_FINAL_DESTINATION_LATITUDE);
      double longitude = info.getDouble(KEY_FINAL_DESTINATION_LONGITUDE);

      return new NavigationFinalDestination(latitude, longitude);
    }

    // Final Destination Detailed Info

    private static NavigationDestinationDescription convertFinalDestinationDetailedInfo(
        JSONObject json) throws JSONException {

      // Uses the destination-description helper, so the result type differs from the
      // current-position description even though the keys are the same.
      return convertDestinationDetailedInfo(
          json.getJSONObject(FINAL_DESTINATION_DETAILED_INFO));
    }

    // Info to Next Destination

    private static NavigationDestinationCountDown convertInfoToNextDestination(JSONObject json)
        throws JSONException {

      // Unwraps infoToNextDestination and reuses the shared countdown parser.
      JSONObject info = json.getJSONObject(INFO_TO_NEXT_DESTINATION);

      return convertInfoToDestination(info);
    }

    // Next Destination

    private static NavigationNextDestination convertNextDestination(JSONObject json)
        throws JSONException {
      JSONObject info = json.getJSONObject(NEXT_DESTINATION);

      // The name is required. Latitude and longitude are read without range checks.
      String name = info.getString(KEY_NEXT_DESTINATION_NAME);
      double latitude = info.getDouble(KEY_NEXT_DESTINATION_LATITUDE);
      double longitude = info.getDouble(KEY_NEXT_DESTINATION_LONGITUDE);

      NavigationNextDestination.DestinationType destinationType = null;
      int destinationTypeValue = info.getInt(KEY_NEXT_DESTINATION_TYPE);
      CdsTypes.EDestinationType destinationTypeEnum = CdsTypes.EDestinationType.toEnum(destinationTypeValue);
      // Six destination types are recognised, with DT_Point mapped to GEOLOCATION. An unmatched
      // code leaves the type null.
      switch (destinationTypeEnum) {
        case DT_HouseNumber:
          destinationType = NavigationNextDestination.DestinationType.HOUSE_NUMBER;
          break;
        case DT_Country:
          destinationType = NavigationNextDestination.DestinationType.COUNTRY;
          break;
        case DT_City:
          destinationType = NavigationNextDestination.DestinationType.CITY;
          break;
        case DT_Point:
          destinationType = NavigationNextDestination.DestinationType.GEOLOCATION;
          break;
        case DT_Street:
          destinationType = NavigationNextDestination.DestinationType.STREET;
          break;
        case DT_don_tcare:
          destinationType = NavigationNextDestination.DestinationType.UNSPECIFIED;
          break;
        default:
          break;
      }

      return new NavigationNextDestination(latitude, longitude, destinationType, name);
    }

    // Next Destination Detailed Info

    private static NavigationCurrentPositionDescription convertNextDestinationDetailedInfo(JSONObject json) throws JSONException {

      // Parsed with the current-position helper, so this id returns a
      // NavigationCurrentPositionDescription.
      return convertPositionDetailedInfo(json.getJSONObject(NEXT_DESTINATION_DETAILED_INFO));
    }

    // Detailed Info

    private static NavigationCurrentPositionDescription convertPositionDetailedInfo(JSONObject info)
        throws JSONException {

      // All five address strings are required. Blank values are kept, unlike the all-spaces check
      // in multimedia.
      String streetName = info.getString(KEY_DETAILED_INFO_STREET);
      String houseNumber = info.getString(KEY_DETAILED_INFO_HOUSE_NUMBER);
      String crossStreetName = info.getString(KEY_DETAILED_INFO_CROSS_STREET);
      String cityName = info.getString(KEY_DETAILED_INFO_CITY);
      String countryName = info.getString(KEY_DETAILED_INFO_COUNTRY);


      return new NavigationCurrentPositionDescription(streetName, houseNumber, crossStreetName, cityName, countryName);
    }

    // Detailed Info

    private static NavigationDestinationDescription convertDestinationDetailedInfo(JSONObject info)
        throws JSONException {

      // Reads the same five keys as convertPositionDetailedInfo; only the returned type differs.
      String streetName = info.getString(KEY_DETAILED_INFO_STREET);
      String houseNumber = info.getString(KEY_DETAILED_INFO_HOUSE_NUMBER);
      String crossStreetName = info.getString(KEY_DETAILED_INFO_CROSS_STREET);
      String cityName = info.getString(KEY_DETAILED_INFO_CITY);
      String countryName = info.getString(KEY_DETAILED_INFO_COUNTRY);


      return new NavigationDestinationDescription(streetName, houseNumber, crossStreetName, cityName, countryName);
    }

    /**
     * Equals 1.40625. It is shared by the destination direction and the GPS heading, so changing
     * it affects both.
     */
    private static final double DEGREES_FACTOR = 0.703125d * 2;

    // distances at or above this value are reported as unknown
    private static final double NAVIGATION_UNKNOWN = 2.668768E06;

    // Navigation CDS JSON Constants

    private static final String KEY_DETAILED_INFO_STREET = "street";
    /**
     * Address field names shared by the position and destination description helpers.
     */
    private static final String KEY_DETAILED_INFO_HOUSE_NUMBER = "houseNumber";
    private static final String KEY_DETAILED_INFO_CROSS_STREET = "crossStreet";
    private static final String KEY_DETAILED_INFO_CITY = "city";
    private static final String KEY_DETAILED_INFO_COUNTRY = "country";

    private static final String KEY_ROUTE_ELAPSED_INFO_DISTANCE = "distance";
    private static final String KEY_ROUTE_ELAPSED_INFO_TIME = "time";

    /**
     * The same latitude and longitude texts recur for the final and next destination. Each group
     * is read from its own inner object.
     */
    private static final String KEY_GPS_POSITION_LATITUDE = "latitude";
    private static final String KEY_GPS_POSITION_LONGITUDE = "longitude";

    private static final String KEY_GPS_EXT_HEADING = "heading";
    private static final String KEY_GPS_EXT_ALTITUDE = "altitude";
    private static final String KEY_GPS_EXT_QUALITY = "quality";

    private static final String KEY_FINAL_DESTINATION_LATITUDE = "latitude";
    private static final String KEY_FINAL_DESTINATION_LONGITUDE = "longitude";

    /**
     * Field names shared by both destination countdown objects.
     */
    private static final String KEY_INFO_DISTANCE = "distance";
    private static final String KEY_INFO_AIR_DISTANCE = "airDistance";
    private static final String KEY_INFO_DIRECTION = "direction";
    private static final String KEY_INFO_REMAINING_TIME = "remainingTime";
    private static final String KEY_INFO_ROUTE_HANDLE = "routeHandle";

    private static final String KEY_NEXT_DESTINATION_NAME = "name";
    private static final String KEY_NEXT_DESTINATION_LATITUDE = "latitude";
    private static final String KEY_NEXT_DESTINATION_LONGITUDE = "longitude";
    private static final String KEY_NEXT_DESTINATION_TYPE = "type";

  }

  /**
   * Converters for sensor ids: battery, doors, fuel, parking distance, seats, temperatures and
   * trunk.
   */
  private static class Sensors {

    // Battery

    private static SensorBattery convertBattery(JSONObject json) throws JSONException {
      // A charge of 255 is the no-data value and returns null.
      int charge = json.getInt(BATTERY);
      if (charge == 255) {
        return null;
      }

      return new SensorBattery(charge);
    }

    // Seat Occupied Rear Right

    private static SensorSeatOccupation
    convertSeatOccupiedRearRight(JSONObject json) throws JSONException {

      // Reads the top-level int and hands it to the shared occupancy mapping.
      return convertSeatOccupation(json.getInt(SEAT_OCCUPIED_REAR_RIGHT));
    }

    // Seat Occupied Rear Left

    private static SensorSeatOccupation
    convertSeatOccupiedRearLeft(JSONObject json) throws JSONException {

      // Same shared mapping, under the rear-left key.
      return convertSeatOccupation(json.getInt(SEAT_OCCUPIED_REAR_LEFT));
    }

    // Seat Occupied Driver

    private static SensorSeatOccupation
    convertSeatOccupiedDriver(JSONObject json) throws JSONException {

      // Same shared mapping, under the driver key.
      return convertSeatOccupation(json.getInt(SEAT_OCCUPIED_DRIVER));
    }

    // Seat Occupied Passenger

    private static SensorSeatOccupation
    convertSeatOccupiedPassenger(JSONObject json) throws JSONException {

      // Same shared mapping, under the passenger key.
      return convertSeatOccupation(json.getInt(SEAT_OCCUPIED_PASSENGER));
    }

    // Seat Occupied

    private static SensorSeatOccupation convertSeatOccupation(int occupied) {

      SensorSeatOccupation seatOccupation = null;
      // Takes an already extracted int, so it never throws JSONException. Four states are
      // recognised, and any other code becomes INVALID.
      CdsTypes.ESeatOccupancyPS occupancy = CdsTypes.ESeatOccupancyPS.toEnum(occupied);
      switch (occupancy) {
        case SOPS_Sitznichtbelegt:
          seatOccupation = SensorSeatOccupation.NOT_OCCUPIED;
          break;

        case SOPS_Sitzbelegt:
          seatOccupation = SensorSeatOccupation.OCCUPIED;
          break;

        case SOPS_Erkennungssystemnichtvorhanden:
          seatOccupation = SensorSeatOccupation.FEATURE_NOT_SUPPORTED;
          break;

        case SOPS_SitzmitKindersitzbelegt:
          seatOccupation = SensorSeatOccupation.OCCUPIED_WITH_CHILD_SEAT;
          break;
        default:
          seatOccupation = SensorSeatOccupation.INVALID;
          break;
      }

      return seatOccupation;
    }

    // LID

    private static SensorLID convertLID(JSONObject json) throws JSONException {
      int deviceStatus = json.getInt(LID);

      // Uses the plain 0/1 mapping. The SensorLID object is built even when the Boolean is null.
      Boolean open = toBoolean(deviceStatus);

      SensorLID lid = new SensorLID(open);

      return lid;
    }

    // Doors

    private static SensorDoors convertDoors(JSONObject json) throws JSONException {
      JSONObject doorsJson = json.getJSONObject(DOORS);

      // Each door is decoded independently with the 0/1 helper. A code of 2 for one door leaves
      // only that door null, while a missing key loses all four.
      int deviceStatusDriver = doorsJson.getInt(KEY_DOOR_DRIVER);
      Boolean driverFrontOpen = toBoolean(deviceStatusDriver);

      int deviceStatusPassenger = doorsJson.getInt(KEY_DOOR_PASSENGER);
      Boolean passengerFrontOpen = toBoolean(deviceStatusPassenger);

      int deviceStatusDriverRear = doorsJson.getInt(KEY_DOOR_DRIVER_REAR);
      Boolean driverRearOpen = toBoolean(deviceStatusDriverRear);

      int deviceStatusPassengerRear = doorsJson.getInt(KEY_DOOR_PASSENGER_REAR);
      Boolean passengerRearOpen = toBoolean(deviceStatusPassengerRear);

      SensorDoors doors = new SensorDoors(driverFrontOpen, passengerFrontOpen,
          driverRearOpen, passengerRearOpen);

      return doors;
    }

    // Fuel

    private static SensorFuel convertFuel(JSONObject json) throws JSONException {
      JSONObject fuelJson = json.getJSONObject(FUEL);

      // A tank level of 255 returns null before the range is read.
      int tankLevel = fuelJson.getInt(KEY_FUEL_TANK_LEVEL);
      if (tankLevel == 255) {
        return null;
      }

      int range = fuelJson.getInt(KEY_FUEL_RANGE);
      // The range test is strictly greater than 4092. For example, 4092 passes while 4093 returns
      // null.
      if (range > 4092) {
        return null;
      }

      // The reserve flag uses the plain 0/1 mapping and has no sentinel test.
      Boolean reserve = toBoolean(fuelJson.getInt(KEY_FUEL_RESERVE));

      SensorFuel fuel = new SensorFuel(tankLevel, range, reserve);

      return fuel;
    }

    // PDCRange Front

    private static SensorPdcRange convertPDCRangeFront(JSONObject json) throws JSONException {

      // Unwraps PDCRangeFront for the shared six-sensor parser.
      return convertPDCRange(json.getJSONObject(PDC_RANGE_FRONT));
    }

    // PDCRange Rear

    private static SensorPdcRange convertPDCRangeRear(JSONObject json) throws JSONException {

      // Unwraps PDCRangeRear for the shared six-sensor parser.
      return convertPDCRange(json.getJSONObject(PDC_RANGE_REAR));
    }

    // PDCRange

    private static SensorPdcRange convertPDCRange(JSONObject rangeJson) throws JSONException {

      // All six sensors are read first, so any missing key throws before the sentinel test.
      int outLeft = rangeJson.getInt(KEY_PDC_RANGE_OUT_LEFT);
      int left = rangeJson.getInt(KEY_PDC_RANGE_LEFT);
      int middleLeft = rangeJson.getInt(KEY_PDC_RANGE_MIDDLE_LEFT);
      int middleRight = rangeJson.getInt(KEY_PDC_RANGE_MIDDLE_RIGHT);
      int right = rangeJson.getInt(KEY_PDC_RANGE_RIGHT);
      int outRight = rangeJson.getInt(KEY_PDC_RANGE_OUT_RIGHT);

      // A 255 on any single sensor discards the readings of all six.
      if (left == 255 || middleLeft == 255 || outLeft == 255 || right == 255 || middleRight == 255
          || outRight == 255) {
        return null;
      }

      return new SensorPdcRange(outLeft, left, middleLeft, middleRight, right, outRight);
    }

    // PDC Status

    private static SensorPdc convertPDCStatus(JSONObject json) throws JSONException {
      // 1 gives TRUE and 2 gives FALSE. Code 0 and every other value give null.
      Boolean status = toBoolean(json.getInt(PDC_STATUS),
          trueValues(1), falseValues(2)
      );
      return new SensorPdc(status);
    }

    // Seat Belt

    private static SensorSeatBelt convertSeatbelt(JSONObject json) throws JSONException {
      JSONObject seatbeltJson = json.getJSONObject(SEATBELT);

      // Each of the five belts uses the plain 0/1 mapping independently.
      int driverFrontDeviceStatus = seatbeltJson.getInt(KEY_SEATBELT_DRIVER_FRONT);
      Boolean driverFront = toBoolean(driverFrontDeviceStatus);

      int passengerFrontDeviceStatus = seatbeltJson.getInt(KEY_SEATBELT_PASSENGER_FRONT);
      Boolean passengerFront = toBoolean(passengerFrontDeviceStatus);

      int driverRearDeviceStatus = seatbeltJson.getInt(KEY_SEATBELT_DRIVER_REAR);
      Boolean driverRear = toBoolean(driverRearDeviceStatus);

      int passengerRearDeviceStatus = seatbeltJson.getInt(KEY_SEATBELT_PASSENGER_REAR);
      Boolean passengerRear = toBoolean(passengerRearDeviceStatus);

      int centerRearDeviceStatus = seatbeltJson.getInt(KEY_SEATBELT_CENTER_REAR);
      Boolean centerRear = toBoolean(centerRearDeviceStatus);

      return new SensorSeatBelt(driverFront, passengerFront, driverRear, passengerRear, centerRear);
    }

    // Temperature Interior

    private static SensorInsideTemperature
    convertTemperatureInterior(JSONObject json) throws JSONException {
      // The interior temperature is a double compared exactly with 255.
      double value = json.getDouble(INTERIOR_TEMPERATURE);
      if (value == 255) {
        return null;
      }
      return new SensorInsideTemperature(value);
    }

    // Temperature Exterior

    private static SensorOutsideTemperature
    convertTemperaturExterior(JSONObject json) throws JSONException {

      // Same exact 255 check as the interior temperature, on the exterior key.
      double value = json.getDouble(EXTERIOR_TEMPERATURE);
      if (value == 255) {
        return null;
      }
      return new SensorOutsideTemperature(value);
    }

    // Trunk

    private static SensorTrunk convertTrunk(JSONObject json) throws JSONException {

      // The trunk uses the plain 0/1 mapping on a top-level int.
      Boolean open = toBoolean(json.getInt(TRUNK));

      SensorTrunk trunk = new SensorTrunk(open);

      return trunk;
    }

    // SOC Battery Hybrid

    private static SensorSOCBatteryHybrid convertSOCBatteryHybrid(JSONObject json) throws JSONException {
      // The hybrid battery state of charge is passed through without a sentinel check.
      int value = json.getInt(SOC_BATTERY_HYBRID);

      return new SensorSOCBatteryHybrid(value);
    }


    // Battery Temperature

    private static SensorBatteryTemperature convertBatteryTemp(JSONObject json) throws JSONException {
      // The battery temperature is passed through without a sentinel check.
      int value = json.getInt(BATTERY_TEMP);

      return new SensorBatteryTemperature(value);
    }

    // Sensors CDS JSON Constants

    private static final String KEY_DOOR_DRIVER = "driver";
    /**
     * Door and seatbelt groups both contain "driverRear" and "passengerRear". Each group is read
     * from its own inner object.
     */
    private static final String KEY_DOOR_PASSENGER = "passenger";
    private static final String KEY_DOOR_DRIVER_REAR = "driverRear";
    private static final String KEY_DOOR_PASSENGER_REAR = "passengerRear";

    /**
     * The key text is lowercase "tanklevel", and lookups are case-sensitive.
     */
    private static final String KEY_FUEL_TANK_LEVEL = "tanklevel";
    private static final String KEY_FUEL_RANGE = "range";
    private static final String KEY_FUEL_RESERVE = "reserve";

    /**
     * Field names inside both parking distance range objects.
     */
    private static final String KEY_PDC_RANGE_OUT_LEFT = "outLeft";
    private static final String KEY_PDC_RANGE_LEFT = "left";
    private static final String KEY_PDC_RANGE_MIDDLE_LEFT = "middleLeft";
    private static final String KEY_PDC_RANGE_MIDDLE_RIGHT = "middleRight";
    private static final String KEY_PDC_RANGE_RIGHT = "right";
    private static final String KEY_PDC_RANGE_OUT_RIGHT = "outRight";

    private static final String KEY_SEATBELT_DRIVER_FRONT = "driverFront";
    private static final String KEY_SEATBELT_PASSENGER_FRONT = "passengerFront";
    private static final String KEY_SEATBELT_DRIVER_REAR = "driverRear";
    private static final String KEY_SEATBELT_PASSENGER_REAR = "passengerRear";
    private static final String KEY_SEATBELT_CENTER_REAR = "centerRear";

  }

  /**
   * Converters for vehicle-wide settings: country, time, language, type, units and VIN.
   */
  private static class Vehicle {

    // Country

    private static VehicleCountry convertCountry(JSONObject json) throws JSONException {
      int countryValue = json.getInt(KEY_COUNTRY);
      CdsTypes.ETypeCountry eTypeCountry = CdsTypes.ETypeCountry.toEnum(countryValue);
      VehicleCountry country = null;
      // Twenty-four country codes map to named constants. Any other code becomes INVALID.
      switch (eTypeCountry) {
        case TC_Deutschland:
          country = VehicleCountry.DE;
          break;
        case TC_Australien:
          country = VehicleCountry.AU;
          break;
        case TC_Belgien:
          country = VehicleCountry.BE;
          break;
        case TC_Brasilien:
          country = VehicleCountry.BR;
          break;
        case TC__gypten:
          country = VehicleCountry.EG;
          break;
        case TC_Golfstaaten:
          country = VehicleCountry.GULF_STATES;
          break;
        case TC_Hongkong:
          country = VehicleCountry.HK;
          break;
        case TC_Indien:
          country = VehicleCountry.IN;
          break;
        case TC_Indonesien:
          country = VehicleCountry.ID;
          break;
        case TC_Japan:
          country = VehicleCountry.JP;
          break;
        case TC_China:
          country = VehicleCountry.CN;
          break;
        case TC_Korea:
          country = VehicleCountry.KR;
          break;
        case TC_KeinLand:
          country = VehicleCountry.UNSPECIFIED;
          break;
        case TC_Kanada:
          country = VehicleCountry.CA;
          break;
        case TC_Malaysia:
          country = VehicleCountry.MY;
          break;
        case TC_Mexico:
          country = VehicleCountry.MX;
          break;
        case TC_Philippinen:
          country = VehicleCountry.PH;
          break;
        case TC_Suedafrika:
          country = VehicleCountry.ZA;
          break;
        case TC_Taiwan:
          country = VehicleCountry.TW;
          break;
        case TC_Thailand:
          country = VehicleCountry.TH;
          break;
        case TC_US:
          country = VehicleCountry.US;
          break;
        case TC_Vietnam:
          country = VehicleCountry.VN;
          break;
        case TC_England:
          country = VehicleCountry.GB;
          break;
        case TC_ECE:
          country = VehicleCountry.EAST_CENTRAL_EUROPE;
          break;
        default:
          country = VehicleCountry.INVALID;
          break;
      }
      return country;
    }

    // Time

    private static VehicleTime convertTime(JSONObject json) throws JSONException {

      JSONObject dataJson = json.getJSONObject(TIME);

      int hour = dataJson.getInt(KEY_HOUR);
      int minute = dataJson.getInt(KEY_MINUTE);
      int second = dataJson.getInt(KEY_SECOND);

      // Hour, minute and second are checked for 255 before the date fields are read.
      if (hour == 255 || minute == 255 || second == 255) {
        return null;
      }

      // Month, year and date are passed through without sentinel checks.
      int month = dataJson.getInt(KEY_MONTH);
      int year = dataJson.getInt(KEY_YEAR);
      int date = dataJson.getInt(KEY_DATE);

      int weekDayValue = dataJson.getInt(KEY_WEEKDAY);
      CdsTypes.EWeekday eWeekday = CdsTypes.EWeekday.toEnum(weekDayValue);
      // Starts at INVALID, and the default branch assigns INVALID again. The result is therefore
      // never null for an unmatched weekday.
      VehicleTime.Weekday weekday = VehicleTime.Weekday.INVALID;
      switch (eWeekday) {
        case MONDAY:
          weekday = VehicleTime.Weekday.MONDAY;
          break;

        case TUESDAY:
          weekday = VehicleTime.Weekday.TUESDAY;
          break;

        case WEDNESDAY:
          weekday = VehicleTime.Weekday.WEDNESDAY;
          break;

        case THURSDAY:
          weekday = VehicleTime.Weekday.THURSDAY;
          break;

        case FRIDAY:
          weekday = VehicleTime.Weekday.FRIDAY;
          break;

        case SATURDAY:
          weekday = VehicleTime.Weekday.SATURDAY;
          break;

        case SUNDAY:
          weekday = VehicleTime.Weekday.SUNDAY;
          break;

        default:
          weekday = VehicleTime.Weekday.INVALID;
          break;
      }

      return new VehicleTime(hour, minute, second, month, year, date, weekday);
    }

    // System Time

    private static VehicleSystemTime convertSystemTime(JSONObject json) throws JSONException {
      int systemTime = json.getInt(SYSTEM_TIME);
      // Only -1 is rejected. Other negative values pass through unchanged.
      if (systemTime == -1) {
        return null;
      }
      return new VehicleSystemTime(systemTime);
    }

    // Language

    private static VehicleLanguage convertLanguage(JSONObject json) throws JSONException {

      int languageValue = json.getInt(KEY_LANGUAGE);
      CdsTypes.ELanguage eLang = CdsTypes.ELanguage.toEnum(languageValue);
      VehicleLanguage language = null;
      // Thirty language codes map to named constants. The numbered variants pick regional forms:
      // L_Englisch1 becomes EN_US, L_Franzoesisch1 FR_CA and L_Spanisch1 ES_MX. Any other code
      // becomes INVALID.
      switch (eLang) {

        case L_ChinesischSimple:
          language = VehicleLanguage.ZH_CN;
          break;

        case L_ChinesischTraditionell:
          language = VehicleLanguage.ZH_TW;
          break;

        case L_Deutsch:
          language = VehicleLanguage.DE;
          break;

        case L_Franzoesisch:
          language = VehicleLanguage.FR_FR;
          break;

        case L_Englisch1:
          language = VehicleLanguage.EN_US;
          break;

        case L_Englisch:
          language = VehicleLanguage.EN_UK;
          break;

        case L_Italienisch:
          language = VehicleLanguage.IT;
          break;

        case L_Niederlaendisch:
          language = VehicleLanguage.NL_NL;
          break;

        case L_Arabisch:
          language = VehicleLanguage.AR;
          break;

        case L_Koreanisch:
          language = VehicleLanguage.KO;
          break;

        case L_Japanisch:
          language = VehicleLanguage.JA;
          break;

        case L_Russisch:
          language = VehicleLanguage.RU;
          break;

        case L_Flaemisch:
          language = VehicleLanguage.NL_BE;
          break;

        case L_Spanisch:
          language = VehicleLanguage.ES_ES;
          break;

        case L_Franzoesisch1:
          language = VehicleLanguage.FR_CA;
          break;

        case L_Spanisch1:
          language = VehicleLanguage.ES_MX;
          break;

        case L_Portugiesisch:
          language = VehicleLanguage.PT;
          break;

        case L_Polnisch:
          language = VehicleLanguage.PL;
          break;

        case L_Griechisch:
          language = VehicleLanguage.EL;
          break;

        case L_Tuerkisch:
          language = VehicleLanguage.TR;
          break;

        case L_Ungarisch:
          language = VehicleLanguage.HU;
          break;

        case L_Rumaenisch:
          language = VehicleLanguage.RO;
          break;

        case L_Schwedisch:
          language = VehicleLanguage.SV;
          break;

        case L_Slovakisch:
          language = VehicleLanguage.SK;
          break;

        case L_Tschechisch:
          language = VehicleLanguage.CS;
          break;

        case L_Slowenisch:
          language = VehicleLanguage.SL;
          break;

        case L_Daenisch:
          language = VehicleLanguage.DA;
          break;

        case L_Norwegisch:
          language = VehicleLanguage.NO;
          break;

        case L_Finnisch:
          language = VehicleLanguage.FI;
          break;

        case L_KeineSprache:
          language = VehicleLanguage.UNSPECIFIED;
          break;

        default:
          language = VehicleLanguage.INVALID;
          break;
      }

      return language;
    }

    // Type

    private static VehicleType convertType(JSONObject json) throws JSONException {

      int typeValue = json.getInt(KEY_TYPE);

      CdsTypes.ETypeVehicle eType = CdsTypes.ETypeVehicle.toEnum(typeValue);
      VehicleType vehicleType = VehicleType.INVALID;
      // Each listed model code maps to the constant of the same name. Any other code becomes
      // INVALID, which is also the starting value.
      switch (eType) {

        case TV_E60:
          vehicleType = VehicleType.E60;
          break;

        case TV_E61:
          vehicleType = VehicleType.E61;
          break;

        case TV_E63:
          vehicleType = VehicleType.E63;
          break;

        case TV_E64:
          vehicleType = VehicleType.E64;
          break;

        case TV_E65:
          vehicleType = VehicleType.E65;
          break;

        case TV_E66:
          vehicleType = VehicleType.E66;
          break;

        case TV_E67:
          vehicleType = VehicleType.E67;
          break;

        case TV_E70:
          vehicleType = VehicleType.E70;
          break;

        case TV_E71:
          vehicleType = VehicleType.E71;
          break;

        case TV_E72:
          vehicleType = VehicleType.E72;
          break;

        case TV_E81:
          vehicleType = VehicleType.E81;
          break;

        case TV_E82:
          vehicleType = VehicleType.E82;
          break;

        case TV_E84:
          vehicleType = VehicleType.E84;
          break;

        case TV_E87:
          vehicleType = VehicleType.E87;
          break;

        case TV_E88:
          vehicleType = VehicleType.E88;
          break;

        case TV_E89:
          vehicleType = VehicleType.E89;
          break;

        case TV_E90:
          vehicleType = VehicleType.E90;
          break;

        case TV_E91:
          vehicleType = VehicleType.E91;
          break;

        case TV_E92:
          vehicleType = VehicleType.E92;
          break;

        case TV_E93:
          vehicleType = VehicleType.E93;
          break;

        case TV_KeineAngabe:
          vehicleType = VehicleType.UNSPECIFIED;
          break;

        case TV_R55:
          vehicleType = VehicleType.R55;
          break;

        case TV_R56:
          vehicleType = VehicleType.R56;
          break;

        case TV_R57:
          vehicleType = VehicleType.R57;
          break;

        case TV_R60:
          vehicleType = VehicleType.R60;
          break;

        case TV_RR01:
          vehicleType = VehicleType.RR01;
          break;

        case TV_RR4:
          vehicleType = VehicleType.RR4;
          break;

        case TV_F01:
          vehicleType = VehicleType.F01;
          break;

        case TV_F02:
          vehicleType = VehicleType.F02;
          break;

        case TV_F03:
          vehicleType = VehicleType.F03;
          break;

        case TV_F04:
          vehicleType = VehicleType.F04;
          break;

        case TV_F06:
          vehicleType = VehicleType.F06;
          break;

        case TV_F07:
          vehicleType = VehicleType.F07;
          break;

        case TV_F10:
          vehicleType = VehicleType.F10;
          break;

        case TV_F11:
          vehicleType = VehicleType.F11;
          break;

        case TV_F12:
          vehicleType = VehicleType.F12;
          break;

        case TV_F13:
          vehicleType = VehicleType.F13;
          break;

        case TV_F15:
          vehicleType = VehicleType.F15;
          break;

        case TV_F16:
          vehicleType = VehicleType.F16;
          break;

        case TV_F18:
          vehicleType = VehicleType.F18;
          break;

        case TV_F20:
          vehicleType = VehicleType.F20;
          break;

        case TV_F21:
          vehicleType = VehicleType.F21;
          break;

        case TV_F22:
          vehicleType = VehicleType.F22;
          break;

        case TV_F23:
          vehicleType = VehicleType.F23;
          break;

        case TV_F25:
          vehicleType = VehicleType.F25;
          break;

        case TV_F30:
          vehicleType = VehicleType.F30;
          break;

        case TV_F31:
          vehicleType = VehicleType.F31;
          break;

        case TV_F32:
          vehicleType = VehicleType.F32;
          break;

        case TV_F33:
          vehicleType = VehicleType.F33;
          break;

        case TV_F34:
          vehicleType = VehicleType.F34;
          break;

        case TV_F35:
          vehicleType = VehicleType.F35;
          break;

        case TV_F55:
          vehicleType = VehicleType.F55;
          break;

        case TV_F56:
          vehicleType = VehicleType.F56;
          break;

        case TV_F80:
          vehicleType = VehicleType.F80;
          break;

        case TV_F82:
          vehicleType = VehicleType.F82;
          break;

        case TV_F83:
          vehicleType = VehicleType.F83;
          break;

        case TV_F85:
          vehicleType = VehicleType.F85;
          break;

        case TV_F86:
          vehicleType = VehicleType.F86;
          break;

        case TV_I01:
          vehicleType = VehicleType.I01;
          break;

        case TV_I12:
          vehicleType = VehicleType.I12;
          break;

        default:
          vehicleType = VehicleType.INVALID;
          break;
      }

      return vehicleType;
    }

    // Unit Speed

    private static VehicleUnitSpeed convertUnitSpeed(JSONObject json) throws JSONException {
      int unitSpeed = json.getInt(KEY_UNIT_SPEED);
      CdsTypes.EUnitSpeedSpeedometer unit = CdsTypes.EUnitSpeedSpeedometer.toEnum(unitSpeed);
      Unit.Speed unitSpeedValue = null;
      // km/h and mph are recognised. Any other code leaves a null unit inside a non-null
      // VehicleUnitSpeed.
      switch (unit) {
        case USS_km_h:
          unitSpeedValue = Unit.Speed.KMH;
          break;
        case USS_mph:
          unitSpeedValue = Unit.Speed.MPH;
          break;
        default:
          break;
      }
      return new VehicleUnitSpeed(unitSpeedValue);
    }

    // Units

    private static VehicleUnits convertUnits(JSONObject json) throws JSONException {

      JSONObject unitsJson = json.getJSONObject(KEY_UNITS);

      Unit.AirPressure airPressure = null;
      // For air pressure, consumption, distance, fuel and temperature, both the Default code and
      // unmatched codes give null. The caller cannot tell these two cases apart.
      int airPressureValue = unitsJson.getInt(KEY_UNITS_AIR_PRESSURE);
      CdsTypes.EAirPressureUnit eAirPressureUnit = CdsTypes.EAirPressureUnit.toEnum(airPressureValue);
      switch (eAirPressureUnit) {
        case APU_Default:
          airPressure = null;
          break;
        case APU_psi:
          airPressure = Unit.AirPressure.PSI;
          break;
        case APU_bar:
          airPressure = Unit.AirPressure.BAR;
          break;
        case APU_kPa:
          airPressure = Unit.AirPressure.KPA;
          break;
        default:
          airPressure = null;
          break;
      }

      Unit.Consumption consumption = null;
      int consumptionValue = unitsJson.getInt(KEY_UNITS_CONSUMPTION);
      CdsTypes.EConsumptionUnit eConsumptionUnit = CdsTypes.EConsumptionUnit.toEnum(consumptionValue);
      // CU_mpg maps to MPG_UK and CU_mpg1 maps to MPG_US.
      switch (eConsumptionUnit) {
        case CU_Default:
          consumption = null;
          break;
        case CU_km_l:
          consumption = Unit.Consumption.KM_PER_L;
          break;
        case CU_l_100km:
          consumption = Unit.Consumption.L_PER_100KM;
          break;
        case CU_mpg:
          consumption = Unit.Consumption.MPG_UK;
          break;
        case CU_mpg1:
          consumption = Unit.Consumption.MPG_US;
          break;
        default:
          consumption = null;
          break;
      }

      int distanceValue = unitsJson.getInt(KEY_UNITS_DISTANCE);

      Unit.Distance distance = null;
      CdsTypes.EDistanceUnit eDistanceUnit = CdsTypes.EDistanceUnit.toEnum(distanceValue);
      // Only kilometres and miles are recognised; everything else leaves the distance unit null.
      switch (eDistanceUnit) {
        case DU1_Default:
          distance = null;
          break;
        case DU1_Kilometer:
          distance = Unit.Distance.KILOMETERS;
          break;
        case DU1_Meilen:
          distance = Unit.Distance.MILES;
          break;
        default:
          distance = null;
          break;
      }

      int fuelValue = unitsJson.getInt(KEY_UNITS_FUEL);
      Unit.Fuel fuel = null;
      CdsTypes.EFuelUnit eFuelUnit = CdsTypes.EFuelUnit.toEnum(fuelValue);
      // FU_Galonen maps to GALONS_UK and FU_Galonen1 maps to GALONS_US.
      switch (eFuelUnit) {
        case FU_Default:
          fuel = null;
          break;
        case FU_Galonen:
          fuel = Unit.Fuel.GALONS_UK;
          break;
        case FU_Galonen1:
          fuel = Unit.Fuel.GALONS_US;
          break;
        case FU_Liter:
          fuel = Unit.Fuel.LITERS;
          break;
        default:
          fuel = null;
          break;
      }

      int temperatureValue = unitsJson.getInt(KEY_TEMPERATURE);
      Unit.Temperature temperature = null;
      CdsTypes.ETempUnit eTempUnit = CdsTypes.ETempUnit.toEnum(temperatureValue);
      // Celsius and Fahrenheit are recognised; Default and unmatched codes give null.
      switch (eTempUnit) {
        case TU1_Default:
          temperature = null;
          break;

        case TU1__C:
          temperature = Unit.Temperature.CELCIUS;
          break;

        case TU1__F:
          temperature = Unit.Temperature.FAHRENHEIT;
          break;

        default:
          temperature = null;
          break;
      }

      int dateValue = unitsJson.getInt(KEY_DATE);
      VehicleUnits.DateUnit date = null;
      CdsTypes.EDateUnit eDateUnit = CdsTypes.EDateUnit.toEnum(dateValue);
      // Unlike the physical units, the date format maps Default to DEFAULT and unmatched codes to
      // INVALID, so this field is never null.
      switch (eDateUnit) {
        case DU_Default:
          date = VehicleUnits.DateUnit.DEFAULT;
          break;

        case DU_Reihenfolge_Tag_Monat_Jahr:
          // eg. '26.11.2013'
          date = VehicleUnits.DateUnit.FORMAT_DOTTED_DD_MM_YYYY_ECE;
          break;

        case DU_Reihenfolge_Monat_Tag_Jahr:
          // eg. '11/26/2013'
          date = VehicleUnits.DateUnit.FORMAT_SLASHED_MM_DD_YYYY_US;
          break;

        case DU_Reihenfolge_Tag_Monat_Jahr1:
          // eg. '26/11/2013'
          date = VehicleUnits.DateUnit.FORMAT_SLASHED_DD_MM_YYYY;
          break;

        case DU_Reihenfolge_Tag_Monat_Jahr2:
          // eg. '26-11-2013'
          date = VehicleUnits.DateUnit.FORMAT_DASHED_DD_MM_YYYY;
          break;

        case DU_Reihenfolge_Jahr_Monat_Tag:
          // eg. '2013.11.26'
          date = VehicleUnits.DateUnit.FORMAT_DOTTED_YYYY_MM_DD_ARABIC;
          break;

        case DU_Reihenfolge_Jahr_Monat_Tag1:
          // eg. '2013/11/26'
          date = VehicleUnits.DateUnit.FORMAT_SLASHED_YYYY_MM_DD_ASIA;
          break;

        case DU_Reihenfolge_Jahr_Monat_Tag2:
          // eg. '2013-11-26'
          date = VehicleUnits.DateUnit.FORMAT_DASHED_YYYY_MM_DD;
          break;

        default:
          date = VehicleUnits.DateUnit.INVALID;
          break;
      }

      int timeValue = unitsJson.getInt(KEY_TIME);
      VehicleUnits.TimeUnit time = null;
      CdsTypes.ETimeUnit eTimeUnit = CdsTypes.ETimeUnit.toEnum(timeValue);
      // Like the date format, Default becomes DEFAULT and unmatched codes become INVALID.
      switch (eTimeUnit) {
        case TU_Default:
          time = VehicleUnits.TimeUnit.DEFAULT;
          break;

        case TU_12h:
          // eg. '10:30 PM' 12 hour format
          time = VehicleUnits.TimeUnit.FORMAT_12h;
          break;

        case TU_24h:
          // eg. '22:30' 24 hour format
          time = VehicleUnits.TimeUnit.FORMAT_24h;
          break;

        default:
          time = VehicleUnits.TimeUnit.INVALID;
          break;
      }

      Unit.ElectricConsumption electricConsumption = null;
      // The electric consumption key is optional. When it is absent the unit stays null without an
      // error, while the other seven unit keys are required.
      if (unitsJson.has(KEY_ELECTRIC_CONSUMPTION)) {
        int electricConsumptionValue = unitsJson.getInt(KEY_ELECTRIC_CONSUMPTION);
        CdsTypes.EElectricConsumptionUnit electricUnit = CdsTypes.EElectricConsumptionUnit.toEnum(electricConsumptionValue);
        switch (electricUnit) {
          case ElectricConsumption_kwh_100km:
            electricConsumption = Unit.ElectricConsumption.KWH_100KM;
            break;
          case ElectricConsumption_km_kwh:
            electricConsumption = Unit.ElectricConsumption.KM_KWH;
            break;
          case ElectricConsumption_mi_kwh:
            electricConsumption = Unit.ElectricConsumption.MI_KWH;
            break;
          case ElectricConsumption_wh_km:
            electricConsumption = Unit.ElectricConsumption.WH_KM;
            break;
          case ElectricConsumption_wh_mi:
            electricConsumption = Unit.ElectricConsumption.WH_MI;
            break;
          default:
            electricConsumption = null;
            break;
        }
      }

      return new VehicleUnits(airPressure, consumption, distance, fuel, temperature, date, time, electricConsumption);
    }

    // Vehicle Identification Number

    private static VehicleVin convertVin(JSONObject json) throws JSONException {
      // Decodes the VIN field by length only.
      String vin = null;
      String cdsVin = json.getString(KEY_VIN);
      // Only lengths 7 and 14 are handled. A 7-character value is used as is. Any other non-empty
      // length leaves vin null inside a non-null VehicleVin.
      if (cdsVin != null && cdsVin.length() > 0) {
        if (cdsVin.length() == 14) {
          // seven characters, each given as a two digit decimal character code
          StringBuilder vinBuilder = new StringBuilder();
          // Each two-digit pair is parsed as a decimal code and formatted as one character. For
          // example, "6566" would yield "AB". Every pair must consist of decimal digits for
          // Integer.parseInt to succeed.
          for (int i = 0; i < 7; i++) {
            String decimalString = cdsVin.substring(i * 2, i * 2 + 2);
            int charValue = Integer.parseInt(decimalString);
            vinBuilder.append(String.format("%c", charValue));
          }
          vin = vinBuilder.toString();
        } else if (cdsVin.length() == 7) {
          vin = cdsVin;
        }
      }
      return new VehicleVin(vin);
    }

    // Vehicle CDS JSON Constants

    private static final String KEY_COUNTRY = "country";

    /**
     * Field names inside the time object.
     */
    private static final String KEY_HOUR = "hour";
    private static final String KEY_MINUTE = "minute";
    private static final String KEY_SECOND = "second";
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";
    private static final String KEY_DATE = "date";
    private static final String KEY_WEEKDAY = "weekday";

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_TYPE = "type";
    private static final String KEY_UNIT_SPEED = "unitSpeed";

    /**
     * Names the inner units object; its text matches the outer UNITS key read by the navigation
     * units converter.
     */
    private static final String KEY_UNITS = "units";
    private static final String KEY_UNITS_AIR_PRESSURE = "airPressure";
    private static final String KEY_UNITS_CONSUMPTION = "consumption";
    private static final String KEY_UNITS_DISTANCE = "distance";
    private static final String KEY_UNITS_FUEL = "fuel";
    private static final String KEY_TEMPERATURE = "temperature";
    private static final String KEY_TIME = "time";
    private static final String KEY_ELECTRIC_CONSUMPTION = "electricConsumption";

    private static final String KEY_VIN = "VIN";

  }

  /**
   * Builds a new HashSet from the arguments on every call. Its body is the same as falseValues;
   * which set counts as true depends only on argument position in toBoolean.
   */
  private static Set<Integer> trueValues(Integer... values) {
    return Sets.newHashSet(values);
  }

  /**
   * Same body as trueValues; its result only has meaning as the third argument of toBoolean.
   */
  private static Set<Integer> falseValues(Integer... values) {
    return Sets.newHashSet(values);
  }

  /**
   * Plain flag mapping used by many converters: 0 gives FALSE and 1 gives TRUE. Anything else,
   * such as 2 or 255, gives null rather than an exception.
   */
  private static Boolean toBoolean(int value) {
    if (value == 0) {
      return Boolean.FALSE;
    } else if (value == 1) {
      return Boolean.TRUE;
    }

    return null;
  }

  /**
   * The true set is checked first, so a value listed in both sets gives TRUE. A value in neither
   * set gives null. The int is boxed to Integer for the lookups.
   */
  private static Boolean toBoolean(int value, Set<Integer> trueValue, Set<Integer> falseValue) {

    if (trueValue.contains(value)) {
      return Boolean.TRUE;
    } else if (falseValue.contains(value)) {
      return Boolean.FALSE;
    }
    return null;
  }

  /**
   * Top-level and inner-object keys shared across the nested converter classes. Static nested
   * classes can read these private fields of the enclosing class directly.
   */
  private static final String AC_MODE = "ACMode";
  private static final String AC_SYSTEM_TEMPERATURES = "ACSystemTemperatures";
  private static final String ACCELERATION = "acceleration";
  private static final String ACCELERATOR_PEDAL = "acceleratorPedal";
  private static final String AIR_CONDITIONER_COMPRESSOR = "airConditionerCompressor";
  private static final String BATTERY = "battery";
  private static final String BATTERY_TEMP = "batteryTemp";
  private static final String AVERAGE_CONSUMPTION = "averageConsumption";
  private static final String AVERAGE_SPEED = "averageSpeed";
  private static final String BRAKE_CONTACT = "brakeContact";
  private static final String CLIMATE_DRIVER_SETTINGS = "driverSettings";
  private static final String CLIMATE_PASSENGER_SETTINGS = "passengerSettings";
  private static final String CLUTCH_PEDAL = "clutchPedal";
  private static final String CONSUMPTION = "consumption";
  private static final String CONVERTIBLE_TOP = "convertibleTop";
  private static final String CRUISE_CONTROL = "cruiseControl";
  private static final String CURRENT_CALL_INFO = "currentCallInfo";
  /**
   * Read inside the cruiseControl object, not at the top level.
   */
  private static final String DESIRED_SPEED = "desiredSpeed";
  private static final String DISPLAY_RANGE_ELECTRIC_VEHICLE = "displayRangeElectricVehicle";
  private static final String DOORS = "doors";
  private static final String DRIVING_KEY_POSITION = "keyPosition";
  private static final String DRIVING_STYLE = "drivingStyle";
  private static final String DSC_ACTIVE = "DSCActive";
  private static final String ECO_RANGE = "ecoRange";
  private static final String ECO_RANGE_WON = "ecoRangeWon";
  private static final String ELECTRIC_VEHICLE_MODE = "electricVehicleMode";
  private static final String ELECTRICAL_POWER_DISTRIBUTION = "electricalPowerDistribution";
  private static final String ECO_TIP = "ecoTip";
  /**
   * Same text as STATUS. The engine status converter reads it at the top level, while STATUS is
   * used inside the cruiseControl object.
   */
  private static final String ENGINE_STATUS = "status";
  private static final String EXTERIOR_TEMPERATURE = "temperatureExterior";
  private static final String FUEL = "fuel";
  private static final String FDR_CONTROL = "FDRControl";
  private static final String GEAR = "gear";
  private static final String GPS_EXTENDED_INFO = "GPSExtendedInfo";
  private static final String GPS_POSITION = "GPSPosition";
  private static final String GUIDANCE_STATUS = "guidanceStatus";
  private static final String FINAL_DESTINATION = "finalDestination";
  private static final String FINAL_DESTINATION_DETAILED_INFO = "finalDestinationDetailedInfo";
  private static final String HEADLIGHTS = "headlights";
  private static final String INFO = "info";
  private static final String INFO_TO_FINAL_DESTINATION = "infoToFinalDestination";
  private static final String INFO_TO_NEXT_DESTINATION = "infoToNextDestination";
  private static final String INTERIOR_TEMPERATURE = "temperatureInterior";
  private static final String KEY_NUMBER = "keyNumber";
  private static final String LAST_CALL_INFO = "lastCallInfo";
  private static final String LID = "lid";
  private static final String LIGHTS = "lights";
  private static final String MODE = "mode";
  private static final String NAVIGATION_CURRENT_POSITION_DETAILED_INFO = "currentPositionDetailedInfo";
  private static final String NEXT_DESTINATION = "nextDestination";
  private static final String NEXT_DESTINATION_DETAILED_INFO = "nextDestinationDetailedInfo";
  private static final String ODOMETER = "odometer";
  private static final String PARKING_BRAKE = "parkingBrake";
  private static final String PDC_STATUS = "PDCStatus";
  private static final String PDC_RANGE_FRONT = "PDCRangeFront";
  private static final String PDC_RANGE_REAR = "PDCRangeRear";
  private static final String RANGE_CALC = "rangeCalc";
  private static final String RESIDUAL_HEAT = "residualHeat";
  private static final String ROUTE_ELAPSED_INFO = "routeElapsedInfo";
  private static final String RPM_SPEED = "RPMSpeed";
  private static final String SEAT_HEAT_DRIVER = "seatHeatDriver";
  private static final String SEAT_HEAT_PASSENGER = "seatHeatPassenger";
  private static final String SEAT_OCCUPIED_DRIVER = "seatOccupiedDriver";
  private static final String SEAT_OCCUPIED_PASSENGER = "seatOccupiedPassenger";
  private static final String SEAT_OCCUPIED_REAR_LEFT = "seatOccupiedRearLeft";
  private static final String SEAT_OCCUPIED_REAR_RIGHT = "seatOccupiedRearRight";
  private static final String SEATBELT = "seatbelt";
  private static final String SOC_HOLD_STATE = "SOCHoldState";
  private static final String SPEED_ACTUAL = "speedActual";
  private static final String SPEED_DISPLAYED = "speedDisplayed";
  private static final String START_STOP_STATUS = "startStopStatus";
  /**
   * Used by the cruise control converter inside its inner object.
   */
  private static final String STATUS = "status";
  private static final String STEERING_WHEEL = "steeringWheel";
  private static final String START_STOP_LED_STATE = "startStopLEDs";
  private static final String SHIFT_INDICATOR = "shiftIndicator";
  private static final String SOC_BATTERY_HYBRID = "SOCBatteryHybrid";
  private static final String SUNROOF = "sunroof";
  private static final String TEMPERATURE = "temperature";
  private static final String TIME = "time";
  private static final String TORQUE = "torque";
  private static final String TRUNK = "trunk";
  private static final String TURN_SIGNAL = "turnSignal";
  /**
   * Read at the top level by the navigation units converter.
   */
  private static final String UNITS = "units";
  private static final String WINDOW_DRIVER_FRONT = "windowDriverFront";
  private static final String WINDOW_DRIVER_REAR = "windowDriverRear";
  private static final String WINDOW_PASSENGER_FRONT = "windowPassengerFront";
  private static final String WINDOW_PASSENGER_REAR = "windowPassengerRear";
  private static final String WINDSHIELD_WIPER = "windshieldWiper";
  /**
   * Read at the top level by the system time converter, where -1 returns null.
   */
  private static final String SYSTEM_TIME = "systemTime";

}
