/*
 * Caches the latest vehicle signals from the DrivingAnalysisListener callbacks in package-visible
 * volatile fields, so that writes from the callbacks are visible to readers on other threads. Each
 * callback ignores null input, and many also ignore missing or INVALID values, so a field keeps
 * its last accepted value, or its invalid sentinel until the first data arrives. Some callbacks
 * derive values: speed samples give longitudinal acceleration and an integrated distance,
 * consumption readings build a fuel total that survives counter wraparound, and odometer steps
 * anchor the trip mileage read through getTripMileage. Changes of fuel type, DSC, MSA, wiper,
 * vehicle mode, vehicle type and shift indicator, plus every eco tip, are posted as events on
 * AnalyserCarApplication.BUS.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.business.cds.DrivingAnalysisListener;
import com.sysalio.connected.analyser.event.DetermineHeraEvent;
import com.sysalio.connected.analyser.event.DscEvent;
import com.sysalio.connected.analyser.event.EcoTipEvent;
import com.sysalio.connected.analyser.event.FuelEvent;
import com.sysalio.connected.analyser.event.MsaEvent;
import com.sysalio.connected.analyser.event.VehicleModeEvent;
import com.sysalio.connected.analyser.event.WindshieldWiperEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.car.data.ClimateAcCompressor;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ClimateAcSystemTemperatures;
import com.sysalio.connected.car.data.ClimateSeatHeater;
import com.sysalio.connected.car.data.ClimateSettings;
import com.sysalio.connected.car.data.ControlStartStop;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.ControlWindow;
import com.sysalio.connected.car.data.ControlWindowDefroster;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.DrivingAcceleratorPedal;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingBrakeContact;
import com.sysalio.connected.car.data.DrivingClutchPedal;
import com.sysalio.connected.car.data.DrivingDsc;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingSteeringWheel;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineConsumption;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.EngineRpmSpeed;
import com.sysalio.connected.car.data.EngineTorque;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorInsideTemperature;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;

import org.joda.time.DateTime;

/**
 * Interface to get values from CDS data callbacks.
 */
class DrivingAnalysisCdsInterface implements DrivingAnalysisListener {

    private static final Logger sLogger = Logger
            .getLogger("connected.analyser");

    /**
     * Starts at the invalid sentinel and then takes the raw position from every non-null pedal
     * callback, without a range check.
     */
    volatile int accPedal = DrivingAnalysisConstants.InvalidValues.ACC_PEDAL_INVALID;

    volatile boolean acCompressor;

    volatile ClimateAcFunctions.RecirculationStatus acRecirculation =
            ClimateAcFunctions.RecirculationStatus.INVALID;

    /** Current vehicle car. */
    volatile VehicleType car = VehicleType.INVALID;

    /** Current vehicle car speed. Is 0xffff while it's unknown. */
    volatile int carSpeed = DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID;

    /** Current vehicle country. */
    volatile VehicleCountry country = VehicleCountry.INVALID;

    /**
     * Only a non-INVALID gear replaces this value, so an INVALID report keeps the last known gear.
     */
    volatile DrivingGear currentGear = DrivingGear.INVALID;

    volatile int currentTemp = DrivingAnalysisConstants.InvalidValues.CURRENT_TEMP_INVALID;

    volatile double ecoRangeWon;

    volatile DrivingEcoTip ecoTip = DrivingEcoTip.INVALID;

    volatile double extTemp = DrivingAnalysisConstants.InvalidValues.EXT_TEMP_INVALID;

    /**
     * Null until onEngineInfo reports a specified fuel type, so the first such report always
     * differs and posts a FuelEvent.
     */
    volatile EngineInfo.FuelType fuel;

    volatile int fuelLevel = DrivingAnalysisConstants.InvalidValues.FUEL_LEVEL_INVALID;

    /**
     * Null until engine info arrives; while it is null, onDrivingShiftIndicator cannot mark the
     * shift indicator as received.
     */
    volatile EngineInfo.GearboxType gearType;

