/*
 * Puts one façade over the car data manager obtained from the context. Callers subscribe either
 * through a single driving-analysis listener or through a set of vehicle-units listeners, and each
 * group gets its own internal CarDataEventListener registered with CDS. When an event arrives, the
 * internal listener passes the raw type code and untyped value to an overloaded dispatchValue.
 * That method switches on the type code, casts the value and calls the matching typed callback.
 * The getValue overloads do the same for a one-off pull of the current value. Registration state
 * lives in mDrivingAnalysisListener and mVehicleUnitListeners, which the internal listeners read
 * at event time.
 */
package com.sysalio.connected.analyser.business.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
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
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Manages the car data service interface to simplify simultaneous
 * register of listener to huge amount of data.
 */
public class CdsManager {

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    /**
     * Base update interval passed to addListener for driving-analysis and units subscriptions;
     * some types use a multiple of it, for example 2 or 5 times, giving 200 and 500.
     */
    private static final int CDS_MIN_INTERVAL = 100;
    /**
     * Interval used only by registerRawListener, ten times CDS_MIN_INTERVAL, so raw subscriptions
     * are requested less often than the analysis ones.
     */
    private static final int CDS_NORMAL_INTERVAL = 1000;

    /**
     * Every CDS call in the class goes through this reference without a null check, so the service
     * lookup in the constructor must succeed.
     */
    private final CarDataManager mCarDataManager;

    /**
     * Holds at most one analysis listener. It is null until setDrivingAnalysisListener runs and
     * again after removeDrivingAnalysisListener. The internal CDS listener reads it on every
     * event.
     */
    private DrivingAnalysisListener mDrivingAnalysisListener;
    /**
     * Being a set means adding the same listener twice does not grow it, so the size checks in
     * add/remove count distinct listeners only.
     */
    private final Set<VehicleUnitsListener> mVehicleUnitListeners = Sets.newHashSet();

    // ///////////////////////////////////////////////////////////////
    //
    // PUBLIC METHODS
    //
    // ///////////////////////////////////////////////////////////////

    /**
     * @param context
     *            the CarContext.
     */
    public CdsManager(CarContext context) {
        // The service is looked up by string key and cast. If the context returns another type,
        // the constructor fails with ClassCastException rather than a later call.
        mCarDataManager = (CarDataManager) context.getService("CAR_DATA_SERVICE");
    }

    /**
     * get raw unconverted data from cds.
     * 
     * @param typeInt
     *            the data type.
     * @return the raw untyped object.
     */
    public Object getRawValue(int typeInt) {
        // No dispatch and no null handling happen here: a missing value comes back as null to the
        // caller.
        return mCarDataManager.getValue(typeInt);
    }

    /**
     * Register the DrivingAanalysisListener.
     * 
     * @param listener
     *            the listener to register.
     */
    public void setDrivingAnalysisListener(DrivingAnalysisListener listener) {
        // The field is assigned before registering because CDS may deliver an event as soon as a
        // listener is added. The internal listener then forwards to this field, so reversing the
        // two lines could dispatch to null or to the old listener.
        mDrivingAnalysisListener = listener;
        // Subscribes the one shared internal listener to every analysis type at its configured
        // interval. The caller's listener itself is never handed to CDS.
        registerDrivingAnalysisListener();
    }

    /**
     * Remove DrivingAnalysisListener from the CDS manager. Listeners will no longer be notified.
     * Listener will be unregistered from any CDS tyes it is listening to.
     * 
     * @param listener
     *            the listener to remove..
     */
    public void removeDrivingAnalysisListener(DrivingAnalysisListener listener) {
        // The argument is not compared with the stored listener; whichever is passed, the stored
        // one is cleared. Unregistering comes first so the internal listener is detached while the
        // field is still set. Clearing first could let an event in between reach dispatchValue
        // with a null listener and fail on the callback.
        unregisterDrivingAnalysisListener();
        mDrivingAnalysisListener = null;
    }

    /**
     * Register the VehicleUnitsListener.
     * 
     * @param listener
     *            the listener to register.
     */
    public void addVehicleUnitsListener(VehicleUnitsListener listener) {
        // Example: adding A to an empty set gives size 1 and triggers the CDS registration. Adding
        // B gives size 2, and the existing registration already fans out to both.
        mVehicleUnitListeners.add(listener);

        // Only the transition from empty to one listener registers with CDS, so the units type is
        // subscribed once however many listeners share it.
        if (mVehicleUnitListeners.size() == 1) {
            registerVehicleUnitsListener();
        }
    }

