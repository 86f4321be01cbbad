package com.sysalio.connected.analyser.business.cds;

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

public interface DrivingAnalysisListener {

    /**
     * Provides status of the A/C compressor.
     * 
     * @param evnt
     */
    void onClimateAcCompressor(ClimateAcCompressor evnt);

    /**
     * Provides status of the different A/C functions.
     * 
     * @param evnt
     */
    void onClimateAcFunctions(ClimateAcFunctions evnt);

    /**
     * Provides information of the A/C system temperatures
     * 
     * @param evnt
     */
    void onClimateAcSystemTemperatures(ClimateAcSystemTemperatures evnt);

    /**
     * Provides information of the current climate controller settings.
     * 
     * @param evnt
     */
    void onClimateDriverSettings(ClimateSettings evnt);

    /**
     * Provides information on the driver seat heater.
     * 
     * @param evnt
     */
    void onClimateSeatHeatDriver(ClimateSeatHeater evnt);

    /**
     * Provides information on the passenger seat heater.
     * 
     * @param evnt
     */
    void onClimateSeatHeatPassenger(ClimateSeatHeater evnt);

    /**
     * Provides information on the Start/Stop.
     * 
     * @param evnt
     */
    void onControlsStartStopStatus(ControlStartStop evnt);

    /**
     * Provides information about the sunroof
     * 
     * @param evnt
     */
    void onControlsSunroof(ControlSunroof evnt);

    /**
     * Provides information on the rear window defroster.
     * 
     * @param evnt
     */
    void onControlsWindowDefrosterRear(ControlWindowDefroster evnt);

    /**
     * Provides information on the front driver's site window.
     * 
     * @param evnt
     */
    void onControlsWindowDriverFront(ControlWindow evnt);

    /**
     * Provides information on the rear driver's site window.
     * 
     * @param evnt
     */
    void onControlsWindowDriverRear(ControlWindow evnt);

    /**
     * Provides information on the front passenger's site window.
     * 
     * @param evnt
     */
    void onControlsWindowPassengerFront(ControlWindow evnt);

    /**
     * Provides information on the rear passenger's site window.
     * 
     * @param evnt
     */
    void onControlsWindowPassengerRear(ControlWindow evnt);

    /**
     * Provides information on the windshield wipers.
     * 
     * @param evnt
     */
    void onControlsWindshieldWiper(ControlWindshieldWiper evnt);

    /**
     * Provides information on the position of the accelerator pedal.
     * 
     * @param evnt
     */
    void onDrivingAcceleratorPedal(DrivingAcceleratorPedal evnt);

    /**
     * Provides information wether a brake contact is active or not.
     * 
     * @param evnt
     */
    void onDrivingBrakeContact(DrivingBrakeContact evnt);

    /**
     * Provides information on the position of the clutch pedal.
     * 
     * @param evnt
     */
    void onDrivingClutchPedal(DrivingClutchPedal evnt);

    /**
     * Provides information about the DSC.
     * 
     * @param evnt
     */
    void onDrivingDsc(DrivingDsc evnt);

    /**
     * Provides information about the ECO range won.
     * 
     * @param evnt
     */
    void onDrivingEcoRangeWon(DrivingECORangeWon evnt);

    /**
     * Provides information about the ECO tip.
     * 
     * @param evnt
     */
    void onDrivingEcoTip(DrivingEcoTip evnt);

    /**
     * Provides the current gear.
     * 
     * @param evnt
     */
    void onDrivingGear(DrivingGear evnt);

    /**
     * Provides information on the current odometer count.
     * 
     * @param evnt
     */
    void onDrivingOdometer(DrivingOdometer evnt);

    /**
     * Provides information about the shift indicator.
     * 
     * @param evnt
     */
    void onDrivingShiftIndicator(DrivingShiftIndicator evnt);

    /**
     * Provides information on the current speed.
     * 
     * @param evnt
     */
    void onDrivingSpeedActual(DrivingActualSpeed evnt);

    /**
     * Provides information on the position of the steering wheel.
     * 
     * @param evnt
     */
    void onDrivingSteeringWheel(DrivingSteeringWheel evnt);

    /**
     * Provides information on the current vehicle mode.
     * 
     * @param evnt
     */
    void onDrivingVehicleMode(DrivingVehicleMode evnt);

    /**
     * Provides information on the current consumption of energy.
     * 
     * @param evnt
     */
    void onEngineConsumption(EngineConsumption evnt);

    /**
     * Provides general information on the engine.
     * 
     * @param evnt
     */
    void onEngineInfo(EngineInfo evnt);

    /**
     * Provides information on the engine speed
     * 
     * @param evnt
     */
    void onEngineRpmSpeed(EngineRpmSpeed evnt);

    /**
     * Provides information of the current torque being generated by the engine.
     * 
     * @param evnt
     */
    void onEngineTorque(EngineTorque evnt);

    /**
     * Provides information on the current fuel left.
     * 
     * @param evnt
     */
    void onSensorsFuel(SensorFuel evnt);

    /**
     * Provides information on the temperature within the car.
     * 
     * @param evnt
     */
    void onSensorsInsideTemperature(SensorInsideTemperature evnt);

    /**
     * Provides information on the temperature outside the car.
     * 
     * @param evnt
     */
    void onSensorsOutsideTemperature(SensorOutsideTemperature evnt);

    /**
     * Provides information about the currently selected country.
     * 
     * @param evnt
     */
    void onVehicleCountry(VehicleCountry evnt);

    /**
     * Provides information about the currently vehicle type.
     * 
     * @param evnt
     */
    void onVehicleType(VehicleType evnt);

    /**
     * Provides information about the currently selected units system.
     * 
     * @param evnt
     */
    void onVehicleUnits(VehicleUnits evnt);
}