    volatile DrivingShiftIndicator gsi = DrivingShiftIndicator.INVALID;

    /**
     * Only ever set to true in this class, so once accepted it stays set, even across reset().
     */
    volatile boolean gsiReceived;

    /**
     * Last raw 16-bit consumption counter; while it holds the sentinel, the next reading only
     * becomes the baseline and adds nothing to the total.
     */
    volatile int injectedFuel = DrivingAnalysisConstants.InvalidValues.INJECTED_FUEL_INVALID;

    /** Total injected fuel of the trip. */
    volatile long injectedFuelTotal;

    /**
     * Raw odometer reading, starting at the sentinel so that the first valid reading always counts
     * as a change.
     */
    volatile int mileage = DrivingAnalysisConstants.InvalidValues.MILEAGE_INVALID;

    /** Mileage at beginning of trip. */
    volatile double mileageBase;

    /** Mileage of DetailInfo over its lifetime. */
    volatile double mileageDetail;

    /** Offset to mileage. */
    volatile double mileageOffset;

    volatile int nEngine = DrivingAnalysisConstants.InvalidValues.N_ENGINE_INVALID;

    volatile int remainingRange = DrivingAnalysisConstants.InvalidValues.REMAINING_RANGE_INVALID;

    /**
     * Length of the last completed clutch press; stays ZERO until the clutch is first released
     * after a press.
     */
    volatile ContinuousSeconds shiftTime = ContinuousSeconds.ZERO;

    volatile int steeringAngle = DrivingAnalysisConstants.InvalidValues.STEERING_ANGLE_INVALID;

    volatile ControlSunroof.SunroofStatus sunroofStatus;

    volatile int sunroofSlot = DrivingAnalysisConstants.InvalidValues.SUNROOF_SLOT_INVALID;

    volatile int targetTemp = DrivingAnalysisConstants.InvalidValues.TARGET_TEMP_INVALID;

    volatile int tempEvaporator = DrivingAnalysisConstants.InvalidValues.TEMP_EVAPORATOR_INVALID;

    /**
     * Signed torque after onEngineTorque maps the raw value into a negative range.
     */
    volatile int tEngine = DrivingAnalysisConstants.InvalidValues.T_ENGINE_INVALID;

    /**
     * Keeps the default distance unit until a units report with a non-null distance arrives.
     */
    volatile Unit.Distance unitDistance = VehicleUnits.DEFAULT.distance;

    volatile boolean windowDr;

    volatile boolean windowDrr;

    volatile boolean windowPs;

    volatile boolean windowPsr;

    volatile DrivingVehicleMode vehicleMode = DrivingVehicleMode.INVALID;

    /**
     * Non-null only between a clutch-engaged report and the next report that is not engaged.
     */
    volatile DateTime timeClutchPress;

    volatile boolean dsc;

    volatile boolean rearWindowHeater;

    volatile int windowDrSlot = DrivingAnalysisConstants.InvalidValues.WINDOW_DR_SLOT_INVALID;

    volatile int windowPsSlot = DrivingAnalysisConstants.InvalidValues.WINDOW_PS_SLOT_INVALID;

    volatile boolean blowerAuto;

    volatile boolean brakePedal;

    volatile boolean seatHeatingPs;

    volatile boolean seatHeatingDr;

    volatile boolean msa;

    volatile boolean clutch;

    /**
     * Time of the first speed sample and then of each sample that updated acceleration and
     * distance; samples less than 0.3 s apart leave it unchanged, so the interval keeps growing
     * until it reaches 0.3 s.
     */
    private DateTime mTimeOfPreviousSpeed;

    /**
     * Written only by onDrivingSpeedActual and read through getLongitAcc, which hides it once it
     * is stale.
     */
    private double mLongitAcc; // [m/s^2], > 0 means forward.

    /**
     * Starts at OFF, so an initial OFF report posts no WindshieldWiperEvent.
     */
    private ControlWindshieldWiper mWindshielWiper = ControlWindshieldWiper.OFF;