    /**
     * Remove VehicleUnintsListener from the CDS manager. Listeners will no longer be notified.
     * Once no listener is left, the CDS units type is unregistered.
     * 
     * @param listener
     *            the listener to remove..
     */
    public void removeVehicleUnitsListener(VehicleUnitsListener listener) {
        // Removing a listener that is not in the set leaves the size unchanged.
        mVehicleUnitListeners.remove(listener);

        // With listeners A and B, removing A leaves size 1 and the subscription stays. Removing B
        // brings it to 0 and detaches the internal units listener.
        if (mVehicleUnitListeners.size() == 0) {
            unregisterVehicleUnitsListener();
        }
    }

    /**
     * The caller's listener is registered directly with CDS, bypassing dispatchValue, so it
     * receives the raw CarDataEvent for any type code.
     */
    public void registerRawListener(int typeInt, CarDataEventListener listener) {
        mCarDataManager.addListener(typeInt, CDS_NORMAL_INTERVAL, listener);
    }

    /**
     * The same listener instance passed to registerRawListener must be given here for CDS to match
     * it.
     */
    public void unregisterRawListener(int typeInt, CarDataEventListener listener) {
        mCarDataManager.removeListener(typeInt, listener);
    }

    /**
     * Gets the current value of a vehicle compatibility CDS type.
     * 
     * @param typeInt
     *            the CDS type.
     * @param listener
     *            the vehicle compatibility listener to notify on reception.
     * @return whether the type was successfully requested from CDS.
     */
    public boolean getValue(int typeInt, VehicleCompatibilityListener listener) {
        // A one-off synchronous read; nothing is subscribed. The listener is called on this thread
        // before the method returns.
        Object newObject = mCarDataManager.getValue(typeInt);
        if (newObject != null) {
            // Only Engine.INFO and Vehicle.TYPE are accepted by this dispatch. Any other type with
            // a non-null value ends in AssertionError.
            dispatchValue(typeInt, newObject, listener);
        } else {
            // A missing vehicle type is reported as onVehicleType(null), any other missing value as
            // onEngineInfo(null). The other getValue overloads only log.
            if (typeInt == CarData.Vehicle.TYPE) {
                listener.onVehicleType(null);
            } else {
                listener.onEngineInfo(null);
            }
            sLogger.w("Could not retrieve CDS value for type %d", typeInt);
        }

        // True means a value existed and the listener was called with it; false means it was
        // missing and only the null callback and warning happened.
        return (newObject != null);
    }

    /**
     * Gets the current value of the gearbox type.
     * 
     * @param typeInt
     *            the CDS type.
     * @param listener
     *            the gearbox type listener to notify on reception.
     * @return whether the type was successfully requested from CDS.
     */
    public boolean getValue(int typeInt, GearboxTypeListener listener) {
        // Only Engine.INFO is handled by the matching dispatch. A non-null value for any other
        // type throws AssertionError, while a null one is only logged.
        Object newObject = mCarDataManager.getValue(typeInt);
        if (newObject != null) {
            dispatchValue(typeInt, newObject, listener);
        } else {
            sLogger.w("Could not retrieve CDS value for type %d", typeInt);
        }

        return (newObject != null);
    }

    /**
     * Gets the current value of a driving analysis CDS type.
     * 
     * @param typeInt
     *            the CDS type.
     * @param listener
     *            the analysis listener to notify on reception.
     * @return whether the type was successfully requested from CDS.
     */
    public boolean getValue(int typeInt, DrivingAnalysisListener listener) {
        // The listener passed here receives the value, not the stored mDrivingAnalysisListener, so
        // this works without any registration. Types outside the analysis switch throw
        // AssertionError.
        Object newObject = mCarDataManager.getValue(typeInt);
        if (newObject != null) {
            dispatchValue(typeInt, newObject, listener);
        } else {
            sLogger.w("Could not retrieve CDS value for type %d", typeInt);
        }

        return (newObject != null);
    }

    /**
     * Gets the current value of a vehicle units CDS type.
     * 
     * @param typeInt
     *            the CDS type.
     * @param listener
     *            the vehicle units listener to notify on reception.
     * @return whether the type was successfully requested from CDS.
     */
    public boolean getValue(int typeInt, VehicleUnitsListener listener) {
        // Only Vehicle.UNITS is accepted by the units dispatch. The single passed listener is
        // notified, not the registered set.
        Object newObject = mCarDataManager.getValue(typeInt);
        if (newObject != null) {
            dispatchValue(typeInt, newObject, listener);
        } else {
            sLogger.w("Could not retrieve CDS value for type %d", typeInt);
        }
        return (newObject != null);
    }