    @Override
    public void onDrivingSpeedActual(DrivingActualSpeed actualSpeed) {
        // Samples above 350 km/h are dropped entirely, leaving carSpeed and the timing untouched;
        // the first accepted sample only starts the clock.
        if (actualSpeed != null && actualSpeed.value <= 350) {
            if (mTimeOfPreviousSpeed == null) {
                mTimeOfPreviousSpeed = DateTime.now();
            } else {
                final ContinuousSeconds deltaT =
                        ContinuousSeconds.secondsBetween(mTimeOfPreviousSpeed,
                                DateTime.now());
                if (deltaT.getSeconds() >= 0.3) {
                    // Converts both speeds from km/h to m/s and divides by the elapsed time; 36 to
                    // 54 km/h over 0.5 s gives (15 − 10) / 0.5 = 10 m/s².
                    final double newLongitudinalAccel = (actualSpeed.value / 3.6 - carSpeed / 3.6) / deltaT.getSeconds();
                    // Distance uses the new speed over the whole interval: 54 km/h for 0.5 s adds
                    // 0.5 × 15 / 1000 = 0.0075 km.
                    mileageDetail += (deltaT.getSeconds() * actualSpeed.value / 3.6) / 1000; // s*(km/h
                                                                                             // /
                                                                                             // 3.6)
                                                                                             // /
                                                                                             // 1000
                                                                                             // =
                                                                                             // km
                    mTimeOfPreviousSpeed = DateTime.now();

                    // The timestamp was just set to now, so getLongitAcc returns the stored value
                    // here rather than zero.
                    if (newLongitudinalAccel != getLongitAcc()) {
                        mLongitAcc = newLongitudinalAccel;
                    }
                }
            }
            // Updated on every accepted sample, including those under 0.3 s, so the next
            // acceleration starts from the latest speed while its interval starts at the older
            // timestamp.
            carSpeed = actualSpeed.value;
        }
    }

    @Override
    public void onDrivingAcceleratorPedal(
            DrivingAcceleratorPedal acceleratorPedal) {

        if (acceleratorPedal != null) {
            accPedal = acceleratorPedal.position;
        }
    }

    @Override
    public void onDrivingShiftIndicator(DrivingShiftIndicator shiftIndicator) {
        if (shiftIndicator != null) {
            // A report counts as received only if it is valid, the gearbox is known and is neither
            // AUTOMATIC nor STEPTRONIC, and the country is one of the listed ones.
            if (!gsiReceived
                    && shiftIndicator != DrivingShiftIndicator.INVALID
                    && gearType != null
                    && gearType != EngineInfo.GearboxType.AUTOMATIC
                    && gearType != EngineInfo.GearboxType.STEPTRONIC
                    && (country == VehicleCountry.EAST_CENTRAL_EUROPE
                            || country == VehicleCountry.DE
                            || country == VehicleCountry.GB
                            || country == VehicleCountry.BE || country == VehicleCountry.JP)) {
                sLogger.d("gsi received");
                gsiReceived = true;
            } else if (!gsiReceived || country == VehicleCountry.INVALID) {
                sLogger.d("gsi value %s received but ignored. gear: %s, country: %s", shiftIndicator,
                        gearType, country);
            }

            // The indicator is stored, and a DetermineHeraEvent posted, on any change, whether or
            // not the received check passed and including a change to INVALID.
            if (gsi != shiftIndicator) {
                gsi = shiftIndicator;
                AnalyserCarApplication.BUS.post(new DetermineHeraEvent());
            }
        }
    }

    @Override
    public void onEngineTorque(EngineTorque torque) {
        if (torque != null) {
            int newTEngine = torque.value;
            // Treats the raw value as an 11-bit signed number: above 1024, 2048 is subtracted, so
            // 2000 becomes −48, while 1024 stays 1024.
            if (newTEngine > 1024) {
                newTEngine -= 2048;
            }
            tEngine = newTEngine;
        }
    }

    @Override
    public void onEngineConsumption(EngineConsumption consumption) {
        if (consumption != null) {
            if (injectedFuel != DrivingAnalysisConstants.InvalidValues.INJECTED_FUEL_INVALID) {
                // Adds the difference between successive 16-bit readings modulo 0x10000, so a wrap
                // still counts: previous 65530 and new 4 give (4 − 65530 + 65536) % 65536 = 10,
                // and an unchanged reading adds 0.
                injectedFuelTotal += ((consumption.value - injectedFuel + 0xffff + 1) % 0x10000);
            }
            injectedFuel = consumption.value;
        }
    }

    @Override
    public void onDrivingOdometer(DrivingOdometer odometer) {
        if (odometer != null && odometer.value != DrivingAnalysisConstants.InvalidValues.MILEAGE_INVALID) {
            final int newMileage = odometer.value;
            if (mileage != newMileage) {
                // On the first odometer change after distance has been integrated from speed, that
                // distance becomes the offset and the new reading the base. Example: 0.4 km
                // integrated, odometer steps to 1001, so the offset is 0.4 and the base is 1001.
                if (mileageOffset == 0 && mileageDetail > 0) {
                    mileageOffset = mileageDetail;
                    mileageBase = newMileage;
                }
                // After each odometer step, the integrated distance covers only the travel since
                // that step.
                mileageDetail = 0;
                mileage = newMileage;
            }
        }
    }

    @Override
    public void onEngineInfo(EngineInfo info) {
        if (info != null) {
            // Null and UNSPECIFIED fuel types are ignored, and a FuelEvent is posted only when the
            // type changes.
            if (info.fuelType != null
                    && info.fuelType != EngineInfo.FuelType.UNSPECIFIED) {
                final EngineInfo.FuelType newFuel = info.fuelType;
                if (fuel != newFuel) {
                    fuel = info.fuelType;
                    AnalyserCarApplication.BUS.post(new FuelEvent(newFuel));
                }
            }
            if (info.gearBoxType != null) {
                gearType = info.gearBoxType;
            }
        }
    }

    @Override
    public void onDrivingDsc(DrivingDsc dsc) {
        if (dsc != null && dsc.isEnabled != null) {
            final boolean newDsc = dsc.isEnabled;
            // The field starts as false, so a first report of disabled DSC posts no event; later
            // ones post only on a change.
            if (this.dsc != newDsc) {
                this.dsc = newDsc;
                AnalyserCarApplication.BUS.post(new DscEvent(newDsc));
            }
        }
    }