    // ///////////////////////////////////////////////////////////////
    //
    // INTERNAL PRIVATE HELPER
    //
    // ///////////////////////////////////////////////////////////////

    private final CarDataEventListener mDrivingAnalysisCarDataEventListener =
            new CarDataEventListener() {
                // One shared instance is used for every analysis type, so the removeListener calls
                // in unregisterDrivingAnalysisListener can match exactly what was added.
                @Override
                public void onCarDataChanged(CarDataEvent event) {
                    // The listener field is read when the event arrives, not when the subscription
                    // was made, so replacing it through setDrivingAnalysisListener redirects later
                    // events.
                    dispatchValue(event.type, event.value, mDrivingAnalysisListener);
                }
            };

    /**
     * Kept apart from the analysis listener, even though both subscribe to Vehicle.UNITS, so each
     * is added and removed under its own identity.
     */
    private final CarDataEventListener mVehicleUnitsCarDataEventListener =
            new CarDataEventListener() {
                @Override
                public void onCarDataChanged(CarDataEvent event) {
                    // Iterating a HashSet is fail-fast, so a listener that adds or removes units
                    // listeners from inside onVehicleUnits would raise
                    // ConcurrentModificationException. Each listener gets the same event value, in
                    // set order, which is unspecified.
                    for (VehicleUnitsListener listener : mVehicleUnitListeners) {
                        dispatchValue(event.type, event.value, listener);
                    }
                }
            };

    /**
     * Type code selects both the callback and the cast. A value whose class does not match its
     * code fails with ClassCastException, and a null listener fails on the call.
     */
    private void dispatchValue(int typeInt, Object object, DrivingAnalysisListener listener) {
        sLogger.d("dispatchValue: %d/%s", typeInt, object);
        switch (typeInt) {
            case CarData.Climate.AC_COMPRESSOR:
                listener.onClimateAcCompressor((ClimateAcCompressor) object);
                break;
            case CarData.Climate.AC_FUNCTIONS:
                listener.onClimateAcFunctions((ClimateAcFunctions) object);
                break;
            case CarData.Climate.AC_SYSTEM_TEMPERATURES:
                listener.onClimateAcSystemTemperatures((ClimateAcSystemTemperatures) object);
                break;
            case CarData.Climate.DRIVER_SETTINGS:
                listener.onClimateDriverSettings((ClimateSettings) object);
                break;
            // Driver and passenger seat heaters share ClimateSeatHeater, so only the type code
            // tells them apart.
            case CarData.Climate.SEAT_HEATER_DRIVER:
                listener.onClimateSeatHeatDriver((ClimateSeatHeater) object);
                break;
            case CarData.Climate.SEAT_HEATER_PASSENGER:
                listener.onClimateSeatHeatPassenger((ClimateSeatHeater) object);
                break;
            case CarData.Controls.START_STOP_STATUS:
                listener.onControlsStartStopStatus((ControlStartStop) object);
                break;
            case CarData.Controls.SUNROOF:
                listener.onControlsSunroof((ControlSunroof) object);
                break;
            case CarData.Controls.WINDOW_DEFROSTER_REAR:
                listener.onControlsWindowDefrosterRear((ControlWindowDefroster) object);
                break;
            // All four window positions share ControlWindow; the case chosen fixes which position
            // callback receives it.
            case CarData.Controls.WINDOW_DRIVER_FRONT:
                listener.onControlsWindowDriverFront((ControlWindow) object);
                break;
            case CarData.Controls.WINDOW_DRIVER_REAR:
                listener.onControlsWindowDriverRear((ControlWindow) object);
                break;
            case CarData.Controls.WINDOW_PASSENGER_FRONT:
                listener.onControlsWindowPassengerFront((ControlWindow) object);
                break;
            case CarData.Controls.WINDOW_PASSENGER_REAR:
                listener.onControlsWindowPassengerRear((ControlWindow) object);
                break;
            case CarData.Controls.WINDSHIELD_WIPER:
                listener.onControlsWindshieldWiper((ControlWindshieldWiper) object);
                break;
            case CarData.Driving.ACCELERATOR_PEDAL:
                listener.onDrivingAcceleratorPedal((DrivingAcceleratorPedal) object);
                break;
            case CarData.Driving.BRAKE_CONTACT:
                listener.onDrivingBrakeContact((DrivingBrakeContact) object);
                break;
            case CarData.Driving.CLUTCH_PEDAL:
                listener.onDrivingClutchPedal((DrivingClutchPedal) object);
                break;
            case CarData.Driving.DSC_ACTIVE:
                listener.onDrivingDsc((DrivingDsc) object);
                break;
            case CarData.Driving.ECO_RANGE_WON:
                listener.onDrivingEcoRangeWon((DrivingECORangeWon) object);
                break;
            case CarData.Driving.ECO_TIP:
                listener.onDrivingEcoTip((DrivingEcoTip) object);
                break;
            case CarData.Driving.GEAR:
                listener.onDrivingGear((DrivingGear) object);
                break;
            case CarData.Driving.ODOMETER:
                listener.onDrivingOdometer((DrivingOdometer) object);
                break;
            case CarData.Driving.SHIFT_INDICATOR:
                listener.onDrivingShiftIndicator((DrivingShiftIndicator) object);
                break;
            case CarData.Driving.SPEED_ACTUAL:
                listener.onDrivingSpeedActual((DrivingActualSpeed) object);
                break;
            case CarData.Driving.STEERING_WHEEL:
                listener.onDrivingSteeringWheel((DrivingSteeringWheel) object);
                break;
            case CarData.Driving.VEHICLE_MODE:
                listener.onDrivingVehicleMode((DrivingVehicleMode) object);
                break;
            case CarData.Engine.CONSUMPTION:
                listener.onEngineConsumption((EngineConsumption) object);
                break;
            case CarData.Engine.INFO:
                listener.onEngineInfo((EngineInfo) object);
                break;
            case CarData.Engine.RPM_SPEED:
                listener.onEngineRpmSpeed((EngineRpmSpeed) object);
                break;
            case CarData.Engine.TORQUE:
                listener.onEngineTorque((EngineTorque) object);
                break;
            case CarData.Sensors.FUEL:
                listener.onSensorsFuel((SensorFuel) object);
                break;
            case CarData.Sensors.INSIDE_TEMPERATURE:
                listener.onSensorsInsideTemperature((SensorInsideTemperature) object);
                break;
            case CarData.Sensors.OUTSIDE_TEMPERATURE:
                listener.onSensorsOutsideTemperature((SensorOutsideTemperature) object);
                break;
            case CarData.Vehicle.COUNTRY:
                listener.onVehicleCountry((VehicleCountry) object);
                break;
            case CarData.Vehicle.TYPE:
                listener.onVehicleType((VehicleType) object);
                break;
            case CarData.Vehicle.UNITS:
                listener.onVehicleUnits((VehicleUnits) object);
                break;
            // Reached for any code not subscribed in registerDrivingAnalysisListener. Adding a
            // type there without a case here makes its events throw.
            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * The only case is Vehicle.UNITS, the only type the units internal listener subscribes to.
     */
    private void dispatchValue(int typeInt, Object object, VehicleUnitsListener listener) {

        switch (typeInt) {
            case CarData.Vehicle.UNITS:
                listener.onVehicleUnits((VehicleUnits) object);
                break;
            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * A null object passes the casts, so callers could forward a missing value through here,
     * though getValue reports nulls itself.
     */
    private void dispatchValue(int typeInt, Object object, VehicleCompatibilityListener listener) {

        switch (typeInt) {
            case CarData.Engine.INFO:
                listener.onEngineInfo((EngineInfo) object);
                break;
            case CarData.Vehicle.TYPE:
                listener.onVehicleType((VehicleType) object);
                break;
            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * Engine.INFO is the only type this listener can be served.
     */
    private void dispatchValue(int typeInt, Object object, GearboxTypeListener listener) {

        switch (typeInt) {
            case CarData.Engine.INFO:
                listener.onEngineInfo((EngineInfo) object);
                break;
            default:
                throw new AssertionError("Unexpected CarDataEvent type.");
        }
    }

    /**
     * Registers 36 types, each paired with a case in the analysis dispatchValue and a matching
     * removal in unregisterDrivingAnalysisListener. All three lists must stay in step when a type
     * is added or removed.
     */
    private void registerDrivingAnalysisListener() {

        sLogger.d("registerDrivingAnalysisListener");
        mCarDataManager.addListener(CarData.Climate.AC_COMPRESSOR,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Climate.AC_FUNCTIONS,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Climate.AC_SYSTEM_TEMPERATURES,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Climate.DRIVER_SETTINGS,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Climate.SEAT_HEATER_DRIVER,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Climate.SEAT_HEATER_PASSENGER,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.START_STOP_STATUS,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.SUNROOF,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.WINDOW_DEFROSTER_REAR,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.WINDOW_DRIVER_FRONT,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.WINDOW_DRIVER_REAR,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.WINDOW_PASSENGER_FRONT,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.WINDOW_PASSENGER_REAR,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Controls.WINDSHIELD_WIPER,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        // Accelerator pedal is requested at twice the base interval, 2 × 100 = 200, as are shift
        // indicator and consumption.
        mCarDataManager.addListener(CarData.Driving.ACCELERATOR_PEDAL,
                CDS_MIN_INTERVAL * 2, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.BRAKE_CONTACT,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.CLUTCH_PEDAL,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.DSC_ACTIVE,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.ECO_RANGE_WON,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.ECO_TIP,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.GEAR,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.ODOMETER,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.SHIFT_INDICATOR,
                CDS_MIN_INTERVAL * 2, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.SPEED_ACTUAL,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        // Steering wheel, RPM and torque use five times the base, 500. All types not given a
        // multiple use the base value 100.
        mCarDataManager.addListener(CarData.Driving.STEERING_WHEEL,
                CDS_MIN_INTERVAL * 5, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Driving.VEHICLE_MODE,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Engine.CONSUMPTION,
                CDS_MIN_INTERVAL * 2, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Engine.INFO,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Engine.RPM_SPEED,
                CDS_MIN_INTERVAL * 5, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Engine.TORQUE,
                CDS_MIN_INTERVAL * 5, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Sensors.FUEL,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Sensors.INSIDE_TEMPERATURE,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Sensors.OUTSIDE_TEMPERATURE,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Vehicle.COUNTRY,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Vehicle.TYPE,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
        mCarDataManager.addListener(CarData.Vehicle.UNITS,
                CDS_MIN_INTERVAL, mDrivingAnalysisCarDataEventListener);
    }

    /**
     * Mirrors the registration list type for type. Any type left out here stays subscribed after
     * removal and keeps invoking the internal listener.
     */
    private void unregisterDrivingAnalysisListener() {

        sLogger.d("unregisterDrivingAnalysisListener");
        mCarDataManager.removeListener(CarData.Climate.AC_COMPRESSOR,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Climate.AC_FUNCTIONS,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Climate.AC_SYSTEM_TEMPERATURES,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Climate.DRIVER_SETTINGS,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Climate.SEAT_HEATER_DRIVER,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Climate.SEAT_HEATER_PASSENGER,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.START_STOP_STATUS,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.SUNROOF,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.WINDOW_DEFROSTER_REAR,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.WINDOW_DRIVER_FRONT,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.WINDOW_DRIVER_REAR,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.WINDOW_PASSENGER_FRONT,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.WINDOW_PASSENGER_REAR,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Controls.WINDSHIELD_WIPER,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.ACCELERATOR_PEDAL,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.BRAKE_CONTACT,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.CLUTCH_PEDAL,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.DSC_ACTIVE,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.ECO_RANGE_WON,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.ECO_TIP,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.GEAR,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.ODOMETER,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.SHIFT_INDICATOR,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.SPEED_ACTUAL,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.STEERING_WHEEL,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Driving.VEHICLE_MODE,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Engine.CONSUMPTION,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Engine.INFO,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Engine.RPM_SPEED,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Engine.TORQUE,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Sensors.FUEL,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Sensors.INSIDE_TEMPERATURE,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Sensors.OUTSIDE_TEMPERATURE,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Vehicle.COUNTRY,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Vehicle.TYPE,
                mDrivingAnalysisCarDataEventListener);
        mCarDataManager.removeListener(CarData.Vehicle.UNITS,
                mDrivingAnalysisCarDataEventListener);
    }

    /**
     * Called only when the listener set goes from empty to one. It subscribes at the base
     * interval, independently of the analysis subscription to the same type.
     */
    private void registerVehicleUnitsListener() {
        mCarDataManager.addListener(CarData.Vehicle.UNITS, CDS_MIN_INTERVAL,
                mVehicleUnitsCarDataEventListener);
    }

    /**
     * Called when the set becomes empty. It detaches only the units internal listener, so an
     * active analysis subscription to Vehicle.UNITS keeps running.
     */
    private void unregisterVehicleUnitsListener() {
        mCarDataManager.removeListener(CarData.Vehicle.UNITS,
                mVehicleUnitsCarDataEventListener);
    }
}