    @Override
    public void onDrivingBrakeContact(DrivingBrakeContact brakePedal) {
        if (brakePedal != null) {
            // Values other than NO_CONTACT and CONTACT keep the previous brake state.
            switch (brakePedal) {
            case NO_CONTACT:
                this.brakePedal = false;
                break;
            case CONTACT:
                this.brakePedal = true;
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onDrivingGear(DrivingGear gear) {
        if (gear != null && gear != DrivingGear.INVALID) {
            currentGear = gear;
        }
    }

    @Override
    public void onDrivingSteeringWheel(DrivingSteeringWheel steeringWheel) {
        if (steeringWheel != null) {
            // The cast truncates the angle toward zero.
            steeringAngle = (int) steeringWheel.angle;
        }
    }

    @Override
    public void onControlsStartStopStatus(ControlStartStop startStop) {
        if (startStop != null && startStop.isMsaActive != null) {
            final boolean newMsa = startStop.isMsaActive;
            if (newMsa != msa) {
                msa = newMsa;
                AnalyserCarApplication.BUS.post(new MsaEvent(newMsa));
            }
        }
    }

    @Override
    public void onSensorsOutsideTemperature(
            SensorOutsideTemperature outsideTemperature) {
        if (outsideTemperature != null) {
            extTemp = outsideTemperature.value;
        }
    }

    @Override
    public void onControlsWindowDriverFront(ControlWindow window) {
        if (window != null) {
            // The open flag is copied only when present, but the position is copied on every
            // non-null report.
            if (window.isOpen != null) {
                windowDr = window.isOpen;
            }
            windowDrSlot = window.position;
        }
    }

    @Override
    public void onControlsWindowDriverRear(ControlWindow window) {
        // Rear windows track only the open flag; they keep no position.
        if (window != null && window.isOpen != null) {
            windowDrr = window.isOpen;
        }
    }

    @Override
    public void onControlsWindowPassengerFront(ControlWindow window) {
        if (window != null) {
            if (window.isOpen != null) {
                windowPs = window.isOpen;
            }
            windowPsSlot = window.position;
        }
    }

    @Override
    public void onControlsWindowPassengerRear(ControlWindow window) {
        if (window != null && window.isOpen != null) {
            windowPsr = window.isOpen;
        }
    }

    @Override
    public void onControlsWindshieldWiper(ControlWindshieldWiper windshieldWiper) {
        // Only a valid value that differs from the last accepted one is stored and posted as an
        // event.
        if (windshieldWiper != null && windshieldWiper != mWindshielWiper &&
                windshieldWiper != ControlWindshieldWiper.INVALID) {
            mWindshielWiper = windshieldWiper;
            AnalyserCarApplication.BUS.post(new WindshieldWiperEvent(windshieldWiper));
        }
    }

    @Override
    public void onControlsSunroof(ControlSunroof sunroof) {
        if (sunroof != null) {
            if (sunroof.status != null) {
                sunroofStatus = sunroof.status;
            }
            // The opening position is copied on every non-null report, even when the status is
            // missing.
            sunroofSlot = sunroof.openPosition;
        }
    }

    @Override
    public void onClimateAcCompressor(ClimateAcCompressor acCompressor) {
        if (acCompressor != null && acCompressor.isEnabled != null) {
            this.acCompressor = acCompressor.isEnabled;
        }
    }

    @Override
    public void onClimateDriverSettings(ClimateSettings settings) {
        if (settings != null) {
            if (settings.isAutomaticBlowerEnabled != null) {
                blowerAuto = settings.isAutomaticBlowerEnabled;
            }
            // The desired temperature is truncated to an int and copied even when the blower flag
            // is missing.
            targetTemp = (int) settings.desiredTemperature;
        }
    }

    @Override
    public void onClimateAcSystemTemperatures(
            ClimateAcSystemTemperatures temperatures) {
        if (temperatures != null) {
            tempEvaporator = temperatures.evaporator;
        }
    }

    @Override
    public void onSensorsFuel(SensorFuel fuel) {
        if (fuel != null) {
            // Level and remaining range are copied as reported, with no validity check.
            fuelLevel = fuel.level;
            remainingRange = fuel.remainingRange;
        }
    }

    @Override
    public void onSensorsInsideTemperature(
            SensorInsideTemperature insideTemperature) {
        if (insideTemperature != null) {
            currentTemp = (int) insideTemperature.value;
        }
    }

    @Override
    public void onClimateAcFunctions(ClimateAcFunctions functions) {
        if (functions != null && functions.recirculation != null
                && functions.recirculation != ClimateAcFunctions.RecirculationStatus.INVALID) {
            acRecirculation = functions.recirculation;
        }
    }

    @Override
    public void onEngineRpmSpeed(EngineRpmSpeed rpmSpeed) {
        if (rpmSpeed != null) {
            nEngine = rpmSpeed.value;
        }
    }

    @Override
    public void onVehicleCountry(VehicleCountry country) {
        if (country != null) {
            this.country = country;
        }
    }

    @Override
    public void onDrivingClutchPedal(DrivingClutchPedal clutchPedal) {
        if (clutchPedal != null) {
            // Each engaged report restarts the press timestamp, so the shift time runs from the
            // last engaged report. A report that is not engaged, including a missing flag, closes
            // a pending press: engaged at 10.0 s and released at 10.6 s gives 0.6 s.
            if (clutchPedal.isEngaged != null && clutchPedal.isEngaged) {
                timeClutchPress = DateTime.now();
            } else {
                if (timeClutchPress != null) {
                    shiftTime = ContinuousSeconds.secondsBetween(
                            timeClutchPress, DateTime.now());
                    timeClutchPress = null;
                }
            }
            // A missing flag still ends the timing above but leaves the clutch state unchanged.
            if (clutchPedal.isEngaged != null) {
                clutch = clutchPedal.isEngaged;
            }
        }
    }

    @Override
    public void onControlsWindowDefrosterRear(
            ControlWindowDefroster defroster) {
        if (defroster != null && defroster.isEnabled != null) {
            rearWindowHeater = defroster.isEnabled;
        }
    }

    @Override
    public void onClimateSeatHeatDriver(ClimateSeatHeater heater) {
        if (heater != null && heater.isEnabled != null) {
            seatHeatingDr = heater.isEnabled;
        }
    }

    @Override
    public void onClimateSeatHeatPassenger(ClimateSeatHeater heater) {
        if (heater != null && heater.isEnabled != null) {
            seatHeatingPs = heater.isEnabled;
        }
    }

    @Override
    public void onVehicleType(VehicleType type) {
        // A change of vehicle type triggers a new DetermineHeraEvent, the same event a
        // shift-indicator change posts.
        if (type != null && car != type) {
            car = type;
            AnalyserCarApplication.BUS.post(new DetermineHeraEvent());
        }
    }

    @Override
    public void onVehicleUnits(VehicleUnits units) {
        if (units != null && units.distance != null) {
            unitDistance = units.distance;
        }
    }

    @Override
    public void onDrivingVehicleMode(DrivingVehicleMode vehicleMode) {
        // After reset() sets the mode to null, any next non-null mode differs, so it is stored and
        // posted.
        if (vehicleMode != null && this.vehicleMode != vehicleMode) {
            this.vehicleMode = vehicleMode;
            AnalyserCarApplication.BUS.post(new VehicleModeEvent(vehicleMode));
        }
    }

    @Override
    public void onDrivingEcoRangeWon(DrivingECORangeWon tmpEcoRangeWon) {
        if (tmpEcoRangeWon != null) {
            ecoRangeWon = tmpEcoRangeWon.range;
        }
    }

    @Override
    public void onDrivingEcoTip(DrivingEcoTip ecoTip) {
        // Every non-null tip is stored and posted, even when it repeats the previous one.
        sLogger.d("Eco tip received: %s", ecoTip);
        if (ecoTip != null) {
            this.ecoTip = ecoTip;
            AnalyserCarApplication.BUS.post(new EcoTipEvent(ecoTip));
        }
    }

    double getTripMileage() {
        // Until an odometer step sets a base, only the speed-integrated distance counts.
        // Afterwards, continuing the example above, odometer 1003 with 0.2 km integrated gives 0.2
        // + 0.4 + 1003 − 1001 = 2.6 km.
        final double tripMileage = (mileageBase > 0)
                ? mileageDetail + mileageOffset + mileage - mileageBase
                : mileageDetail;
        return tripMileage;
    }

    /**
     * Returns value for longitudinal acceleration. If value not updated during
     * the last second, zero is returned.
     *
     * @return longitudinal acceleration of the car in [m/s2]
     *         , > 0 means acceleration, < 0 deceleration.
     */
    double getLongitAcc() {
        final double longitAcc;
        // The stored acceleration counts as current only if the last speed update was at most one
        // second ago; otherwise, or before any sample, zero is returned.
        if (mTimeOfPreviousSpeed != null
                && !ContinuousSeconds.secondsBetween(mTimeOfPreviousSpeed,
                        DateTime.now())
                        .isGreaterThan(ContinuousSeconds.ONE)) {
            longitAcc = mLongitAcc;
        } else {
            longitAcc = 0;
        }
        return longitAcc;
    }

    void reset() {
        // Clears only the vehicle mode, and sets it to null rather than INVALID; all other cached
        // values are kept.
        vehicleMode = null;
    }

    boolean isCarMoving() {
        // Any non-zero value counts as moving, including the invalid sentinel that carSpeed holds
        // before the first speed sample.
        return carSpeed != 0;
    }

}
